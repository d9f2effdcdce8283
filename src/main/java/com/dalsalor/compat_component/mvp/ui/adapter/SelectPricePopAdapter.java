/*
 * Lists the entries of a PriceListResult as text rows and marks one as selected. Each bind writes
 * the entry's string form into tvPrice and sets its selected state from selectedPosition. Each
 * row's tap goes to a SelectPriceClickListener built with the adapter and that row's position.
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
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.mvp.model.entity.PriceListResult;

public final class SelectPricePopAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no row is selected. A change only shows on rows that are bound again afterwards.
     */
    public int selectedPosition = -1;
    public final Context context;
    public final PriceListResult priceList;
    public final ItemActionListener listener;

    public SelectPricePopAdapter(Context context, PriceListResult priceList, ItemActionListener listener) {
        this.context = context;
        this.priceList = priceList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return priceList != null ? priceList.getDataList().size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;

        //获取单个数据
        final Object dataBean = priceList.getDataList().get(position);
        // The concatenation turns any entry into text, and a null entry into "null".
        holder.tvPrice.setText("" + dataBean);

        // Both branches are needed, because a reused holder would otherwise keep the selected
        // state of the row it showed before.
        if (selectedPosition == position) {
            holder.tvPrice.setSelected(true);
        } else {
            holder.tvPrice.setSelected(false);
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(new SelectPriceClickListener(this, position));



    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_select_price, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(7772)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
