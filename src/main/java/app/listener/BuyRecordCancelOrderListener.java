package app.listener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.view.View;

import com.dalsalor.compat_component.mvp.presenter.AccountBuyRecourdPresenter;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordDeleteErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordDeleteSuccessConsumer;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.contract.AccountBuyRecordModel;

import java.util.HashMap;

/**
 * Cancels the unpaid order of one buy record after closing the cancel-order popup.
 */
public final class BuyRecordCancelOrderListener implements View.OnClickListener {

  public final int orderId;
  public final AccountBuyRecourdFragment fragment;

  public BuyRecordCancelOrderListener(AccountBuyRecourdFragment fragment, int orderId) {
    this.fragment = fragment;
    this.orderId = orderId;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The popup closes first, whatever the cancel request's outcome.
    fragment.cancelOrderPopup.dismiss();
    AccountBuyRecourdPresenter presenter = fragment.mPresenter;
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", orderId);
    AccountBuyRecordModel model = presenter.mModel;
    // Common request fields are added into the same map that already holds the order id.
    BasePresenter.addGetParams(map);
    // Runs on the IO scheduler. Success and failure go to the presenter's delete consumers.
    model.cancelTradeOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
        .subscribe(new BuyRecordDeleteSuccessConsumer(presenter),
            new BuyRecordDeleteErrorConsumer(presenter));
  }
}
