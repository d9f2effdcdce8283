package com.dalsalor.buff.mvp.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResult;
import com.jess.arms.mvp.IView;

/**
 * Contract of the recharge record screen: the view callbacks RechargeRecordPresenter drives. The
 * model side is app.contract.RechargeRecordContractModel.
 */
public interface RechargeRecordContract {

    interface RechargeRecordView extends IView {
        /** Page 1 of the records: replaces the list. */
        void showRecords(RechargeRecordResult result);

        /** A later page: appended to the list. */
        void appendRecords(RechargeRecordResult result);

        /** The server, role and detail info was added to the order. */
        void onAddSuccess(BaseResult result);

        void showError(String errorMessage);

        /** The server answered 1001: the login has expired. */
        void onLoginInvalid();

        void onShowMessage(String message);

        /** Result of binding an account to an order; rechargeStatus is the account type sent. */
        void onRechargeResult(BaseIntResult result, int rechargeStatus);
    }
}
