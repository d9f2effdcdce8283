/*
 * Lists the welfare entries of one subject result as rows from item_topic_xjhui_rebate, showing
 * each entry's activity name and welfare content. The constructor pulls the entry list out of the
 * result once, and getItemCount and onBindViewHolder both read that stored list, so bound
 * positions stay within it. Each bind attaches a TopicRebateWelfareClickListener built from this
 * adapter and the row position.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;

import java.util.List;

/**
 * 专题游戏 返利
 *
 */

public final class TopicRebateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final int rebateType;
    public final XjhuiSubjectResult subjectResult;
    public final List<XjhuiSubjectResult.SubjectRelWelfareList> welfareList;

    public TopicRebateAdapter(Context context, int rebateType, XjhuiSubjectResult subjectResult) {
        this.context = context;
        this.rebateType  = rebateType;
        this.subjectResult= subjectResult;
        // subjectResult and its getData() must be non-null here or construction throws
        // NullPointerException; a null entry list is allowed and yields no rows.
        this.welfareList = subjectResult.getData().getSubjectRelWelfareList();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder0, final int position) {
        ViewHolder holder = (ViewHolder) holder0;
        holder.tvContent.setText(welfareList.get(position).getWelfareContent());
        holder.tvTitle.setText(welfareList.get(position).getActivityName());

        // A fresh listener on each bind captures the position current at bind time, so a recycled
        // row does not keep an earlier row's position.
        holder.tvJoin.setOnClickListener(new TopicRebateWelfareClickListener(this,position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_xjhui_rebate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return welfareList != null ? welfareList.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_join)
        TextView tvJoin;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
