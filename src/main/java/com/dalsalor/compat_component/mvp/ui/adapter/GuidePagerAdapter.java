package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the first-run guide: one prepared image view a page, added to the pager when the page
 * is created and removed when it is destroyed.
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final Context context;
    private final ImageView[] guideImages;

    public GuidePagerAdapter(Context context, ImageView[] guideImages) {
        this.context = context;
        this.guideImages = guideImages;
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = guideImages[position];
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
