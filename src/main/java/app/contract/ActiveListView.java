/*
 * View contract with two callbacks: one delivers an ActiveListResult and the other a text message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ActiveListResult;
import com.jess.arms.mvp.IView;

/**
 * 游戏福利标签列表数据
 */
public interface ActiveListView extends IView {

    void showActiveList(ActiveListResult result);

    void showMessage(String message);
}
