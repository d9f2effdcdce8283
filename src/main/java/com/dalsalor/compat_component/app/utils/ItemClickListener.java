package com.dalsalor.compat_component.app.utils;

import android.view.View;

/**
 * item点击
 */
public interface ItemClickListener {
    /**
     * Called with the clicked view and the position of its item.
     */
    void onItemClick(View view, int position);
}
