/*
 * Row holder that only wraps the given item view and adds no fields or behavior of its own.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

class AccountTransactionAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    protected AccountTransactionAdapter$ItemViewHolder(View itemView) {
        super(itemView);
    }
}
