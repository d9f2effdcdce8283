/*
 * Opens RebateInfoActivity for a type "7" advert, with the welfare and classify game ids converted
 * to int extras.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;

public class WelfareAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> hashMap) {
        super.parseIntent(hashMap);

        String classifyGameId;
        String welfareId;
        // Both ids stay 0 when mAdParams is null or StringUtil.isEmpty reports the value empty,
        // and the activity still starts. For example, welfareid "9" alone gives welfareId 9 and
        // classifygameId 0.
        int cId = 0;
        int wId = 0;
        if (mAdParams != null){
            classifyGameId = mAdParams.getClassifygameid();
            welfareId = mAdParams.getWelfareid();

            // Non-numeric text makes Integer.parseInt throw, so no activity starts.
            if (!StringUtil.isEmpty(classifyGameId)) {
                cId = Integer.parseInt(classifyGameId);
            }
            if (!StringUtil.isEmpty(welfareId)) {
                wId = Integer.parseInt(welfareId);
            }

        }

        Intent intent = new Intent();
        intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.buff.mvp.ui.activity.RebateInfoActivity");

        intent.putExtra("welfareId", wId);
        intent.putExtra("classifygameId", cId);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.Welfare;
    }
}
