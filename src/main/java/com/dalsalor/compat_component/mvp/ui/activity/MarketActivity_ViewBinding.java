/*
 * Connects MarketActivity's fields to views found by id in the source view, and sends taps on six
 * of those views to target.onViewClicked. The constructor looks up and type-checks every view
 * first, and each lookup must succeed. The View fields keep the clickable views so that unbind can
 * remove their listeners later. unbind clears the target's fields and listeners in one pass, and a
 * second call throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class MarketActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    public MarketActivity target;

    /**
     * These six references exist only so unbind can remove the click listeners; topLoginView is
     * the one for a view that has no field on the target.
     */
    public View titleBackView;
    public View gameView;
    public View serviceView;
    public View osView;
    public View priceView;
    public View topLoginView;

    public MarketActivity_ViewBinding(MarketActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is missing from the
        // layout; castView then checks that the view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.title_backImgV, "field 'titleBackImgV' and method 'onViewClicked'");
        target.titleBackImgV = Utils.castView(view, R.id.title_backImgV, "field 'titleBackImgV'", ImageView.class);
        titleBackView = view;
        // The debouncing listener makes quick repeated taps on any of the bound views reach
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler, so onViewClicked must tell them
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        target.titleTitleTv = Utils.findRequiredViewAsType(source, R.id.title_titleTv, "field 'titleTitleTv'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        target.ivGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'ivGame'", ImageView.class);
        target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_game, "field 'rlGame' and method 'onViewClicked'");
        target.rlGame = Utils.castView(view, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
        gameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
        target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivOs = Utils.findRequiredViewAsType(source, R.id.iv_os, "field 'ivOs'", ImageView.class);
        target.tvOs = Utils.findRequiredViewAsType(source, R.id.tv_os, "field 'tvOs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_os, "field 'rlOs' and method 'onViewClicked'");
        target.rlOs = Utils.castView(view, R.id.rl_os, "field 'rlOs'", RelativeLayout.class);
        osView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
        target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
        target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        target.ll_top_bg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'll_top_bg'", LinearLayout.class);
        // Only a click handler is bound here; tv_top_login is not stored on the target, so
        // topLoginView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_top_login, "method 'onViewClicked'");
        topLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        // The target is read into a local and this.target is cleared first, so the null check
        // makes any second unbind fail instead of clearing twice.
        MarketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackImgV = null;
        target.titleTitleTv = null;
        target.titleLayout = null;
        target.ivGame = null;
        target.tvGame = null;
        target.rlGame = null;
        target.ivService = null;
        target.tvService = null;
        target.rlService = null;
        target.ivOs = null;
        target.tvOs = null;
        target.rlOs = null;
        target.ivPriceUp = null;
        target.ivPriceDown = null;
        target.rlPrice = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.llTag = null;
        target.ll_top_bg = null;

        // Each listener captures target, so removing them stops the views from keeping the
        // activity reachable after unbind.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        gameView.setOnClickListener(null);
        gameView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        osView.setOnClickListener(null);
        osView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        topLoginView.setOnClickListener(null);
        topLoginView = null;
    }
}
