package com.dalsalor.compat_component.mvp.presenter;

import app.contract.DrawingsContractView;
import app.contract.BalanceRecordView;
import app.contract.RechargeView;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import io.reactivex.functions.Consumer;

/**
 * Passes the user info result to the screen that asked. The login screen gets it unfiltered, so
 * showUserInfo has to inspect the code itself; the others get code 0 with data shown, 1001 as an
 * expired login and any other code as a message.
 */
public final class UserInfoConsumer implements Consumer<UserInfoResult> {

    public final BasePresenter presenter;

    public UserInfoConsumer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(UserInfoResult userInfoResult) throws Exception {
        if (presenter instanceof RegisterLoginPresenter) {
            ((RegisterLoginPresenter) presenter).mRootView.showUserInfo(userInfoResult);
            return;
        }
        Object view = presenter.mRootView;
        if (view == null) {
            return;
        }
        if (userInfoResult.getCode() == 0) {
            // A success with null data leaves the screen untouched.
            if (userInfoResult.getData() == null) {
                return;
            }
            if (view instanceof DrawingsContractView) {
                ((DrawingsContractView) view).showStatusUser(userInfoResult);
            } else if (view instanceof BalanceRecordView) {
                ((BalanceRecordView) view).showUserInfo(userInfoResult);
            } else if (view instanceof RechargeView) {
                ((RechargeView) view).showRechargeUserInfo(userInfoResult);
            }
        } else if (userInfoResult.getCode() == 1001) {
            if (view instanceof DrawingsContractView) {
                ((DrawingsContractView) view).onLoginInvalid();
            } else if (view instanceof BalanceRecordView) {
                ((BalanceRecordView) view).onLoginInvalid();
            }
        } else if (view instanceof DrawingsContractView) {
            ((DrawingsContractView) view).showStatusError(userInfoResult.getMessage());
        } else if (view instanceof RechargeView) {
            ((RechargeView) view).showErrorMessage(userInfoResult.getMessage());
        }
    }

}
