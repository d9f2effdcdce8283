package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface PayPwdPhoneVertifyContractModel extends IModel {
    /**
     * Both take a raw map and return untyped Observables.
     */
    Observable codeNext(HashMap queryMap);

    Observable getCode(HashMap queryMap);
}
