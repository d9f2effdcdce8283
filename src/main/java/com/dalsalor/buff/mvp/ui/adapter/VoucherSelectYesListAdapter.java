/*
 * Lists coupons that can be picked, one row per SelectCouponResult.DataSuitListBean, on the same
 * item_voucher_list layout as the greyed list. onBindViewHolder styles the row by couponType,
 * fills amount, condition, period, details and corner badge, and for couponType 1 shows a
 * use-range line. Tapping the head returns the chosen bean to the hosting activity as its result
 * and closes it; tapping the use-range link instead calls the supplied listener with the row
 * position. setDataList swaps the whole list and redraws it.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.dalsalor.buff.app.view.ExpandableTextViewXjhui;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 可用的优惠券列表
 */
public class VoucherSelectYesListAdapter extends RecyclerView.Adapter<VoucherSelectYesListAdapter.ViewHolder> {
    /**
     * Used to inflate rows.
     */
    Context context;
    /**
     * May be null, in which case getItemCount reports 0; the adapter keeps the caller's list
     * reference rather than a copy.
     */
    List<SelectCouponResult.DataSuitListBean> dataList;
    /**
     * The screen that receives the picked coupon as its result and is finished on pick.
     */
    Activity activity;
    /**
     * Receives the row position when a use-range link is tapped; it is dereferenced without a null
     * check, so it must be non-null whenever such a row is shown.
     */
    VoucherListAdapter.NotSuitableListener itemClickListener;

    public VoucherSelectYesListAdapter(Context context, List<SelectCouponResult.DataSuitListBean> dataList, Activity activity, VoucherListAdapter.NotSuitableListener itemClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The right-hand button area and, below, the reason line are hidden in every row of this
        // list.
        holder.rl_right.setVisibility(View.GONE);
        // The amount shown is the string form of getReduceAmout, for example 10 becomes "10".
        if (!StringUtil.isEmpty(dataList.get(position).getReduceAmout() + "")) {
            holder.tv_num.setText(dataList.get(position).getReduceAmout() + "");
        } else {
            holder.tv_num.setText("未知金额");
        }
        holder.tv_left.setVisibility(View.GONE);
        // isThreshold 0 means any amount; otherwise a fullAmount of 50 reads "满50元可用".
        if (dataList.get(position).getIsThreshold() == 0) {
            holder.tv_condition.setText("任意金额可用");
        } else {
            if (!StringUtil.isEmpty(dataList.get(position).getFullAmount() + "")) {
                holder.tv_condition.setText("满" + dataList.get(position).getFullAmount() + "元可用");
            } else {
                holder.tv_condition.setText("未知条件");
            }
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
        // Only couponType 1 shows the use-range line; with a range it becomes a blue underlined
        // link, without one a grey fixed text, and every other type hides the whole line.
        if (dataList.get(position).getCouponType() == 1) {
            if (!StringUtil.isEmpty(dataList.get(position).getUseRange())) {
                holder.ll_left.setVisibility(View.VISIBLE);
                // An ARGB value with full alpha, so the colour is fully opaque.
                holder.tv_left2.setTextColor(0xff1A8EF1);
                // Wrapped in <u> tags so Html.fromHtml renders the range underlined.
                holder.tv_left2.setText(Html.fromHtml("<u>" + dataList.get(position).getUseRange() + "</u>"));
                holder.tv_left2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // position is the value captured at bind time, not read again at click
                        // time.
                        itemClickListener.onNotSuitableClick(position);
                    }
                });

            } else {
                // Cleared because a recycled holder may still carry the link listener from a row
                // that had a range.
                holder.tv_left2.setOnClickListener(null);
                holder.tv_left2.setText("BUFF手游内所有游戏");
                holder.ll_left.setVisibility(View.VISIBLE);
                holder.tv_left2.setTextColor(0xff8A8A8F);
            }
        } else {
            holder.ll_left.setVisibility(View.GONE);
        }
        // Every type other than 2, type 1 included, falls to the second style.
        if (dataList.get(position).getCouponType() == 2) {
            //红券
            holder.ll_head.setBackgroundResource(R.drawable.voucher_usable_red);
            holder.rl_tail.setBackgroundResource(R.drawable.bg_red_voucher_color);
        } else {
            //金券

            holder.ll_head.setBackgroundResource(R.drawable.voucher_usable);
            holder.rl_tail.setBackgroundResource(R.drawable.bg_yellow_voucher_color);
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
        // Picking: the bean at the bound position goes into the "result" extra, the activity's
        // result is set to RESULT_OK (-1), and the activity is finished. The bean must be
        // Serializable or Parcelable for this putExtra call to compile.
        holder.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("result", dataList.get(position));
                activity.setResult(-1, intent);
                activity.finish();
            }
        });
        // Tapping the lower strip forwards a click to expand_collapse, so the whole strip toggles
        // the details instead of picking the coupon.
        holder.rl_tail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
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
        @BindView(R.id.expand_collapse)
        ImageButton expand_collapse;
        @BindView(R.id.tv_expire)
        TextView tv_expire;
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_left2)
        TextView tv_left2;
        @BindView(R.id.iv_corner)
        ImageView iv_corner;
        @BindView(R.id.ll_left)
        LinearLayout ll_left;

        ViewHolder(View view) {
            super(view);
            // Fills every annotated field from the row view; any of these ids missing from
            // item_voucher_list makes this throw.
            ButterKnife.bind(this, view);
        }

    }
}
