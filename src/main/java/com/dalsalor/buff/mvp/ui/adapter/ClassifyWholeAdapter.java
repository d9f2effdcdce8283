/*
 * Shows one row per entry of the result's data list, each row an OrderLayout holding a single tag
 * label with that entry's category name. getItemViewType always returns 1, so onCreateViewHolder
 * always takes the branch that inflates item_classify_whole and wraps it in ItemHolder; the null
 * branch is never reached through this adapter. Row clicks are forwarded to the listener field
 * together with the position given at bind time.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.mvp.model.entity.ClassifyWholeResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ClassifyWholeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Source of the rows; while it is null the adapter reports zero items.
     */
    ClassifyWholeResult result;
    private ItemClickListener listener;
    Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View vItem = LayoutInflater.from(context).inflate(R.layout.item_classify_whole, parent, false);
            return new ItemHolder(vItem);

        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on every bind, so a recycled holder reports its new position.
        // Clicks are ignored while the listener field is unset.
        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onItemClick(v,position);
                }
            }
        });
        if(holder instanceof ItemHolder){

            if(result.getDataList()!=null&&result.getDataList().size()>0){
                ((ItemHolder) holder).olTag.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).olTag.removeAllViews();
                TextView tv = new TextView(context);
                tv.setBackgroundResource(R.drawable.shape_tv_tag);
                // setPadding takes pixels, so these values do not scale with screen density;
                // setTextSize(8) below is in scaled pixels.
                tv.setPadding(10,3,10,3);
                tv.setGravity(Gravity.CENTER);
                // Reads the entry at the same position in the list that getItemCount counts, so
                // the index stays in range while that list is unchanged.
                tv.setText(result.getDataList().get(position).getCategoryName());
                tv.setTextSize(8);
                tv.setTextColor(context.getResources().getColor(R.color.orang1));
                ((ItemHolder) holder).olTag.addView(tv);
            }else{
                ((ItemHolder) holder).olTag.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return result!=null?result.getDataList().size():0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
    /**
     * The tag container is filled by ButterKnife.bind in the constructor, before onBindViewHolder
     * touches it.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ol_tag)
        OrderLayout olTag;


        ItemHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

}
