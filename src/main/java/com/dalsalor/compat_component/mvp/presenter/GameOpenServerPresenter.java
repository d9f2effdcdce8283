package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GiftCodeModel;
import app.contract.RebateAccountView2;

/**
 * Only wires the model and view. onDestroy just calls the base class.
 */
public class GameOpenServerPresenter extends BasePresenter<GiftCodeModel, RebateAccountView2> {
    public GameOpenServerPresenter(GiftCodeModel model, RebateAccountView2 view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
