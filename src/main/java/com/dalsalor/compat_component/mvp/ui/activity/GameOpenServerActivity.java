/*
 * Shows a tabbed, two-page list of server entries for today and tomorrow, filtered by a type that
 * is 1 or 2 and switched with two buttons. initViews attaches the pager adapter and requests the
 * type over the network. showRebateIntResult restyles the buttons for type 2, then builds both
 * page fragments and gives them, with their date titles, to the adapter. openServerType,
 * timeTitles and fragments are shared by every handler: clicks rewrite the type and push it into
 * the fragments, download progress goes to visible pages, and a download-account event fetches an
 * account shown in a popup.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import adapter.OpenServerPagerAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ActivityUtils;
import com.dalsalor.compat_component.mvp.model.GameOpenServerModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.GameOpenServerPresenter;
import com.dalsalor.compat_component.mvp.presenter.OpenServerTypeConsumer;
import com.dalsalor.compat_component.mvp.presenter.OpenServerTypeErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RebateAccountConsumer;
import com.dalsalor.compat_component.mvp.presenter.RebateAccountErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.fragment.GameOpenServerFragment;
import com.dalsalor.data_component.bean.DownloadRecord;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import app.contract.GameOpenServerContractModel;
import app.contract.GameOpenServerView;
import com.jess.arms.di.component.AppComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import app.popup.AccountCopyPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;


import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 开服表Activity
 */

@Route(path = "/open_server_compat/list")
public class GameOpenServerActivity extends ADownloadActivity<GameOpenServerPresenter> implements GameOpenServerView {

    /**
     * Bound by GameOpenServerActivity_ViewBinding, which also routes clicks on this image and on
     * both buttons to onClick.
     */
    @BindView(R.id.title_backImgV)
    ImageView title_backImgV;

