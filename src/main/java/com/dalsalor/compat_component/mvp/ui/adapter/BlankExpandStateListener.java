/*
 * Ignores expand-state changes from the expandable text view, for places where a listener is
 * required but no reaction is wanted.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.widget.TextView;

import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;

public final class BlankExpandStateListener implements ExpandableTextViewXjhui.OnExpandStateChangeListener {

    @Override
    public final void onExpandStateChanged(TextView textView, boolean isExpanded) {
    }
}
