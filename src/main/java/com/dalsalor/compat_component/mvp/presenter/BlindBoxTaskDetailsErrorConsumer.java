package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;

import io.reactivex.functions.Consumer;

/**
 * A failed request of the blind box task screen: the trace is printed; a failed details load also
 * closes the loading dialog, and the user is told about the network.
 */
public final class BlindBoxTaskDetailsErrorConsumer implements Consumer<Throwable> {

    public final BlindBoxTaskDetailsPresenter presenter;
    public final int kind;

    public BlindBoxTaskDetailsErrorConsumer(BlindBoxTaskDetailsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (kind == BlindBoxTaskDetailsSuccessConsumer.KIND_DETAILS) {
            GameLoadingDialog.dismissLoading();
        }
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
