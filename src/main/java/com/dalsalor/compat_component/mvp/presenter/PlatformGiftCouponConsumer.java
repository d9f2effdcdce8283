package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.PriceListResult;

import io.reactivex.functions.Consumer;

/** The platform's price list (gift-coupon amounts) arrived: code 0 goes to the price picker, 1001 asks for login again. */
public final class PlatformGiftCouponConsumer implements Consumer<PriceListResult> {
    public final RechargePresenter presenter;

    public PlatformGiftCouponConsumer(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(PriceListResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showPriceList(result);
        } else if (result.getCode() == 1001) {
            presenter.mRootView.resetRechargeState();
        }
    }
}
