/*
 * A bare RecyclerView view holder that only hands its item view to its superclass.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

class SelectAccountTypePopAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected SelectAccountTypePopAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
