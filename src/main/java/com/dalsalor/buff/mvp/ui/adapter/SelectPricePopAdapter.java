/*
 * Shows the values of a PriceListResult as a single-choice list of item_pop_select_price rows.
 * bindItem writes each value as text and marks the row at selectedPosition as selected. A tap
 * stores its position in that field and reports the view and position through ItemClickListener.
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
import com.dalsalor.buff.mvp.model.entity.PriceListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SelectPricePopAdapter extends RecyclerView.Adapter {
    Context context;
    PriceListResult priceList;
    ItemClickListener priceListener;
    /**
     * -1 matches no position, so no row starts selected; at most one row can match at a time.
     */
    int selectedPosition = -1;

    public SelectPricePopAdapter(Context context, PriceListResult priceList, ItemClickListener priceListener) {
        this.context = context;
        this.priceList = priceList;
        this.priceListener = priceListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View arg = LayoutInflater.from(context).inflate(R.layout.item_pop_select_price, viewGroup, false);
        return new ViewHolder(arg);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder,i);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, final int position) {
        // Appending "" turns the element into its string form, so an Integer 100 shows "100" and a
        // null element shows "null".
        viewHolder.tvPrice.setText(priceList.getDataList().get(position) + "");
        if (selectedPosition == position) {
            viewHolder.tvPrice.setSelected(true);
        } else {
            viewHolder.tvPrice.setSelected(false);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only the field changes here; the selected look moves to this row when rows are
                // next bound.
                selectedPosition = position;
                priceListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result counts as an empty list.
        return priceList != null ? priceList.getDataList().size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
