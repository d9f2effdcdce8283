/*
 * View contract that pairs judger order results with their own empty and retry states and with two
 * trade-list callbacks taking the same PropTradeListResult type, plus messages and loading.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.jess.arms.mvp.IView;

/**
 * 道具估价数据
 */
public interface PropTradeListWaitDeliveryContractView extends IView {

    void showJudgerOrder(PropJudgerOrderResult result);

    void showJudgerEmpty();

    void showJudgerRetry();

    void showJudgerTradeList(PropTradeListResult result);

    void showJudgerTradeListMore(PropTradeListResult result);

    void showMessage(String message);

    void hideLoading();
}
