/*
 * Callbacks for an update check: the inner Version object, or one of two kinds of message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.VersionResult;

public interface VersionView extends com.jess.arms.mvp.IView {

    void showVersion(VersionResult.Version version);

    void showMessage(String message);

    void showErrorMessage(String message);

}
