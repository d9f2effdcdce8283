/*
 * Lists coupons in a greyed, read-only style, one row per SelectCouponResult.DataSuitListBean.
 * onCreateViewHolder inflates item_voucher_list and the ViewHolder fills its view fields through
 * ButterKnife. onBindViewHolder then restyles the row and writes amount, condition, period,
 * details, corner badge and a reason line taken from the bean at that position. setDataList swaps
 * the whole list and redraws it; rows here offer no pick action, and tapping the lower strip only
 * toggles the expandable details.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.dalsalor.buff.app.view.ExpandableTextViewXjhui;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 不可用列表
 */
public class VoucherSelectNoListAdapter extends RecyclerView.Adapter<VoucherSelectNoListAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to resolve the grey text colour on every bind.
     */
    Context context;
    /**
     * May be null, in which case getItemCount reports 0; the adapter keeps the caller's list
     * reference, so edits made to it appear only after a notify call.
     */
    List<SelectCouponResult.DataSuitListBean> dataList;

    public VoucherSelectNoListAdapter(Context context, List<SelectCouponResult.DataSuitListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the reference and redraws every row at once, with no per-item change events.
     */
    public void setDataList(List<SelectCouponResult.DataSuitListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_voucher_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The same item_voucher_list layout is inflated by the usable-list adapter too, so this
        // list sets its grey backgrounds and text colours on every bind instead of relying on the
        // layout.
        holder.ll_head.setBackgroundResource(R.drawable.voucher_disable);
        holder.rl_tail.setBackgroundResource(R.drawable.bg_gray_voucher_color);
        holder.tv_symbol.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_num.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_condition.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_date.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        // The right-hand button area is hidden in every row of this list.
        holder.rl_right.setVisibility(View.GONE);

        // The tip line shows only when the bean carries a non-empty recharge explanation, and is
        // hidden again on recycled rows otherwise.
        if (StringUtil.isEmpty(dataList.get(position).getRechargeExplain())) {
            holder.tv_fan_tip.setVisibility(View.GONE);
        } else {
            holder.tv_fan_tip.setVisibility(View.VISIBLE);
            holder.tv_fan_tip.setText(dataList.get(position).getRechargeExplain());
        }
        // Made visible before the branches because the last branch below may hide it, and a
        // recycled row could still be hidden from an earlier bind.
        holder.tv_left.setVisibility(View.VISIBLE);

        // couponType 2 always gets the in-game-only text, whatever its reason; other types map
        // reason "1" to "4" to four fixed texts, and any other reason, null included, hides the
        // line.
        if (dataList.get(position).getCouponType() == 2) {
            holder.tv_left.setText("仅限游戏内使用");
        } else {
            if("1".equals(dataList.get(position).getReason())){
                holder.tv_left.setText("游戏不可用");
            }else if("2".equals(dataList.get(position).getReason())){
                holder.tv_left.setText("未达满减额度");
            }else if("3".equals(dataList.get(position).getReason())){
                holder.tv_left.setText("相同游戏账号限使用一张同ID的优惠券");
            }else if("4".equals(dataList.get(position).getReason())){
                holder.tv_left.setText("仅限游戏内使用");
            }else{
                holder.tv_left.setVisibility(View.GONE);
            }
        }
        // The amount shown is the string form of getReduceAmout, for example 10 becomes "10".
        if (!StringUtil.isEmpty(dataList.get(position).getReduceAmout() + "")) {
            holder.tv_num.setText(dataList.get(position).getReduceAmout() + "");
        } else {
            holder.tv_num.setText("未知金额");
        }
        // Corner badge: 0 hides it, 1, 2 and 3 pick one of three icons, and any other value hides
        // it as well.
        if (dataList.get(position).getAppSourceType() == 0) {
            holder.iv_corner.setVisibility(View.GONE);
        } else {
            holder.iv_corner.setVisibility(View.VISIBLE);
            if (dataList.get(position).getAppSourceType() == 1) {//VIP
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_vip);
            } else if (dataList.get(position).getAppSourceType() == 2) {//活动
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_active);
            } else if (dataList.get(position).getAppSourceType() == 3) {//达人
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_expert);
            } else {
                holder.iv_corner.setVisibility(View.GONE);
            }
        }
        // isThreshold 0 means the coupon works on any amount; otherwise a fullAmount of 50 reads
        // "满50元可用".
        if (dataList.get(position).getIsThreshold() == 0) {
            holder.tv_condition.setText("任意金额可用");
        } else {
            if (!StringUtil.isEmpty(dataList.get(position).getFullAmount() + "")) {
                holder.tv_condition.setText("满" + dataList.get(position).getFullAmount() + "元可用");
            } else {
                holder.tv_condition.setText("未知条件");
            }
        }
        // A non-empty period is shown with " 到期" appended; empty or null falls back to a
        // placeholder.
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
        // A listener is attached, but its callback does nothing on expand or collapse.
        holder.expand_text_view.setOnExpandStateChangeListener(new ExpandableTextViewXjhui.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {

            }
        });
        // Tapping the lower strip forwards a click to expand_collapse, so the whole strip acts as
        // the details toggle; the listener is replaced on each bind so it always targets the
        // current holder.
        holder.rl_tail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is handed to VdsAgent first, then the real work runs.
                VdsAgent.onClick(this, v);
                holder.expand_collapse.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is requested before data arrives.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Fields are package-private so the binding class in this package can assign and clear them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.rl_tail)
        RelativeLayout rl_tail;
        @BindView(R.id.tv_symbol)
        TextView tv_symbol;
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
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_fan_tip)
        TextView tv_fan_tip;
        @BindView(R.id.expand_collapse)
        ImageButton expand_collapse;
        @BindView(R.id.tv_expire)
        TextView tv_expire;
        @BindView(R.id.iv_corner)
        ImageView iv_corner ;

        ViewHolder(View view) {
            super(view);
            // Fills every annotated field from the row view; any id missing from item_voucher_list
            // makes this throw.
            ButterKnife.bind(this, view);
        }

    }
}
