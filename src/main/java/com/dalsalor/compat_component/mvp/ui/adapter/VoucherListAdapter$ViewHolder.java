/*
 * A plain RecyclerView holder that only wraps the row view and adds no fields or behavior.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

class VoucherListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected VoucherListAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
