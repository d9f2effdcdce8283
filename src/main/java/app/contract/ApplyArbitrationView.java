/*
 * Callbacks a screen implements to receive arbitration results: an evidence upload result, a list
 * of option strings, an application result, a plain message, and a form reset.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ApplyArbitrationResult;
import com.dalsalor.compat_component.mvp.model.entity.StringListResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;

import com.jess.arms.mvp.IView;

public interface ApplyArbitrationView extends IView {
    void showArbitrationUpload(UploadResult result);

    void showArbitrationOptions(StringListResult result);

    void showArbitrationMessage(String message);

    void resetArbitrationForm();

    void showApplyArbitration(ApplyArbitrationResult result);
}
