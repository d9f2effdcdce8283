package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.PrizeSelectPresenter;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Model contract for the join-rebate info screen. Queries take a raw HashMap.
 */
public interface JoinRebateInfoContractModel extends IModel {
    Observable attentionGame(HashMap requestMap);

    Observable cancelAttention(HashMap requestMap);

    Observable getJoinRebateDetail(HashMap requestMap);

    /**
     * Returns nothing, so any outcome has to reach the caller through the passed presenter.
     */
    void copiedWelfareGiftCode(RequestBody requestBody, PrizeSelectPresenter prizeSelectPresenter);

    Observable checkAgain(HashMap requestMap);

    /**
     * Takes the same RequestBody type as copiedWelfareGiftCode but returns Observable instead of using a
     * presenter.
     */
    Observable<BaseResult> selectPrize(RequestBody requestBody);

    Observable checkRecharge(HashMap requestMap);

    Observable getAttentionStatus(HashMap requestMap);
}
