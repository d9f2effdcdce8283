/*
 * Pairs an EarningsContractModel with an EarningsContractView and issues no requests; onDestroy
 * adds nothing to the base cleanup.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.EarningsContractModel;
import app.contract.EarningsContractView;

public class EarningsPresenter extends BasePresenter<EarningsContractModel, EarningsContractView> {
    public EarningsPresenter(EarningsContractModel model, EarningsContractView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
