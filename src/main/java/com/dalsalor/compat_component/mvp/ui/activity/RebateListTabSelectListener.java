/*
 * Styles the custom tab titles on the rebate list screen and tracks tab selections. A selected
 * tab's title is drawn fake-bold in one color, and an unselected one loses bold and takes another
 * color. Each selection of a tab that has a custom view sends an analytics event carrying the
 * tab's text. Reselecting a tab does nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import tracking.TrackingHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class RebateListTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final RebateListActivity activity;

    public RebateListTabSelectListener(RebateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        // A tab without a custom view is left unstyled and, in onTabSelected, is not tracked either.
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
        if (textView != null) {
            // onTabUnselected sets fake bold back to false, so the two methods must stay paired or
            // titles will stay bold.
            textView.getPaint().setFakeBoldText(true);
            // This ARGB int and the one in onTabUnselected are the selected and unselected title
            // colors, used as a pair.
            textView.setTextColor(-15459296);
        }
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(this.activity, jsonObject);
            // Each tab needs its text set: getText() is dereferenced with toString, and only
            // JSONException is caught.
            jsonObject.put("Buff_TAB_name", tab.getText().toString());
            instance.track("apply_record_list_page_TAB_bar_clicks", jsonObject);
            LogUtils.d("GrowIO", "申请记录列表页-TAB栏-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
        // A missing tv_tab_title skips styling only. In onTabSelected the event is still tracked.
        if (textView != null) {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextColor(-7697777);
        }
    }
}
