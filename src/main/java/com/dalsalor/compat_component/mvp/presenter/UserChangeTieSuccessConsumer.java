package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;

/**
 * Reply to the fan-account change confirmed by the old phone's code. Every code except 1001,
 * failures included, goes to the view, which decides success from the code.
 */
public final class UserChangeTieSuccessConsumer implements io.reactivex.functions.Consumer<BaseResult> {
    public final MainPresenter presenter;

    public UserChangeTieSuccessConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        if (result != null) {
            if (result.getCode() == 1001) {
                ((MainActivity) presenter.mRootView).onLoginInvalid();
            } else {
                presenter.mRootView.showBaseResult(result);
            }
        }
    }
}
