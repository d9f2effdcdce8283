/*
 * View contract that reports a verification's BaseResult, an error message, or completion.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import com.jess.arms.mvp.IView;

public interface VerifyResultView extends IView {
    void showVerifyResult(BaseResult result);

    void showVerifyError(String message);

    void onVerifyFinished();
}
