/*
 * View contract that receives order statistics as a BaseDataResult, plus message display and
 * loading dismissal.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;
import com.jess.arms.mvp.IView;

/**
 * 福利模块今日订单数量
 */
public interface ModifyPayPswContractView extends IView {

    void showOrderStats(BaseDataResult result);

    void hideLoading();

    void showMessage(String message);
}
