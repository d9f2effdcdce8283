/*
 * Shows the user's prop trade orders as five swipeable list pages (all, wait-pay, wait-delivery,
 * finished, refund service) under a scrollable tab bar. initData builds the fragments and titles,
 * wires them into the ViewPager and TabLayout, swaps each tab for a custom title view and asks the
 * presenter for pending counts. The presenter answers through showPropRedNum, which hands positive
 * counts to setRedNum. setRedNum floats number badges beside the wait-pay and wait-delivery tab
 * titles inside the root FrameLayout. The "fresh_red_prop" event repeats the count request, and
 * request code 2 results refresh two of the lists.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.DensityUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import app.contract.PropRedNumView;
import com.dalsalor.compat_component.mvp.model.entity.PropRedNumResult;
import com.dalsalor.compat_component.mvp.model.PropTradeListModel;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListPresenter;
import app.ui.adapter.TitledFragmentPagerAdapter;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListArbitrationFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListFinishFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitDeliveryFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 道具交易订单列表
 */
public class PropTradeListActivity extends BuffBaseActivity<PropTradeListPresenter> implements PropRedNumView {

    @BindView(R.id.tl_title)
    TitleLayout mTitleLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    /**
     * The five page fragments are kept as fields so that onActivityResult can call refresh methods
     * on specific pages directly.
     */
    PropTradeListAllFragment allFragment;
    PropTradeListWaitPayFragment waitPayFragment;
    PropTradeListWaitDeliveryFragment waitDeliveryFragment;
    PropTradeListFinishFragment finishFragment;
    PropTradeListArbitrationFragment arbitrationFragment;

    TitledFragmentPagerAdapter adapter;
    /**
     * Page order here matches tabTitles index for index, and the hard-coded tab indexes 0 to 4 in
     * initData, setupTabIndicatorPadding and setRedNum depend on it.
     */
    ArrayList<Fragment> fragments;
    ArrayList<String> tabTitles;

    /**
     * Title views of tabs 1 and 2. setRedNum reads their screen position and width to place
     * badges, so they must be assigned before any count result arrives.
     */
    TextView waitPayTab, waitDeliveryTab;

    /**
     * Created lazily by setRedNum on the first positive count and reused afterwards; null until
     * then, which is why showPropRedNum null-checks them before hiding.
     */
    TextView waitPayBadge, waitDeliveryBadge;//带数字的view

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter gets a model backed by the app repository manager, with this activity as
        // its view, so results come back through showPropRedNum and hideLoading.
        mPresenter = new PropTradeListPresenter(new PropTradeListModel(appComponent.repositoryManager()), this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, 0xffffffff);

        // Initial page index, default 0. ViewPager.setCurrentItem clamps it into 0..4, so an
        // out-of-range extra opens the first or last page.
        int index = getIntent().getIntExtra("select", 0);

        // Must run before the adapter and tab setup below, which read the fragments and tabTitles
        // lists.
        initFragments();

