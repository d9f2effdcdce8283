/*
 * Declares the callbacks through which results reach the view. The recommendation top, news popup,
 * my games, recommend list and block list each arrive as their own typed result, and text comes as
 * a plain string.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BlockListResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.compat_component.mvp.model.entity.RecomTopResult;
import com.dalsalor.compat_component.mvp.model.entity.RecommendListResult;

import com.jess.arms.mvp.IView;

/**
 * View callbacks for the splash screen. onHomeReset and onHomeLoadEnd carry no data.
 */
public interface SplashContractView extends IView {
    void showRecomTop(RecomTopResult result);

    void showNewsPopup(MainNewsPopupResult result);

    void onHomeReset();

    void showMyGames(InitMyGameResult result);

    void onHomeLoadEnd();

    void showRecommendList(RecommendListResult result);

    void showBlockList(BlockListResult result);

    /**
     * Carries plain text instead of a result object, unlike the show callbacks above.
     */
    void showHomeMessage(String message);
}
