package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.KTXR;

public interface WithdrawContractView extends com.jess.arms.mvp.IView {

    /**
     * A single method switches the loading state on or off through isLoading.
     */
    void showBankLoading(boolean isLoading);

    void showBankError(String failedTips);

    void showBindBankSuccess();

    /**
     * 提现须知
     *
     * @param ktxr
     */
    void showKtxrInfo(KTXR ktxr);

    void showBankList(BindBankListBean bindBankList);



}
