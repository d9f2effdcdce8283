package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.VersionResult;

import io.reactivex.functions.Consumer;

/**
 * The version check's result: only code 0 reaches showVersion; any other code is dropped.
 */
public final class VersionSubscriber implements Consumer<VersionResult> {

    public final AboutPresenter presenter;

    public VersionSubscriber(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VersionResult result) throws Exception {
        if (result.getCode() == 0 && presenter.mRootView != null) {
            presenter.mRootView.showVersion(result.getData());
        }
    }
}
