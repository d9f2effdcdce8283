package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * Reply to the fan-account bind request of the main screen. Codes 0 and 1 both go to the view as
 * results, so the view has to tell them apart; 1001 is an expired login; any other code shows the
 * server message.
 */
public final class FanBindResultConsumer implements Consumer<FanBindPhoneResult> {
    public final MainPresenter presenter;

    public FanBindResultConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(FanBindPhoneResult result) throws Exception {
        if (result != null) {
            if (result.getCode() == 0 || result.getCode() == 1) {
                presenter.mRootView.showFanBindPhone(result);
            } else if (result.getCode() == 1001) {
                ((MainActivity) presenter.mRootView).onLoginInvalid();
            } else {
                presenter.mRootView.showMessage(result.getMessage());
            }
        }
    }
}
