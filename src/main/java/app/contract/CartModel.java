package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface CartModel extends IModel {
    Observable queryCartList(HashMap queryMap);

    Observable queryCartCount(HashMap queryMap);

    /**
     * Adding uses the same map-in, untyped-out shape as the queries.
     */
    Observable addToCart(HashMap queryMap);
}
