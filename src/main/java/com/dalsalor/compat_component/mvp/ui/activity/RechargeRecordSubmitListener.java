/*
 * Submit handler for the add-info popup on the recharge-record screen. It checks three text fields
 * and the list entry's account, then sends the entered server, role name and remark for one order.
 * The request runs on the io scheduler and is delivered on the main thread to consumers tied to
 * the presenter. The popup closes right after subscribing, without waiting for the response.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.RechargeRecordErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargeRecordPresenter;
import com.dalsalor.compat_component.mvp.presenter.RechargeRecordSuccessConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import app.contract.RechargeRecordContractModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.dalsalor.common_component.utils.ToastUtils;

public final class RechargeRecordSubmitListener implements View.OnClickListener {
    public final RechargeRecordActivity activity;
    /**
     * The three EditTexts are passed in so the handler reads their live contents at click time,
     * not at construction.
     */
    public final EditText serverEdit;
    public final EditText roleNameEdit;
    public final EditText remarkEdit;
    /**
     * Index into rechargeResult's current result page; it picks the record whose account is
     * checked.
     */
    public final int position;
    /**
     * Sent as "orderId", taken as given at construction.
     */
    public final String orderId;
    public RechargeRecordSubmitListener(RechargeRecordActivity activity, EditText serverEdit, EditText roleNameEdit, EditText remarkEdit, int position, String orderId) {
        this.activity = activity;
        this.serverEdit = serverEdit;
        this.roleNameEdit = roleNameEdit;
        this.remarkEdit = remarkEdit;
        this.position = position;
        this.orderId = orderId;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Checks run in a fixed order: server, role name, remark, then account. The first empty
        // one shows its own short toast and returns, so one click never shows more than one toast
        // and sends nothing.
        if (StringUtil.isEmpty(serverEdit.getText().toString())) {
            ToastUtils.show(Toast.LENGTH_SHORT, "请输入区服信息", activity);
            return;
        }
        if (StringUtil.isEmpty(roleNameEdit.getText().toString())) {
            ToastUtils.show(Toast.LENGTH_SHORT, "请输入角色名称", activity);
            return;
        }
        if (StringUtil.isEmpty(remarkEdit.getText().toString())) {
            ToastUtils.show(Toast.LENGTH_SHORT, "请输入充值明细", activity);
            return;
        }
        // Even with all three fields filled, a record whose account is empty is stopped here with
        // a toast telling the user to contact support.
        if (StringUtil.isEmpty(activity.rechargeResult.getDataPage().getResult().get(position).getAccount())) {
            ToastUtils.show(Toast.LENGTH_SHORT, "暂无账号可分配，请联系客服处理", activity);
            return;
        }
        // Each field's text is read a second time here. An edit between the checks and this point
        // is not possible on a single UI-thread click.
        RechargeRecordPresenter presenter = activity.mPresenter;
        String server = serverEdit.getText().toString();
        String roleName = roleNameEdit.getText().toString();
        String remark = remarkEdit.getText().toString();
        // Request keys are inputServer, inputRolename, inputRemark and orderId. The raw HashMap
        // stores them as Strings.
        HashMap map = new HashMap();
        map.put("inputServer", server);
        map.put("inputRolename", roleName);
        map.put("inputRemark", remark);
        map.put("orderId", orderId);
        RechargeRecordContractModel model = presenter.mModel;
        // The map is passed to BasePresenter.addGetParams after the four keys are added and before
        // tencentAddInfo receives it.
        BasePresenter.addGetParams(map);
        // On error, retryWhen with RetryWithDelay(2, 0) decides whether to resubscribe. Results go
        // to RechargeRecordSuccessConsumer with the presenter; errors go to
        // RechargeRecordErrorConsumer.
        model.tencentAddInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new RechargeRecordSuccessConsumer(presenter), new RechargeRecordErrorConsumer());
        // Dismissal happens as soon as the request is subscribed, so the popup is gone before the
        // result arrives and before any retry.
        activity.addInfoPopup.dismiss();
    }
}
