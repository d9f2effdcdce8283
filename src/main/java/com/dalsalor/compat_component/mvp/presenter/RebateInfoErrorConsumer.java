/*
 * Passes the message of a failed rebate-info request's throwable to LogUtils.d with the string
 * getRebateInfo; the view is not told.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class RebateInfoErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) throws Exception {
        LogUtils.d("getRebateInfo", throwable.getMessage());
    }
}
