package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/** A failed recharge-screen request (after its retries) is only logged. */
public final class TencentInfoErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.e("getRechargeStatus", throwable.getMessage());
    }
}
