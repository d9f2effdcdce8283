/*
 * Opens UserActivity for a type "5" advert; the parsed parameters are not used.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class UserAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> hashMap) {
        super.parseIntent(hashMap);

        Intent intent =new Intent();
        intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.buff.mvp.ui.activity.UserActivity");

        // Android requires NEW_TASK when startActivity is called on a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);

    }

    @Override
    public String getIndex() {
        return AdvertAction.User;
    }
}
