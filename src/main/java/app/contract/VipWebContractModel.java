package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface VipWebContractModel extends IModel {
    Observable impBindSdk(HashMap queryMap);

    Observable getPopList(HashMap queryMap);

    /**
     * Takes the same map-in, untyped-out shape as the other two.
     */
    Observable syncUserInfo(HashMap queryMap);
}
