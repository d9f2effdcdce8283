package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GiftCodeModel;
import app.contract.GameOpenServerView;

/**
 * Only wires the model and view. onDestroy just calls the base class.
 */
public class GameOpenServerPresenter extends BasePresenter<GiftCodeModel, GameOpenServerView> {
    public GameOpenServerPresenter(GiftCodeModel model, GameOpenServerView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
