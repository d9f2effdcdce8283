/*
 * Accepts a BaseResult and does nothing with it, whatever its code, so the reply is discarded.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer implements Consumer<BaseResult> {

    @Override
    public final void accept(BaseResult baseResult) throws Exception {

    }
}
