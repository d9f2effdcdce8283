package com.dalsalor.compat_component.mvp.presenter;

import app.contract.EarningsContractModel;
import app.contract.ReplyView;

/**
 * Only wires the model and view. onDestroy just calls the base class.
 */
public class EarningsPresenter extends BasePresenter<EarningsContractModel, ReplyView> {
    public EarningsPresenter(EarningsContractModel model, ReplyView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
