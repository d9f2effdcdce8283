/*
 * Shows the user's earnings as two tabs backed by a ViewPager. initData asks the presenter for
 * earnings, and the presenter answers through updateViewByType with a code that decides two
 * things: whether the pager adapter is built in anchor mode, and which title bar is visible. The
 * tab text views and the pager are kept in step from both sides. A tab click sets the highlight
 * and then moves the pager, and a swipe reaches updateTabSelection through the page listener. The
 * screen also handles an expired login, and an event-bus tag that jumps back to the first tab.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.EarningsComponent;
import com.dalsalor.buff.di.module.EarningsModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.EarningsContract;
import com.dalsalor.buff.mvp.presenter.EarningsPresenter;
import com.dalsalor.buff.mvp.ui.adapter.EarningsPagerAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class EarningsActivity extends BuffBaseActivity<EarningsPresenter> implements EarningsContract.EarningsContractView {

    @BindView(R.id.title_backImgV)
    ImageView mBackImg;
    @BindView(R.id.tv_my_earnings)
    TextView mEarningsTv;
    @BindView(R.id.tv_my_user)
    TextView mUserTv;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Created in setupViewPager, so it stays null until the presenter has reported the view type.
     */
    private EarningsPagerAdapter pagerAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_earnings;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The injection fills the presenter that initData calls, with this activity passed to
        // EarningsModule as the view.
        EarningsComponent.builder()
                         .appComponent(appComponent)
                         .earningsModule(new EarningsModule(this))
                         .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // The pager isn't built here; it is built only when the presenter answers through
        // updateViewByType.
        presenter.requestEarnings();

    }

    /**
     * 动态填充fragmentpager
     */
    private void setupViewPager(boolean isAnchor) {
        // Any exception while building the pager is printed and logged instead of crashing, which
        // leaves the screen without pages.
        try {
            // isAnchor is handed to the adapter, so the pages it supplies follow the backCode
            // chosen in updateViewByType.
            pagerAdapter = new EarningsPagerAdapter(getSupportFragmentManager(), isAnchor);
            mViewpager.setAdapter(pagerAdapter);
            // Only page selection is handled, so that the tab highlight follows swipes as well as
            // clicks.
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    updateTabSelection(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // A newly set adapter starts on page 0, so the first tab is highlighted to match.
            updateTabSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("", "ee" + e.getMessage());
        }
    }

    /**
     * Each tab click sets the highlight first and then moves the pager; the page listener then
     * applies the same selection again, so the result is the same.
     */
    @OnClick({R.id.title_backImgV, R.id.tv_my_earnings, R.id.tv_my_user, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backImgV:
                finish();
                break;
            //切换我的收益
            case R.id.tv_my_earnings:
                updateTabSelection(0);
                mViewpager.setCurrentItem(0);
                break;
            //切换用户信息
            case R.id.tv_my_user:
                updateTabSelection(1);
                mViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * 更新选项卡选中状态
     * @param id
     */
    public void updateTabSelection(int id) {
        // Both tabs are cleared first, so ids 0 and 1 leave exactly one tab selected and any other
        // id leaves neither selected.
        mEarningsTv.setSelected(false);
        mUserTv.setSelected(false);
        switch (id) {
            case 0://显示我的收益
                mEarningsTv.setSelected(true);
                break;
            case 1:
                mUserTv.setSelected(true);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 根据backCode切换界面
     *
     * @param backCode
     */
    @Override
    public void updateViewByType(String backCode) {
        // A backCode of "0" builds the non-anchor pager and shows the single title, while any
        // other value (for example "1") builds the anchor pager and shows the two-tab title bar. A
        // null backCode throws at equals.
        if (backCode.equals("0")) {
            setupViewPager(false);
            llTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            setupViewPager(true);
            llTitle.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 处理用户登录过期
     */
    @Override
    public void handleLoginOut() {
        // Subscribers to the login_out tag are told before the local login data is cleared and the
        // main screen is opened.
        EventBus.getDefault().post("login_out","login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    //切换到我的收益页
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_my_earning")
    private void changeTag(String data) {
        updateTabSelection(0);
        mViewpager.setCurrentItem(0);
    }

    @Override
    public void showErrorMessage(String message) {
    }

}
