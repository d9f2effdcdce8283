package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Six untyped queries; subscribers cast each emitted item themselves.
 */
public interface StoreModel extends IModel {
    Observable queryStoreInfo(HashMap queryMap);

    Observable queryFollowers(HashMap queryMap);

    Observable queryFavorites(HashMap queryMap);

    Observable queryWithdrawals(HashMap queryMap);

    Observable queryShareInfo(HashMap queryMap);
    Observable queryPromotion(HashMap queryMap);
}
