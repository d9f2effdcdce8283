/*
 * Lists the coupons of a BatchGrantCouponResult, one row per entry of its data list. Each row
 * shows the reduce amount, the spend condition, the end date and a corner badge chosen by coupon
 * type. setCouponResult swaps the shared result and redraws every row, while getItemCount and
 * onBindViewHolder both index the same data list. Each row's button routes to the voucher list.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.dalsalor.compat_component.mvp.model.entity.BatchGrantCouponResult;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.TimeUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BatchGrantListAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    Context context;
    BatchGrantCouponResult couponResult;
    private ItemClickListener callback;

    public BatchGrantListAdapter(Context context, BatchGrantCouponResult couponResult, ItemClickListener callback) {
        this.callback = callback;
        this.context = context;
        this.couponResult = couponResult;
    }

    public void setCouponResult(BatchGrantCouponResult couponResult) {
        this.couponResult = couponResult;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view ;
        // Only view type 1 gets an inflated row, and getItemViewType returns 1 for every position.
        if (viewType == 1){
            view = LayoutInflater.from(context).inflate(R.layout.item_batch_grant_list, parent, false);
            return new BatchGrantListAdapter.ItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder){

            // The copied params get 10dp side margins. Only the row at position 0 receives them;
            // other rows get their original inflated params back.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            // The copy is built from the view's current params so width and height carry over, and
            // the saved defaultParams object itself is never changed.
            layoutParams.setMargins(ScreenTools.dip2px(context, 10.0F), 0,ScreenTools.dip2px(context, 10.0F), 0);
            if (position == 0) {
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                // Restoring the saved object matters because a recycled holder that sat at
                // position 0 still carries the margin params.
                holder.itemView.setLayoutParams(((ItemHolder) holder).defaultParams);
            }

            ItemHolder itemHolder = (ItemHolder)holder;

            // Appending an empty string hands setText text rather than a number, so the int
            // resource-id overload is never chosen.
            itemHolder.tv_num.setText(couponResult.getDataList().get(position).getReduceAmount() + "");

            // A threshold flag of 0 means any amount; otherwise the text names the full amount, so
            // fullAmount 100 gives "满100元可用".
            if (couponResult.getDataList().get(position).getIsThreshold() == 0){
                itemHolder.tv_condition.setText("任意金额可用");
            }else{
                itemHolder.tv_condition.setText("满" + couponResult.getDataList().get(position).getFullAmount() + "元可用");
            }

            itemHolder.tv_date.setText(TimeUtils.second10String(couponResult.getDataList().get(position).getEndTime()) + "  到期");

            // Coupon type 0 hides the corner badge, and types 1, 2 and 3 show their own drawable.
            // Any other value, such as 4, shows the view and then hides it again.
            if (couponResult.getDataList().get(position).getCouponType() == 0){
                itemHolder.iv_corner.setVisibility(View.GONE);
            }else {
                itemHolder.iv_corner.setVisibility(View.VISIBLE);
                if (couponResult.getDataList().get(position).getCouponType() == 1){
                    itemHolder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_vip);
                }else if (couponResult.getDataList().get(position).getCouponType() == 2){
                    itemHolder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_active);
                }else if (couponResult.getDataList().get(position).getCouponType() == 3){
                    itemHolder.iv_corner.setImageResource(R.drawable.icon_coupon_corner_expert);
                }else {
                    itemHolder.iv_corner.setVisibility(View.GONE);
                }
            }

            // The button opens the voucher list (/user/my_voucher) the same way for every row.
            itemHolder.bt_right.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ARouter.getInstance().build("/user/my_voucher").navigation(context);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts the data list of the current result, or 0 while no result is set.
        return couponResult != null ? couponResult.getDataList().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.bt_right)
        Button bt_right;
        @BindView(R.id.iv_corner)
        ImageView iv_corner;

        /**
         * Captured once when the holder is built, before any margins are applied, so it stays the
         * row's inflated layout params for every later bind.
         */
        final ViewGroup.LayoutParams defaultParams;

        ItemHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
            defaultParams = view.getLayoutParams();
        }

    }



}
