package com.dalsalor.compat_component.mvp.presenter;

import app.contract.ReplyModel;
import app.contract.ReplyView;

/**
 * Only wires the model and view. onDestroy just calls the base class.
 */
public class EarningsPresenter extends BasePresenter<ReplyModel, ReplyView> {
    public EarningsPresenter(ReplyModel model, ReplyView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
