/*
 * Receives the first and later pages of game selection results, both as SelectGameListResult, or a
 * text message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.SelectGameListResult;
import com.jess.arms.mvp.IView;

public interface SelectGameView extends IView {
    void showMessage(String message);

    void showGameList(SelectGameListResult selectGameListResult);

    void showMoreGames(SelectGameListResult selectGameListResult);

}
