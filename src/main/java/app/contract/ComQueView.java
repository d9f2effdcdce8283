/*
 * View contract with one callback for a ComQueResult and one for a text message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ComQueResult;
import com.jess.arms.mvp.IView;

/**
 * 常见问题
 */
public interface ComQueView extends IView {

    void showComQue(ComQueResult result);

    void showMessage(String message);
}
