/*
 * Hosts a three-page game screen: a ViewPager holding MyGameRechargeFragment,
 * MyGameDownloadFragment and MyGameReserveFragment under a custom TabLayout, with a header holding
 * an avatar, a membership badge, a dot indicator and a search box. initData has to run before
 * anything that reads fragments, tabNames or downloadTabPoint. It builds the pages, fits each tab
 * with a custom view, and wires a tab listener that records analytics and restyles titles. It then
 * asks the presenter for the default search key, which comes back through showDefaultKey.
 * Event-bus subscribers update the download count badge, the dot, the avatar and badge, or switch
 * pages after a delay, and download progress is forwarded to the download page.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.MyGameComponent;
import com.dalsalor.buff.di.module.MyGameModule;
import com.dalsalor.buff.app.utils.CircleCropTransform;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.tablayout.TabLayout;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.mvp.contract.MyGameContract;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
import com.dalsalor.buff.mvp.presenter.MyGamePresenter;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeActivity;
import com.dalsalor.buff.mvp.ui.activity.SearchActivity;
import com.dalsalor.buff.mvp.ui.activity.UserActivity;
import com.dalsalor.buff.mvp.ui.adapter.RebateFragmentAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyGameFragment extends BaseFragment<MyGamePresenter> implements IUIProgress, MyGameContract.MyGameView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_red)
    ImageView iv_red;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    /**
     * Kept in fields as well as in fragments so getDownloadCount, notifyProgress and the initial
     * badge count can reach the download page directly; all three are null until initFragments
     * runs.
     */
    MyGameRechargeFragment rechargeFragment;
    MyGameDownloadFragment downloadFragment;
    MyGameReserveFragment reserveFragment;

    /**
     * Title and count badge inside tab 1's custom view; both stay null until initData builds that
     * view, which is why freshRed checks for null.
     */
    TextView downloadTabTitle;//下载中标题
    TextView downloadTabPoint;//下载红点中标题
    /**
     * Last count received through the fresh_red event; it is only stored, and the badge text is
     * drawn from the event value itself.
     */
    int redCount;//下载

    /**
     * Index order must match tabNames and the tab positions, because onTabSelected and
     * refreshCurrentTab cast positions 0, 1 and 2 to the recharge, download and reserve fragment
     * types.
     */
    List<Fragment> fragments;
    List<String> tabNames;
    RebateFragmentAdapter adapter;
    /**
     * Position of the last selected tab, set in onTabSelected and read by refreshCurrentTab;
     * starts at 0, the first page shown.
     */
    int currentTab = 0;
    /**
     * Switches the pager when a message with what == 1 arrives; select posts such messages with
     * the target page in arg1. The null check covers a message delivered after the views were
     * unbound.
     */
    Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //翻页带滚动的效果
            if (msg.what == 1) {
                if (vp != null) {
                    vp.setCurrentItem(msg.arg1);
                }
            }
        }
    };

    /**
     * Takes no arguments; all state is built later in initData.
     */
    public static MyGameFragment newInstance() {
        MyGameFragment fragment = new MyGameFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph with this view passed into MyGameModule and injects fields,
        // including the mPresenter used at the end of initData.
        MyGameComponent.builder().appComponent(appComponent)
                .myGameModule(new MyGameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_game, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());

        // Must come first: the adapter and the tab setup below read fragments and tabNames.
        initFragments();
        adapter = new RebateFragmentAdapter(getChildFragmentManager(), fragments, tabNames);
        vp.setAdapter(adapter);
        // A limit of 5 exceeds the two other pages, so all three pages stay alive while switching
        // tabs.
        vp.setOffscreenPageLimit(5);
        tabLayout.setTabMode(1);
        tabLayout.addTab(tabLayout.newTab().setText(tabNames.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames.get(2)));
        tabLayout.setupWithViewPager(vp);
        // Tab 0 gets the shared tab_red layout and is styled as selected by hand here, since it is
        // the page shown first.
        TabLayout.Tab tab0 = tabLayout.getTabAt(0);
        View view0 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_red, null);
        ((TextView) view0.findViewById(R.id.tv_tab_title)).setText(tabNames.get(0));
        tab0.setCustomView(view0);
        updateTabStyle(tab0, true);


        // Tab 2 gets the same layout but no style call, so it keeps the layout's own look until it
        // is first selected or unselected.
        TabLayout.Tab tab2 = tabLayout.getTabAt(2);
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_red, null);
        ((TextView) view2.findViewById(R.id.tv_tab_title)).setText(tabNames.get(2));
        tab2.setCustomView(view2);

        // Tab 1 also keeps its title and count badge in fields; the badge starts hidden when the
        // download page has no items, and otherwise shows the count, e.g. 3 items gives the text
        // 3.
        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_red, null);
        downloadTabTitle = ((TextView) view1.findViewById(R.id.tv_tab_title));
        downloadTabTitle.setText(tabNames.get(1));
        downloadTabPoint = ((TextView) view1.findViewById(R.id.tv_tab_point));
        if (downloadFragment.getDataCount() == 0) {
            downloadTabPoint.setVisibility(View.GONE);
        } else {
            downloadTabPoint.setVisibility(View.VISIBLE);
            downloadTabPoint.setText("" + downloadFragment.getDataCount());
        }
        tab1.setCustomView(view1);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, since updateTabStyle looks up the title
                // inside that view.
                if (tab.getCustomView() == null) {
                    return;
                }
                // Records a click event carrying the common tracking params plus the tab name at
                // the tab's position; a JSON error only skips the tracking, and the switch below
                // still runs.
                GrowingIO instance = GrowingIO.getInstance();
                JSONObject object = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(getActivity(), object);
                    object.put("Buff_my_game_TAB_bar_name", tabNames.get(tab.getPosition()));
                    LogUtils.d("GrowIO", "我的游戏-TAB栏-点击数" + tabNames.get(tab.getPosition()));
                    instance.track("my_game_TAB_bar_clicks", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Remembers the tab for refreshCurrentTab, then tells the matching page to record
                // its own view event.
                currentTab = tab.getPosition();
                if (tab.getPosition() == 0) {
                    MyGameRechargeFragment rechargeFragment = (MyGameRechargeFragment) fragments.get(0);
                    rechargeFragment.trackGameViews();
                } else if (tab.getPosition() == 1) {
                    MyGameDownloadFragment downloadFragment = (MyGameDownloadFragment) fragments.get(1);
                    downloadFragment.trackPageView();
                } else if (tab.getPosition() == 2) {
                    MyGameReserveFragment reserveFragment = (MyGameReserveFragment) fragments.get(2);
                    reserveFragment.trackPageView();
                }
                // Styles the new tab as selected; the previous tab is restyled in onTabUnselected.
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                if (tab.getCustomView() == null) {
                    return;
                }
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Asks the presenter for the default search keyword; the answer arrives through
        // showDefaultKey.
        mPresenter.getDefaultKey();

    }

    /**
     * Handles the avatar, search row and recharge button; each case records its own tracking event
     * before navigating.
     */
    @OnClick({R.id.iv_avatar, R.id.ll_search, R.id.iv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                GrowingIO instance1 = GrowingIO.getInstance();
                JSONObject jsonObject1 = new JSONObject();
                TrackingUtils.addCommonParams(getActivity(), jsonObject1);
                instance1.track("personal_center_clicks", jsonObject1);
                LogUtils.d("GrowIO", "个人中心-点击数");
                // When TimeUtils.isFastDoubleClick(2000) reports a repeat tap, navigation is
                // skipped, but the tracking event above has already been sent.
                if (TimeUtils.isFastDoubleClick(2000))
                    return;
                // Logged-in users reach UserActivity through launchActivity; guests reach
                // LoginActivity through the fragment's own startActivity.
                if (AppParamsUtils.isLogin()) {
                    launchActivity(new Intent(getActivity(), UserActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_search:
                GrowingIO instance3 = GrowingIO.getInstance();
                JSONObject jsonObject3 = new JSONObject();
                TrackingUtils.addCommonParams(getActivity(), jsonObject3);
                instance3.track("search_entrance_click", jsonObject3);
                LogUtils.d("GrowIO", "搜索入口-点击数");
                launchActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_recharge:
                GrowingIO instance2 = GrowingIO.getInstance();
                JSONObject jsonObject2 = new JSONObject();
                TrackingUtils.addCommonParams(getActivity(), jsonObject2);
                instance2.track("recharge_click", jsonObject2);
                LogUtils.d("GrowIO", "充值入口-点击数");
                if (AppParamsUtils.isLogin()) {
                    // Only logged-in users reach RechargeActivity, and they always get a
                    // sourceType extra of 1.
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    intent.putExtra("sourceType", 1);
                    launchActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Rebuilds the header from AppParamsUtils on every resume: avatar, dot and badge for a
     * logged-in user, defaults for a guest.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppParamsUtils.isLogin()) {
            String icon = AppParamsUtils.getUserData().getIcon();
            // An empty icon leaves the avatar as it is; otherwise the image loads circle-cropped
            // with all disk caching enabled.
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(this)
                        .load(icon)
                        .apply(new RequestOptions().transform(new CircleCropTransform(getActivity()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivAvatar);
            }
            // The dot follows the coupon_red preference, the same key toMyGameFragment reads.
            if (PreferencesUtils.getBoolean(getActivity(), "coupon_red")) {
                iv_red.setVisibility(View.VISIBLE);
            } else {
                iv_red.setVisibility(View.GONE);
            }

            // Levels 0, 10, 20, 30 and 40 each pick a badge drawable and 1000 hides the badge; any
            // other level leaves the badge visible with whatever image it already had.
            iv_vip.setVisibility(View.VISIBLE);
            if (AppParamsUtils.getUserData().getLevel() == 0
                    ) {
                iv_vip.setImageResource(R.drawable.icon_vip0);

            } else if (AppParamsUtils.getUserData().getLevel() == 10) {
                iv_vip.setImageResource(R.drawable.icon_vip1);
            } else if (AppParamsUtils.getUserData().getLevel() == 20) {
                iv_vip.setImageResource(R.drawable.icon_vip2);
            } else if (AppParamsUtils.getUserData().getLevel() == 30) {
                iv_vip.setImageResource(R.drawable.icon_vip3);
            } else if (AppParamsUtils.getUserData().getLevel() == 40) {
                iv_vip.setImageResource(R.drawable.icon_vip4);
            } else if (AppParamsUtils.getUserData().getLevel() == 1000) {
                iv_vip.setVisibility(View.GONE);
            }
        } else {
            // A guest gets the default avatar and neither dot nor badge.
            iv_red.setVisibility(View.GONE);
            ivAvatar.setImageResource(R.drawable.user_icon);
            iv_vip.setVisibility(View.GONE);
        }

    }

    /**
     * Replays the page-view tracking for the current tab; does nothing while fragments is still
     * unset or empty.
     */
    public void refreshCurrentTab() {
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        if (currentTab == 0) {
            MyGameRechargeFragment rechargeFragment = (MyGameRechargeFragment) fragments.get(0);
            rechargeFragment.trackGameViews();
        } else if (currentTab == 1) {
            MyGameDownloadFragment downloadFragment = (MyGameDownloadFragment) fragments.get(1);
            downloadFragment.trackPageView();
        } else if (currentTab == 2) {
            MyGameReserveFragment reserveFragment = (MyGameReserveFragment) fragments.get(2);
            reserveFragment.trackPageView();
        }
    }

    /**
     * 设置标题样式变化
     */
    private void updateTabStyle(TabLayout.Tab tab,
                                boolean select) {
        // Both branches need a custom view containing tv_tab_title, so callers must set one first.
        // Selected means bold, colour #141C20 and a scale from 1 to 1.1 around the centre over 500
        // ms; unselected means normal weight, #8A8A8F and a scale back from 1.1 to 1.
        if (select) {
            TextView textView = (TextView) tab.getCustomView().findViewById(
                    R.id.tv_tab_title);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            TextPaint tp = textView.getPaint();
            tp.setFakeBoldText(true);
            textView.setText(tab.getText());
            textView.setTextColor(Color.parseColor("#141C20"));
            AnimationSet animationSet = new AnimationSet(true);
            //缩放动画
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);

            // fillAfter on both the animation and the set keeps the text at its end scale once the
            // 500 ms are up instead of snapping back.
            animationSet.setFillAfter(true);
            // Clearing first stops a scale still running from a quick earlier switch, so the new
            // one starts from a clean state.
            textView.clearAnimation();

            textView.startAnimation(animationSet);
        } else {
            TextView textView = (TextView) tab.getCustomView().findViewById(
                    R.id.tv_tab_title);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            TextPaint tp = textView.getPaint();
            tp.setFakeBoldText(false);
            textView.setText(tab.getText());
            textView.setTextColor(Color.parseColor("#8A8A8F"));
            AnimationSet animationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1, 1.1f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setFillAfter(true);
            textView.clearAnimation();

            textView.startAnimation(animationSet);
        }
    }

    /**
     * Shows presenter messages as a snackbar; a null message fails the precondition.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Starts activities through ArmsUtils rather than the fragment; a null intent fails the
     * precondition.
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * The contract's loading callbacks are left empty, so this screen shows no loading state.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Creates the three pages, each given its tab name under the tabName argument, and fills
     * fragments and tabNames in the same order so index i of one matches index i of the other.
     */
    private void initFragments() {
        rechargeFragment = MyGameRechargeFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("tabName", "已安装");
        rechargeFragment.setArguments(bundle);

        downloadFragment = MyGameDownloadFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putString("tabName", "下载中");
        downloadFragment.setArguments(bundle1);

        reserveFragment = MyGameReserveFragment.newInstance();
        Bundle bundle2 = new Bundle();
        bundle2.putString("tabName", "已预约");
        reserveFragment.setArguments(bundle2);

        fragments = new ArrayList<>();
        fragments.add(rechargeFragment);
        fragments.add(downloadFragment);
        fragments.add(reserveFragment);

        tabNames = new ArrayList<>();
        tabNames.add("已安装");
        tabNames.add("下载中");
        tabNames.add("已预约");
    }

    /**
     * Returns 0 before initFragments has created the download page.
     */
    public int getDownloadCount() {
        if (downloadFragment != null)
            return downloadFragment.getDataCount();
        else return 0;
    }


    /**
     * Event fresh_red delivers a new download count on the main thread: 0 hides the badge, and any
     * other value is shown as its text. Events that arrive before initData are ignored because the
     * badge view does not exist yet.
     */
    @Subscriber(tag = "fresh_red", mode = ThreadMode.MAIN)
    private void freshRed(int count) {
        if (downloadTabPoint == null)
            return;
        redCount = count;
        if (redCount == 0) {
            downloadTabPoint.setVisibility(View.GONE);
        } else {
            downloadTabPoint.setVisibility(View.VISIBLE);
            downloadTabPoint.setText("" + count);
        }
    }

    /**
     * Event my_game_select delivers a page index; the switch is posted to pageHandler and runs 500
     * ms later, not at once.
     */
    @Subscriber(tag = "my_game_select", mode = ThreadMode.MAIN)
    private void select(int id) {
        LogUtils.d(TAG, "select---->");
        Message message = new Message();
        message.what = 1;
        message.arg1 = id;
        pageHandler.sendMessageDelayed(message, 500);
    }

    /**
     * An empty default key keeps the search box's current text.
     */
    @Override
    public void showDefaultKey(SearchDefaultKeyResult searchDefaultKeyResult) {
        if (!TextUtils.isEmpty(searchDefaultKeyResult.getDefaultKey())) {
            tv_search.setText(searchDefaultKeyResult.getDefaultKey());
        }
    }

    /**
     * Event coupon_red re-reads the coupon_red preference and ignores its int payload; for a guest
     * the dot is always hidden.
     */
    @Subscriber(tag = "coupon_red", mode = ThreadMode.MAIN)
    private void toMyGameFragment(int type) {
        if (AppParamsUtils.isLogin()) {
            if (PreferencesUtils.getBoolean(getActivity(), "coupon_red")) {
                iv_red.setVisibility(View.VISIBLE);
            } else {
                iv_red.setVisibility(View.GONE);
            }
        } else {
            iv_red.setVisibility(View.GONE);
        }
    }

    /**
     * Event vip_pop_show reloads avatar and badge from user data and ignores its string payload;
     * it returns at once if the views are unbound.
     */
    @Subscriber(tag = "vip_pop_show", mode = ThreadMode.MAIN)
    private void vipPop(String str) {
        if (ivAvatar == null)
            return;
        if (!StringUtil.isEmpty(AppParamsUtils.getUserData().getIcon())) {
            Glide.with(this)
                    .load(AppParamsUtils.getUserData().getIcon())
                    .apply(new RequestOptions().transform(new CircleCropTransform(getActivity())))
                    .into(ivAvatar);
        }

        iv_vip.setVisibility(View.VISIBLE);
        // Unlike onResume, any level other than 0, 10, 20, 30 and 40 hides the badge, 1000
        // included.
        if (AppParamsUtils.getUserData().getLevel() == 0
                ) {
            iv_vip.setImageResource(R.drawable.icon_vip0);

        } else if (AppParamsUtils.getUserData().getLevel() == 10) {
            iv_vip.setImageResource(R.drawable.icon_vip1);
        } else if (AppParamsUtils.getUserData().getLevel() == 20) {
            iv_vip.setImageResource(R.drawable.icon_vip2);
        } else if (AppParamsUtils.getUserData().getLevel() == 30) {
            iv_vip.setImageResource(R.drawable.icon_vip3);
        } else if (AppParamsUtils.getUserData().getLevel() == 40) {
            iv_vip.setImageResource(R.drawable.icon_vip4);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
    }

    /**
     * Passes download progress on to the download page only once that page exists and reports that
     * it can draw.
     */
    @Override
    public void notifyProgress(int state, int progress, long downloaded, long length, int position) {
        if (downloadFragment != null && downloadFragment.canDrawProgress()) {
            downloadFragment.notifyProgress(state, progress, downloaded, length, position);
        }
    }

    /**
     * Always reports true; the real check against the download page happens in notifyProgress.
     */
    @Override
    public boolean canDrawProgress() {
        return true;
    }
}
