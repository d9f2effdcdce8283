/*
 * Shows the user's usable vouchers and routes taps on them to outside listeners. Each row is
 * inflated from item_voucher_list and bound through ButterKnife; onBindViewHolder styles it by
 * coupon type, source type and threshold, and fills amount, expiry, rebate note and details. The
 * action button reports to an ItemClickListener, and tapping the usable-range text of a type 1
 * coupon sends a tracking event and then calls a NotSuitableListener, both with the row's bound
 * position. setDataList swaps the whole list and redraws.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.ExpandableTextViewXjhui;
import com.dalsalor.buff.mvp.model.entity.VoucherListResult;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.ViewHolder> {

    Context context;
    List<VoucherListResult.DataListBean> dataList;
    /**
     * Gets action-button taps as the tapped view plus row position; it is called with no null
     * check, so it must be supplied.
     */
    ItemClickListener clickHelper;
    /**
     * Gets taps on the usable-range text of type 1 coupons; also called with no null check.
     */
    NotSuitableListener notSuitableListener;

    public VoucherListAdapter(Context context, List<VoucherListResult.DataListBean> dataList, ItemClickListener clickHelper, NotSuitableListener notSuitableListener) {
        this.context = context;
        this.dataList = dataList;
        this.clickHelper = clickHelper;
        this.notSuitableListener = notSuitableListener;
    }

    public void setDataList(List<VoucherListResult.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_voucher_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The amount is turned into text by concatenation, e.g. an amount of 10 is shown as 10.
        if (!StringUtil.isEmpty("" + dataList.get(position).getReduceAmout())) {
            holder.tv_num.setText("" + dataList.get(position).getReduceAmout());
        } else {
            holder.tv_num.setText("未知金额");
        }

        //返利金
        if (!StringUtil.isEmpty(dataList.get(position).getRechargeExplain())) {
            // Both branches set visibility, since a recycled holder keeps the state of the row it
            // showed before.
            holder.tv_fan_tip.setVisibility(View.VISIBLE);
            holder.tv_fan_tip.setText(dataList.get(position).getRechargeExplain());
        } else {
            holder.tv_fan_tip.setVisibility(View.GONE);
        }

        // Coupon type 2 gets the 去下载 button text, an extra note in tv_left and red backgrounds;
        // every other type gets 去使用, hides tv_left and uses yellow backgrounds.
        if (dataList.get(position).getCouponType() == 2) {
            holder.bt_right.setText("去下载");
            holder.tv_left.setText("仅限游戏内使用\n若使用后支付金额为0（如满6减6），不消耗首充资格");
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.ll_head.setBackgroundResource(R.drawable.voucher_usable_red);
            holder.rl_tail.setBackgroundResource(R.drawable.bg_red_voucher_color);
        } else {
            holder.bt_right.setText("去使用");
            holder.tv_left.setVisibility(View.GONE);
            holder.ll_head.setBackgroundResource(R.drawable.voucher_usable);
            holder.rl_tail.setBackgroundResource(R.drawable.bg_yellow_voucher_color);
        }

        // With a threshold the full amount goes into the text, e.g. a full amount of 6 gives
        // 满6元可用.
        if (dataList.get(position).getIsThreshold() == 0) {//0没有门槛，1有门槛
            holder.tv_condition.setText("任意金额可用");
        } else {
            if (!StringUtil.isEmpty("" + dataList.get(position).getFullAmount())) {
                holder.tv_condition.setText("满" + dataList.get(position).getFullAmount() + "元可用");
            } else {
                holder.tv_condition.setText("未知条件");
            }
        }
        // A non-empty period gets the expiry suffix; otherwise a fallback text is shown.
        if (!StringUtil.isEmpty(dataList.get(position).getPeriod())) {
            holder.tv_date.setText(dataList.get(position).getPeriod() + " 到期");
        } else {
            holder.tv_date.setText("未知日期");
        }
        if (!StringUtil.isEmpty(dataList.get(position).getCouponDetails())) {
            holder.expand_text_view.setText(dataList.get(position).getCouponDetails());
        } else {
            holder.expand_text_view.setText("未知内容");
        }

        // Source types 1, 2 and 3 each pick a corner icon; 0 and any value outside 1 to 3 hide it,
        // so a recycled row never keeps an icon from an earlier one.
        if (dataList.get(position).getAppSourceType() == 0) {//0无标注，1官方，2活动，3达人
            holder.iv_corner.setVisibility(View.GONE);
        } else {
            holder.iv_corner.setVisibility(View.VISIBLE);
            if (dataList.get(position).getAppSourceType() == 1) {
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_vip);
            } else if (dataList.get(position).getAppSourceType() == 2) {
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_active);
            } else if (dataList.get(position).getAppSourceType() == 3) {
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_expert);
            } else {
                holder.iv_corner.setVisibility(View.GONE);
            }
        }

        // Only type 1 coupons show the usable-range line; all other types hide ll_left.
        if(dataList.get(position).getCouponType() == 1){
            if (!StringUtil.isEmpty(dataList.get(position).getUseRange())) {//可用游戏
                holder.ll_left.setVisibility(View.VISIBLE);
                // 0xFF1A8EF1 is an opaque ARGB color, and the range text is wrapped in u tags so
                // Html.fromHtml renders it underlined.
                holder.tv_left2.setTextColor(0xFF1A8EF1);
                holder.tv_left2.setText(Html.fromHtml("<u>"+dataList.get(position).getUseRange()+"</u>"));
                holder.tv_left2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds an event payload of common properties plus this coupon's id and
                        // sends it before calling the listener; a JSON failure is only printed,
                        // and the listener still runs.
                        GrowingIO growingIO = GrowingIO.getInstance();
                        JSONObject obj = new JSONObject();
                        TrackingUtils.putCommonProperties(context, obj);
                        try {
                            obj.put("Buff_coupons_id", dataList.get(position).getId());
                            growingIO.track("coupon_list_not_suitable_pop_shows", obj);
                            LogUtils.d("GrowIO", "优惠券列表-不适用游戏弹窗-浏览数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // position is the value captured at bind time; it stays current because
                        // setDataList redraws every row.
                        notSuitableListener.onNotSuitableClick(position);
                    }
                });
            } else {
                holder.tv_left2.setText("BUFF手游内所有游戏");
                holder.ll_left.setVisibility(View.VISIBLE);
                holder.tv_left2.setTextColor(0xFF8A8A8F);
                // Clearing the click listener matters because a recycled holder may still carry
                // the tracking listener of an earlier row.
                holder.tv_left2.setOnClickListener(null);
            }
        }else{
            holder.ll_left.setVisibility(View.GONE);
        }
        

        holder.expand_text_view.setOnExpandStateChangeListener(new ExpandableTextViewXjhui.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {

            }
        });

        // Listeners are set on every bind, so each one captures the position of the row the holder
        // now shows.
        holder.bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelper.onChildClick(v, position);
            }
        });
        // Taps on the tail strip run expand_collapse's click handling, so they behave as a tap on
        // that button.
        holder.rl_tail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.expand_collapse.performClick();
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.tv_date)
        TextView tv_date;


        @BindView(R.id.rl_right)
        RelativeLayout rl_right;
        @BindView(R.id.bt_right)
        Button bt_right;
        @BindView(R.id.expand_text_view)
        ExpandableTextViewXjhui expand_text_view;

        @BindView(R.id.rl_tail)
        RelativeLayout rl_tail;
        @BindView(R.id.expand_collapse)
        ImageButton expand_collapse;
        @BindView(R.id.tv_expire)
        TextView tv_expire;
        @BindView(R.id.tv_fan_tip)
        TextView tv_fan_tip;
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_left2)
        TextView tv_left2;
        @BindView(R.id.ll_left)
        LinearLayout ll_left;
        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.iv_corner)
        ImageView iv_corner;

        /**
         * Binding in the constructor makes every field usable before the first onBindViewHolder.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Callback for the usable-range text; receives the adapter position of the tapped row.
     */
    public interface NotSuitableListener{
        void onNotSuitableClick(int position);
    }
}
