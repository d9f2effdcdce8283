package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.RoleSaleListResult;

import io.reactivex.functions.Consumer;

/**
 * Role sale list page `page`: code 0 hands the page to the view (later pages through
 * showRoleSaleList, the first through showMoreRoleSaleList), 1001 hides loading, any other code
 * shows the server message.
 */
public final class RoleSaleListConsumer implements Consumer<RoleSaleListResult> {
    public final RoleMarketPresenter presenter;
    public final int page;

    public RoleSaleListConsumer(RoleMarketPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void accept(RoleSaleListResult result) throws Exception {
        if (result.getCode() == 0) {
            if (page > 1) {
                presenter.mRootView.showRoleSaleList(result);
            } else {
                presenter.mRootView.showMoreRoleSaleList(result);
            }
        } else if (result.getCode() == 1001) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showError(result.getMessage());
        }
    }
}
