package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface AddressModel extends IModel {
    /**
     * Saving and deleting both take a raw map and return untyped Observables.
     */
    Observable saveAddress(HashMap queryMap);

    Observable deleteAddress(HashMap queryMap);
}
