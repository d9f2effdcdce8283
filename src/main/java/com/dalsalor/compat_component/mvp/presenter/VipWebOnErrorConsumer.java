package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * A failed fan-account request of the VIP page is only logged; the page itself stays usable.
 */
public final class VipWebOnErrorConsumer implements Consumer<Throwable> {
    public final VipWebPresenter presenter;

    public VipWebOnErrorConsumer(VipWebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        LogUtils.e("VipWebPresenter", throwable.getMessage());
    }
}
