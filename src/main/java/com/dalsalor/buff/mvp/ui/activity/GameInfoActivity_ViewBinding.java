/*
 * Connects a GameInfoActivity's fields to views inside a given source view and sends clicks from
 * thirteen of those views to the activity's single onViewClicked(View) method. The constructor
 * looks up every view by resource id, casts it to the field's widget type where one is declared,
 * and attaches a debouncing click listener to each clickable view. It also keeps its own reference
 * to each clickable view, because five of them (attention, recharge and the three sub cards) have
 * no field on the activity. unbind reverses the constructor: it clears every activity field,
 * detaches each listener and drops the kept references, and it may run only once per binding.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.app.view.tablayout.TabLayout;
import com.dalsalor.common.widget.RoundImageView;

public class GameInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private GameInfoActivity target;

    /**
     * Clickable views kept here so unbind can remove their listeners later; each is set exactly
     * once in the constructor and cleared in unbind.
     */
    private View viewBackTitle;
    private View viewGameBtmOrder;
    private View viewRightTitle;
    private View viewDownload;
    private View viewRightDownload;
    private View viewOpenServerTime;
    private View viewNewOpenSer;
    /**
     * Unlike the views above, this one is stored on the activity as a plain View with no cast.
     */
    private View viewNewInfoDjhd;
    /**
     * Together with the next four fields, these are the only references to the attention, recharge
     * and three sub-card views, since the activity has no field for them.
     */
    private View viewAttention;
    private View viewBtnRecharge;
    private View viewCardSub1;
    private View viewCardSub2;
    private View viewCardSub3;

    /**
     * Must run on the UI thread; every lookup below is required, so an id missing from the source
     * hierarchy or a view of the wrong class fails the whole binding with an exception whose
     * message contains the quoted field or method description.
     */
    @UiThread
    public GameInfoActivity_ViewBinding(final GameInfoActivity target, View source) {
        this.target = target;

        // Finds the view and casts it to LinearLayout in a single step; the quoted text only
        // serves to name the field in the error message.
        target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
        target.fl_tl_root = Utils.findRequiredViewAsType(source, R.id.fl_tl_root, "field 'fl_tl_root'", FrameLayout.class);
        View view;
        // The description names both the field and the click method, so that the error points at
        // both if the id is not found.
        view = Utils.findRequiredView(source, R.id.iv_back_title, "field 'mBackImg' and method 'onViewClicked'");
        // castView checks the view already found against ImageView, so one lookup serves both the
        // field and the listener.
        target.mBackImg = Utils.castView(view, R.id.iv_back_title, "field 'mBackImg'", ImageView.class);
        viewBackTitle = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread has posted a re-enable, which keeps a double tap from calling
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClicked, so the activity has to tell the
                // views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        View view1;
        // Uses a fresh local for each clickable field binding; the order of the lookups does not
        // matter, because each one is independent.
        view1 = Utils.findRequiredView(source, R.id.btn_game_btm_order, "field 'btnGameBtmOrder' and method 'onViewClicked'");
        target.btnGameBtmOrder = Utils.castView(view1, R.id.btn_game_btm_order, "field 'btnGameBtmOrder'", TextView.class);
        viewGameBtmOrder = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGameIconTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_icon_title, "field 'mGameIconTitleImg'", ImageView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.iv_right_title, "field 'mShareTv' and method 'onViewClicked'");
        target.mShareTv = Utils.castView(view2, R.id.iv_right_title, "field 'mShareTv'", ImageView.class);
        viewRightTitle = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGameIconImg = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mGameIconImg'", RoundImageView.class);
        target.mGameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameNameTv'", TextView.class);
        target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.tv_game_discount, "field 'mDiscountTv'", TextView.class);
        target.tv_game_discount_zhe = Utils.findRequiredViewAsType(source, R.id.tv_game_discount_zhe, "field 'tv_game_discount_zhe'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_comment_title, "field 'mTabLayout'", TabLayout.class);
        // With no type given, the field receives the view as a plain View and no cast check is
        // made.
        target.mTopLayout = Utils.findRequiredView(source, R.id.tb_game_title, "field 'mTopLayout'");
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_game_info, "field 'mToolBar'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_gameinfo, "field 'mAppBarLayout'", AppBarLayout.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.btn_download, "field 'mDwonloadBtn' and method 'onViewClicked'");
        target.mDwonloadBtn = Utils.castView(view3, R.id.btn_download, "field 'mDwonloadBtn'", DownloadProgressButton.class);
        viewDownload = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id must resolve to a TextView or one of its subclasses, whatever the field name
        // suggests, or the cast check throws.
        target.mGameTagLyout = Utils.findRequiredViewAsType(source, R.id.ll_game_tag, "field 'mGameTagLyout'", TextView.class);
        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        // Bound as a plain View, so the view under this id may be of any class.
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.ll_discount = Utils.findRequiredView(source, R.id.ll_discount, "field 'll_discount'");
        target.tv_download_num = Utils.findRequiredViewAsType(source, R.id.tv_download_num, "field 'tv_download_num'", TextView.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.iv_right_download, "field 'iv_right_download' and method 'onViewClicked'");
        target.iv_right_download = Utils.castView(view4, R.id.iv_right_download, "field 'iv_right_download'", ImageView.class);
        viewRightDownload = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Root CoordinatorLayout of the screen, bound with the same required-and-typed lookup as
        // the other containers.
        target.colayout_gameinfo = Utils.findRequiredViewAsType(source, R.id.colayout_gameinfo, "field 'colayout_gameinfo'", CoordinatorLayout.class);
        View view5;
        view5 = Utils.findRequiredView(source, R.id.cl_open_server_time, "field 'cl_open_server_time' and method 'onViewClicked'");
        target.cl_open_server_time = Utils.castView(view5, R.id.cl_open_server_time, "field 'cl_open_server_time'", ConstraintLayout.class);
        viewOpenServerTime = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ViewFlipper in the open-server area; it is bound for the activity only and gets no
        // listener here.
        target.vfOpenTime = Utils.findRequiredViewAsType(source, R.id.vf_open_time, "field 'vfOpenTime'", ViewFlipper.class);
        // The four bottom-button containers are only bound here; which one is visible is decided
        // by the activity.
        target.llGameBtmBtnOrder = Utils.findRequiredViewAsType(source, R.id.ll_game_btm_btn_order, "field 'llGameBtmBtnOrder'", LinearLayout.class);
        target.llGameBtmBtnNormal = Utils.findRequiredViewAsType(source, R.id.ll_game_btm_btn_normal, "field 'llGameBtmBtnNormal'", LinearLayout.class);
        target.llGameBtmBtnNothing = Utils.findRequiredViewAsType(source, R.id.ll_game_btm_btn_nothing, "field 'llGameBtmBtnNothing'", LinearLayout.class);
        target.llGameBtmBtnSomething = Utils.findRequiredViewAsType(source, R.id.ll_game_btm_btn_something, "field 'llGameBtmBtnSomething'", LinearLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        View view6;
        view6 = Utils.findRequiredView(source, R.id.new_open_ser_tv, "field 'new_open_ser_tv' and method 'onViewClicked'");
        target.new_open_ser_tv = Utils.castView(view6, R.id.new_open_ser_tv, "field 'new_open_ser_tv'", TextView.class);
        viewNewOpenSer = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_openser_lb = Utils.findRequiredView(source, R.id.iv_openser_lb, "field 'iv_openser_lb'");
        target.iv_openser_arrow = Utils.findRequiredView(source, R.id.iv_openser_arrow, "field 'iv_openser_arrow'");
        View view7;
        view7 = Utils.findRequiredView(source, R.id.iv_new_info_djhd, "field 'iv_new_info_djhd' and method 'onViewClicked'");
        // Stored without a cast, so any view class works for this id and still receives clicks.
        target.iv_new_info_djhd = view7;
        viewNewInfoDjhd = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field and id names are used exactly as they appear in the layout.
        target.gsdaf = Utils.findRequiredView(source, R.id.gsdaf, "field 'gsdaf'");
        target.tv_bt_title = Utils.findRequiredViewAsType(source, R.id.tv_bt_title, "field 'tv_bt_title'", TextView.class);
        // The field name differs from the layout id, so this field maps to the view with id
        // expandable_text.
        target.mTvGameDescShow = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mTvGameDescShow'", TextView.class);
        target.more_rl = Utils.findRequiredView(source, R.id.more_rl, "field 'more_rl'");
        target.tv_sub_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_count_1, "field 'tv_sub_count_1'", TextView.class);
        target.tv_sub_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_sub_count_2, "field 'tv_sub_count_2'", TextView.class);
        target.tv_sub_count_3 = Utils.findRequiredViewAsType(source, R.id.tv_sub_count_3, "field 'tv_sub_count_3'", TextView.class);
        target.tv_sub_content_1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_content_1, "field 'tv_sub_content_1'", TextView.class);
        target.new_ll_tab_root = Utils.findRequiredViewAsType(source, R.id.new_ll_tab_root, "field 'new_ll_tab_root'", FrameLayout.class);
        target.attion_heat = Utils.findRequiredViewAsType(source, R.id.attion_heat, "field 'attion_heat'", ImageView.class);
        target.attion_tv = Utils.findRequiredViewAsType(source, R.id.attion_tv, "field 'attion_tv'", TextView.class);
        // OrderLayout is a custom view class, and the lookup requires the view under
        // order_info_tag to be one.
        target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.order_info_tag, "field 'mOrderLayout'", OrderLayout.class);
        target.new_info_sub1 = Utils.findRequiredViewAsType(source, R.id.new_info_sub1, "field 'new_info_sub1'", ConstraintLayout.class);
        // Reuses the first local: views from here on are bound only for clicks, so the only
        // reference to each is kept in this binding's own field.
        view = Utils.findRequiredView(source, R.id.attention, "method 'onViewClicked'");
        viewAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the three card views after it, the recharge view has its click listener and this
        // binding's reference, but no activity field.
        view = Utils.findRequiredView(source, R.id.ll_btn_recharge, "method 'onViewClicked'");
        viewBtnRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each of the three sub cards gets its own listener, and all three lead to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.new_info_card_sub_1, "method 'onViewClicked'");
        viewCardSub1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_info_card_sub_2, "method 'onViewClicked'");
        viewCardSub2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_info_card_sub_3, "method 'onViewClicked'");
        viewCardSub3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second unbind throw instead
        // of running against a cleared activity.
        GameInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields means the activity no longer holds views from the hierarchy that was
        // bound.
        target.ll_more = null;
        target.fl_tl_root = null;
        target.mBackImg = null;
        target.btnGameBtmOrder = null;
        target.mGameIconTitleImg = null;
        target.mShareTv = null;
        target.mGameIconImg = null;
        target.mGameNameTv = null;
        target.mDiscountTv = null;
        target.tv_game_discount_zhe = null;
        target.mTabLayout = null;
        target.mTopLayout = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.mDwonloadBtn = null;
        target.mGameTagLyout = null;
        target.tv_title_title = null;
        target.v_line = null;
        target.ll_discount = null;
        target.tv_download_num = null;
        target.iv_right_download = null;
        target.colayout_gameinfo = null;
        target.cl_open_server_time = null;
        target.vfOpenTime = null;
        target.llGameBtmBtnOrder = null;
        target.llGameBtmBtnNormal = null;
        target.llGameBtmBtnNothing = null;
        target.llGameBtmBtnSomething = null;
        target.vp = null;
        target.new_open_ser_tv = null;
        target.iv_openser_lb = null;
        target.iv_openser_arrow = null;
        target.iv_new_info_djhd = null;
        target.gsdaf = null;
        target.tv_bt_title = null;
        target.mTvGameDescShow = null;
        target.more_rl = null;
        target.tv_sub_count_1 = null;
        target.tv_sub_count_2 = null;
        target.tv_sub_count_3 = null;
        target.tv_sub_content_1 = null;
        target.new_ll_tab_root = null;
        target.attion_heat = null;
        target.attion_tv = null;
        target.mOrderLayout = null;
        target.new_info_sub1 = null;

        // Every one of these thirteen references was set by the constructor, and the target check
        // above stops a repeat unbind before this point, so none of them is null here; each
        // listener is removed before its reference is dropped.
        viewBackTitle.setOnClickListener(null);
        viewBackTitle = null;
        viewGameBtmOrder.setOnClickListener(null);
        viewGameBtmOrder = null;
        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewRightDownload.setOnClickListener(null);
        viewRightDownload = null;
        viewOpenServerTime.setOnClickListener(null);
        viewOpenServerTime = null;
        viewNewOpenSer.setOnClickListener(null);
        viewNewOpenSer = null;
        viewNewInfoDjhd.setOnClickListener(null);
        viewNewInfoDjhd = null;
        viewAttention.setOnClickListener(null);
        viewAttention = null;
        viewBtnRecharge.setOnClickListener(null);
        viewBtnRecharge = null;
        viewCardSub1.setOnClickListener(null);
        viewCardSub1 = null;
        viewCardSub2.setOnClickListener(null);
        viewCardSub2 = null;
        viewCardSub3.setOnClickListener(null);
        viewCardSub3 = null;
    }
}
