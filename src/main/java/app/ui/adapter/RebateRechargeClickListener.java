/*
 * Starts a recharge check for one rebate record. onClick builds a RechargeInfoEntity from the
 * record and asks the host screen's presenter model for the apply result on an IO thread. It then
 * stores the end time, the entity and the account on the RebateListActivity. The result arrives on
 * the main thread at RebateListOnNext, which holds the presenter, and errors go to
 * RebateListOnError.
 */
package app.ui.adapter;

import android.view.View;

import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.RebateListOnError;
import com.dalsalor.compat_component.mvp.presenter.RebateListOnNext;
import com.dalsalor.compat_component.mvp.presenter.RebateListPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.RebateListActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import app.contract.RebateListContractModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class RebateRechargeClickListener implements View.OnClickListener {

    public final RebateRecordAdapter adapter;
    public final RebateListResult.DataPageBean.ResultBean bean;

    public RebateRechargeClickListener(RebateRecordAdapter adapter, RebateListResult.DataPageBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        RechargeInfoEntity entity = new RechargeInfoEntity();
        RebateListResult.DataPageBean.ResultBean t = bean;

        entity.setPfgameId(t.getPfgameid());
        // The platform id is set to the constant 6 for every entity built here, whatever the
        // record holds.
        entity.setPlatformId(6);
        entity.setGameicon(t.getGameIcon());
        entity.setGamename(t.getGameName());
        entity.setRealGamename(t.getRealGamename());
        entity.setSuffixGamename(t.getSuffixGamename());

        RebateRecordAdapter.RecordListener listener = adapter.listener;
        // Without a listener, the entity is built and then dropped, no request is made, and the
        // host fields stay unchanged.
        if (listener != null) {
            String endTime = t.getActivityEndTime();
            int applyId = t.getApplyResultId();
            String account = t.getAccount();

            // The listener must be a RebateListActivity. Any other RecordListener implementation
            // throws ClassCastException here, before the request starts.
            RebateListActivity host = (RebateListActivity) listener;
            RebateListPresenter presenter = host.mPresenter;
            HashMap map = new HashMap<>();
            map.put("applyResultId", applyId);
            RebateListContractModel model = presenter.mModel;
            // The request below resubscribes on error up to two times with zero delay before
            // RebateListOnError is called.
            BasePresenter.addGetParams(map);
            // load the apply result of this record and hand it to the presenter
            model.checkRecharge(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new RebateListOnNext(presenter), new RebateListOnError());
            // These fields are assigned after subscribing, but onClick runs on the main thread and
            // observeOn posts the result there. Work done on the main thread for that result
            // therefore runs only after these values are set.
            host.sourceHint = endTime;
            host.rechargeInfo = entity;
            host.account = account;
        }
    }
}
