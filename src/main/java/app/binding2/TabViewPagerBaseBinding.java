/*
 * Abstract data binding that exposes a TabLayout and a ViewPager2 for a tabbed pager layout, set
 * once by the subclass constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("WeakerAccess")
public abstract class TabViewPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabViewPagerBaseBinding(Object _bindingComponent, View _root, TabLayout tabLayout, ViewPager2 viewPager) {
        // This binding tracks 0 observable local fields.
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
