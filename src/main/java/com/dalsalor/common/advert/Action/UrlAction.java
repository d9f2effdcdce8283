/*
 * Opens WebActivity with the decoded url for a type "1" advert, doing nothing when there are no
 * parameters or the url is empty.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class UrlAction extends BaseAction {

    @Override
    public void parseIntent(HashMap<String, String> hashMap) {
        super.parseIntent(hashMap);

        Log.e("xxxx","UrlAction");

        if (mAdParams != null && !TextUtils.isEmpty(mAdParams.getUrl())) {
            Log.d("xxx","url=="+mAdParams.getUrl());
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.buff.mvp.ui.activity.WebActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", mAdParams.getUrl());
            AppParamsUtils.getApplication().startActivity(intent);
        }
    }

    @Override
    public String getIndex() {
        // Returns "0", not URL's "1". AdvertManager only logs this value, so lookup by "1" still
        // reaches this action.
        return "0";
    }
}
