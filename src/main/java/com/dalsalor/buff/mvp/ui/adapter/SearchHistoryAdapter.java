/*
 * Shows the search-history tags as rounded text chips in one flowing OrderLayout row. getItemCount
 * and getItemViewType decide the row count and type, onCreateViewHolder inflates the row for that
 * type, and onBindViewHolder fills it. A row click is handed to itemClickListener with a fixed
 * view id.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.app.view.OrderLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * There is a single row when tags are present, and its OrderLayout receives the whole tags
 * list.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * context inflates the row and builds each chip, so it must be set before the first create or
     * bind; tags is read on every count and bind.
     */
    Context context;
    List<String> tags ;
    private ItemClickListener itemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for every position, so only case 1 is reached here.
        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(context).inflate(R.layout.item_classify_whole, parent, false);
                return new ItemHolder(v);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder  holder,final int position) {
        // The view's id is replaced before the listener is called, so the listener sees
        // bt_pay_again for this row. itemClickListener must be set before any click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                v.setId(R.id.bt_pay_again);
                itemClickListener.onItemClick(v,position);
            }
        });
        if(holder instanceof ItemHolder) {
            if (tags != null && tags.size() > 0) {
                ((ItemHolder) holder).olTag.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).olTag.removeAllViews();
                for (String tag : tags) {
                    TextView tv = new TextView(context);
                    tv.setBackgroundResource(R.drawable.bg_round_100_gray);
                    // Padding is in raw pixels, while text size 14 is in sp.
                    tv.setPadding(20,6,20,6);
                    tv.setText(tag);
                    tv.setTextSize(14);
                    tv.setTextColor(context.getResources().getColor(R.color.txt_black1));
                    ((ItemHolder) holder).olTag.addView(tv);
                }
            } else {
                ((ItemHolder) holder).olTag.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return tags != null && tags.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is type 1, which onCreateViewHolder maps to ItemHolder.
        return 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ol_tag)
        OrderLayout olTag;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
