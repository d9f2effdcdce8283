package callback;

import com.dalsalor.compat_component.mvp.presenter.QrCodeRechargeObserver;
import com.dalsalor.compat_component.mvp.presenter.RechargeBalancePresenter;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeBalanceActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A QR-code order is on screen: its payment status is asked for every 3 seconds until the
 * observer sees it paid or failed (or the dialog closes).
 */
public final class OrderIdCallback implements Function1<String, Unit> {
    public final int type;
    public final RechargeBalanceActivity activity;

    public OrderIdCallback(int type, RechargeBalanceActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public Unit invoke(String orderId) {
        RechargeBalancePresenter presenter = activity.mPresenter;
        if (presenter == null || presenter.mModel == null) {
            return Unit.INSTANCE;
        }
        if (presenter.qrCodeRechargeDisposable != null) {
            presenter.qrCodeRechargeDisposable.dispose();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        RechargeBalancePresenter.addGetParams(map);
        Observable.interval(3L, 3L, TimeUnit.SECONDS)
                .flatMap(tick -> presenter.mModel.checkAppCurrencyRechargeStatus(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrCodeRechargeObserver(presenter, activity.getViewLifecycle()));
        return Unit.INSTANCE;
    }
}
