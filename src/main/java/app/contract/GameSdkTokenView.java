/*
 * Receives a game SDK token result, an empty-state signal or a text message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetGameSdkTokenResult;
import com.jess.arms.mvp.IView;

public interface GameSdkTokenView extends IView {
    void showMessage(String message);

    void showEmpty();

    void showGameSdkToken(GetGameSdkTokenResult getGameSdkTokenResult);
}
