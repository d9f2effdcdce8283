/*
 * Shows a list of past vouchers, each row drawn as expired or used, with gray styling and the
 * action area hidden. onCreateViewHolder inflates the voucher item layout, and the ViewHolder
 * fills its view fields through ButterKnife. onBindViewHolder then reads the entry at that
 * position and writes amount, threshold, expiry, rebate note and details text into those views.
 * The list is held by reference and replaced whole through setDataList, which redraws every row.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ExpandableTextViewXjhui;
import com.dalsalor.buff.mvp.model.entity.VoucherHisListResult;
import com.dalsalor.common.utils.StringUtil;

import java.util.List;

public class VoucherHisListAdapter extends RecyclerView.Adapter<VoucherHisListAdapter.ViewHolder> {

    Context context;
    /**
     * Backing rows; may be null, in which case the adapter reports no items.
     */
    List<VoucherHisListResult.DataListBean> dataList;

    public VoucherHisListAdapter(Context context, List<VoucherHisListResult.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    public void setDataList(List<VoucherHisListResult.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VoucherHisListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_voucher_list, parent, false);
        return new VoucherHisListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VoucherHisListAdapter.ViewHolder holder, int position) {
        // Status 1 picks the expired background; every other status value gets the used one.
        if (dataList.get(position).getStatus() == 1) {
            //1已过期
            holder.ll_head.setBackgroundResource(R.drawable.voucher_out_date);
        } else {
            holder.ll_head.setBackgroundResource(R.drawable.voucher_used);
        }

        //返利金
        if (!StringUtil.isEmpty(dataList.get(position).getRechargeExplain())) {
            // Visibility is set in both branches because a recycled holder keeps whatever the
            // previous row left.
            holder.tv_fan_tip.setVisibility(View.VISIBLE);
            holder.tv_fan_tip.setText(dataList.get(position).getRechargeExplain());
        } else {
            holder.tv_fan_tip.setVisibility(View.GONE);
        }

        // History rows always get the gray tail and gray text, whatever the status.
        holder.rl_tail.setBackgroundResource(R.drawable.bg_gray_voucher_color);
        holder.tv_symbol.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_num.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_condition.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        holder.tv_date.setTextColor(context.getResources().getColor(R.color.txt_gray1));


        // The action area stays hidden for every history row.
        holder.rl_right.setVisibility(View.GONE);

        if (!StringUtil.isEmpty("" + dataList.get(position).getReduceAmout())) {
            holder.tv_num.setText("" + dataList.get(position).getReduceAmout());
        } else {
            holder.tv_num.setText("未知金额");
        }
        // With a threshold the text wraps the full amount, e.g. a full amount of 50 gives 满50元可用.
        if (dataList.get(position).getIsThreshold() == 0) {//0没有门槛，1有门槛
            holder.tv_condition.setText("任意金额可用");
        } else {
            if (!StringUtil.isEmpty("" + dataList.get(position).getFullAmount())) {
                holder.tv_condition.setText("满" + dataList.get(position).getFullAmount() + "元可用");
            } else {
                holder.tv_condition.setText("未知条件");
            }
        }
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
        holder.expand_text_view.setOnExpandStateChangeListener(new ExpandableTextViewXjhui.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {

            }
        });

        // Taps anywhere on the tail strip are forwarded to expand_collapse, so they run the same
        // click handling as that button.
        holder.rl_tail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.expand_collapse.performClick();
            }
        });


    }


    /**
     * Fields are package-private so the binding class in the same package can assign them.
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

        @BindView(R.id.tv_fan_tip)
        TextView tv_fan_tip;
        @BindView(R.id.rl_right)
        RelativeLayout rl_right;
        @BindView(R.id.bt_right)
        Button bt_right;
        @BindView(R.id.expand_text_view)
        ExpandableTextViewXjhui expand_text_view;
        @BindView(R.id.expand_collapse)
        ImageButton expand_collapse;

        ViewHolder(View view) {
            super(view);
            // Binding runs in the constructor, so every field is set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        return dataList != null ? dataList.size() : 0;
    }

}
