/*
 * Lists the strings in a SearchHisResult as text rows, one per entry in its data list. The row
 * count comes from history, onCreateViewHolder inflates a row and onBindViewHolder sets its top
 * margin and text. A click hands the row to itemClickListener under the tv_name id.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.mvp.model.entity.SearchHisResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SearchLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * context is used to inflate rows and read margin dimensions; history is the data source, and
     * a null history means an empty list.
     */
    Context context;
    SearchHisResult history;
    private ItemClickListener itemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(context).inflate(R.layout.item_search_his_list, parent, false);
                return new ItemHolder(v);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder  holder, final int position) {
        // Before calling the listener, the clicked view's id is set to tv_name, so the listener
        // receives that id and the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                v.setId(R.id.tv_name);
                itemClickListener.onItemClick(v,position);
            }
        });
        if(holder instanceof ItemHolder) {
            // Both parameter sets share the x30 left margin. Row 0 uses the x80 top margin and
            // every later row x110. The casts to int drop any fractional pixels.
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            linearParams.setMargins(((int) context.getResources().getDimension(R.dimen.x30)),(int) context.getResources().getDimension(R.dimen.x80),0,0);

            LinearLayout.LayoutParams linearParams2 =new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            linearParams2.setMargins(((int) context.getResources().getDimension(R.dimen.x30)),(int) context.getResources().getDimension(R.dimen.x110),0,0);
            if (position == 0){
                holder.itemView.setLayoutParams(linearParams);
            }else {
                holder.itemView.setLayoutParams(linearParams2);
            }
            ((ItemHolder) holder).tv_name.setText(history.getDataList().get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null history gives 0 rows. A non-null one must have a non-null data list, or this call
        // throws.
        return history != null ? history.getDataList().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1, matching the only case onCreateViewHolder inflates.
        return 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
