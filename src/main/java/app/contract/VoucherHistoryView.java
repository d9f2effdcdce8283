/*
 * View contract with separate callbacks for a history result, a request error message and an
 * invalid login.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.VoucherHisListResult;
import com.jess.arms.mvp.IView;

/**
 * 代金券记录数据
 */
public interface VoucherHistoryView extends IView {

    void showVoucherHistory(VoucherHisListResult result);

    void onRequestError(String message);

    void onLoginInvalid();
}
