/*
 * Receives new-game open-service results, or a text message, from its presenter.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.NewGameOpenServiceResult;
import com.jess.arms.mvp.IView;

public interface NewGameOpenServiceView extends IView {
    void showMessage(String message);

    void showOpenServices(NewGameOpenServiceResult newGameOpenServiceResult);

}
