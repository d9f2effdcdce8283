/*
 * Opens the recharge screen from a bridge call and replies code 0 with msg success. When the JSON
 * parameter has enough data, the screen is prefilled with a RechargeInfoEntity built from its game
 * and platform fields.
 */
package com.dalsalor.common.jssdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeEvent extends Event {
    @Override
    public String execute(String param) {
        try {
            JSONObject data = new JSONObject(param);
            JSONObject response = new JSONObject();
            Intent intent = new Intent();
            String gameId = data.optString("gameid");
            String pId = data.optString("pid");
            String gameName = data.optString("gamename");
            String pName = data.optString("platformname");
            String pIcon = data.optString("platfomricon");
            String gIcon = data.optString("gameicon");
            LogUtils.d("", "gameid==" + gameId + ",pid=" + pId + ",gamename==" + gameName + ",platformname==" + pName + ",==platfomricon==" + pIcon);
            // The entity is attached only when gameid, pid and gamename are all non-empty;
            // otherwise the screen opens with no extras. Example: gameid "12", pid "3", gamename
            // "X" gives pfgameId 12 and platformId 3.
            if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(pId) && !StringUtil.isEmpty(gameName)) {
                Bundle bundle = new Bundle();
                RechargeInfoEntity entity = new RechargeInfoEntity();
                // Both discounts are fixed at 1.0 and the game type at 1, not read from the
                // parameter.
                entity.setFristDiscount(1.0F);
                entity.setRefillDiscount(1.0F);
                entity.setGameicon(gIcon);
                entity.setGamename(gameName);
                // A non-numeric gameid or pid throws NumberFormatException, caught below, so the
                // method returns null and no screen opens.
                entity.setPfgameId(Integer.parseInt(gameId));
                entity.setPlatformId(Integer.parseInt(pId));
                entity.setPlatformicon(pIcon);
                entity.setPlatformname(pName);
                entity.setGameType(1);
                bundle.putSerializable("recharge_info", entity);
                intent.putExtras(bundle);
            }
            // When getContext returns null nothing is started, yet the reply below still reports
            // success.
            Context context = getContext();
            if (context != null) {
                intent.setClassName(context, "com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity");
                context.startActivity(intent);
            }
            response.put("msg", "success");
            response.put("code", 0);
            return response.toString();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }
}
