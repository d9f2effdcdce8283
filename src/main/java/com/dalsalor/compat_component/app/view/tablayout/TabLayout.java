/*
 * A subclass of the Material TabLayout that adds no behavior; its three constructors only
 * delegate, so it can be built in code or inflated from XML under this package's name.
 */
package com.dalsalor.compat_component.app.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用内使用的标签栏：沿用 Material TabLayout 的标签、选中监听与 ViewPager 联动。
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