    @BindView(R.id.bt_test)
    Button bt_test;
    @BindView(R.id.bt_server)
    Button bt_server;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Only the latest popup is held, so showRebateAccountPage can dismiss it before it shows a new
     * one.
     */
    public AccountCopyPopup popupWindow;
    /**
     * Cleared and refilled with exactly two labels by showRebateIntResult, then handed to the
     * adapter as its titles list.
     */
    public final ArrayList<String> timeTitles = new ArrayList<>();///时间标题
    public OpenServerPagerAdapter pagerAdapter;//适配器
    /**
     * Read when each fragment's arguments are built, and copied into the fragments by
     * refreshFragments; the code only ever sets it to 1 or 2.
     */
    public int openServerType = 1;//1：测试服 2 ：开服
    /**
     * This is the same list instance the adapter receives, so refreshFragments and notifyProgress
     * reach the pages it shows; it stays empty until showRebateIntResult runs.
     */
    public final ArrayList<GameOpenServerFragment> fragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // initViews and getAccount both read mPresenter.mModel, so they rely on this having run
        // first.
        mPresenter = new GameOpenServerPresenter(new GameOpenServerModel(appComponent.repositoryManager()), this);
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_open_server;
    }


    @Override
    public void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);
        // No titles or fragments are passed here; tabs appear only after showRebateIntResult fills
        // the adapter and calls notifyDataSetChanged.
        pagerAdapter = new OpenServerPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        //调网络接口
        HashMap<String, Object> map = new HashMap<>();
        GameOpenServerContractModel model = mPresenter.mModel;
        // Shared GET parameters go into the map before the type request is built from it.
        BasePresenter.addGetParams(map);
        // The request runs on an IO thread and delivers on the main thread; RetryWithDelay(2, 0)
        // resubscribes after errors before OpenServerTypeErrorConsumer sees one.
        model.getGameOpenType(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new OpenServerTypeConsumer(mPresenter), new OpenServerTypeErrorConsumer());
    }

    /**
     * Type 2 switches the buttons to the open-server styling; 1 or any other value keeps the
     * default test-server state. Either way, both pages are then built with the resulting
     * openServerType.
     */
    @Override
    public void showRebateIntResult(BaseIntResult result) {
        if (result.getData() == 1) {
            //下个页面显示测试服 此步骤略过
        } else if (result.getData() == 2) {
            //下个页面显示开服表 切换按钮UI
            openServerType = 2;//更改类型
            bt_test.setTextColor(Color.parseColor("#8A8A8F"));
            bt_test.setBackgroundResource(R.drawable.bg_left_round_100_grey);
            bt_server.setTextColor(Color.parseColor("#141C20"));
            bt_server.setBackgroundResource(R.drawable.bg_right_round_100_yellow);
        } else {
            //不干嘛 默认显示测试服
        }


        //加载开服页内容
        ///时间标题
        timeTitles.clear();
        // Labels use month and day only, so no year appears in a tab title.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");//获取日期
        String today = sdf.format(Calendar.getInstance().getTime());//今天
        timeTitles.add("今日 " + today);//今天
        Calendar cal = Calendar.getInstance();
        long timeSecond = cal.getTime().getTime();
        // Adds 86,400,000 ms, which is one day; the product fits in an int before it is added to
        // the long time. For example, a current date of 03-31 gives the label 明日 04-01.
        cal.setTime(new Date(timeSecond + 1000 * 60 * 60 * 24));
        String tomorrow = sdf.format(cal.getTime());//明天
        timeTitles.add("明日 " + tomorrow);//明天

        // One fragment is made per title: index 0 gets timeType 0 (today) and index 1 gets
        // timeType 1 (tomorrow), and each also gets the current openServerType.
        for (int i = 0; i < timeTitles.size(); i++) {
            GameOpenServerFragment fragment = new GameOpenServerFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putInt("timeType", 0);
            } else {
                bundle.putInt("timeType", 1);
            }
            bundle.putInt("openServerType", openServerType);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The adapter gets these same lists rather than copies, so later changes to fragments are
        // visible to it.
        pagerAdapter.titles = timeTitles;
        pagerAdapter.fragments = fragments;
        pagerAdapter.notifyDataSetChanged();
        viewpager.setCurrentItem(0);//跳转至第一页
        viewpager.setOnPageChangeListener(new GameOpenServerPageListener(this));

    }

    @Override
    public void showRebateAccountPage(GetRebateAccountResult result, int accountType) {
        // Each call builds the popup from its own result and accountType.
        if (popupWindow != null) {
            // Dismissing first keeps at most one account popup on screen, since the field is
            // overwritten next.
            popupWindow.dismiss();
        }
        popupWindow = new AccountCopyPopup(this, result, accountType);
        popupWindow.showAtLocation(tabLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, tabLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs on the main thread for the download_get_account event. Only when this activity is on
     * top does it request a type-1 rebate account for the record's game and platform;
     * RebateAccountConsumer also gets the platform id.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "download_get_account")
    public void getAccount(DownloadRecord downloadRecord) {
        //判断是否处于栈顶
        if (ActivityUtils.isActivityOnTop(this)) {
            int gameId = downloadRecord.getGameid();
            int platformId = downloadRecord.getPlatformid();
            HashMap<String, Object> map = new HashMap<>();
            map.put("pfgameId", gameId);
            map.put("platformId", platformId);
            map.put("appUserId", AppParamsUtils.getAppUserId());
            map.put("type", 1);
            GameOpenServerContractModel model = mPresenter.mModel;
            BasePresenter.addGetParams(map);
            model.getRebateAccount(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new RebateAccountConsumer(mPresenter, platformId), new RebateAccountErrorConsumer());
        }
    }

    @OnClick({R.id.title_backImgV, R.id.bt_test, R.id.bt_server})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The branch is chosen by view id; all three bound views share this handler.
        if (v.getId() == R.id.title_backImgV) {
            finish();
        } else if (v.getId() == R.id.bt_test) {
            // The pager jumps to the first page only when the type actually changes; tapping the
            // active button restyles and reloads without moving it. For example, with type 2,
            // tapping test goes to page 0, sets type 1, turns the test button yellow and reloads
            // both pages.
            if (openServerType != 1) {
                viewpager.setCurrentItem(0);
            }
            openServerType = 1;
            bt_test.setTextColor(Color.parseColor("#141C20"));
            bt_test.setBackgroundResource(R.drawable.bg_left_round_100_yellow);
            bt_server.setTextColor(Color.parseColor("#8A8A8F"));
            bt_server.setBackgroundResource(R.drawable.bg_right_round_100_grey);
            refreshFragments();
        } else if (v.getId() == R.id.bt_server) {
            if (openServerType != 2) {
                viewpager.setCurrentItem(0);
            }
            openServerType = 2;
            bt_test.setTextColor(Color.parseColor("#8A8A8F"));
            bt_test.setBackgroundResource(R.drawable.bg_left_round_100_grey);
            bt_server.setTextColor(Color.parseColor("#141C20"));
            bt_server.setBackgroundResource(R.drawable.bg_right_round_100_yellow);
            refreshFragments();
        }
    }

    @Override
    public void notifyProgress(int gameId, int progress, long downedSize, long fileSize, int pfId) {
        // Only fragments visible right now get the progress; null entries are skipped.
        for (GameOpenServerFragment item : fragments) {
            if (item != null && item.isVisible()) {
                item.notifyProgress(gameId, progress, downedSize, fileSize, pfId);
            }
        }
    }

    /**
     * 刷新fragmentlist
     */
    public void refreshFragments() {
        // Does nothing until showRebateIntResult has built the pages. After that, every fragment
        // takes the new type, then the first two reload with time types 0 and 1, matching the
        // arguments they were built with.
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                GameOpenServerFragment fragment = fragments.get(i);
                fragment.openServerType = openServerType;
            }
            fragments.get(0).reloadByTimeType(0);
            fragments.get(1).reloadByTimeType(1);
        }
    }

}
