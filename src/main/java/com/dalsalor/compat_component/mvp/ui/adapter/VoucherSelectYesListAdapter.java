/*
 * Lists coupons that can be applied, drawing each usable coupon in a red or yellow style by type.
 * After the caller sets coupons and refreshes, onBindViewHolder fills each recycled
 * item_voucher_list row from the coupon at its position. It then attaches click handlers: the head
 * gets a result handler built from this adapter and the position, the use-range text a coupon
 * handler built the same way, and the tail an expand handler built from the holder.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.adapter.ListItemCallback;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

import java.util.List;

public final class VoucherSelectYesListAdapter extends RecyclerView.Adapter<VoucherSelectYesListAdapter.ViewHolder> {

    /**
     * listener and activity are not used inside this class; the click handlers can reach them
     * because they receive the adapter.
     */
    public final ListItemCallback listener;
    /**
     * Assigned from outside; null means an empty list.
     */
    public List<SelectCouponResult.DataSuitListBean> coupons;
    public final Context context;
    public final Activity activity;

    /**
     * Both the context and activity parameters are BaseActivity; context is used for inflating
     * rows.
     */
    public VoucherSelectYesListAdapter(BaseActivity context, BaseActivity activity, ListItemCallback listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The right-hand action area and tv_left are hidden on every bind, because usable rows
        // never show them.
        holder.rl_right.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.rl_right, View.GONE);

        // The amount is turned into text by joining it onto an empty string before the emptiness
        // check.
        if (!StringUtil.isEmpty("" + coupons.get(position).getReduceAmout())) {
            holder.tv_num.setText("" + coupons.get(position).getReduceAmout());
        } else {
            holder.tv_num.setText("未知金额");
        }

        holder.tv_left.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.tv_left, View.GONE);


        if (coupons.get(position).getIsThreshold() == 0) {//无门槛优惠券
            holder.tv_condition.setText("任意金额可用");
        } else {//有门槛优惠券
            if (!StringUtil.isEmpty("" + coupons.get(position).getFullAmount())) {
                holder.tv_condition.setText("满" + coupons.get(position).getFullAmount() + "元可用");
            } else {
                holder.tv_condition.setText("未知条件");
            }
        }

        // Badge choice matches the unusable list: 0 and unknown types hide it, and 1 to 3 each
        // pick an image.
        if (coupons.get(position).getAppSourceType() == 0) {
            holder.iv_corner.setVisibility(View.GONE);
        } else {
            holder.iv_corner.setVisibility(View.VISIBLE);
            if (coupons.get(position).getAppSourceType() == 1) {
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_vip);
            } else if (coupons.get(position).getAppSourceType() == 2) {
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_active);
            } else if (coupons.get(position).getAppSourceType() == 3) {
                holder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_expert);
            } else {
                holder.iv_corner.setVisibility(View.GONE);
            }
        }

        // Only type 1 coupons show the use-range line. With a range, the text is underlined
        // through Html.fromHtml (range X becomes <u>X</u>), colored and made clickable. Without
        // one, a fixed label is shown in another color and the click handler is removed, so a
        // recycled row does not keep the link of its previous coupon.
        if (coupons.get(position).getCouponType() == 1) {
            String useRange = coupons.get(position).getUseRange();
            if (!StringUtil.isEmpty(useRange)) {
                holder.ll_left.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.ll_left, View.VISIBLE);
                holder.tv_left2.setTextColor(0xFF1A8EF1);
                String text = "<u>" + useRange + "</u>";
                holder.tv_left2.setText(Html.fromHtml(text));
                holder.tv_left2.setOnClickListener(new VoucherSelectYesCouponClickListener(this , position));
            } else {
                holder.tv_left2.setOnClickListener(null);
                holder.tv_left2.setText("BUFF手游内所有游戏");
                holder.ll_left.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.ll_left, View.VISIBLE);
                holder.tv_left2.setTextColor(0xFF8A8A8F);
            }
        } else {
            holder.ll_left.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.ll_left, View.GONE);
        }

        // Type 2 coupons get the red background pair, and every other type gets the yellow pair.
        if (coupons.get(position).getCouponType() == 2) {
            holder.ll_head.setBackgroundResource(R.drawable.voucher_usable_red);
            holder.rl_tail.setBackgroundResource(R.drawable.bg_red_voucher_color);
        } else {
            holder.ll_head.setBackgroundResource(R.drawable.voucher_usable);
            holder.rl_tail.setBackgroundResource(R.drawable.bg_yellow_voucher_color);
        }

        // A missing period or missing details fall back to placeholder texts, as in the unusable
        // list.
        if (!StringUtil.isEmpty(coupons.get(position).getPeriod())) {
            holder.tv_date.setText(coupons.get(position).getPeriod() + " 到期");
        } else {
            holder.tv_date.setText("未知日期");
        }

        if (!StringUtil.isEmpty(coupons.get(position).getCouponDetails())) {
            holder.expand_text_view.setText(coupons.get(position).getCouponDetails());
        } else {
            holder.expand_text_view.setText("未知内容");
        }

        holder.expand_text_view.setOnExpandStateChangeListener(new BlankExpandStateListener());

        // The position is captured when the row is bound, so coupons must not change without a
        // refresh, or the handler would index the wrong entry.
        holder.ll_head.setOnClickListener(new VoucherSelectResultClickListener(this, position));

        holder.rl_tail.setOnClickListener(new VoucherSelectYesExpandClickListener(holder));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the unusable list, inflated without attaching it to parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voucher_list, parent, false));
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class; they are
     * package-private so that class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ll_head)
        LinearLayout ll_head;
        @BindView(R2.id.rl_tail)
        RelativeLayout rl_tail;
        @BindView(R2.id.tv_symbol)
        TextView tv_symbol;
        @BindView(R2.id.tv_num)
        TextView tv_num;
        @BindView(R2.id.tv_condition)
        TextView tv_condition;
        @BindView(R2.id.tv_date)
        TextView tv_date;
        @BindView(R2.id.rl_right)
        RelativeLayout rl_right;
        @BindView(R2.id.bt_right)
        Button bt_right;
        @BindView(R2.id.expand_text_view)
        ExpandableTextViewXjhui expand_text_view;
        @BindView(R2.id.expand_collapse)
        ImageButton expand_collapse;
        @BindView(R2.id.tv_expire)
        TextView tv_expire;
        @BindView(R2.id.tv_left)
        TextView tv_left;
        @BindView(R2.id.tv_left2)
        TextView tv_left2;
        @BindView(R2.id.ll_left)
        LinearLayout ll_left;
        @BindView(R2.id.iv_corner)
        ImageView iv_corner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
