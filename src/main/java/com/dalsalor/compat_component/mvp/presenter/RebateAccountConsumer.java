/*
 * Routes a rebate-account reply to the presenter's view by the contract it implements. The
 * platformId fixed when the consumer was built is passed along unchanged.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;

import app.contract.GameCollectionTopicContractView;
import app.contract.GameOpenServerView;

import io.reactivex.functions.Consumer;

/**
 * Shows the rebate accounts of a downloaded game for the platform given at construction, on
 * whichever rebate-account view the presenter drives.
 */
public final class RebateAccountConsumer implements Consumer<GetRebateAccountResult> {

    public final BasePresenter<?, ?> presenter;
    public final int platformId;

    public RebateAccountConsumer(BasePresenter<?, ?> presenter, int platformId) {
        this.presenter = presenter;
        this.platformId = platformId;
    }

    @Override
    public final void accept(GetRebateAccountResult result) {
        Object view = presenter.mRootView;
        // GameOpenServerView is tested first, so a view implementing both contracts gets
        // showRebateAccountPage. A null view, or one implementing neither contract, ignores the
        // reply.
        if (view instanceof GameOpenServerView) {
            ((GameOpenServerView) view).showRebateAccountPage(result, platformId);
        } else if (view instanceof GameCollectionTopicContractView) {
            ((GameCollectionTopicContractView) view).showRebateAccount(result, platformId);
        }
    }
}
