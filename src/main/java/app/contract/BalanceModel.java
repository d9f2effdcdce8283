package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface BalanceModel extends IModel {
    /**
     * Untyped Observable; subscribers receive Object and must cast it.
     */
    Observable queryBalanceDetail(HashMap queryMap);
}
