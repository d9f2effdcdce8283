package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Six untyped queries; each emitted item must be cast by the subscriber.
 */
public interface ProfileModel extends IModel {
    Observable queryProfile(HashMap queryMap);

    Observable queryAddress(HashMap queryMap);

    Observable queryBindInfo(HashMap queryMap);

    Observable queryProfileStatus(HashMap queryMap);

    Observable queryHistory(HashMap queryMap);

    Observable queryProfileDetail(HashMap queryMap);
}
