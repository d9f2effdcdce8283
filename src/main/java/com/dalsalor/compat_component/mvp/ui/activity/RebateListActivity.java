/*
 * Shows a user's rebate applications in six pages, one per status filter, inside a ViewPager with
 * a scrollable TabLayout. initViews builds the six fragments, registers this activity as each
 * one's adapterListener, and pairs them index by index with tabTitles. It then replaces each tab's
 * label with a custom view; two of these carry count badges that the two EventBus subscribers
 * update. A delayed Handler message shows a notification-permission popup once per process.
 * Results from RebateListPresenter come back through showBaseResult and showResultWithIntent,
 * which either start the next activity or toast the server's message.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.RebateListModel;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.ui.adapter.RebateRecordAdapter;
import app.ui.adapter.TitledFragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.NotificationPermissionUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.RebateListPresenter;
import com.dalsalor.compat_component.mvp.ui.fragment.RebateAllListFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.RebateAppendListFragmentFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.RebateHasGiveListFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.RebateReviewListFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.RebateWaitGiveListFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.RebateWaitSelectPrizeFragment;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.RebateListContractView;


import java.util.ArrayList;


import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;


import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Registered with ARouter under this path, so other modules open it by route. An int extra named
 * "select" picks the first page shown.
 */
@Route(path = "/welfare_compat/list")
public class RebateListActivity extends BuffBaseActivity<RebateListPresenter> implements RebateListContractView, SwipeRefreshLayout.OnRefreshListener, RebateRecordAdapter.RecordListener {

