package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface VersionModel2 extends IModel {
    /**
     * Untyped Observable; the emitted item's type is set by the implementation.
     */
    Observable queryVersion(HashMap queryMap);
}
