/*
 * Logs the message of a failed pay check under the getRechargeMsg tag, the same tag the pay-config
 * error consumer uses.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * A failed pay check is only logged.
 */
public final class BuyRecordPayCheckErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable result) throws Exception {
        LogUtils.e("getRechargeMsg", result.getMessage());
    }
}
