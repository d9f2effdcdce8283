/*
 * Shows a fetched VIP level on the main view, then stores it in the VipLevelManager holder, the
 * same slot that MainErrorConsumer clears to null on failure.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.GetVipLeverResult;

import io.reactivex.functions.Consumer;

public final class VipLevelConsumer implements Consumer<GetVipLeverResult> {

    public final MainPresenter presenter;

    public VipLevelConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(GetVipLeverResult getVipLeverResult) throws Exception {
        // The result code is not checked, and the view call comes first, so if it throws, the
        // level is not stored.
        presenter.mRootView.showVipLevel(getVipLeverResult);
        manager.VipLevelManager.Holder.INSTANCE.setVipLevel(getVipLeverResult);
    }

}
