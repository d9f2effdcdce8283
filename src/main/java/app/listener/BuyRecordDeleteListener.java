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
 * Deletes one buy record by id after closing the cancel-order popup.
 */
public final class BuyRecordDeleteListener implements View.OnClickListener {

  public final int recordId;
  public final AccountBuyRecourdFragment fragment;

  public BuyRecordDeleteListener(AccountBuyRecourdFragment fragment, int recordId) {
    this.fragment = fragment;
    this.recordId = recordId;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The popup closes first, whatever the delete request's outcome.
    fragment.cancelOrderPopup.dismiss();
    AccountBuyRecourdPresenter presenter = fragment.mPresenter;
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", recordId);
    AccountBuyRecordModel model = presenter.mModel;
    // Common request fields are added into the same map that already holds the record id.
    BasePresenter.addGetParams(map);
    // Runs on the IO scheduler. Success and failure go to the presenter's delete consumers.
    model.cancelTradeOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
        .subscribe(new BuyRecordDeleteSuccessConsumer(presenter),
            new BuyRecordDeleteErrorConsumer(presenter));
  }
}
