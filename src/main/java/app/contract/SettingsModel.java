package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface SettingsModel extends IModel {
    /**
     * Returns an untyped Observable; subscribers receive Object and must cast.
     */
    Observable queryConfig(HashMap queryMap);
}
