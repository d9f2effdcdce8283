/*
 * Opens MainActivity for a type "4" advert, ignoring the parsed parameters.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;

import java.util.HashMap;

public class HomeAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> hashMap) {
        super.parseIntent(hashMap);

        Intent intent =new Intent();
        intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.compat_component.mvp.ui.activity.MainActivity");
        // A global flag set on every call before the activity starts; nothing in this class clears
        // it.
        Constant.IS_SHOW_HOME = true;

        // Android requires NEW_TASK when startActivity is called on a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);

    }

    @Override
    public String getIndex() {
        return AdvertAction.Home;
    }
}
