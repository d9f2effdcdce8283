package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Sending the role info failed on the network: only logged (the dialog is already closed).
 */
public final class RechargeRecordErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.e("getPhone", throwable.getMessage());
    }
}
