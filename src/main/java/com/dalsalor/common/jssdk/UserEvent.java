/*
 * Opens the main screen on tab position 1 from the application context whatever the JSON holds;
 * the input is only logged, and null is returned in every case.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

/**
 * 用户平台
 */

public class UserEvent extends Event {

    @Override
    public String execute(String jsonString) {
        LogUtils.e("xxx", jsonString);
        try {
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.compat_component.mvp.ui.activity.MainActivity");
            intent.putExtra("TabPosition", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A failure to start is caught and printed, so the page sees the same null result
            // either way.
            AppParamsUtils.getApplication().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
