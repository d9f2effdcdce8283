/*
 * Lists the choice awards of the first content entry in a JoinRebateInfoResult and lets the user
 * tick up to that entry's choice number of them. selectedAwards maps a row position to its award
 * text and is the state shared between binding and clicks. bindItem reads the map to pick the
 * ticked or unticked icon, while the click handler toggles an entry, redraws every row and passes
 * the same map to OnAwardSelectListener. Every read goes through getContentDataList().get(0), so
 * that list must hold at least one entry.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.JoinRebateInfoResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

public class SelectAwardAdapter extends RecyclerView.Adapter {

    Context context;
    JoinRebateInfoResult data;
    /**
     * Keys are adapter positions and values are the award strings at those positions; the map
     * starts empty.
     */
    Map<Integer, String> selectedAwards;
    OnAwardSelectListener listener;

    public SelectAwardAdapter(Context context, JoinRebateInfoResult data, OnAwardSelectListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        selectedAwards = new HashMap<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public SelectAwardAdapter.ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rebate_select_award, parent, false);
        return new SelectAwardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull SelectAwardAdapter.ViewHolder holder, int position) {

        // Rows draw only from the first content entry, and position indexes its choiceAward list.
        holder.tvAward.setText(data.getData().getContentDataList().get(0).getChoiceAward().get(position));
        // A position counts as ticked when the map holds a non-null value for it.
        if (selectedAwards.get(position) != null) {
            holder.ivSelect.setImageResource(R.drawable.icon_award_selected);
        } else {
            holder.ivSelect.setImageResource(R.drawable.icon_award_noselect);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // toggle the award, adding only while below the allowed number of choices
                if (selectedAwards.get(position) != null) {
                    selectedAwards.remove(position);
                } else {
                    // Example: with a choice number of 2 and positions 0 and 3 already ticked,
                    // size is 2, so tapping position 5 adds nothing, yet the rows still redraw and
                    // the listener still fires with the unchanged map.
                    if (selectedAwards.size() < data.getData().getContentDataList().get(0).getChoiceNum()) {
                        selectedAwards.put(position, data.getData().getContentDataList().get(0).getChoiceAward().get(position));
                    }
                }
                // notifyDataSetChanged rebinds every row so each icon matches the map; each rebind
                // also installs a fresh click handler.
                notifyDataSetChanged();
                // The listener receives the adapter's own map rather than a copy, so later taps
                // change what it holds.
                listener.onSelectionChanged(selectedAwards);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only choiceAward is checked for null, and a null list gives zero rows; data, its
        // getData() and the content list must already be present.
        return data.getData().getContentDataList().get(0).getChoiceAward() != null ? data.getData().getContentDataList().get(0).getChoiceAward().size() : 0;
    }


    public interface OnAwardSelectListener {
        /**
         * Called after every tap, whether or not the selection actually changed.
         */
        void onSelectionChanged(Map<Integer, String> selectedAwards);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_award)
        TextView tvAward;
        @BindView(R.id.iv_select)
        ImageView ivSelect;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
