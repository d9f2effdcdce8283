/*
 * Routes each reply of the blind box task screen to the view method that matches the kind this
 * consumer was built with. It casts the result to that kind's wrapped entity. The error consumer
 * uses the same kind constants.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BlindBoxPayMoneyEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskDetailsEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskReceiveEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxUserInfo;
import com.dalsalor.data_component.model.BaseDataModel;

import io.reactivex.functions.Consumer;

/**
 * The answers of the blind box task screen, handed to the view by kind.
 */
public final class BlindBoxTaskDetailsSuccessConsumer implements Consumer<Object> {

    /**
     * The kind selects the view method in accept. KIND_DETAILS also makes the error consumer
     * dismiss the loading dialog.
     */
    public static final int KIND_USER_INFO = 0;
    public static final int KIND_DETAILS = 1;
    public static final int KIND_PAY = 2;
    public static final int KIND_RECEIVE = 3;

    public final BlindBoxTaskDetailsPresenter presenter;
    public final int kind;

    public BlindBoxTaskDetailsSuccessConsumer(BlindBoxTaskDetailsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) throws Exception {
        // If the view has detached, the reply is dropped before any cast runs.
        if (presenter.mRootView == null) {
            return;
        }
        switch (kind) {
            case KIND_USER_INFO:
                presenter.mRootView.showUserInfo((BaseDataModel<BlindBoxUserInfo>) result);
                break;
            case KIND_DETAILS:
                presenter.mRootView.showTaskDetails((BaseDataModel<BlindBoxTaskDetailsEntity>) result);
                break;
            case KIND_PAY:
                presenter.mRootView.showPayResult((BaseDataModel<BlindBoxPayMoneyEntity>) result);
                break;
            // KIND_RECEIVE, and any value other than 0 to 2, lands here. The casts check only
            // BaseDataModel, so the kind must match the request's reply type.
            default:
                presenter.mRootView.showTaskReceiveResult((BaseDataModel<BlindBoxTaskReceiveEntity>) result);
                break;
        }
    }
}
