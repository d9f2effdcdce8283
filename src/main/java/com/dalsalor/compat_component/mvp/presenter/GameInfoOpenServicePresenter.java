/*
 * Pairs a GameInfoOpenServiceContractModel with a NewGameOpenServiceView; it sends no requests and
 * onDestroy only runs the base cleanup.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GameInfoOpenServiceContractModel;
import app.contract.NewGameOpenServiceView;

public class GameInfoOpenServicePresenter extends BasePresenter<GameInfoOpenServiceContractModel, NewGameOpenServiceView> {
    public GameInfoOpenServicePresenter(GameInfoOpenServiceContractModel model, NewGameOpenServiceView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
