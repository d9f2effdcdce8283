/*
 * Holds the views of one blind-box task row in a RecyclerView, each looked up by id once in the
 * constructor so an adapter can fill them on bind without searching again. It also keeps the row's
 * Context and a Glide RequestOptions built once per holder, and declares the TaskCallback type
 * that TaskClickListener receives.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.FlowLayout;
import com.bumptech.glide.request.RequestOptions;

/**
 * 盲盒任务Item
 */
public final class BlindBoxTaskViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view, so it is the Context the row was inflated with, and the adapter
     * does not need to pass one in.
     */
    public final Context context;

    //任务ico
    public ImageView headIcon;

    //任务名称
    public TextView taskName;

    //VIP
    public TextView vipText;

    //图标
    public ImageView icon;

    //数量
    public TextView numText;

    //提醒
    public TextView tipText;

    public final RequestOptions requestOptions;

    public TextView subText;


    public final static int DEFAULT_INDEX = 0;

    public BlindBoxTaskViewHolder(View view) {
        super(view);
        context = view.getContext();
        headIcon = view.findViewById(R.id.iv_head);
        FlowLayout flowLayout = view.findViewById(R.id.fl_v);
        taskName = view.findViewById(R.id.tv_task_name);
        vipText = view.findViewById(R.id.tv_vip);
        icon = view.findViewById(R.id.iv_icon);
        numText = view.findViewById(R.id.tv_num);
        tipText = view.findViewById(R.id.tv_tip);
        subText = view.findViewById(R.id.tv_sub);
        // Glide shows the loading drawable while an image is in flight and shows the task-item
        // drawable if the load fails.
        requestOptions = new RequestOptions().placeholder(R.drawable.ic_game_loading).error(R.drawable.icon_task_item);
    }

    /**
     * This interface declares no methods. TaskClickListener casts instances to
     * ListenerDispatcher to reach the fragment.
     */
    public interface TaskCallback {
    }
}
