/*
 * Separate BaseResult callbacks for cancel, update and delete outcomes let the presenter choose
 * the handler for each request; message and hide-loading callbacks sit beside them.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IView;

public interface VerifyPayPswCodeContractView extends IView {
    void showCancelResult(BaseResult baseResult);

    void showUpdateResult(BaseResult baseResult);

    void showMessage(String message);

    void hideLoading();

    void showDeleteResult(BaseResult baseResult);
}
