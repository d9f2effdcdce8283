/*
 * Holds the views of one sign-in day cell, looked up by id once in the constructor, plus the item
 * view's Context for binding code.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;

/**
 * 签到日Item
 */
public final class SignDayViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    //每日item布局
    public ConstraintLayout dayLayout;

    //时间
    public TextView timeText;

    //每日图标
    public ImageView dayIcon;

    //数量
    public TextView numText;


    //完成背景布局
    public ConstraintLayout completeLayout;

    //完成图标
    public ImageView completeIcon;

    public final static int DEFAULT_INDEX = 0;

    public SignDayViewHolder(View view) {
        super(view);
        // Comes from the item view, so binding code has a Context without the adapter passing one
        // in.
        context = view.getContext();
        dayLayout = view.findViewById(R.id.cl_day);
        timeText = view.findViewById(R.id.tv_time);
        dayIcon = view.findViewById(R.id.iv_day_ico);
        numText = view.findViewById(R.id.tv_num);
        completeLayout = view.findViewById(R.id.cl_complete_bg);
        // The view under R.id.tv_complete must be an ImageView, because findViewById's result is
        // cast to this field's type.
        completeIcon = view.findViewById(R.id.tv_complete);
    }
}
