/*
 * Lists the recharge tiers of a rebate, one row for each entry of getContentDataList. Each row
 * shows the tier's charge limit, whether the charged amount from getBaseData reaches that limit,
 * and the tier's award. When the tier offers choices, the row also shows either the awards already
 * received or the choices on offer. Rows are built in onBindViewHolder from rebateInfo alone.
 * getItemCount null-checks rebateInfo, its data and the list, and returns 0 if any of them is
 * null.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.mvp.model.entity.JoinRebateInfoResult;

public class JoinRebateInfoAdapter extends RecyclerView.Adapter {
    Context context;
    ItemClickListener itemClickListener;
    JoinRebateInfoResult rebateInfo;
    int rebateType;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_join_rebate_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvPrice.setText("¥" + rebateInfo.getData().getContentDataList().get(position).getChargeLimit());
        // Only the top row shows ll_title; the else branch hides it again on recycled holders.
        if (position == 0) {
            viewHolder.ll_title.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_title.setVisibility(View.GONE);
        }
        // Compares the charged amount with this tier's limit: a limit of 100 with 30 charged shows
        // 需继续充¥70, while 100 charged shows 已达到.
        if (rebateInfo.getData().getBaseData().getChargeMoney() >= rebateInfo.getData().getContentDataList().get(position).getChargeLimit()) {
            viewHolder.tv_status.setText("已达到");
        } else {
            viewHolder.tv_status.setText("需继续充¥" + (rebateInfo.getData().getContentDataList().get(position).getChargeLimit() - rebateInfo.getData().getBaseData().getChargeMoney()));
        }
        viewHolder.tv.setText(rebateInfo.getData().getContentDataList().get(position).getAwardTitle() + "：");
        viewHolder.tvContent.setText(rebateInfo.getData().getContentDataList().get(position).getAward());
        // The count and prize views are shown only when the tier has a non-empty choice list;
        // otherwise both are hidden.
        if (rebateInfo.getData().getContentDataList().get(position).getChoiceAward() != null && rebateInfo.getData().getContentDataList().get(position).getChoiceAward().size() > 0) {
            viewHolder.tv_num.setVisibility(View.VISIBLE);
            viewHolder.tv_prize.setVisibility(View.VISIBLE);
            // Received awards take priority over the offer: once any exist, they are listed under
            // 已选择：.
            if (rebateInfo.getData().getContentDataList().get(position).getReceiveAward() != null && rebateInfo.getData().getContentDataList().get(position).getReceiveAward().size() > 0) {
                viewHolder.tv_num.setText("已选择：");
                // Entries are joined by newlines with none after the last one, so awards A and B
                // give "A\nB".
                StringBuffer prizes = new StringBuffer();
                for (int i = 0; i < rebateInfo.getData().getContentDataList().get(position).getReceiveAward().size(); i++) {
                    prizes.append(rebateInfo.getData().getContentDataList().get(position).getReceiveAward().get(i));
                    if (i < rebateInfo.getData().getContentDataList().get(position).getReceiveAward().size() - 1) {
                        prizes.append("\n");
                    }
                }
                viewHolder.tv_prize.setText(prizes);
            } else {
                // The label is the choice count followed by choiceNum, so 3 choices with choiceNum
                // 1 give "3选1：".
                viewHolder.tv_num.setText(rebateInfo.getData().getContentDataList().get(position).getChoiceAward().size() + "选" + rebateInfo.getData().getContentDataList().get(position).getChoiceNum() + "：");
                StringBuffer prizes = new StringBuffer();
                for (int i = 0; i < rebateInfo.getData().getContentDataList().get(position).getChoiceAward().size(); i++) {
                    prizes.append(rebateInfo.getData().getContentDataList().get(position).getChoiceAward().get(i));
                    if (i < rebateInfo.getData().getContentDataList().get(position).getChoiceAward().size() - 1) {
                        prizes.append("\n");
                    }
                }
                viewHolder.tv_prize.setText(prizes);
            }
        } else {
            viewHolder.tv_num.setVisibility(View.GONE);
            viewHolder.tv_prize.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return rebateInfo != null && rebateInfo.getData() != null && rebateInfo.getData().getContentDataList() != null ? rebateInfo.getData().getContentDataList().size() : 0;
    }

    public JoinRebateInfoAdapter(Context context, ItemClickListener itemClickListener, JoinRebateInfoResult rebateInfo, int rebateType) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.rebateInfo = rebateInfo;
        this.rebateType = rebateType;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_prize)
        TextView tv_prize;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Replaces the inflated layout params so each row fills the RecyclerView's width and
            // wraps its height, whatever the item layout declares.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }
}
