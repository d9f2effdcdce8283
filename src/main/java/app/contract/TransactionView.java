/*
 * Callbacks for a role transaction screen covering trade details, the trade explanation, order
 * creation and payment. Generic and integer results, text messages, loading and an empty state are
 * handled alongside them.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.RoleTradeExplainResult;
import com.dalsalor.compat_component.mvp.model.entity.TransactionDetailsResult;
import com.jess.arms.mvp.IView;

public interface TransactionView extends IView {
    void showTransactionDetails(TransactionDetailsResult transactionDetailsResult);

    void showRoleTradeExplain(RoleTradeExplainResult roleTradeExplainResult);


    void showMessage(String message);

    void hideLoading();

    void showIntResult(BaseIntResult baseIntResult);

    void showBaseResult(BaseResult baseResult);

    void showCreateOrderResult(CreateOrderResult createOrderResult);

    void showEmpty();

    /**
     * Receives OrderPayResult, the same payment type that PropOrderView, PropTradeView,
     * PropDetailsView and the buy-record views use.
     */
    void showPayResult(OrderPayResult orderPayResult);
}
