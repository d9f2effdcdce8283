/*
 * Draws a horizontal progress strip of rebate statuses. Each step takes an equal share of the
 * screen width, the outer connector lines at both ends are hidden, and each step is styled as
 * before, at or after the current one, found as the index whose status equals currentStatus. The
 * current step's icon also depends on currentStatus: 5 or 6 give the error icon, 4 gives the same
 * icon as earlier steps, anything else the in-progress icon.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class RebateStatusAdapter extends BaseQuickAdapter<JoinRebateInfoResult.DataBean.StatusDataBean, BaseViewHolder> {

    /**
     * Measured once in the constructor; later screen size changes are not picked up.
     */
    public int screenWidth = 0;
    public final List<JoinRebateInfoResult.DataBean.StatusDataBean> statusList;
    public final int currentStatus;

    /**
     * The context must be an Activity, or the cast below throws ClassCastException.
     */
    public RebateStatusAdapter(Context context, int layoutResId, List<JoinRebateInfoResult.DataBean.StatusDataBean> datas, int currentStatus) {
        super(layoutResId, datas);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        this.statusList = datas;
        this.currentStatus = currentStatus;
    }

    @Override
    public final void convert(BaseViewHolder helper, JoinRebateInfoResult.DataBean.StatusDataBean item) {
        View vLeftI = helper.getView(R.id.v_left);
        View vRightI = helper.getView(R.id.v_right);
        TextView tvStatus = helper.getView(R.id.tv_status);
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();

        if (statusList != null && statusList.size() > 0) {
            // Integer division: with a 1080 px screen and 4 statuses each step is 270 px; with 7
            // statuses each is 154 px and 2 px are left over.
            params.width = screenWidth / statusList.size();
            helper.itemView.setLayoutParams(params);
        }

        // Both connectors are reset first because a reused holder may have had one hidden.
        vLeftI.setVisibility(View.VISIBLE);
        vRightI.setVisibility(View.VISIBLE);
        // A list of one item takes only the first branch, so its right connector stays visible.
        if (helper.getAdapterPosition() == 0) {
            vLeftI.setVisibility(View.INVISIBLE);
            com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(vLeftI, View.INVISIBLE);
        } else if (helper.getAdapterPosition() == statusList.size() - 1) {
            vRightI.setVisibility(View.INVISIBLE);
            com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(vRightI, View.INVISIBLE);
        }

        helper.setText(R.id.tv_status, item.getStatusMsg());


        // The loop does not stop at a match, so the last matching index wins; with no match the
        // current step is index 0. Example: statuses 1,2,3,4 with currentStatus 3 give index 2, so
        // steps 0 and 1 are styled as earlier, 2 as current and 3 as later.
        int currentIndex = 0;
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getStatus() == currentStatus) {
                currentIndex = i;
            }
        }

        // Bold is set in every branch because the paint flag stays on the TextView across reuse.
        if (helper.getAdapterPosition() < currentIndex) {

            helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ed);
            helper.setBackgroundColor(R.id.v_right, 0xffffd43b);
            helper.setBackgroundColor(R.id.v_left, 0xffffd43b);
            helper.setTextColor(R.id.tv_status, 0xff141C20);
            tvStatus.getPaint().setFakeBoldText(true);
        } else if (helper.getAdapterPosition() == currentIndex) {
            tvStatus.getPaint().setFakeBoldText(true);

            // The current step's left connector matches earlier steps and its right matches later
            // ones, so the colour change falls in the middle of this step.
            helper.setBackgroundColor(R.id.v_right, 0xffcacacc);
            helper.setBackgroundColor(R.id.v_left, 0xffffd43b);
            helper.setTextColor(R.id.tv_status, 0xff141C20);
            if (currentStatus == 5 || currentStatus == 6) {
                helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_err);
            } else if (currentStatus == 4) {
                helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ed);
            } else {
                helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ing);
            }
        } else {
            tvStatus.getPaint().setFakeBoldText(false);

            helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_done);
            helper.setBackgroundColor(R.id.v_right, 0xffcacacc);
            helper.setBackgroundColor(R.id.v_left, 0xffcacacc);
            helper.setTextColor(R.id.tv_status, 0xff8a8a8f);
        }

    }
}
