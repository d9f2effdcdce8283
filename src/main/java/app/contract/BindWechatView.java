/*
 * View contract that receives a WeChat bind result together with a status string.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;

import com.jess.arms.mvp.IView;

public interface BindWechatView extends IView {
    void showWechatBindResult(BindWechatRsult result, String status);
}
