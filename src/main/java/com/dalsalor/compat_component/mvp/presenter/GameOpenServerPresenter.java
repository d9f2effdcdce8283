package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GameOpenServerContractModel;
import app.contract.GameOpenServerView;

/**
 * Only wires the model and view. onDestroy just calls the base class.
 */
public class GameOpenServerPresenter extends BasePresenter<GameOpenServerContractModel, GameOpenServerView> {
    public GameOpenServerPresenter(GameOpenServerContractModel model, GameOpenServerView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
