/*
 * RecyclerView adapter for gift rows inflated from item_topic_gift, each wrapped in an inner
 * ViewHolder whose five TextViews ButterKnife fills on creation. The constructor keeps only the
 * context, which onCreateViewHolder uses to inflate rows. getItemCount reports zero, so
 * RecyclerView asks for no rows and neither creation nor binding runs.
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
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.jess.arms.base.BaseActivity;

/**
 * 专题游戏 礼包
 */

public final class TopicGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public TopicGiftAdapter(BaseActivity context,ItemActionListener actionListener,ItemClickListener detailItemClickListener) {
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder0, int position) {
        // The cast relies on onCreateViewHolder building only this ViewHolder type.
        ViewHolder holder = (ViewHolder) holder0;
        TextView tvName = holder.tvName;
        // The adapter holds no gift data, so binding always fails.
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return 0;
    }


    /**
     * Declared as an inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_content)
        TextView tv_content;
        @BindView(R2.id.tv_condition)
        TextView tv_condition;
        @BindView(R2.id.condition)
        TextView condition;
        @BindView(R2.id.btn_get)
        TextView btnGet;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the five @BindView fields, and the layout must hold all five ids
            // or construction throws.
            ButterKnife.bind(this, itemView);
        }

    }
}
