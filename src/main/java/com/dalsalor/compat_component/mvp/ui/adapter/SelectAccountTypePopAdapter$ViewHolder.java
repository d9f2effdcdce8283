package com.dalsalor.compat_component.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type for SelectAccountTypePopAdapter rows; it declares no view fields.
 */
class SelectAccountTypePopAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected SelectAccountTypePopAdapter$ViewHolder() {
        super(null);
    }
}
