package com.dalsalor.compat_component.app.utils;

/**
 * item点击
 */
public interface ItemClickListener {
    /**
     * Called with the position of the clicked item.
     */
    void onClick(int position);
}
