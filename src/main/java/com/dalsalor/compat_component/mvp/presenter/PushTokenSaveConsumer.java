/*
 * Writes the server message from a push-token save to LogUtils.d, prefixed with savepushtoken===,
 * without checking the result code.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

public final class PushTokenSaveConsumer implements Consumer<BaseResult> {

    @Override
    public final void accept(BaseResult baseResult) throws Exception {
        LogUtils.d("", "savepushtoken===" + baseResult.getMessage());
    }

}
