package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import reactive.Consumer2;

/**
 * Discards every result, success and failure codes alike, without logging anything.
 */
public final class IgnoreResultConsumer implements Consumer2<BaseResult> {

    @Override
    public final void accept(BaseResult baseResult) throws Exception {

    }
}
