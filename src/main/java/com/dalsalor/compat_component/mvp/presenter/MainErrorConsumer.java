/*
 * A failed main-screen request clears the shared VIP level to null even when no view is attached.
 * A fixed message is then shown only if a view remains.
 */
package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

public final class MainErrorConsumer implements Consumer<Throwable> {

    public final MainPresenter presenter;

    public MainErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        manager.VipLevelManager.Holder.INSTANCE.setVipLevel(null);
        if (presenter.mRootView != null) { presenter.mRootView.showMessage("网络异常");}
    }

}
