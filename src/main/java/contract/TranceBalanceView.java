package contract;

import com.dalsalor.compat_component.mvp.model.entity.GetBankCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;
import com.jess.arms.mvp.IView;

/**
 * Moving platform coin into income: the commit button follows the amount, a code is asked for
 * before the transfer, and the screen closes on success.
 */
public interface TranceBalanceView extends IView {

    void setCommitEnabled(boolean isEnabled);

    void showToast(String msg);

    void showGetCodeDialog(GetBankCodeResult data);

    void onWithdrawSuccess(WithdrawResult data);
}
