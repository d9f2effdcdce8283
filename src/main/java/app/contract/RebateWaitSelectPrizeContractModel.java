package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface RebateWaitSelectPrizeContractModel extends IModel {

    /**
     * Returns Observable with no type argument, so the result type is unchecked.
     */
    Observable getRebateList(HashMap map);
}
