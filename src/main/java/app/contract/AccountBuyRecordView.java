/*
 * Declares the callbacks a presenter uses to push purchase-record pages, text messages, integer
 * results and payment outcomes onto an account buy-record screen; it holds no state of its own.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.AccountBuyRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.jess.arms.mvp.IView;

public interface AccountBuyRecordView extends IView {
    void showLoading();

    void showRecords(AccountBuyRecordResult accountBuyRecordResult);

    void showMessage(String message);

    void showIntResult(BaseIntResult baseIntResult);


    void finishRefresh();

    void showMoreRecords(AccountBuyRecordResult accountBuyRecordResult);

    void showPayResult(OrderPayResult orderPayResult);
}
