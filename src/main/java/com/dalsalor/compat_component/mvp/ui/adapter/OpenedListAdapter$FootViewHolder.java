/*
 * Footer row holder for OpenedListAdapter with no fields; its constructor only passes itemView to
 * RecyclerView.ViewHolder.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

class OpenedListAdapter$FootViewHolder extends RecyclerView.ViewHolder {

    protected OpenedListAdapter$FootViewHolder(View itemView) {
        super(itemView);
    }
}
