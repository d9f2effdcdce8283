package com.dalsalor.compat_component.mvp.presenter;

import app.contract.BalanceModel;
import app.contract.NewGameOpenServiceView;

/**
 * Only wires the model and view. onDestroy just calls the base class.
 */
public class GameInfoOpenServicePresenter extends BasePresenter<BalanceModel, NewGameOpenServiceView> {
    public GameInfoOpenServicePresenter(BalanceModel model, NewGameOpenServiceView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
