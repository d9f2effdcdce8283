/*
 * A RecyclerView view holder that only passes its item view to its superclass.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

class SearchLikeAdapter$ItemHolder extends RecyclerView.ViewHolder {

    protected SearchLikeAdapter$ItemHolder(View itemView) {
        super(itemView);
    }
}
