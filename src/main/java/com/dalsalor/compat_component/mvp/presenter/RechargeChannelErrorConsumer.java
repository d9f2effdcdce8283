package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/** A failed pay-channel request is only logged; the screen keeps its default channel. */
public final class RechargeChannelErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.e("RechargeChannel", String.valueOf(throwable.getMessage()));
    }
}
