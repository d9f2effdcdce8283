package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseStringResult;

import io.reactivex.functions.Consumer;

/**
 * The games a chosen voucher does not apply to, handed to the voucher list whatever the code.
 */
public final class VoucherSelectSuccessConsumer implements Consumer<BaseStringResult> {

    public final VoucherSelectListPresenter presenter;

    public VoucherSelectSuccessConsumer(VoucherSelectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseStringResult result) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showStringResult(result);
        }
    }
}
