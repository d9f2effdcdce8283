package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.KTXR;

public interface WithdrawContractView extends com.jess.arms.mvp.IView {

    /**
     * A single method switches the commit button on or off through enabled.
     */
    void setCommitEnabled(boolean enabled);

    void showArriveAmount(String input);

    void showWithdrawSuccess();

    /**
     * 提现须知
     *
     * @param ktxr
     */
    void showKtxrInfo(KTXR ktxr);

    void showBankList(BindBankListBean bindBankList);



}
