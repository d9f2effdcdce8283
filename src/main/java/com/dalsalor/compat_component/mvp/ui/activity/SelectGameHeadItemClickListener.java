/*
 * Handles a tap on a game in SelectGameActivity's list. It logs the position, then sends a
 * GrowingIO event with the common tracking properties plus the game's classified name and id.
 * Finally it returns the game to the caller or opens MarketActivity for it. Every step reads the
 * item at the tapped position from headListResult.getDataList(), so that list must be loaded and
 * in the same order as the adapter.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingHelper;

public final class SelectGameHeadItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectGameActivity activity;

    public SelectGameHeadItemClickListener(SelectGameActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        LogUtils.d(activity.tag,"onItemClick position : " + position);
        //GrowIO:选择游戏页-游戏列表-点击数S
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject jsobCommonMsg = new JSONObject();
        TrackingHelper.addCommonProperties(activity, jsobCommonMsg);
        // A JSONException only skips the tracking event; the navigation below still runs.
        try {
            jsobCommonMsg.put("Buff_classifed_name",activity.headListResult.getDataList().get(position).getClassifygameName());
            jsobCommonMsg.put("Buff_classified_id",activity.headListResult.getDataList().get(position).getClassifygameid());
            instance.track("prop_mall_game_select_page_game_list_clicks", jsobCommonMsg);
            LogUtils.d("GrowIO", "道具商城游戏选择页-游戏列表-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //GrowIO:选择游戏页-游戏列表-点击数E

        if (activity.forResult) {
            Intent intent = new Intent();
            intent.putExtra("id", activity.headListResult.getDataList().get(position).getClassifygameid());
            intent.putExtra("gameName", activity.headListResult.getDataList().get(position).getClassifygameName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // Otherwise the same id and name go to a new MarketActivity with isHaveValue set to
            // true, and this activity stays on the back stack.
            Intent intent = new Intent(activity, MarketActivity.class);
            intent.putExtra("isHaveValue", true);
            intent.putExtra("id", activity.headListResult.getDataList().get(position).getClassifygameid());
            intent.putExtra("gameName", activity.headListResult.getDataList().get(position).getClassifygameName());
            activity.startActivity(intent);
        }
    }
}
