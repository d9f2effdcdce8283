/*
 * Gives typed access to the inflated tab layout, whose root view is itself the ImageView; inflate
 * builds the view and passes it to bind, which wraps it in a new binding.
 */
package com.dalsalor.home_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalsalor.home_component.R;

/**
 * View binding of layout_home_tab_image: a home tab shown as its icon.
 */
public final class LayoutHomeTabImageBinding {

    @NonNull
    public final ImageView imageView;

    private LayoutHomeTabImageBinding(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }

    @NonNull
    public ImageView getRoot() {
        return imageView;
    }

    @NonNull
    public static LayoutHomeTabImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the view wherever the tab
        // needs it.
        return bind(inflater.inflate(R.layout.layout_home_tab_image, null, false));
    }

    @NonNull
    public static LayoutHomeTabImageBinding bind(@NonNull View view) {
        return new LayoutHomeTabImageBinding((ImageView) view);
    }
}
