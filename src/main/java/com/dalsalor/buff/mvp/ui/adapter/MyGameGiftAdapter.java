/*
 * Serves gift rows from the item_my_game_gift layout and remembers each ExpandableTextView's
 * expand state, keyed by the view's Integer tag. The adapter registers itself as the expand
 * listener: onExpand and onShrink both store view.getExpandState() in expandStates.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ExpandableTextView;

/**
 * 礼包cell集合
 */
public class MyGameGiftAdapter extends RecyclerView.Adapter<MyGameGiftAdapter.ViewHolder> implements ExpandableTextView.OnExpandListener {

    /**
     * A later expand or shrink event for the same tag overwrites the earlier state.
     */
    private SparseArray<Integer> expandStates = new SparseArray<>();

    Context context;

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemLayout = LayoutInflater.from(context).inflate(R.layout.item_my_game_gift, parent, false);

        return new ViewHolder(itemLayout);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        Object id = view.getTag();
        // Views with no tag, or with a non-Integer tag, are ignored; the instanceof test alone
        // already excludes null.
        if(id != null && id instanceof Integer){
            expandStates.put((int)id,view.getExpandState());
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        Object id = view.getTag();
        // Same rule as onExpand, so the map holds the latest state whichever event fired last.
        if(id != null && id instanceof Integer){
            expandStates.put((int)id,view.getExpandState());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_gift_title)
        TextView tvGiftTitle;
        @BindView(R.id.btn_gift)
        TextView btnGift;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
