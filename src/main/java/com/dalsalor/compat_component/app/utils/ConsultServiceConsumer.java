/*
 * Handles a consultation-detail response and opens the Unicorn customer-service screen with a user
 * profile attached. A null response, code 1001 (which also logs the user out), any other non-zero
 * code, or missing data each stop before anything opens. On success, it builds a JSON array of
 * labelled entries from the response and the locally stored user data. It chooses a consult group
 * id per service type, which a matching non-zero customer id from the response may replace. The
 * array is serialized into YSFUserInfo.data and set through Unicorn.setUserInfo just before
 * openServiceActivity.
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
import org.json.JSONException;
import org.json.JSONObject;

import com.dalsalor.common_component.utils.ToastUtils;

public final class ConsultServiceConsumer implements Consumer {
    public final Context context;
    public final String gameName;
    /**
     * Read only for service type 10, where it replaces a fixed default group. If it is zero and no
     * customer id matched, nothing opens.
     */
    public final int fallbackGroupId;
    /**
     * Read only for service type 20. When true, robotFirst is turned off and the origin entry is
     * added straight away. When false, robotFirst is on.
     */
    public final boolean skipRobot;
    /**
     * Read only for service type 20. A non-empty value becomes the consult source title and is
     * also sent as a user-origin entry.
     */
    public final String pageOrigin;
    /**
     * Picks both the recList entry whose customer id applies and the group-id branch. Types other
     * than 1, 2, 3, 10, 11 and 20 set no group id at all, even when a customer id matched.
     */
    public final int serviceType;

    public ConsultServiceConsumer(int serviceType, int fallbackGroupId, Context context, String pageOrigin, String gameName, boolean skipRobot) {
        this.context = context;
        this.serviceType = serviceType;
        this.fallbackGroupId = fallbackGroupId;
        this.pageOrigin = pageOrigin;
        this.skipRobot = skipRobot;
        this.gameName = gameName;
    }

    @Override
    public final void accept(Object response) {
        // The cast expects the emitted item to be a ConsultationDetailResult; any other type
        // throws ClassCastException.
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
            ConsultationDetailResult.DataBean.RechargeVoBean rechargeVo = data.getRechargeVo();
            ConsultationDetailResult.DataBean.WelfareVoBean welfareVo = data.getWelfareVo();
            List<String> downGames = data.getDownGames();
            if (downGames != null && downGames.size() > 0) {
                // Joins the names with a trailing semicolon, then cuts off the last character. For
                // example, [a, b] gives "a;b;" and then "a;b".
                String result = "";
                for (String s : downGames) {
                    result = result + s + ";";
                }
                JSONObject customDownGames = CustomerServiceUtils.keyValueLabelJson("", result.substring(0, result.length() - 1), "最近三款游戏");
                jsonArray.put(customDownGames);
            }
            JSONObject keyValueLabelJson = CustomerServiceUtils.keyValueLabelJson("", data.getNickName(), "用户名");
            jsonArray.put(keyValueLabelJson);
            JSONObject accountInfo = CustomerServiceUtils.keyValueLabelJson("", data.getPhone() + "", "buff账号");
            jsonArray.put(accountInfo);
            // The welfare and recharge entries appear only when the response carries those
            // objects.
            if (welfareVo != null) {
                JSONObject defaultWelfareInfo = CustomerServiceUtils.keyValueLabelJson("", welfareVo.getOrderId() + "  " + welfareVo.getAccount(), "最近一笔福利单号和账号");
                jsonArray.put(defaultWelfareInfo);
            }
            if (rechargeVo != null) {
                JSONObject rechargeAccountInfo = CustomerServiceUtils.keyValueLabelJson("", rechargeVo.getOrderId() + " " + rechargeVo.getAccount(), "最近一笔充值订单号和账号");
                jsonArray.put(rechargeAccountInfo);
            }
            ConsultSource consultSource = new ConsultSource("", "悬浮球", "");
            List<ConsultationDetailResult.DataBean.ListBean> recList = data.getRecList();
            // a non-zero customer id from the server overrides the default group below
            int customerId = 0;
            if (recList != null) {
                // Every entry is scanned without breaking out, so when several entries share the
                // wanted type, the last non-zero customer id wins.
                for (ConsultationDetailResult.DataBean.ListBean bean : recList) {
                    if (bean.getType() == this.serviceType && bean.getCustomerId() != 0) {
                        customerId = bean.getCustomerId();
                    }
                }
            }
            int serviceType = this.serviceType;
            // Each branch sets its default group first and then lets a non-zero customerId replace
            // it, so the server value takes precedence in every handled type.
            if (serviceType == 1) {
                String customerDetails = data.getCustomerDetailsList_string();
                if (!TextUtils.isEmpty(customerDetails)) {
                    JSONObject customerInfo = CustomerServiceUtils.keyValueLabelJson("", customerDetails + "", "客服信息");
                    jsonArray.put(customerInfo);
                }
                consultSource.groupId = 264142760;
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            } else if (serviceType == 2) {
                consultSource.groupId = 264153582;
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            } else if (serviceType == 10) {
                int groupId = this.fallbackGroupId;
                // Type 10 has no fixed default. When both the caller's group and the response's
                // customer id are zero, the method returns before user info is set or the screen
                // opens.
                if (groupId == 0 && customerId == 0) {
                    return;
                }
                consultSource.groupId = groupId;
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            } else if (serviceType == 11) {
                consultSource.groupId = 264044051;
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            } else if (serviceType == 20) {
                String pageOrigin = this.pageOrigin;
                if (!TextUtils.isEmpty(pageOrigin)) {
                    // The source is rebuilt, so its title becomes the page origin. The group id
                    // and robotFirst are set afterwards on the new object.
                    consultSource = new ConsultSource("", "" + pageOrigin, "");
                }
                consultSource.groupId = 264049088;
                // With skipRobot the origin entry is added here. Without it, the origin entry is
                // added only inside the gameName block, so it is missing when gameName is null.
                if (this.skipRobot) {
                    consultSource.robotFirst = false;
                    if (!TextUtils.isEmpty(pageOrigin)) {
                        JSONObject userOrigin = CustomerServiceUtils.keyValueLabelJson("userOrigin", pageOrigin, "用户来源");
                        jsonArray.put(userOrigin);
                    }
                } else {
                    consultSource.robotFirst = true;
                }
                // Game name, the origin (in robot-first mode), member level and the contacted flag
                // are all added only when gameName is non-null. Member level also needs stored
                // user data.
                if (this.gameName != null) {
                    String gameName = this.gameName;
                    JSONObject gameJson = CustomerServiceUtils.keyValueLabelJson("gameName", gameName + "", "游戏名称");
                    jsonArray.put(gameJson);
                    if (!this.skipRobot && !TextUtils.isEmpty(pageOrigin)) {
                        JSONObject userOrigin2 = CustomerServiceUtils.keyValueLabelJson("userOrigin", pageOrigin, "用户来源");
                        jsonArray.put(userOrigin2);
                    }
                    if (AppParamsUtils.getUserData() != null) {
                        // This object is built with plain label/value keys rather than the helper.
                        // A JSONException leaves it partly filled, and it is still appended.
                        JSONObject levelJson = new JSONObject();
                        try {
                            levelJson.put("label", "会员等级");
                            levelJson.put("value", AppParamsUtils.getUserData().getLevelName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(levelJson);
                    }
                    JSONObject contactJson = new JSONObject();
                    try {
                        contactJson.put("label", "客服是否已联系");
                        // A contact value of 0 maps to the negative answer; any other number maps
                        // to the positive one.
                        contactJson.put("value", consultationDetailResult.getData().getContact() == 0 ? "否" : "是");
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    jsonArray.put(contactJson);
                }
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            } else if (serviceType == 3) {
                consultSource.groupId = 398206148;
                if (customerId != 0) {
                    consultSource.groupId = customerId;
                }
            }
            // Name and phone come from the locally stored user, not from the response, and are
            // skipped when no user is stored.
            if (AppParamsUtils.getUserData() != null) {
                JSONObject name = CustomerServiceUtils.keyValueJson("name", AppParamsUtils.getUserData().getNickname());
                jsonArray.put(name);
                // masks the 4th to 6th digit of the phone number
                String rawPhone = AppParamsUtils.getUserData().getPhone() == null ? "" : AppParamsUtils.getUserData().getPhone();
                // replace(3, 6) swaps three characters for four stars, so 12345678901 becomes
                // 123****78901 and 1234 becomes 123****. Strings shorter than 3 pass through
                // unchanged.
                JSONObject phoneJson = CustomerServiceUtils.keyValueJson("mobile_phone", (rawPhone.length() >= 3 ? new StringBuffer(rawPhone).replace(3, 6, "****") : rawPhone) + "");
                jsonArray.put(phoneJson);
            }
            // The app user id is sent twice: as this labelled entry and as YSFUserInfo.userId.
            JSONObject appUserIdJson = CustomerServiceUtils.keyValueLabelJson("appUserId", AppParamsUtils.getAppUserId() + "", "用户id");
            jsonArray.put(appUserIdJson);
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId = AppParamsUtils.getAppUserId() + "";
            ysfUserInfo.authToken = "auth-token-from-user-server";
            // The whole array is serialized into one JSON string, and user info is set before the
            // service screen is opened.
            ysfUserInfo.data = jsonArray.toString();
            Unicorn.setUserInfo(ysfUserInfo);
            Unicorn.openServiceActivity(context, "联系客服", consultSource);
        }
    }
}
