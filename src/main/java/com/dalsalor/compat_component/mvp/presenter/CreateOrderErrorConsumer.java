package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * A failed pay-config request of the prop order list is only logged.
 */
public final class CreateOrderErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        LogUtils.e("getRechargeMsg", throwable.getMessage());
    }
}
