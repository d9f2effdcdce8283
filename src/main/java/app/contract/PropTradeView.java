/*
 * Callbacks for a paged prop trade list screen that also handle order judging, trade success or
 * failure, payment outcomes, text messages and hiding the loading state.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.jess.arms.mvp.IView;

public interface PropTradeView extends IView {
    void showBaseResult(BaseResult baseResult);

    void showMessage(String message);

    void hideLoading();

    void showIntResult(BaseIntResult baseIntResult);

    void showJudgerOrder(PropJudgerOrderResult propJudgerOrderResult);

    void onTradeSuccess();

    void onTradeFailed();


    void showPropTradeList(PropTradeListResult propTradeListResult);

    /**
     * Kept separate from showPropTradeList so a later page can be handled apart from the first;
     * both take the same PropTradeListResult type.
     */
    void showMorePropTradeList(PropTradeListResult propTradeListResult);

    void showPayResult(OrderPayResult orderPayResult);
}
