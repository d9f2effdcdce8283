/*
 * View contract for a prop trade list, with initial and appended list callbacks, empty and retry
 * states, a judger order result, a generic trade result and messages.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.jess.arms.mvp.IView;

/**
 * 道具交易列表数据
 */
public interface PropTradeListFinishView extends IView {

    void showTradeList(PropTradeListResult result);

    void showTradeListMore(PropTradeListResult result);

    void showTradeEmpty();

    void showTradeRetry();

    void showMessage(String message);

    void hideLoading();

    void showJudgerOrder(PropJudgerOrderResult result);

    void showTradeResult(BaseResult result);
}
