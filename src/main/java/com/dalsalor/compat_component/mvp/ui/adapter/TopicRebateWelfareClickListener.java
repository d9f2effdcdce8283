/*
 * Opens the rebate detail screen for one welfare item of a topic and logs a GrowingIO event for
 * the tap. The click reads the adapter's context, rebate type, welfare list and subject result. It
 * starts the activity first, then builds the event attributes from the same adapter state.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.ui.activity.RebateInfoActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

public final class TopicRebateWelfareClickListener implements View.OnClickListener {

    public final TopicRebateAdapter adapter;

    public final int position;

    public TopicRebateWelfareClickListener(TopicRebateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        TopicRebateAdapter da = adapter;
        Intent intent = new Intent(da.context, RebateInfoActivity.class);
        // The adapter's rebateType is sent under the classifygameId key, and the tapped item's
        // welfare id under welfareId.
        intent.putExtra("classifygameId", da.rebateType);
        intent.putExtra("welfareId", da.welfareList.get(position).getWelfareId());
        da.context.startActivity(intent);

        // The event is tracked after startActivity returns, so it is still sent when the new
        // screen opens.
        AbstractGrowingIO.getInstance().track("topic_to_welfare", buildOneParams(da, position));
    }

    /**
     * Builds the attributes of the topic_to_welfare event: login flag, welfare id, subject type
     * and subject id. If a put throws JSONException, the stack trace is printed and the attributes
     * added so far are returned.
     */
    private static JSONObject buildOneParams(TopicRebateAdapter da, int p) {
        JSONObject attributes = new JSONObject();
        try {
            // The login state is sent as a number, 1 when logged in and 0 otherwise.
            if (AppParamsUtils.isLogin()) {
                attributes.put("Buff_isLogin", 1);
            } else {
                attributes.put("Buff_isLogin", 0);
            }
            attributes.put("Buff_welfareId", da.welfareList.get(p).getWelfareId());
            attributes.put("Buff_subjectType", da.subjectResult.getData().getType());
            attributes.put("Buff_subjectId", da.subjectResult.getData().getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return attributes;
    }
}
