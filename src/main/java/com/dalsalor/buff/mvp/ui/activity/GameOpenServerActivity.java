/*
 * Shows game server openings in two date tabs, today and tomorrow, with a two-button toggle
 * between open-server type 1 and type 2. initData sets up an empty pager adapter and calls the
 * presenter; onRebateInfoLoaded then chooses the starting type, builds the date titles and one
 * fragment per title, and fills the adapter. Later toggles push the chosen type into the fragments
 * that already exist. A tagged bus event starts a rebate-account lookup when the user is logged
 * in, and its result is shown in a popup; download progress is passed on to the fragments that are
 * visible.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerActivityComponent3;
import com.dalsalor.buff.di.module.ActivityModule3;
import com.dalsalor.buff.app.utils.AppContextHolder;
import com.dalsalor.buff.mvp.contract.GameOpenServerContract;
import com.dalsalor.buff.mvp.model.DownloadAccountEvent;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.presenter.GameOpenServerPresenter;
import com.dalsalor.buff.mvp.ui.adapter.TabPagerAdapter;
import com.dalsalor.buff.mvp.ui.fragment.GameOpenServerFragment;
import com.dalsalor.buff.mvp.ui.view.RebateAccountPopup;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GameOpenServerActivity extends ADownloadActivity<GameOpenServerPresenter> implements GameOpenServerContract.GameOpenServerView {

    @BindView(R.id.title_backImgV)
    ImageView title_backImgV;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.bt_test)
    Button bt_test;//删档测试

    @BindView(R.id.bt_server)
    Button bt_server;//开服

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private TabPagerAdapter pagerAdapter;

    /**
     * Kept in step with fragments by index: index 0 is today with timeType 0, index 1 is tomorrow
     * with timeType 1.
     */
    private List<String> dateTitles = new ArrayList<>();
    private List<GameOpenServerFragment> fragments = new ArrayList<>();

    /**
     * Stays 1 unless onRebateInfoLoaded receives 2 or the user taps bt_server; each fragment gets
     * it when created and again on every toggle.
     */
    private int openServerType = 1;//开服类型，1-删档测试/2-公测开服

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the activity component from the app-wide component and a module bound to this
        // activity, then injects this activity's dependencies.
        DaggerActivityComponent3
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule3(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_game_open_server;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //适配屏幕密度
        ScreenTools.setCustomDensity(this, getApplication());
        //状态栏改为白色
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // The adapter starts with no pages; tabs show up only once onRebateInfoLoaded calls
        // setData.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // Fragments are not built here; titles, fragments and adapter data are all set up in
        // onRebateInfoLoaded.
        mPresenter.loadOpenType();
    }

    private void registerDownloadReceiver() {
        // Sets a page listener whose only effect is logging the selected position; each later call
        // replaces the previous listener.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LogUtils.i(TAG, "onPageSelected position : " + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initDateTitles() {
        // Cleared first so that calling this again produces two titles rather than four.
        dateTitles.clear();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");

        Calendar calFirst = Calendar.getInstance();
        dateTitles.add("今日 " + simpleDateFormat.format(calFirst.getTime()));

        Calendar calSecond = Calendar.getInstance();
        // Adds 1000*60*60*24 = 86,400,000 ms, which fits in an int, to the current time, so the
        // title shows the month and day 24 hours from now.
        Date dSecond = new Date(calSecond.getTime().getTime() + 1000 * 60 * 60 * 24);
        calSecond.setTime(dSecond);
        dateTitles.add("明日 " + simpleDateFormat.format(calSecond.getTime()));
    }

    @OnClick({R.id.title_backImgV, R.id.bt_test, R.id.bt_server})
    @Instrumented
    public void onClick(View v) {
        // Hands the click to the VdsAgent tracking hook before the screen reacts to it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.title_backImgV:
                finish();
                break;
            case R.id.bt_test:
                selectTestTab();
                break;
            case R.id.bt_server:
                selectServerTab();
                break;
        }
    }

    private void selectServerTab() {
        // Returns to the first page only when the type actually changes; tapping the button that
        // is already selected keeps the current page but still pushes the type to the fragments
        // again.
        if (openServerType != 2) {
            viewpager.setCurrentItem(0);
        }
        openServerType = 2;
        // The selected button gets dark text on a yellow background, and the other button gets
        // grey text on a grey background.
        bt_test.setTextColor(Color.parseColor("#8A8A8F"));
        bt_test.setBackgroundResource(R.drawable.bg_left_round_100_grey);
        bt_server.setTextColor(Color.parseColor("#141C20"));
        bt_server.setBackgroundResource(R.drawable.bg_right_round_100_yellow);
        updateFragments();
    }

    private void selectTestTab() {
        if (openServerType != 1) {
            viewpager.setCurrentItem(0);
        }
        openServerType = 1;
        bt_test.setTextColor(Color.parseColor("#141C20"));
        bt_test.setBackgroundResource(R.drawable.bg_left_round_100_yellow);
        bt_server.setTextColor(Color.parseColor("#8A8A8F"));
        bt_server.setBackgroundResource(R.drawable.bg_right_round_100_grey);
        updateFragments();
    }

    /**
     * 根据选中的开服类型更改所有fragment的openServerType
     */
    private void updateFragments() {
        // Does nothing before onRebateInfoLoaded has created the fragments.
        if (fragments == null || fragments.size() <= 0) return;
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setOpenServerType(openServerType);
        }
        // Indexes 0 and 1 assume the two fragments made from the two date titles: today gets
        // timeType 0 and tomorrow gets 1.
        fragments.get(0).setTimeType(0);
        fragments.get(1).setTimeType(1);
    }

    /**
     * 创建所有fragment
     */
    private void createFragments() {
        // Makes one fragment per title; with the two titles, today's fragment gets timeType 0 and
        // tomorrow's gets 1.
        if (dateTitles == null || dateTitles.size() <= 0) return;
        for (int i = 0; i < dateTitles.size(); i++) {
            GameOpenServerFragment fragment = new GameOpenServerFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putInt("timeType", 0);
            } else {
                bundle.putInt("timeType", 1);
            }
            // Passes the type current at creation, so a type 2 set earlier in onRebateInfoLoaded
            // reaches the fragments through their arguments.
            bundle.putInt("openServerType", openServerType);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public void showRebateAccount(GetRebateAccountResult result, int position) {
        showPopupWindow(result, position);
    }

    @Override
    public void onRebateInfoLoaded(BaseIntResult result) {
        // Data 1 leaves the default type and button styles; data 2 applies the same styles and
        // type as selectServerTab, but does not touch the pager or fragments, which do not exist
        // yet; any other value keeps type 1.
        if (result.getData() == 1) {
        } else if (result.getData() == 2) {
            openServerType = 2;
            bt_test.setTextColor(Color.parseColor("#8A8A8F"));
            bt_test.setBackgroundResource(R.drawable.bg_left_round_100_grey);
            bt_server.setTextColor(Color.parseColor("#141C20"));
            bt_server.setBackgroundResource(R.drawable.bg_right_round_100_yellow);
        }
        // Order matters: the titles decide how many fragments are made, and both lists must be
        // complete before they go to the adapter.
        initDateTitles();
        createFragments();
        pagerAdapter.setData(dateTitles, fragments);
        viewpager.setCurrentItem(0);
        registerDownloadReceiver();
    }

    PopupWindow popupWindow;

    public void showPopupWindow(GetRebateAccountResult result, int position) {
        // Closes any earlier popup so that only one rebate-account popup is open at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new RebateAccountPopup(this, result, position);
        popupWindow.showAtLocation(tabLayout, Gravity.CENTER, 0, 0);
        // The tracking hook is told about the popup after it is shown in the centre of the screen.
        VdsAgent.showAtLocation(popupWindow, tabLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs on the main thread for events with this tag; if the user is not logged in, the event is
     * dropped and no lookup is made.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "download_get_account")
    public void getAccount(DownloadAccountEvent event) {
        if (AppContextHolder.isLogin(this)) {
            mPresenter.loadRebateAccount(event.getGameId(), event.getPosition());
        }
    }

    @Override
    public void notifyProgress(int taskId, int status, long receivedBytes, long totalBytes, int percent) {
        // Only visible fragments receive the progress; null or hidden ones are skipped.
        for (GameOpenServerFragment fragment : fragments) {
            if (fragment == null || !fragment.isVisible()) continue;
            fragment.notifyProgress(taskId, status, receivedBytes, totalBytes, percent);
        }
    }
}
