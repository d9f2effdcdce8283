/*
 * Empty RecyclerView holder for a VIP banner row; its constructor is protected, so only this
 * package or subclasses create it.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * VIP Banner
 */
public class VipBannerViewHolder extends RecyclerView.ViewHolder {

    protected VipBannerViewHolder(View itemView) {
        super(itemView);
    }
}
