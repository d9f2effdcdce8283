package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.WithdrawRecordResult;

/**
 * Receives the whole WithdrawRecordResult, unlike DrawingsRecordContractView, which takes the inner list.
 */
public interface WithdrawRecordContractView extends com.jess.arms.mvp.IView {

    // 显示提现纪录
    void showWithdrawRecord(WithdrawRecordResult withdrawRecordResult);
}
