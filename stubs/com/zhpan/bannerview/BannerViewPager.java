// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview.BannerViewPager): a banner holding a
// ViewPager2 whose pages turn by themselves, one every interval, between startLoop and stopLoop.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    private final ViewPager2 viewPager;
    /**
     * The pause between pages is fixed at 3000 ms here and cannot be set, unlike the library.
     */
    private final int interval = 3000;
    private boolean looping;
    private BaseBannerAdapter<T> bannerAdapter;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // After the last page, the modulo sends the pager back to page 0, for example page
                // 3 of 4 goes to 0, so it animates backward rather than scrolling forward without
                // end as the library's looping does.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        bannerAdapter = adapter;
        viewPager.setAdapter(adapter);
        return this;
    }

    /**
     * Shows [data] as the pages, from the first one.
     */
    public void create(List<T> data) {
        refreshData(data);
        viewPager.setCurrentItem(0, false);
    }

    public void refreshData(List<T> data) {
        bannerAdapter.setData(data);
    }

    public void startLoop() {
        if (!looping) {
            looping = true;
            postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        if (looping) {
            looping = false;
            removeCallbacks(turnPage);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
