/*
 * Runs one of five jobs, picked by taskType, against a target and an argument given at
 * construction. Case 0 passes a WeChat auth code to the account-security presenter. Cases 1 and 2
 * run an Alipay payment through PayTask and post the result map to the owning activity's handler.
 * Case 3 stores an OAID and notifies the splash screen, and any other value saves open-screen news
 * to preferences. Each branch casts target and argument to the types its case expects, so a
 * mismatched pair throws ClassCastException.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

public final class BackgroundTaskRunnable implements Runnable {
    // Selects which of the merged tasks run() performs
    public final int taskType;
    public final Object target;
    public final Object argument;

    public BackgroundTaskRunnable(Object target, int taskType, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object argument = this.argument;
        Object target = this.target;
        switch (taskType) {
            case 0:
                AccountSecurityActivity accountSecurityActivity = (AccountSecurityActivity) target;
                SendAuth.Resp resp = (SendAuth.Resp) argument;
                // The auth code is used only while the activity is in WeChat-binding mode;
                // otherwise the response is dropped.
                if (accountSecurityActivity.wechatBinding) {
                    accountSecurityActivity.mPresenter.bindWechat(resp.code, "");
                    return;
                }
                return;
            case 1:
                BuyRecordDetailActivity buyRecordDetailActivity = (BuyRecordDetailActivity) target;
                OrderPayResult orderPayResult = (OrderPayResult) argument;
                int i4 = BuyRecordDetailActivity.EMPTY_CODE;
                // payV2 returns the payment result map when the Alipay flow ends, and a Message
                // with what=1 hands that map to the activity's payResultHandler.
                Map<String, String> payV2 = new PayTask(buyRecordDetailActivity).payV2(orderPayResult.getData().getParam(), true);
                Message message = new Message();
                message.what = 1;
                message.obj = payV2;
                buyRecordDetailActivity.payResultHandler.sendMessage(message);
                return;
            case 2:
                PropTradeDetailsActivity propTradeDetailsActivity = (PropTradeDetailsActivity) target;
                OrderPayResult orderPayResult2 = (OrderPayResult) argument;
                int i9 = PropTradeDetailsActivity.EMPTY_CODE;
                Map<String, String> payV22 = new PayTask(propTradeDetailsActivity).payV2(orderPayResult2.getData().getParam(), true);
                Message message2 = new Message();
                message2.what = 1;
                message2.obj = payV22;
                propTradeDetailsActivity.payResultHandler.sendMessage(message2);
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) target;
                String oaid = (String) argument;
                AppParamsUtils.setOAID(oaid);
                splashActivity.onOaidObtained(oaid);
                return;
            default:
                OpenScreenNewsHelper openScreenNewsHelper = (OpenScreenNewsHelper) target;
                String news = (String) argument;
                // Stored under the "openScreenNews" key through the helper's context, replacing
                // any earlier value.
                PreferencesUtils.putString(openScreenNewsHelper.context, "openScreenNews", news);
                return;
        }
    }
}