        mTitleLayout.setTitleText("道具交易订单");
        mTitleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(adapter);
        // A limit of 5 covers all four pages besides the current one, so every page stays attached
        // while the user switches tabs.
        vp.setOffscreenPageLimit(5);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(3)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(4)));
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are attached
        // only after this call.
        tabLayout.setupWithViewPager(vp);

        TabLayout.Tab tab;
        View tabView;
        TextView tvTabTitle;
        tab = tabLayout.getTabAt(0);
        tabView = LayoutInflater.from(this).inflate(R.layout.tab_red, null);
        tvTabTitle = tabView.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(tabTitles.get(0));
        // Tab 0 is painted in the selected color up front. The listener registered below only
        // recolors tabs on later selection changes.
        tvTabTitle.setTextColor(0xff141c20);
        tab.setCustomView(tabView);

        tab = tabLayout.getTabAt(1);
        tabView = LayoutInflater.from(this).inflate(R.layout.tab_red, null);
        // Besides being the tab title, this view is kept as the anchor for the wait-pay badge,
        // index 0 in setRedNum.
        tvTabTitle = waitPayTab = tabView.findViewById(R.id.tv_tab_title);
        waitPayTab.setText(tabTitles.get(1));
        tab.setCustomView(tabView);

        tab = tabLayout.getTabAt(2);
        tabView = LayoutInflater.from(this).inflate(R.layout.tab_red, null);
        tvTabTitle = waitDeliveryTab =tabView.findViewById(R.id.tv_tab_title);
        waitDeliveryTab.setText(tabTitles.get(2));
        tab.setCustomView(tabView);

        tab = tabLayout.getTabAt(3);
        tabView = LayoutInflater.from(this).inflate(R.layout.tab_red, null);
        tvTabTitle = tabView.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(tabTitles.get(3));
        tab.setCustomView(tabView);

        tab = tabLayout.getTabAt(4);
        tabView = LayoutInflater.from(this).inflate(R.layout.tab_red, null);
        tvTabTitle = tabView.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(tabTitles.get(4));
        tab.setCustomView(tabView);


        // Selected titles turn dark (0xff141c20) and unselected ones grey (0xff8a8a8f). The lookup
        // is skipped when a tab has no custom view or no title view.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                View view = tab.getCustomView();
                TextView tv = view.findViewById(R.id.tv_tab_title);
                if (null != tv) {
                    tv.setTextColor(0xff141c20);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                View view = tab.getCustomView();
                TextView tv = view.findViewById(R.id.tv_tab_title);
                if (null != tv) {
                    tv.setTextColor(0xff8a8a8f);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the listener is set, so moving to a nonzero index fires the selected and
        // unselected callbacks and recolors the titles.
        vp.setCurrentItem(index);
        setupTabIndicatorPadding(tabLayout);
        // Requested last, so both badge anchor views already exist when showPropRedNum calls
        // setRedNum.
        mPresenter.getRedNum();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 reloads the "all" list and the wait-pay list. The result code is not
        // checked.
        if (requestCode == 2) {//  刷新列表
            allFragment.refreshAfterOrderChange();
            waitPayFragment.refreshList();
        }
    }


    public void setupTabIndicatorPadding(final TabLayout tabLayout) {
        // Posted to the tab bar's message queue so that it runs after the tabs have been laid out
        // and their title widths are known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int minMargin = 5;
                    // Child 0 of TabLayout is its tab strip. Each tab view's private "textView"
                    // field (Material 1.4's TabLayout.TabView) is read by reflection. If the lookup throws, the exception is printed
                    // and the current and later tabs keep their sizes.
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // 5 dp converted to pixels. It is the base unit for the extra width and for
                    // the margins on both sides of each tab.
                    int minPadding = DensityUtils.dp2px(tabLayout.getContext(), minMargin);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);

                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        int width = 0;
                        width = mTextView.getWidth();

                        if (width == 0) {
                            // A zero width means the title has not been laid out. measure(0, 0)
                            // passes UNSPECIFIED specs, which gives the text's natural width
                            // instead.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Tabs 1 and 2 get 8 units of extra width and the others 3, possibly
                        // leaving room for badges. Example: with 5 dp = 15 px and a 90 px title,
                        // tab 1 is 90 + 120 = 210 px wide and tab 0 is 90 + 45 = 135 px wide, each
                        // with 15 px margins.
                        if (i == 1 || i == 2) {
                            params.width = width + minPadding * 8;
                        }
                        if (i == 0) {
                            params.width = width + minPadding * 3;
                        }
                        if (i == 3) {
                            params.width = width + minPadding * 3;
                        }

                        if (i == 4) {
                            params.width = width + minPadding * 3;
                        }
                        params.leftMargin = minPadding;
                        params.rightMargin = minPadding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建各个列表页面和标签标题
     */
    private void initFragments() {
        allFragment = PropTradeListAllFragment.newInstance();
        waitPayFragment = PropTradeListWaitPayFragment.newInstance();
        waitDeliveryFragment = PropTradeListWaitDeliveryFragment.newInstance();
        finishFragment = PropTradeListFinishFragment.newInstance();
        arbitrationFragment = PropTradeListArbitrationFragment.newInstance();

        fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(waitPayFragment);
        fragments.add(waitDeliveryFragment);
        fragments.add(finishFragment);
        fragments.add(arbitrationFragment);

        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待付款");
        tabTitles.add("待发货");
        tabTitles.add("已完成");
        tabTitles.add("退款服务");
    }


    /**
     * Rejects a null intent, then starts the activity through ArmsUtils.
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_prop_trade_list;
    }

    @Override
    public void showMessage(String error) {

    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red_prop")
    private void fresh_red_prop(String next) {
        mPresenter.getRedNum();
    }

    @Override
    public void hideLoading() {
        // Posts the "login_out" event, clears the stored login, shows a re-login toast and starts
        // MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showPropRedNum(PropRedNumResult result) {
        // The wait-pay count feeds badge 0 and the wait-send count feeds badge 1. A count of 0 or
        // less hides any badge already shown.
        if (result.getData().getWaitPay() > 0) {
            setRedNum(0, result.getData().getWaitPay() + "");
        } else if (null != waitPayBadge) {
            waitPayBadge.setVisibility(View.GONE);
        }
        if (result.getData().getWaitSend() > 0) {
            setRedNum(1, result.getData().getWaitSend() + "");
        } else if (null != waitDeliveryBadge) {
            waitDeliveryBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 设置红点
     * @param index 0 为待付款标签，其他为待发货标签
     * @param num 红点上显示的数字
     */
    private void setRedNum(int index, String num) {
        // Index 0 selects the wait-pay tab and badge, and any other value selects wait-delivery.
        // Nothing happens if the tab's title view does not exist yet.
        TextView targetView = index == 0 ? waitPayTab : waitDeliveryTab;
        TextView target = index == 0 ? waitPayBadge : waitDeliveryBadge;
        int[] location = new int[2];
        if (null == targetView) return;
        targetView.getLocationOnScreen(location);
        // First use for this tab: a 9sp white-on-red-dot badge is built and stored in its field,
        // so later calls reuse the same view.
        if (null == target) {
            target = new TextView(this);
            target.setTextSize(9);
            target.setTextColor(0xffffffff);
            target.setBackground(ContextCompat.getDrawable(this, R.drawable.ng_discovery_text_icon_red_point));
            target.setGravity(Gravity.CENTER);
            if (index == 0) {
                waitPayBadge = target;
            } else {
                waitDeliveryBadge = target;
            }
        }
        target.setText(num);
        target.setVisibility(View.VISIBLE);

        //透传到rootView
        if (target.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Placed 5 px past the right edge of the title. Example: a title at screen x = 120
            // with a measured width of 60 gives a left margin of 185. The top margin is a fixed 15
            // dp.
            params.leftMargin = location[0] + targetView.getMeasuredWidth() + 5;
            params.topMargin = DensityUtils.dp2px(this, 15);
            flRoot.addView(target, params);
        }
    }
}
