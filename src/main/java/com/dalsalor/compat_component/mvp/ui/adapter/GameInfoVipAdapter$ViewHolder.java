package com.dalsalor.compat_component.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

class GameInfoVipAdapter$ViewHolder extends RecyclerView.ViewHolder {


    protected GameInfoVipAdapter$ViewHolder() {
        super(null);
    }
}
