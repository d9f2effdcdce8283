/*
 * View contract for binding a bank card: it receives the card data, a verification code result,
 * agreements and user info, and it is told of a successful bind or of an error message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import com.jess.arms.mvp.IView;

public interface IdentityAuthContractView extends IView {
    void showBankCardData(BindBankListBean.Data2 carddata);

    void showBankVerifyCode(GetVerifyCodeResult result);

    void showBankBindSuccess();

    void showBankError(String message);

    void showBankUserInfo(UserInfoResult result);

    void showBankAgreements(BankAgreementsResult result);
}
