/*
 * View contract with two record callbacks that share one result type, plus separate callbacks for
 * request errors and invalid login.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.VoucherRecordListResult;
import com.jess.arms.mvp.IView;

/**
 * 兑换记录数据
 */
public interface VoucherRecordView extends IView {

    void showVoucherRecords(VoucherRecordListResult result);

    void showMoreVoucherRecords(VoucherRecordListResult result);

    void onRequestError(String message);

    void onLoginInvalid();
}
