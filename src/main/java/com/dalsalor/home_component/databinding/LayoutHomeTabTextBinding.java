/*
 * Gives typed access to the inflated tab layout, whose root view is itself the TextView; inflate
 * builds the view and passes it to bind, which wraps it in a new binding.
 */
package com.dalsalor.home_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.home_component.R;

/**
 * View binding of layout_home_tab_text: a home tab shown as its name.
 */
public final class LayoutHomeTabTextBinding {

    @NonNull
    public final TextView textView;

    private LayoutHomeTabTextBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static LayoutHomeTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the view wherever the tab
        // needs it.
        return bind(inflater.inflate(R.layout.layout_home_tab_text, null, false));
    }

    @NonNull
    public static LayoutHomeTabTextBinding bind(@NonNull View view) {
        return new LayoutHomeTabTextBinding((TextView) view);
    }
}
