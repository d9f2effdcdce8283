/*
 * Renders each content entry of a JoinRebateInfoResult as a row showing its charge limit, a status
 * string, the award title and the award. When the entry offers choice awards, the row also lists
 * either the awards already received or the choices on offer. Only the first row shows the
 * ll_title header. getStatus builds each status from the welfare activity type and base data that
 * all rows share. The result is set once in the constructor and read on every bind.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult;
import com.growingio.android.sdk.autoburry.VdsAgent;

public final class JoinRebateInfoAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final JoinRebateInfoResult result;

    public JoinRebateInfoAdapter(Context context, JoinRebateInfoResult result) {
        this.context = context;
        this.result = result;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is a single row type, so viewType is ignored.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_join_rebate_info, parent, false));
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvPrice.setText("¥" + result.getData().getContentDataList().get(position).getChargeLimit());
        // Visibility is set in both branches because a recycled holder may still carry the state
        // from an earlier position.
        if (position == 0) {
            View view = ((ViewHolder) holder).ll_title;
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        } else {

            View view = ((ViewHolder) holder).ll_title;
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        }

        ((ViewHolder) holder).tv_status.setText(getStatus(result, position));
        ((ViewHolder) holder).tv.setText(result.getData().getContentDataList().get(position).getAwardTitle() + "：");
        ((ViewHolder) holder).tvContent.setText(result.getData().getContentDataList().get(position).getAward());

        // A null or empty choice-award list hides both the count label and the prize text;
        // otherwise both are shown and filled below.
        if (result.getData().getContentDataList().get(position).getChoiceAward() == null || result.getData().getContentDataList().get(position).getChoiceAward().size() <= 0) {
            View numView = ((ViewHolder) holder).tv_num;
            numView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(numView, View.GONE);

            View prizeView = ((ViewHolder) holder).tv_prize;
            prizeView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(prizeView, View.GONE);
        } else {
            View numView = ((ViewHolder) holder).tv_num;
            numView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(numView, View.VISIBLE);

            View prizeView = ((ViewHolder) holder).tv_prize;
            prizeView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(prizeView, View.VISIBLE);


            // Awards already received take priority over the offer: if any exist, they are listed
            // instead of the choices.
            if (result.getData().getContentDataList().get(position).getReceiveAward() != null && result.getData().getContentDataList().get(position).getReceiveAward().size() > 0) {
                ((ViewHolder) holder).tv_num.setText("已选择：");
                StringBuffer stringBuffer = new StringBuffer();

                // Joins entries with newline separators and no trailing one, so A, B and C come
                // out on three lines.
                for (int i = 0; i < result.getData().getContentDataList().get(position).getReceiveAward().size(); i++) {
                    stringBuffer.append(result.getData().getContentDataList().get(position).getReceiveAward().get(i));
                    if (i < result.getData().getContentDataList().get(position).getReceiveAward().size() - 1) {
                        stringBuffer.append("\n");
                    }
                }
                ((ViewHolder) holder).tv_prize.setText(stringBuffer);
            } else {
                ((ViewHolder) holder).tv_num.setText(result.getData().getContentDataList().get(position).getChoiceAward().size() + "选" + result.getData().getContentDataList().get(position).getChoiceNum() + "：");
                // The label set just above is the offered count, then "选", then getChoiceNum; for
                // example, four awards with choiceNum 2 give "4选2：".
                StringBuffer stringBuffer = new StringBuffer();

                for (int i = 0; i < result.getData().getContentDataList().get(position).getChoiceAward().size(); i++) {
                    stringBuffer.append(result.getData().getContentDataList().get(position).getChoiceAward().get(i));
                    if (i < result.getData().getContentDataList().get(position).getChoiceAward().size() - 1) {
                        stringBuffer.append("\n");
                    }
                }
                ((ViewHolder) holder).tv_prize.setText(stringBuffer);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Each level is checked for null, so a missing result, data or list yields an empty list
        // instead of an exception.
        if (result != null && result.getData() != null && result.getData().getContentDataList() != null)
            return result.getData().getContentDataList().size();
        return 0;
    }

    /**
     * Starts from the default status and overrides it in two cases. For activity type 5 with
     * receive type 2, the entry's own threshold message is used as is. Otherwise the remaining
     * amount is shown when the base charge money is below the entry's charge limit.
     */
    private String getStatus(JoinRebateInfoResult result, int position){

        String status = "已满足";
        int activityType = result.getData().getWelfareData().getActivityType();
        int receiveType = result.getData().getBaseData().getReceiveType();
        if (activityType == 5 && receiveType == 2){
            status = result.getData().getContentDataList().get(position).getThresholdMsg();
        }else {

            double baseChargeMoney = result.getData().getBaseData().getChargeMoney();
            double contentCharge = result.getData().getContentDataList().get(position).getChargeLimit();
            // An equal or larger base charge keeps the default status.
            if (baseChargeMoney < contentCharge){
                // Example: a base charge of 30.0 and a limit of 100.0 give "需继续充¥70.0", since the
                // double difference is appended with Java's default formatting.
                status = "需继续充¥" + (contentCharge - baseChargeMoney);
            }
        }
        return status;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through
     * JoinRebateInfoAdapter$ViewHolder_ViewBinding and are read directly by onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Replaces the layout params from inflation with full width and wrap-content height,
            // overriding whatever the row layout set on its root.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }
}
