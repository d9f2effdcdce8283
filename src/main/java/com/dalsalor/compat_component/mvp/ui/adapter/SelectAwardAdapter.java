/*
 * Lists the choice awards of the first content entry in a JoinRebateInfoResult and marks which
 * rows are selected. The selection lives in selectedMap, keyed by row position. onBindViewHolder
 * shows the selected icon for any position that maps to a non-null value, and the unselected icon
 * otherwise. Each row gets a SelectAwardClickListener that holds this adapter and its position.
 * OnAwardSelectListener receives a HashMap of the selected awards.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult;

import java.util.HashMap;

public final class SelectAwardAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final JoinRebateInfoResult rebateInfo;
    /**
     * A raw map keyed by boxed positions. Lookups pass an int position, which boxes to Integer, so
     * keys must be Integers to match.
     */
    public final HashMap selectedMap;
    public final OnAwardSelectListener listener;
    /**
     * The callback contract for reporting the current award selection as a map.
     */
    public interface OnAwardSelectListener{
        void onAwardSelected(java.util.HashMap selectedAwards);
    }

    public SelectAwardAdapter(Context context, JoinRebateInfoResult infoResult, OnAwardSelectListener listener) {
        this.context = context;
        this.rebateInfo = infoResult;
        this.listener = listener;
        selectedMap = new HashMap();
    }


    @Override
    public final int getItemCount() {
        // Count is 0 when the choice-award list of the ContentDataListBean cast from
        // the first content entry of rebateInfo is null.
        return rebateInfo.getData().getContentDataList().get(0).getChoiceAward() != null
                ? rebateInfo.getData().getContentDataList().get(0).getChoiceAward().size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        // Each choice award is cast to CharSequence, so list entries must be strings or other
        // CharSequences.
        mViewHolder.tvAward.setText((CharSequence) rebateInfo.getData().getContentDataList().get(0).getChoiceAward().get(position));
        // Every bind checks the map again, so a recycled view never keeps the icon of the row it
        // showed before. For example, position 2 mapped to any object shows icon_award_selected.
        if (selectedMap.get(position)!=null){
            mViewHolder.ivSelect.setImageResource(R.drawable.icon_award_selected);
        }else {
            mViewHolder.ivSelect.setImageResource(R.drawable.icon_award_noselect);
        }
        mViewHolder.itemView.setOnClickListener(new SelectAwardClickListener(this,position));

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rebate_select_award,parent,false);
        return new ViewHolder(itemView);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_award)
        TextView tvAward;
        @BindView(R2.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
