/*
 * Callback for an action on a list item, giving its position and triggering view.
 */
package com.dalsalor.compat_component.app.utils;

import android.view.View;

/**
 * item事件监听
 */
public interface ItemActionListener {

    void onItemAction(int position, View view);
}
