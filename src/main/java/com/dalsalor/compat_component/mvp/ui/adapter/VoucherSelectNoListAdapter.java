/*
 * Lists coupons that cannot be chosen and draws each one in a greyed style. The caller assigns
 * coupons and refreshes the adapter. getItemCount then sizes the list, and onBindViewHolder fills
 * the recycled item_voucher_list row from the coupon at that position. Each bind sets every view
 * state it touches, so nothing carries over from the coupon the row showed before. Taps on a row's
 * tail go to an expand listener built from that row's holder.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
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

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

import java.util.List;

public final class VoucherSelectNoListAdapter extends RecyclerView.Adapter<VoucherSelectNoListAdapter.ViewHolder> {

    /**
     * Assigned from outside before data is shown; null counts as an empty list.
     */
    public List<SelectCouponResult.DataSuitListBean> coupons;
    public final Context context;

    /**
     * Only the context is kept, for inflating rows and reading colors.
     */
    public VoucherSelectNoListAdapter(BaseActivity context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // These first steps draw the disabled look and hide the right-hand action area, for every
        // row without condition.
        holder.ll_head.setBackgroundResource(R.drawable.voucher_disable);
        holder.rl_tail.setBackgroundResource(R.drawable.bg_gray_voucher_color);
        holder.tv_symbol.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_num.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_condition.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_date.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.rl_right.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.rl_right, View.GONE);

        // The recharge note shows only when present; the else branch must show it again, since a
        // recycled row may have hidden it.
        if (StringUtil.isEmpty(coupons.get(position).getRechargeExplain())) {
            holder.tv_fan_tip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_fan_tip, View.GONE);
        } else {
            holder.tv_fan_tip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_fan_tip, View.VISIBLE);
            holder.tv_fan_tip.setText(coupons.get(position).getRechargeExplain());
        }

        // tv_left is made visible first and is hidden only in the fallback branch below.
        holder.tv_left.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.tv_left, View.VISIBLE);

        // A coupon of type 2 always gets the in-game-only label, whatever its reason. Otherwise
        // each reason code "1" to "4" picks its own label, and any other reason, null included,
        // hides the label.
        if (coupons.get(position).getCouponType() == 2) {
            holder.tv_left.setText("仅限游戏内使用");
        } else {
            if ("1".equals(coupons.get(position).getReason())) {
                holder.tv_left.setText("游戏不可用");
            } else if ("2".equals(coupons.get(position).getReason())) {
                holder.tv_left.setText("未达满减额度");
            } else if ("3".equals(coupons.get(position).getReason())) {
                holder.tv_left.setText("相同游戏账号限使用一张同ID的优惠券");
            } else if ("4".equals(coupons.get(position).getReason())) {
                holder.tv_left.setText("仅限游戏内使用");
            } else {
                holder.tv_left.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_left, View.GONE);
            }
        }

        // The amount is joined onto an empty string so it can be checked and shown as text.
        if (!StringUtil.isEmpty("" + coupons.get(position).getReduceAmout())) {
            holder.tv_num.setText("" + coupons.get(position).getReduceAmout());
        } else {
            holder.tv_num.setText("未知金额");
        }

        // Type 0 hides the corner badge, types 1, 2 and 3 each choose a badge image, and any other
        // value hides it too.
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

        // Worked example: isThreshold 1 with fullAmount 50 gives the condition text 满50元可用, while
        // isThreshold 0 ignores fullAmount.
        if (coupons.get(position).getIsThreshold() == 0) {
            holder.tv_condition.setText("任意金额可用");
        } else {
            if (!StringUtil.isEmpty("" + coupons.get(position).getFullAmount())) {
                holder.tv_condition.setText("满" + coupons.get(position).getFullAmount() + "元可用");
            } else {
                holder.tv_condition.setText("未知条件");
            }
        }

        // The period text gets a fixed expiry suffix; an empty period falls back to a placeholder.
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

        // New listeners are created on every bind and replace whatever the recycled views held
        // before.
        holder.expand_text_view.setOnExpandStateChangeListener(new BlankExpandStateListener());

        // The tail click handler receives the holder, not a position.
        holder.rl_tail.setOnClickListener(new VoucherSelectNoExpandClickListener(holder));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent to get layout params, but is not attached;
        // RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voucher_list, parent, false));
    }

    /**
     * ButterKnife.bind fills the package-private fields below through the matching _ViewBinding
     * class; the R2 ids in the annotations name the same views that the binding finds by R ids.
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

        @BindView(R2.id.tv_left)
        TextView tv_left;

        @BindView(R2.id.tv_fan_tip)
        TextView tv_fan_tip;

        @BindView(R2.id.expand_collapse)
        ImageButton expand_collapse;

        @BindView(R2.id.tv_expire)
        TextView tv_expire;

        @BindView(R2.id.iv_corner)
        ImageView iv_corner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
