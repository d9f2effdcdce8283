/*
 * Draws one indicator dot per banner in RecomTopResult and marks the banner at selectedPosition.
 * setSelectedPosition stores the index and redraws all rows. updateIndicator then shows exactly
 * one of two views in each row: vSelect for the selected position and vUnselect for the rest.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.RecomTopResult;

public class BannerIndicatorAdapter extends RecyclerView.Adapter {


    Context context;
    RecomTopResult topResult;
    /**
     * Starts at 0, so the first banner is marked before any selection is made; an index outside
     * the banner count leaves every dot unselected.
     */
    int selectedPosition = 0;

    public BannerIndicatorAdapter(RecomTopResult topResult, Context context) {
        this.topResult = topResult;
        this.context = context;
    }


    public void setSelectedPosition(int position ) {
        this.selectedPosition = position;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateIndicatorHolder (parent,viewType);
    }

    @NonNull
    public ViewHolder inflateIndicatorHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.item_banner_indicator, parent, false);
        return new ViewHolder (view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        updateIndicator ((ViewHolder) holder,position);
    }
    public void updateIndicator(@NonNull ViewHolder holder, int position) {
        // Example: with three banners and selectedPosition 1, position 1 shows vSelect while
        // positions 0 and 2 show vUnselect.
        if (position == selectedPosition) {
            holder.vSelect.setVisibility (View.VISIBLE);
            holder.vUnselect.setVisibility (View.GONE);
        } else {
            holder.vSelect.setVisibility (View.GONE);
            holder.vUnselect.setVisibility (View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Yields 0 when there is no result or no banner list, so an empty list draws no dots.
        if (topResult != null && topResult.getBannerList () != null) {
            return topResult.getBannerList ().size ();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.v_select)
        View vSelect;
        @BindView(R.id.v_unselect)
        View vUnselect;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
