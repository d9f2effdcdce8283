package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.PrizeSelectPresenter;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Model contract for prizes. Queries take a raw HashMap.
 */
public interface PrizeApi extends IModel {
    l_2 queryPrizeDetail(HashMap requestMap);

    l_2 queryPrizeList(HashMap requestMap);

    l_2 queryPrizeRecord(HashMap requestMap);

    /**
     * Returns nothing, so any outcome has to reach the caller through the passed presenter.
     */
    void submitPrizeSelection(RequestBody requestBody, PrizeSelectPresenter prizeSelectPresenter);

    l_2 queryPrizeStatus(HashMap requestMap);

    /**
     * Takes the same RequestBody type as submitPrizeSelection but returns l_2 instead of using a
     * presenter.
     */
    l_2<BaseResult> selectPrize(RequestBody requestBody);

    l_2 queryPrizeHistory(HashMap requestMap);

    l_2 queryPrizeRules(HashMap requestMap);
}
