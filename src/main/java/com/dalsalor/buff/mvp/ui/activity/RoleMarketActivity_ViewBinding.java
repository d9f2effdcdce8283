/*
 * Wires the views of a RoleMarketActivity layout into the activity. Among them are a RecyclerView
 * with a SwipeRefreshLayout, two EditTexts for a custom price range, a LastInputEditText for
 * search and two OrderLayout views. Fifteen clickable views all route to the one method
 * onViewClicked, so the activity must decide what to do from the clicked view itself. Most
 * clickable views also become activity fields, but title_backImgV, tv_clear and tv_serach_cancle
 * are held only by this binding. The constructor throws on the first missing or wrongly typed
 * view. unbind may run only once: it nulls the 32 activity fields and then removes the 15
 * listeners.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.mvp.ui.view.LastInputEditText;

public class RoleMarketActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; unbind nulls it first and treats an already-null value as a repeated
     * call.
     */
    private RoleMarketActivity target;

    /**
     * One reference per clickable view. viewTitleBack, viewTvClear and viewTvSerachCancle have no
     * matching activity field, so these copies are the only way unbind can reach those three
     * views.
     */
    private View viewIvDel;
    private View viewRlGame;
    private View viewRlNew;
    private View viewRlPrice;
    private View viewTvPriceFzz;
    private View viewTvPriceFzozz;
    private View viewTvPriceOzzozzz;
    private View viewTvPriceOzzzz;
    private View viewTvReset;
    private View viewTvOk;
    private View viewTopSearchIcon;
    private View viewPriceSCancel;
    private View viewTitleBack;
    private View viewTvClear;
    private View viewTvSerachCancle;

    @UiThread
    public RoleMarketActivity_ViewBinding(final RoleMarketActivity target, View source) {
        this.target = target;


        // findRequiredView with no type stores top_line as a plain View, so only the presence of
        // the id in the layout is checked.
        target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
        View view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
        target.iv_del = view;
        viewIvDel = view;
        // Debouncing spans the debounced views, so while one click is still pending on the main
        // thread a second click on another of the fifteen is dropped rather than queued.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Here the id and the field name differ: R.id.tv_game_tag fills tv_tag, and the
        // description names the field so a failure points at tv_tag.
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_game_tag, "field 'tv_tag'", TextView.class);
        // R.id.rl_game fills rlGame after a cast to RelativeLayout, and the same object carries
        // the click listener.
        view = Utils.findRequiredView(source, R.id.rl_game, "field 'rlGame' and method 'onViewClicked'");
        target.rlGame = Utils.castView(view, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
        viewRlGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_new, "field 'rl_new' and method 'onViewClicked'");
        target.rl_new = Utils.castView(view, R.id.rl_new, "field 'rl_new'", RelativeLayout.class);
        viewRlNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // R.id.rl_price is stored in mPriceFilterTagView as an untyped View, so the view class
        // used for that id in the layout does not matter here.
        view = Utils.findRequiredView(source, R.id.rl_price, "field 'mPriceFilterTagView' and method 'onViewClicked'");
        target.mPriceFilterTagView = view;
        viewRlPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // rv_list fills rvList; neither this view nor refreshLayout gets a click listener from
        // this binding.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The four tv_price_* views each get their own field, listener and stored reference. They
        // differ only in id, so onViewClicked has to tell them apart from the view it is passed.
        view = Utils.findRequiredView(source, R.id.tv_price_fzz, "field 'tv_price_fzz' and method 'onViewClicked'");
        target.tv_price_fzz = Utils.castView(view, R.id.tv_price_fzz, "field 'tv_price_fzz'", TextView.class);
        viewTvPriceFzz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_price_fzozz, "field 'tv_price_fzozz' and method 'onViewClicked'");
        target.tv_price_fzozz = Utils.castView(view, R.id.tv_price_fzozz, "field 'tv_price_fzozz'", TextView.class);
        viewTvPriceFzozz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_price_ozzozzz, "field 'tv_price_ozzozzz' and method 'onViewClicked'");
        target.tv_price_ozzozzz = Utils.castView(view, R.id.tv_price_ozzozzz, "field 'tv_price_ozzozzz'", TextView.class);
        viewTvPriceOzzozzz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_price_ozzzz, "field 'tv_price_ozzzz' and method 'onViewClicked'");
        target.tv_price_ozzzz = Utils.castView(view, R.id.tv_price_ozzzz, "field 'tv_price_ozzzz'", TextView.class);
        viewTvPriceOzzzz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The two custom price fields are bound as EditText and get no listener here, so their
        // text is left for the activity to read or watch.
        target.et_price_custom_low = Utils.findRequiredViewAsType(source, R.id.et_price_custom_low, "field 'et_price_custom_low'", EditText.class);
        target.et_price_custom_hight = Utils.findRequiredViewAsType(source, R.id.et_price_custom_hight, "field 'et_price_custom_hight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onViewClicked'");
        target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        viewTvReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // layout_price_filter_view fills mPriceFilterPopView as a plain View, so only its presence
        // is required.
        target.mPriceFilterPopView = Utils.findRequiredView(source, R.id.layout_price_filter_view, "field 'mPriceFilterPopView'");
        target.iv_price_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_price_right_icon, "field 'iv_price_right_icon'", ImageView.class);
        target.iv_price_right_icon_up = Utils.findRequiredViewAsType(source, R.id.iv_price_right_icon_up, "field 'iv_price_right_icon_up'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.top_search_icon, "field 'top_search_icon' and method 'onViewClicked'");
        target.top_search_icon = Utils.castView(view, R.id.top_search_icon, "field 'top_search_icon'", ImageView.class);
        viewTopSearchIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // rl_search and layout_serach_top are bound untyped, while et_search must be a
        // LastInputEditText and ol_sear_his and ol_tag must be OrderLayout, or the lookup throws.
        target.rl_search = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search'");
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", LastInputEditText.class);
        target.layout_serach_top = Utils.findRequiredView(source, R.id.layout_serach_top, "field 'layout_serach_top'");
        target.ol_sear_his = Utils.findRequiredViewAsType(source, R.id.ol_sear_his, "field 'ol_sear_his'", OrderLayout.class);
        target.iv_tag_updown = Utils.findRequiredViewAsType(source, R.id.iv_tag_updown, "field 'iv_tag_updown'", ImageView.class);
        target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
        target.ll_sear_his = Utils.findRequiredViewAsType(source, R.id.ll_sear_his, "field 'll_sear_his'", LinearLayout.class);
        target.price_filter_scroview = Utils.findRequiredViewAsType(source, R.id.price_filter_scroview, "field 'price_filter_scroview'", ScrollView.class);
        // view_price_s_cancel is both an activity field and a click source, and unlike the price
        // options it keeps no narrower type than View.
        view = Utils.findRequiredView(source, R.id.view_price_s_cancel, "field 'view_price_s_cancel' and method 'onViewClicked'");
        target.view_price_s_cancel = view;
        viewPriceSCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.layout_filter_on_cancel = Utils.findRequiredView(source, R.id.layout_filter_on_cancel, "field 'layout_filter_on_cancel'");
        // The description names only the method because title_backImgV has no activity field, so
        // its reference lives solely in viewTitleBack.
        view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tv_clear, and tv_serach_cancle after it, follow the same method-only pattern, reachable
        // afterwards only through this binding.
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        viewTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_serach_cancle, "method 'onViewClicked'");
        viewTvSerachCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoleMarketActivity target = this.target;
        // A null target means unbind already ran. Throwing here keeps the listener removal below
        // from dereferencing view copies that the first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Every activity field set by the constructor is nulled here, so after unbind the activity
        // no longer holds views from this layout.
        target.top_line = null;
        target.iv_del = null;
        target.tv_tag = null;
        target.rlGame = null;
        target.tv_new = null;
        target.rl_new = null;
        target.tv_price = null;
        target.mPriceFilterTagView = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.tv_price_fzz = null;
        target.tv_price_fzozz = null;
        target.tv_price_ozzozzz = null;
        target.tv_price_ozzzz = null;
        target.et_price_custom_low = null;
        target.et_price_custom_hight = null;
        target.tv_reset = null;
        target.tv_ok = null;
        target.mPriceFilterPopView = null;
        target.iv_price_right_icon = null;
        target.iv_price_right_icon_up = null;
        target.top_search_icon = null;
        target.rl_search = null;
        target.et_search = null;
        target.layout_serach_top = null;
        target.ol_sear_his = null;
        target.iv_tag_updown = null;
        target.olTag = null;
        target.ll_sear_his = null;
        target.price_filter_scroview = null;
        target.view_price_s_cancel = null;
        target.layout_filter_on_cancel = null;

        // Listeners are detached through the binding's copies, which also covers the three
        // clickable views that have no activity field. Each copy is then nulled so the binding
        // itself holds no views.
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
        viewRlGame.setOnClickListener(null);
        viewRlGame = null;
        viewRlNew.setOnClickListener(null);
        viewRlNew = null;
        viewRlPrice.setOnClickListener(null);
        viewRlPrice = null;
        viewTvPriceFzz.setOnClickListener(null);
        viewTvPriceFzz = null;
        viewTvPriceFzozz.setOnClickListener(null);
        viewTvPriceFzozz = null;
        viewTvPriceOzzozzz.setOnClickListener(null);
        viewTvPriceOzzozzz = null;
        viewTvPriceOzzzz.setOnClickListener(null);
        viewTvPriceOzzzz = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewTopSearchIcon.setOnClickListener(null);
        viewTopSearchIcon = null;
        viewPriceSCancel.setOnClickListener(null);
        viewPriceSCancel = null;
        // title_backImgV, tv_clear and tv_serach_cancle are reached only through these last three
        // copies.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
        viewTvSerachCancle.setOnClickListener(null);
        viewTvSerachCancle = null;
    }
}
