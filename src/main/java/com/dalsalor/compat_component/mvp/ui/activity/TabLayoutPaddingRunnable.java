/*
 * Resizes each tab of a Material TabLayout from its label width. The tab strip is taken as the
 * layout's first child, and each tab view's private textView is found by reflection. Padding is
 * removed, a fixed extra width is chosen for each of the first six positions, and 2dp margins are
 * added on both sides.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.compat_component.app.utils.DensityUtils;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public final class TabLayoutPaddingRunnable implements Runnable {
    public final TabLayout tabLayout;
    public TabLayoutPaddingRunnable(TabLayout tabLayout) { this.tabLayout = tabLayout; }

    // Sizes each tab to its text width plus a per-position extra width, read via reflection.
    @Override public final void run() {
        try {
            Field field;
            // Assumes child 0 is a LinearLayout holding one view per tab. Any other type would
            // make this cast throw.
            LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
            // All spacing is a multiple of this 2dp unit in pixels. At density 3 it is 6px.
            int dp2 = DensityUtils.dpToPx(tabLayout.getContext(), 2);
            for (int i = 0; i < mTabStrip.getChildCount(); i = i + 1) {
                View child = mTabStrip.getChildAt(i);
                // Looked up by name on each tab's runtime class. If the field is missing,
                // NoSuchFieldException ends the whole loop, and tabs already handled keep their
                // new sizes.
                field = child.getClass().getDeclaredField("textView");
                field.setAccessible(true);
                View textView = (TextView) field.get(child);
                // Padding is cleared so the tab's width comes only from the label width plus the
                // extra set below.
                child.setPadding(0, 0, 0, 0);
                int width = textView.getWidth();
                // A width of 0 means the label has not been laid out yet. measure(0, 0) uses an
                // unspecified spec, so the measured width is the text's natural width.
                if (width == 0) {
                    textView.measure(0, 0);
                    width = textView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                // Extras are 14dp, 24dp, 30dp, then 18dp for indexes 3 to 5. At density 3, a 120px
                // label at index 1 gets 120 + 6×12 = 192px.
                if (i == 0) params.width = width + (dp2 * 7);
                if (i == 1) params.width = width + (dp2 * 12);
                if (i == 2) params.width = width + (dp2 * 15);
                if (i == 3) params.width = width + (dp2 * 9);
                if (i == 4) params.width = width + (dp2 * 9);
                if (i == 5) params.width = width + (dp2 * 9);
                // Tabs at index 6 or higher keep their existing width but still get these margins.
                // Two neighbouring tabs end up 4dp apart.
                params.leftMargin = dp2;
                params.rightMargin = dp2;
                child.setLayoutParams(params);
                // Both exceptions are only printed. The caller is never told that resizing
                // stopped.
                child.invalidate();
            }
        } catch (java.lang.NoSuchFieldException e) {
            e.printStackTrace();
        } catch (java.lang.IllegalAccessException iae) {
            iae.printStackTrace();
        }
    }
}
