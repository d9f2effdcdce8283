package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed rebate-account request; no popup is shown.
 */
public final class RebateAccountErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) {
        LogUtils.e("getRebateAccount", throwable.getMessage());
    }
}
