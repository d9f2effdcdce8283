/*
 * Opens the Unicorn customer-service screen for a game once a consultation-detail response
 * arrives. A null response, code 1001 (which logs the user out), any other non-zero code, and
 * missing data each stop before anything opens. On success, it chooses a consult group id: a fixed
 * default per service type, replaced by a matching non-zero customer id from recList. It also
 * builds a JSON array of game name, page origin, stored user name, masked phone and app user id.
 * That array is set as YSFUserInfo.data right before the screen opens.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.model.entity.ConsultationDetailResult;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dalsalor.common_component.utils.ToastUtils;

public final class GameServiceConsumer implements Consumer {
    public final Context context;
    public final String gameName;
    /**
     * Sent as the page-origin entry exactly as given, with no emptiness check.
     */
    public final String pageOrigin;
    /**
     * Only types 1, 2, 3 and 11 set a group id. Any other type leaves the ConsultSource group
     * untouched and ignores a matched customer id.
     */
    public final int serviceType;

    public GameServiceConsumer(Context context, int serviceType, String gameName, String pageOrigin) {
        this.context = context;
        this.serviceType = serviceType;
        this.gameName = gameName;
        this.pageOrigin = pageOrigin;
    }

    @Override
    public final void accept(Object response) {
        ConsultationDetailResult consultationDetailResult = (ConsultationDetailResult) response;
        Context context = this.context;
        if (consultationDetailResult == null) {
            ToastUtils.show(0, "获取信息为空，打开7鱼客服失败", context);
            return;
        }
        int code = consultationDetailResult.getCode();
        String msg = consultationDetailResult.getMessage();
        if (code == 1001) {
            ToastUtils.show(0, "您的登录信息已失效，请重新登录!", context);
            AppParamsUtils.loginOut(context);
            return;
        } else if (code != 0) {
            Log.e("HelperUtils", "showFloatCustomAct1: " + code + "   " + msg);
            return;
        } else {
            JSONArray jsonArray = new JSONArray();
            ConsultationDetailResult.DataBean data = consultationDetailResult.getData();
            if (data == null) {
                return;
            }
            ConsultSource consultSource = new ConsultSource("", "悬浮球", "");
            List<ConsultationDetailResult.DataBean.ListBean> recList = data.getRecList();
            // a non-zero customer id from the server overrides the default group below
            int customerId = 0;
            int wantedType = this.serviceType;
            if (recList != null) {
                for (ConsultationDetailResult.DataBean.ListBean bean : recList) {
                    // No break, so when several entries share the wanted type, the last one with a
                    // non-zero customer id wins.
                    if (bean.getType() == wantedType && bean.getCustomerId() != 0) {
                        customerId = bean.getCustomerId();
                    }
                }
            }
            int serviceType = this.serviceType;
            if (serviceType == 1) {
                // Only type 1 adds the customer-details entry, and only when that string is
                // non-empty.
                String customerDetails = data.getCustomerDetailsList_string();
                if (!TextUtils.isEmpty(customerDetails)) {
                    JSONObject customerInfo = CustomerServiceUtils.keyValueLabelJson("", customerDetails + "", "客服信息");
                    jsonArray.put(customerInfo);
                }
                consultSource.groupId = 264142760;
                // A non-zero customer id from the response replaces the fixed default chosen for
                // this type.
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            } else if (serviceType == 2) {
                consultSource.groupId = 264153582;
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            } else if (serviceType == 11) {
                consultSource.groupId = 264044051;
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            } else if (serviceType == 3) {
                consultSource.groupId = 398206148;
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            }
            String gameName = this.gameName;
            // Game name and page origin are added for every service type, before any user fields.
            JSONObject gameJson = CustomerServiceUtils.keyValueLabelJson("gameName", gameName + "", "游戏名称");
            jsonArray.put(gameJson);
            String pageOrigin = this.pageOrigin;
            JSONObject originJson = CustomerServiceUtils.keyValueLabelJson("userOrigin", pageOrigin, "页面来源");
            jsonArray.put(originJson);
            // Name and phone come from locally stored user data and are skipped when no user is
            // stored.
            if (AppParamsUtils.getUserData() != null) {
                JSONObject nameJson = CustomerServiceUtils.keyValueJson("name", AppParamsUtils.getUserData().getNickname());
                jsonArray.put(nameJson);
                // masks the 4th to 6th digit of the phone number
                String rawPhone = AppParamsUtils.getUserData().getPhone() == null ? "" : AppParamsUtils.getUserData().getPhone();
                // replace(3, 6) turns three characters into four stars. For example, 12345678901
                // becomes 123****78901, and 1234 becomes 123****. Inputs shorter than 3 stay as
                // they are.
                JSONObject phoneJson = CustomerServiceUtils.keyValueJson("mobile_phone", (rawPhone.length() >= 3 ? new StringBuffer(rawPhone).replace(3, 6, "****") : rawPhone) + "");
                jsonArray.put(phoneJson);
            }
            // The app user id appears both as this labelled entry and as the userId of
            // YSFUserInfo.
            JSONObject appIdJson = CustomerServiceUtils.keyValueLabelJson("appUserId", AppParamsUtils.getAppUserId() + "", "用户id");
            jsonArray.put(appIdJson);
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId = AppParamsUtils.getAppUserId() + "";
            ysfUserInfo.authToken = "auth-token-from-user-server";
            // The array is serialized into one JSON string. setUserInfo runs before
            // openServiceActivity, so the profile is in place when the screen opens.
            ysfUserInfo.data = jsonArray.toString();
            Unicorn.setUserInfo(ysfUserInfo);
            Unicorn.openServiceActivity(context, "联系客服", consultSource);
        }
    }
}
