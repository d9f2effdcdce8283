/*
 * Receives rebate info or the hide-loading signal; unlike most views here, it has no message
 * callback.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.RebateInfoResult;
import com.jess.arms.mvp.IView;

public interface RebateInfoView extends IView {
    void showRebateInfo(RebateInfoResult rebateInfoResult);


    void hideLoading();
}
