/*
 * Opens one of three topic screens for a type "2" advert, chosen by subjectType, passing link_id
 * as the string extra "id". It returns without starting anything when parameters are absent,
 * link_id is empty, or subjectType is not "1", "2" or "3".
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class HomeModelAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> hashMap) {
        super.parseIntent(hashMap);

        Log.e("xxxx","homemodel");
        Intent intent;

        if (mAdParams != null){
            String type = mAdParams.getSubjectType();
            String link_id =  mAdParams.getLink_id();

            // link_id is checked before subjectType, so an empty id stops the call even for a
            // valid type.
            if (!TextUtils.isEmpty(link_id)){
                intent = new Intent();
                intent.putExtra("id",link_id);
                Log.d("xxx","id=="+mAdParams.getLink_id());
            }else {
                return;
            }

            // For example, subjectType "2" with link_id "35" starts InfoTopicActivity with id
            // "35".
            if ("1".equals(type)){//专题新闻
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.SingleInfoTopicActivity");

            }else if ("2".equals(type)){//游戏新闻
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.InfoTopicActivity");

            }else if ("3".equals(type)){//游戏集
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity");
            }else {
                // no target activity for this subject type
                return;
            }

        }else {
            return;
        }

        // Reached only after both checks pass, so the intent always has a target class here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.HomeModel;
    }
}
