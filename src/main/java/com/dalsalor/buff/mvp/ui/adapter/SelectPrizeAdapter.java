/*
 * Lists prize names, each with a selected or unselected icon, and lets the user toggle entries up
 * to a limit. names supplies the row text and the row count, and selectionMap, keyed by position,
 * holds each row's state. A tap counts the selected entries, flips the tapped one if allowed, and
 * then rebinds all rows.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

public class SelectPrizeAdapter extends RecyclerView.Adapter {
    Context context;
    List<String> names;
    int maxSelectCount;
    /**
     * Needs an entry for every shown position, because bindItem and the click handler unbox
     * get(position) straight to a boolean.
     */
    Map<Integer,Boolean> selectionMap;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View arg = LayoutInflater.from(context).inflate(R.layout.item_pop_select_prize, viewGroup, false);
        return new ViewHolder(arg);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder,i);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(names.get(position));
        // Recycled holders get their icon set in both branches, so no stale state is carried over.
        if (selectionMap.get(position)) {
            viewHolder.ivStatus.setImageResource(R.drawable.icon_prize_selected);
        } else {
            viewHolder.ivStatus.setImageResource(R.drawable.icon_prize_unselect);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                // Counts every true value in the map, including positions beyond the current names
                // list if the map holds any.
                int count = 0;
                for (boolean isContain : selectionMap.values()) {
                    if (isContain) {
                        count++;
                    }
                }

                // Deselecting is always allowed; selecting works only while count is below
                // maxSelectCount. With a limit of 3 and three selected, tapping a selected row
                // clears it, and tapping an unselected row changes nothing.
                if (selectionMap.get(position)) {
                    selectionMap.put(position, !selectionMap.get(position));
                } else if (count < maxSelectCount){
                    selectionMap.put(position, !selectionMap.get(position));
                }
                // A full refresh rebinds every icon from the map, since a limit reached or freed
                // can matter to any row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
