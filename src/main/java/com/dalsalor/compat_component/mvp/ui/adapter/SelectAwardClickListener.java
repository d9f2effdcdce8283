/*
 * Toggles one award in a multi-choice award list. Selections live in the adapter's selectedMap,
 * keyed by row position. A tap removes a selected row, or adds an unselected row while fewer
 * entries are held than the first content item's choice limit. It then redraws the list and hands
 * the whole map to the JoinRebateInfoActivity.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.activity.JoinRebateInfoActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

public final class SelectAwardClickListener implements View.OnClickListener {

    public final SelectAwardAdapter adapter;
    public final int position;

    public SelectAwardClickListener(SelectAwardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        HashMap<Integer, String> selectedMap = adapter.selectedMap;

        // Example: with choiceNum 2 and rows 0 and 3 already chosen, tapping row 5 changes
        // nothing, yet the list is still redrawn and the unchanged map is still reported.
        if (selectedMap.get(position) != null) {
            selectedMap.remove(position);
        } else {
            if (selectedMap.size() < adapter.rebateInfo.getData().getContentDataList().get(0).getChoiceNum()) {
                selectedMap.put(position, adapter.rebateInfo.getData().getContentDataList().get(0).getChoiceAward().get(position));
            }
        }

        adapter.notifyDataSetChanged();
        ((JoinRebateInfoActivity) adapter.listener).onAwardSelected(selectedMap);
    }
}
