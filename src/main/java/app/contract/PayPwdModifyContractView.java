/*
 * Receives the BaseResult of a pay-password change, or a text message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IView;

public interface PayPwdModifyContractView extends IView {
    void showBaseResult(BaseResult baseResult);

    void showMessage(String message);
}
