/*
 * Callbacks that drive a prop detail screen through viewing, order judging, trading and payment.
 * Each presenter result arrives through its own typed method, with messages and hide-loading
 * beside them.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropDetailsResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.jess.arms.mvp.IView;

public interface PropDetailsView extends IView {
    void showBaseResult(BaseResult baseResult);

    void showPropDetails(PropDetailsResult propDetailsResult);

    void showMessage(String message);

    void hideLoading();

    void showIntResult(BaseIntResult baseIntResult);

    void showJudgerOrder(PropJudgerOrderResult propJudgerOrderResult);

    /**
     * onTradeSuccess and onTradeFailed carry no data, so any details must come through the other
     * callbacks.
     */
    void onTradeSuccess();

    void onTradeFailed();

    void showPayResult(OrderPayResult orderPayResult);
}
