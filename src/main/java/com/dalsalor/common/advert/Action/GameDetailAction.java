/*
 * Opens GameInfoActivity for a type "3" advert, converting the platform and game ids from text to
 * ints before putting them in the intent extras with the game name, icon and tab.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;

public class GameDetailAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> hashMap) {
        super.parseIntent(hashMap);

        Log.e("xxxx","GameDetailAction");

        Intent intent =new Intent();

        // Both ids default to 0 and stay 0 when mAdParams is null or the value is empty. For
        // example, platformid "12" with no classifygameid gives platformid 12 and gameId 0.
        int mPlatformId=0;
        int mGameId=0;

        if (mAdParams != null){
            String classifyGameId = mAdParams.getClassifygameid();
            String gameName = mAdParams.getGamename();
            String gameIcon = mAdParams.getGameicon();
            String platformId=mAdParams.getPlatformid();
            String gameTab = mAdParams.getGametab();

            // Integer.parseInt throws NumberFormatException for non-numeric text, which ends the
            // call before any activity starts.
            if (!StringUtil.isEmpty(platformId)) {
                mPlatformId = Integer.parseInt(platformId);
            }
            if (!StringUtil.isEmpty(classifyGameId)) {
                mGameId = Integer.parseInt(classifyGameId);
            }

            intent.putExtra("gameId",mGameId);
            intent.putExtra("gameIcon",gameIcon);
            intent.putExtra("gameName",gameName);
            intent.putExtra("platformid",mPlatformId);
            intent.putExtra("gameTab",gameTab);

            Log.e("xxxx","mGameId=="+mGameId+",mPlatformId=="+mPlatformId);

        }

        // The activity starts even when mAdParams is null, then with no extras. Android requires
        // NEW_TASK when startActivity is called on a context that is not an Activity.
        intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.buff.mvp.ui.activity.GameInfoActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.GameDetail;
    }
}
