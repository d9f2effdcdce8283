/*
 * Handles taps on entries in RebateReviewListFragment's list. It first sends a GrowingIO event
 * describing the tapped entry and then opens JoinRebateInfoActivity for that entry. Both steps
 * read the entry from the fragment's adapter data at the tapped position, ignoring the adapter
 * argument. A JSONException while building the event is only printed, so the screen still opens.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.ui.activity.JoinRebateInfoActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.RebateReviewListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingHelper;

public final class RebateReviewItemClickListener implements BaseQuickAdapter.OnItemClickListener{

    public final RebateReviewListFragment fragment;

    public RebateReviewItemClickListener(RebateReviewListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject droiPearMap = new JSONObject();
        try {
            // Common properties are added first. The entry's order id and status text then join
            // them in the same object.
            TrackingHelper.addCommonProperties(fragment.getActivity(),droiPearMap);
            droiPearMap.put("Buff_apply_number",fragment.adapter.getData().get(position).getOrderId());
            droiPearMap.put("Buff_benifit_apply_status",fragment.adapter.getData().get(position).getHStatusText());//申请状态
            growingIO.track("apply_record_list_page_welfare_apply_record_clicks",droiPearMap);
            LogUtils.d("GrowIO","申请记录列表页-福利申请记录按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(fragment.getActivity(),JoinRebateInfoActivity.class);
        // The activity receives the entry's apply result id under "id" and its classify game id
        // under "classifygameId".
        intent.putExtra("id",fragment.adapter.getData().get(position).getApplyResultId());
        intent.putExtra("classifygameId",fragment.adapter.getData().get(position).getClassifyGameId());
        fragment.getActivity().startActivity(intent);

    }
}
