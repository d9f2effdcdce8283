/*
 * Lists the rebate tiers of a RebateInfoResult, one row for each entry of its welfare content
 * list. setResult() swaps in new data and refreshes all rows. onCreateViewHolder() and
 * onBindViewHolder() delegate to inflateViewHolder() and bindItem(), which can also be called
 * directly with the concrete ViewHolder type.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.compat_component.mvp.model.entity.RebateInfoResult;
import com.dalsalor.common.utils.StringUtil;

public class RebateInfoAdapter extends RecyclerView.Adapter {
    Context context;
    RebateInfoResult result;

    public RebateInfoAdapter(Context context) {
        this.context = context;
    }

    public void setResult(RebateInfoResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rebate_info, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {

        // Each row shows the charge limit prefixed with a currency sign. The award title and text
        // appear only when the award is non-empty, and the choice block appears only when the
        // choice list has entries.
        holder.tvPrice.setText("¥" + result.getData().getWelfareContentList().get(position).getChargeLimit());
        if (StringUtil.isEmpty(result.getData().getWelfareContentList().get(position).getAward())) {
            holder.tvContent.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText(result.getData().getWelfareContentList().get(position).getAwardTitle()+"：");
            holder.tvContent.setText(result.getData().getWelfareContentList().get(position).getAward());
        }
        if (result.getData().getWelfareContentList().get(position).getChoiceAward()!=null&&result.getData().getWelfareContentList().get(position).getChoiceAward().size()>0) {
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_prize.setVisibility(View.VISIBLE);
            // The label gives the list size, then the choice count. For example, a list of 3 with
            // getChoiceNum() of 1 reads "3选1：". The loop below joins the entries with newlines and
            // adds none after the last, so ["A","B","C"] shows as three lines.
            holder.tv_num.setText(result.getData().getWelfareContentList().get(position).getChoiceAward().size()+"选"+result.getData().getWelfareContentList().get(position).getChoiceNum()  + "：");
            StringBuffer stringBuffer = new StringBuffer();
            for (int j = 0; j < result.getData().getWelfareContentList().get(position).getChoiceAward().size(); j++) {
                stringBuffer.append(result.getData().getWelfareContentList().get(position).getChoiceAward().get(j));
                if (j < result.getData().getWelfareContentList().get(position).getChoiceAward().size()-1) {
                    stringBuffer.append("\n");
                }
            }
            holder.tv_prize.setText(stringBuffer);
        }else{
            holder.tv_num.setVisibility(View.GONE);
            holder.tv_prize.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // No result means no rows; once a result is set, the count is the list size, with no extra
        // footer row.
        return result != null ? result.getData().getWelfareContentList().size() : 0;
    }

    /**
     * Holds one rebate row; ButterKnife.bind fills the annotated TextViews from the inflated
     * item_rebate_info view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_prize)
        TextView tv_prize;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
