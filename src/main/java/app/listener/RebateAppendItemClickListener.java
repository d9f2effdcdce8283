/*
 * Item click handler for the appended rebate list: it reports an analytics event with the clicked
 * record's order id and status text, then opens JoinRebateInfoActivity for that record. Records
 * come from the fragment's adapter at the clicked position, not from the adapter argument.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.ui.activity.JoinRebateInfoActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.RebateAppendListFragmentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import tracking.TrackingHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class RebateAppendItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RebateAppendListFragmentFragment fragment;

    public RebateAppendItemClickListener(RebateAppendListFragmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Shared analytics instance; the event properties go into a JSON object created for this
        // click only.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        // Report the record click before opening its details
        try {
            // Common properties are added first, and the record's order id and status text are put
            // into the same object.
            TrackingHelper.addCommonProperties(fragment.getActivity(), jsonObject);
            jsonObject.put("Buff_apply_number", fragment.adapter.getData().get(position).getOrderId());
            jsonObject.put("Buff_benifit_apply_status", fragment.adapter.getData().get(position).getHStatusText());
            growingIO.track("apply_record_list_page_welfare_apply_record_clicks", jsonObject);
            LogUtils.d("GrowIO", "申请记录列表页-福利申请记录按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(fragment.getActivity(), JoinRebateInfoActivity.class);
        // Passes the apply-result id and game id under the keys "id" and "classifygameId", which
        // the detail activity must read.
        intent.putExtra("id", fragment.adapter.getData().get(position).getApplyResultId());
        intent.putExtra("classifygameId", fragment.adapter.getData().get(position).getClassifyGameId());
        // The activity starts the screen, so the fragment must be attached when an item is
        // clicked.
        fragment.getActivity().startActivity(intent);
    }
}
