package com.dalsalor.compat_component.app.utils;

import android.view.View;

/**
 * item点击
 */
public interface ItemClickListener {
    /**
     * Called with the position of the clicked item.
     */
    default void onClick(int position) {
    }

    /**
     * Called with the clicked view and the position of its item; by default it is a click on that
     * position.
     */
    default void onItemClick(View view, int position) {
        onClick(position);
    }
}
