/*
 * View contract for joining a rebate: join info, an integer count and several BaseResult outcomes
 * reach the view through distinct callbacks. Because five of them take BaseResult, the method that
 * is called, not the argument type, tells the outcomes apart.
 */
package app.contract;

import androidx.lifecycle.Lifecycle;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult;

import com.jess.arms.mvp.IView;

public interface JoinRebateView extends IView {
    void showJoinRebateInfo(JoinRebateInfoResult result);

    /**
     * The only method here that returns a value: a Lifecycle obtained from the view.
     */
    Lifecycle getLifecycle2();

    void showJoinCount(BaseIntResult result);

    void showJoinDone(BaseResult result);

    void resetJoinRebate();

    void showJoinError(BaseResult result);

    void showJoinResult(BaseResult result);

    void showJoinStatus(BaseResult result);

    void showJoinNotice(BaseResult result);
}
