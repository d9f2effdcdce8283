/*
 * Opens the game detail screen for the gameid and gametab in the JSON parameter and replies code 0
 * with msg success. The icon, name and platform extras are filled with fixed values.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;

import org.json.JSONObject;

public class GameDetailEvent extends Event {
    @Override
    public String execute(String param) {
        LogUtils.e("xxx", param);
        try {
            JSONObject data = new JSONObject(param);
            Intent intent = new Intent();
            intent.setClassName(getContext(), "com.dalsalor.buff.mvp.ui.activity.GameInfoActivity");
            String gameId = data.optString("gameid");
            String gameTab = data.optString("gametab");
            // Defaults used when gameid or gametab is absent: game id 0 and an empty tab.
            int gId = 0;
            String tab = "";
            if (!StringUtil.isEmpty(gameId)) {
                // A non-numeric gameid such as "abc" throws here, so the method returns null and
                // no screen opens.
                gId = Integer.parseInt(gameId);
            }
            if (!StringUtil.isEmpty(gameTab)) {
                tab = gameTab;
            }
            intent.putExtra("gameId", gId);
            intent.putExtra("gameIcon", "");
            intent.putExtra("gameName", "");
            // platformId goes out as the string "0", while gameId is an int extra.
            intent.putExtra("platformId", "0");
            intent.putExtra("gameTab", tab);
            getContext().startActivity(intent);
            JSONObject response = new JSONObject();
            response.put("code", 0);
            response.put("msg", "success");
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
