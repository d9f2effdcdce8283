package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * A failed download-info request is only logged; the view is not told.
 */
public final class BuyRecordDownloadInfoErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable result) throws Exception {
        LogUtils.e("getDownloadObject", result.getMessage());
    }
}
