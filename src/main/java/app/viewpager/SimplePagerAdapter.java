/*
 * A ViewPager PagerAdapter in which each page object is its own view.
 */
package app.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalsalor.compat_component.app.widget.viewpager.InnerViewPager;

public final class SimplePagerAdapter extends PagerAdapter {

    public int mode;

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity comparison: a page matches only when the object returned for it is that very
        // view.
        return view == o;
    }

    @Override
    public final Object instantiateItem(@NonNull View view, int position) {
        InnerViewPager container = (InnerViewPager) view;
        throw null;
    }

    @Override
    public final void destroyItem(@NonNull View container, int position, @NonNull Object object) {

    }

    public final void validateFlags(boolean first, boolean second) {
        // Setting both flags at once is rejected, because throw null raises a
        // NullPointerException.
        if (first && second) {
            throw null;
        }
    }
}
