// Stand-in for Material Components' SearchView (com.google.android.material.search, added in
// material 1.8; the build has material 1.4.0): a full-screen search container that show() opens.
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {

    public SearchView(Context context) {
        super(context);
    }

    /** Whether the view is shown; a repeated show() while shown does nothing. */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        setVisibility(View.VISIBLE);
    }
}
