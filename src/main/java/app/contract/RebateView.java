/*
 * Callbacks for a rebate list: first and further pages arrive through separate methods, plus a
 * message and an invalid-login hook.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;

public interface RebateView extends com.jess.arms.mvp.IView {

    void showMessage(String message);

    void onLoginInvalid();

    // 显示返利列表
    void showRebateList(RebateListResult rebateListResult);

    // 显示更多返利列表
    void showMoreRebateList(RebateListResult rebateListResult);

}
