package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;

/**
 * Rebate append lists arrive as RebateListResult; first and further pages use separate callbacks.
 */
public interface RebateAppendListContractView extends com.jess.arms.mvp.IView {

    void showMessage(String message);

    void onLoginInvalid();

    // 显示返利列表
    void showRebateList(RebateListResult rebateListResult);

    // 显示更多返利列表
    void showMoreRebateList(RebateListResult rebateListResult);

}