    @BindView(R2.id.tl_title_rebate)
    TitleLayout mTitleLayout;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.vp)
    ViewPager vp;
    /**
     * fragments and tabTitles are index-aligned: entry i of one is page i, and entry i of the
     * other is its title. The pager adapter reads both lists.
     */
    public ArrayList<Fragment> fragments;
    public ArrayList<String> tabTitles;

    /**
     * Badge views inside the custom views of tabs 1 and 2. They stay null until initViews has run,
     * so the subscribers rely on initViews running first.
     */
    public TextView redBuffPoint, redGamePoint;
    public RebateWaitSelectPrizeFragment waitSelectPrizeFragment;
    public RebateReviewListFragment reviewListFragment;
    public RebateHasGiveListFragment hasGiveListFragment;
    public RebateWaitGiveListFragment waitGiveListFragment;
    public RebateAllListFragment allListFragment;
    public RebateAppendListFragmentFragment appendListFragment;
    /**
     * showBaseResult passes rechargeInfo and account on to the recharge screen and uses sourceHint
     * in its toast, taking whatever values they hold at that moment.
     */
    public RechargeInfoEntity rechargeInfo;
    public String account, sourceHint;

    /**
     * Created on the first permission message and reused after that; popupView is likewise
     * inflated only once.
     */
    public PopupWindow popupWindow;
    public View popupView;

    /**
     * Receives ints posted with tag fresh_red, on the main thread. A value of 0 hides the tab 2
     * badge; any other value is shown as its text, so 3 shows "3".
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red")
    private void freshRedGame(int code) {
        if (code == 0) {
            redGamePoint.setVisibility(View.GONE);
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(redGamePoint, View.GONE);
        } else {
            redGamePoint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(redGamePoint, View.VISIBLE);
            redGamePoint.setText(code + "");
        }
    }

    /**
     * Works like freshRedGame, but for tag fresh_red_buff and the badge on tab 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red_buff")
    private void freshRedBuff(int code) {
        if (code == 0) {
            redBuffPoint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(redBuffPoint, View.GONE);
        } else {
            redBuffPoint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(redBuffPoint, View.VISIBLE);
            redBuffPoint.setText(code + "");
        }
    }

    @Override
    public void initViews() {
        ScreenTools.setCustomDensity(this, this.getApplication());
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);

        // Index of the page to open first; it is 0, the first page, when the caller set no extra.
        int select = getIntent().getIntExtra("select", 0);

        allListFragment = new RebateAllListFragment();
        // Each fragment calls back into this activity through adapterListener, as a
        // RebateRecordAdapter.RecordListener.
        allListFragment.adapterListener = this;

        waitSelectPrizeFragment = new RebateWaitSelectPrizeFragment();
        waitSelectPrizeFragment.adapterListener = this;

        reviewListFragment = new RebateReviewListFragment();
        reviewListFragment.adapterListener = this;

        hasGiveListFragment = new RebateHasGiveListFragment();
        hasGiveListFragment.adapterListener = this;

        appendListFragment = new RebateAppendListFragmentFragment();
        appendListFragment.adapterListener = this;

        waitGiveListFragment = new RebateWaitGiveListFragment();
        waitGiveListFragment.adapterListener = this;

        fragments = new ArrayList<>();
        fragments.add(allListFragment);
        fragments.add(waitSelectPrizeFragment);
        fragments.add(reviewListFragment);
        fragments.add(hasGiveListFragment);
        fragments.add(appendListFragment);
        fragments.add(waitGiveListFragment);

        // Six titles for six fragments; their order must match the order of fragments.
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待平台审核");
        tabTitles.add("待游戏商审核");
        tabTitles.add("已发放");
        tabTitles.add("追加发放");
        tabTitles.add("信息错误");

        mTitleLayout.setTitleText("申请记录");

        mTitleLayout.hideLine();
        mTitleLayout.setOnTitleListener(new RebateListTitleListener(this));

        // The pager is built from the same two lists. With six pages, the offscreen limit of 5 set
        // below keeps every page alive, because at most five other pages exist from any position.
        TitledFragmentPagerAdapter pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(pagerAdapter);

        //缓存的Fragment界面数
        vp.setOffscreenPageLimit(5);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        TabLayout.Tab tabAt0 = tabLayout.newTab();
        tabAt0.setText(tabTitles.get(0));
        tabLayout.addTab(tabAt0);

        TabLayout.Tab tabAt1 = tabLayout.newTab();
        tabAt1.setText(tabTitles.get(1));
        tabLayout.addTab(tabAt1);

        TabLayout.Tab tabAt2 = tabLayout.newTab();
        tabAt2.setText(tabTitles.get(2));
        tabLayout.addTab(tabAt2);

        TabLayout.Tab tabAt3 = tabLayout.newTab();
        tabAt3.setText(tabTitles.get(3));
        tabLayout.addTab(tabAt3);

        TabLayout.Tab tabAt4 = tabLayout.newTab();
        tabAt4.setText(tabTitles.get(4));
        tabLayout.addTab(tabAt4);

        // Creates the tabs from the pager adapter, one per page with its page title, and links tab
        // selection to page position. The getTabAt calls below depend on this.
        tabLayout.setupWithViewPager(vp);

        // Set after linking, so the selected tab follows the chosen page.
        vp.setCurrentItem(select);

        // Setting a custom view replaces the tab's default label. Tab 0 gets dark text drawn
        // fake-bold.
        final TabLayout.Tab tab0 = tabLayout.getTabAt(0);
        View tab0View = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null, false);
        TextView tv_tab_0 = tab0View.findViewById(R.id.tv_tab_title);
        tv_tab_0.setText(tabTitles.get(0));
        tv_tab_0.setTextColor(0xFF141C20);
        tv_tab_0.getPaint().setFakeBoldText(true);

        tab0.setCustomView(tab0View);

        final TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        View tab1View = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null, false);
        TextView tv_tab_1 = tab1View.findViewById(R.id.tv_tab_title);
        // redBuffPoint is the badge on tab 1, updated by freshRedBuff.
        redBuffPoint = tab1View.findViewById(R.id.tv_tab_point);
        tv_tab_1.setText(tabTitles.get(1));

        tab1.setCustomView(tab1View);

        final TabLayout.Tab tab2 = tabLayout.getTabAt(2);
        View tab2View = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null, false);
        TextView tv_tab_2 = tab2View.findViewById(R.id.tv_tab_title);
        // redGamePoint is the badge on tab 2, updated by freshRedGame.
        redGamePoint = tab2View.findViewById(R.id.tv_tab_point);
        tv_tab_2.setText(tabTitles.get(2));

        tab2.setCustomView(tab2View);

        final TabLayout.Tab tab3 = tabLayout.getTabAt(3);
        View tab3View = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null, false);
        TextView tv_tab_3 = tab3View.findViewById(R.id.tv_tab_title);
        tv_tab_3.setText(tabTitles.get(3));
        tab3.setCustomView(tab3View);

        final TabLayout.Tab tab4 = tabLayout.getTabAt(4);
        View tab4View = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null, false);
        TextView tv_tab_4 = tab4View.findViewById(R.id.tv_tab_title);
        tv_tab_4.setText(tabTitles.get(4));
        tab4.setCustomView(tab4View);

        // This needs the adapter to report six pages. With fewer, getTabAt(5) returns null and
        // setCustomView throws.
        final TabLayout.Tab tab5 = tabLayout.getTabAt(5);
        View tab5View = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null, false);
        TextView tv_tab_5 = tab5View.findViewById(R.id.tv_tab_title);
        tv_tab_5.setText(tabTitles.get(5));
        tab5.setCustomView(tab5View);

        tabLayout.addOnTabSelectedListener(new RebateListTabSelectListener(this));

        // Posting defers the runnable to a later pass of the main thread's message loop, after
        // initViews has returned.
        tabLayout.post(new TabLayoutPaddingRunnable(tabLayout));

        // Show the permission tip only once per app run
        if (!NotificationPermissionUtils.isNotificationEnabled(RebateListActivity.this) && !BuffApplication.initialized) {
            // The flag is set before the message is sent, so a later creation of this activity in
            // the same process skips the tip.
            BuffApplication.initialized = true;
            // handleMessage acts only on what == 1; the popup appears about one second after
            // setup.
            permissionTipHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    // 权限弹窗
    public final Handler permissionTipHandler = new Handler() {
        // Runs on the looper of the thread that created the activity, which is the main thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The view is inflated once and reused. Its listeners are reattached on each
                // message, replacing the earlier ones.
                if (popupView == null) {
                    popupView = LayoutInflater.from(RebateListActivity.this).inflate(R.layout.pop_message_permission_tip, null);
                }

                TextView btnClose = popupView.findViewById(R.id.btn_close);
                ImageView ivClose = popupView.findViewById(R.id.iv_close);

                ivClose.setOnClickListener(new RebateListPopupCloseListener(RebateListActivity.this));

                btnClose.setOnClickListener(new RebateListPermissionClickListener(RebateListActivity.this));

                AppUtils.setWindowAlpha(RebateListActivity.this, 0.5f);
                // Later messages reuse the existing window; only the first message creates and
                // configures it.
                if (popupWindow != null) {
                    popupWindow.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
                    VdsAgent.showAtLocation(popupWindow, mTitleLayout, Gravity.CENTER, 0, 0);
                } else {
                    // The width is 88% of the window width: for example, 1080 px gives (int) 950.4
                    // = 950. The last argument makes the popup focusable, so it takes key and
                    // touch input.
                    popupWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(RebateListActivity.this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    popupWindow.setAnimationStyle(R.style.Animation);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

                    // Showing needs an anchor view. If mTitleLayout is null, the window is created
                    // but not shown.
                    if (mTitleLayout != null) {
                        popupWindow.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
                        VdsAgent.showAtLocation(popupWindow, mTitleLayout, Gravity.CENTER, 0, 0);
                    }
                }

                // Set after showing, and set again on each message, replacing the previous
                // listener.
                popupWindow.setOnDismissListener(new RebateListPopupDismissListener(RebateListActivity.this));
            }
        }
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_rebate_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter directly, from a model over the app's repository manager and this
        // activity as the view.
        mPresenter = new RebateListPresenter(new RebateListModel(appComponent.repositoryManager()), this);
    }
    @Override
    public void hideLoading() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!",this);

        Intent i = new Intent(this, MainActivity.class);
        ArmsUtils.startActivity(i);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this);
    }

    /**
     * Result code 0 opens RechargeActivity with sourceType 5 and the current rechargeInfo and
     * account. It then toasts a reminder that includes sourceHint when sourceHint is non-empty.
     * Any other code toasts the result's message.
     */
    @Override
    public void showBaseResult(BaseResult result) {
        if (result.getCode() == 0) {
            Intent refundIntent = new Intent(this, RechargeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("recharge_info", rechargeInfo);
            bundle.putString("account", account);
            refundIntent.putExtra("sourceType", 5);
            refundIntent.putExtras(bundle);
            startActivity(refundIntent);
            if (!StringUtil.isEmpty(sourceHint)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "充值后请" + sourceHint + "前在游戏内完成消费",this);
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "充值后请在游戏内完成消费",this);
            }

        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(),this);
        }
    }

    /**
     * On code 0, starts the intent the presenter supplied; otherwise toasts the result's message.
     */
    @Override
    public void showResultWithIntent(BaseResult result, Intent intent) {
        if (result.getCode() == 0) {
            ArmsUtils.startActivity(intent);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(),this);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        // Drops the pending tip message so handleMessage cannot run after the activity is
        // destroyed. It also dismisses a showing popup so its window does not outlive the
        // activity.
        permissionTipHandler.removeCallbacksAndMessages(null);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
