/*
 * Handles a tap in the game selection list. The first and last positions are skipped, and any
 * other position maps to the game entry one index lower in gameListResult. The tap is tracked with
 * that game's name and id. The game is then either returned to the caller as an activity result,
 * closing the screen when forResult is set, or used to open MarketActivity with the same id and
 * name.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.SelectGameListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectGameItemClickListener implements AdapterView.OnItemClickListener {

    public final SelectGameActivity activity;

    public SelectGameItemClickListener(SelectGameActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    @Instrumented
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        SelectGameActivity selectGameActivity = this.activity;
        ArrayList arrayList = SelectGameActivity.letterList;
        LogUtils.d(selectGameActivity.tag, "onItemClick position : " + position);
        // the first and the last position are not game entries
        if (position == selectGameActivity.gameListResult.getDataList().size() + 1 || position == 0) {
            return;
        }
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        // addCommonProperties is called outside the try, so the JSONException catch covers only
        // the two put calls and the track call.
        TrackingHelper.addCommonProperties(selectGameActivity, jsonObject);
        try {
            List<SelectGameListResult.DataListBean> dataList = selectGameActivity.gameListResult.getDataList();
            int index = position - 1;
            jsonObject.put("Buff_classifed_name", dataList.get(index).getClassifygameName());
            jsonObject.put("Buff_classified_id", selectGameActivity.gameListResult.getDataList().get(index).getClassifygameid());
            instance.track("prop_mall_game_select_page_game_list_clicks", jsonObject);
            LogUtils.d("GrowIO", "道具商城游戏选择页-游戏列表-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // In result mode the caller gets id and gameName with RESULT_OK and this screen finishes,
        // so MarketActivity is never opened.
        if (selectGameActivity.forResult) {
            Intent intent = new Intent();
            List<SelectGameListResult.DataListBean> dataList2 = selectGameActivity.gameListResult.getDataList();
            int index = position - 1;
            intent.putExtra("id", dataList2.get(index).getClassifygameid());
            intent.putExtra("gameName", selectGameActivity.gameListResult.getDataList().get(index).getClassifygameName());
            selectGameActivity.setResult(Activity.RESULT_OK, intent);
            selectGameActivity.finish();
            return;
        }
        // Otherwise MarketActivity starts with isHaveValue true and the same id and name, and the
        // selection screen is not finished, so it stays below in the back stack.
        Intent intent = new Intent(selectGameActivity, MarketActivity.class);
        intent.putExtra("isHaveValue", true);
        intent.putExtra("id", selectGameActivity.gameListResult.getDataList().get(position - 1).getClassifygameid());
        intent.putExtra("gameName", selectGameActivity.gameListResult.getDataList().get(position - 1).getClassifygameName());
        selectGameActivity.startActivity(intent);
    }
}
