/*
 * Passes the message of a failed recharge-message request's throwable to LogUtils.e with the
 * string getRechargeMsg; nothing is shown on screen.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class RechargeMsgErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) throws Exception {
        LogUtils.e("getRechargeMsg", throwable.getMessage());
    }
}
