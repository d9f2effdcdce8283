package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.PrizeSelectPresenter;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Model contract for prizes. Queries take a raw HashMap.
 */
public interface PrizeApi extends IModel {
    Observable queryPrizeDetail(HashMap requestMap);

    Observable queryPrizeList(HashMap requestMap);

    Observable queryPrizeRecord(HashMap requestMap);

    /**
     * Returns nothing, so any outcome has to reach the caller through the passed presenter.
     */
    void submitPrizeSelection(RequestBody requestBody, PrizeSelectPresenter prizeSelectPresenter);

    Observable queryPrizeStatus(HashMap requestMap);

    /**
     * Takes the same RequestBody type as submitPrizeSelection but returns Observable instead of using a
     * presenter.
     */
    Observable<BaseResult> selectPrize(RequestBody requestBody);

    Observable queryPrizeHistory(HashMap requestMap);

    Observable queryPrizeRules(HashMap requestMap);
}
