/*
 * Reads the isShow boolean and posts it on the default EventBus as the string "1" or "0" with the
 * tag "isshow_income_detail". It always returns null, and a missing or unparsable isShow posts
 * nothing.
 */
package com.dalsalor.common.jssdk;

import com.dalsalor.common.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ShowIncomeCenterEvent extends Event {
    @Override
    public String execute(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            boolean isShow = jsonObject.getBoolean("isShow");
            LogUtils.d("showIncomeCenterEvent","showIncomeDatils: ishow -->" + isShow);
            String isShowIncomeCenter = isShow ? "1" : "0";
            EventBus.getDefault().post(isShowIncomeCenter, "isshow_income_detail");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
