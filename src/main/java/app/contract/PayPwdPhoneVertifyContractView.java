/*
 * Two separate BaseResult callbacks let a presenter send the outcomes of different requests to
 * different handling; a text message callback sits beside them.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IView;

public interface PayPwdPhoneVertifyContractView extends IView {
    void showMessage(String message);

    void showBaseResult(BaseResult baseResult);


    void showOperationResult(BaseResult baseResult);
}
