/*
 * Fills the plus-button panel with a ViewPager of action pages, backed by ActionsPagerAdapter, and
 * a row of dot indicators below it. init sets the adapter and then installs a page listener that
 * redraws the dots whenever a page is selected. The listener uses the page count read once from
 * the adapter at setup.
 */
package com.qiyukf.nim.uikit.session.module.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.List;

/**
 * 加号弹出面板
 */

public class ActionsPanel {

    /**
     * Expects actionsPannel to contain views with ids viewPager and actions_page_indicator.
     * Calling this again on the same panel replaces the adapter and the listener, and redraws the
     * dots for page 0.
     */
    public static void init(View actionsPannel, List<BaseAction> actions) {
        ViewPager actionContainer = (ViewPager) actionsPannel.findViewById(R.id.viewPager);
        ViewGroup actionPagerIndex = (ViewGroup) actionsPannel.findViewById(R.id.actions_page_indicator);
        ActionsPagerAdapter actionsAdapter = new ActionsPagerAdapter(actionContainer, actions);
        actionContainer.setAdapter(actionsAdapter);
        // The count is read once here, so the indicator keeps this number of dots until init runs
        // again with a new list.
        initPageListener(actionPagerIndex, actionsAdapter.getCount(), actionContainer);
        actionsAdapter.notifyDataSetChanged();
    }

    private static void initPageListener(final ViewGroup indicator, final int count, ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(indicator, count, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Draws the dots for the first page, because the listener only reacts to later page
        // selections.
        setIndicator(indicator, count, 0);
    }

    /**
     * Every call removes all dots and rebuilds them, creating one ImageView per page.
     */
    private static void setIndicator(ViewGroup indicatorLayout, int pages, int curPage) {
        // With zero or one page no dots are shown; for example, 1 page clears the layout and
        // returns.
        if (pages <= 1) {
            indicatorLayout.removeAllViews();
            return;
        }
        indicatorLayout.removeAllViews();
        LinearLayout.LayoutParams indiParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 2dp on each side gives 4dp between neighbouring dots.
        indiParams.setMargins(ScreenUtils.dp2px(2), 0, ScreenUtils.dp2px(2), 0);
        for (int i = 0; i < pages; i++) {
            ImageView imageView = new ImageView(indicatorLayout.getContext());
            // Ids are the page index, 0 to pages-1.
            imageView.setId(i);
            if (i == curPage) {
                imageView.setBackgroundResource(R.drawable.ysf_moon_page_selected);
            } else {
                imageView.setBackgroundResource(R.drawable.ysf_moon_page_unselected);
            }
            indicatorLayout.addView(imageView, indiParams);
        }
    }
}
