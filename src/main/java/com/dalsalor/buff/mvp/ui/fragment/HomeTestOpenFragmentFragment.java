/*
 * Shows a paged, pull-to-refresh list of entries for yesterday, today or tomorrow, in one of two
 * modes chosen by the isTest argument. Day taps, pull-to-refresh, login changes and scrolling to
 * the end all go through loadData, which asks the presenter for a page. The presenter answers
 * through showPage, which appends or replaces rows and toggles the empty view. Together, loading,
 * loadingType and staleResponses let a refresh for a different day overtake a request still in
 * flight while that request's late reply is discarded. Progress updates are handed to the list
 * adapter.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.HomeTestOpenComponent;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.LoadRecyclerView;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.mvp.contract.HomeTestOpenContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.dalsalor.buff.mvp.presenter.HomeTestOpenFragmentPresenter;
import com.dalsalor.buff.mvp.presenter.HomeTestOpenFragmentPresenter.TimeType;
import com.dalsalor.buff.mvp.ui.adapter.TestOpenAdapter;
import com.dalsalor.common.db.entity.UserDataBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.c.a_2;
import com.jess.arms.c.e;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeTestOpenFragmentFragment extends BaseFragment<HomeTestOpenFragmentPresenter> implements IUIProgress, HomeTestOpenContract.HomeTestOpenFragmentView {
    @BindView(R.id.rv_list)
    LoadRecyclerView mLoadRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_empty)
    View ll_empty;

    @BindView(R.id.tv_yesterday)
    TextView tv_yesterday;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_tomorrow)
    TextView tv_tomorrow;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Backing list handed to the adapter; showPage appends each page to it and clears it on a
     * refresh.
     */
    private List<ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean> results = new ArrayList<>();

    TestOpenAdapter adapter;

    /**
     * One-based page to request; refreshData resets it to 1, and loadNextPage or the empty-page
     * skip in showPage advances it.
     */
    int pageNo = 1;
    TimeType timeType = TimeType.today;
    /**
     * This is set by loadData and cleared only in showPage, so any load requested before a page
     * arrives is ignored, unless it is a refresh for another day.
     */
    boolean loading = false;
    /**
     * Day of the request now in flight, compared with timeType to decide whether a new refresh may
     * overtake it.
     */
    TimeType loadingType;
    /**
     * Number of in-flight replies that showPage must discard, one for each overtaken request.
     */
    private int staleResponses = 0;
    private boolean isTest;

    public static HomeTestOpenFragmentFragment newInstance(boolean isTest) {
        HomeTestOpenFragmentFragment fragment = new HomeTestOpenFragmentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTest", isTest);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        HomeTestOpenComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_test_open, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The mode comes from the arguments that newInstance stores. It picks the empty-state text
        // and the adapter mode, and it is negated in each list request.
        isTest = getArguments().getBoolean("isTest");
        tv_empty.setText(isTest ? "暂无游戏开测" : "暂无游戏开服");

        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        mRefreshLayout.setColorSchemeResources(R.color.appColor);

        // Sets the spinner's end offset to 24 dp, converted to pixels for this screen's density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(refreshListener);

        SimpleItemAnimator animator = (SimpleItemAnimator) mLoadRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mLoadRecyclerView.setOnLoadListener(() -> loadNextPage());

        adapter = new TestOpenAdapter(getActivity(), results, isTest);

        ((SimpleItemAnimator) mLoadRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLoadRecyclerView.setAdapter(adapter);

        // initDates ends by selecting today, which already starts a refresh, so the loadData call
        // that follows finds a same-day request in flight and returns at once.
        initDates();
        loadData(true);
    }

    /**
     * Called when the list scrolls to its end; while a request is pending it returns before
     * touching pageNo, so no page number is skipped.
     */
    private void loadNextPage() {
        if (loading)
            return;

        pageNo++;
        loadData(false);
    }

    /**
     * While a request is pending, a next-page load or a refresh for the same day is dropped, but a
     * refresh for a different day is still sent and the pending reply is marked stale. E.g. with
     * today loading, tapping yesterday sends yesterday's request and sets staleResponses to 1, so
     * today's reply is discarded and yesterday's is shown.
     */
    void loadData(boolean isRefresh) {
        if (loading) {
            if (!isRefresh || timeType == loadingType)
                return;
            // The request still in flight is for another day, so its response is dropped in showPage.
            staleResponses++;
        }

        mPresenter.requestList(pageNo, timeType, !isTest, isRefresh);
        loading = true;
        loadingType = timeType;
        ll_empty.setVisibility(View.INVISIBLE);
    }

    /**
     * Kept as a field so that selectTimeType and the login event handlers trigger the same refresh
     * as a pull-down.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = () -> refreshData();

    private void refreshData() {
        pageNo = 1;
        loadData(true);
    }

    @Override
    public void showPage(ClassifyXjhuiListFragmentResult.DataPageBean data, boolean isRefresh) {
        // Discards a reply for an overtaken request without clearing loading, because the newer
        // request is still pending.
        if (staleResponses > 0) {
            staleResponses--;
            return;
        }
        loading = false;
        mLoadRecyclerView.resetLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        int totalPage = data.getTotalPages();
        // This local holds the page number the reply reports and shadows the field, so the field
        // is advanced below through this.pageNo.
        int pageNo = data.getPageNo();

        List<ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean> newList = data.getResult();
        if (newList != null) {
            if (isRefresh)
                results.clear();

            if (newList.size() > 0) {
                results.addAll(newList);
                adapter.setDataList(results);
                adapter.notifyDataSetChanged();
            } else {
                // empty page but more pages remain: fetch the next one
                if (totalPage > pageNo) {
                    // loading was cleared above, so this loadData call goes through; e.g. an empty
                    // page 1 of 3 requests page 2.
                    this.pageNo++;
                    loadData(false);
                }
            }
        }

        // A null result list leaves the rows unchanged, but the empty view is still set from the
        // rows that remain.
        if (results.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        a_2.a(message);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @OnClick({R.id.tv_yesterday, R.id.tv_today, R.id.tv_tomorrow})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_yesterday:
                selectTimeType(TimeType.yesterday);

                if (isTest)
                    AccountUtils.onTestOpenDayClicked(getActivity(),1);
                else
                    AccountUtils.onServerOpenDayClicked(getActivity(),1);

                break;
            case R.id.tv_today:
                selectTimeType(TimeType.today);
                if (isTest)
                    AccountUtils.onTestOpenDayClicked(getActivity(),2);
                else
                    AccountUtils.onServerOpenDayClicked(getActivity(),2);

                break;
            case R.id.tv_tomorrow:
                selectTimeType(TimeType.tomorrow);
                if (isTest)
                    AccountUtils.onTestOpenDayClicked(getActivity(),3);
                else
                    AccountUtils.onServerOpenDayClicked(getActivity(),3);

                break;
        }
    }

    /**
     * Restyles the three day tabs, clears the rows shown and refreshes the chosen day from page 1.
     * Because timeType is set before the refresh, a pending load for another day is overtaken
     * rather than blocking this one.
     */
    public void selectTimeType(TimeType type) {
        adapter.setTimeType(type);

        resetTabStyles();

        timeType = type;
        switch (type) {
            case yesterday:
                tv_yesterday.setSelected(true);
                tv_yesterday.setTextColor(Color.parseColor("#35280B"));
                break;
            case today:
                tv_today.setSelected(true);
                tv_today.setTextColor(Color.parseColor("#35280B"));
                break;
            case tomorrow:
                tv_tomorrow.setSelected(true);
                tv_tomorrow.setTextColor(Color.parseColor("#35280B"));
                break;
        }

        adapter.getDataList().clear();
        adapter.notifyDataSetChanged();

        refreshListener.onRefresh();
    }

    public void resetTabStyles() {
        tv_yesterday.setSelected(false);
        tv_yesterday.setTextColor(Color.parseColor("#8A8A8F"));
        tv_today.setSelected(false);
        tv_today.setTextColor(Color.parseColor("#8A8A8F"));
        tv_tomorrow.setSelected(false);
        tv_tomorrow.setTextColor(Color.parseColor("#8A8A8F"));
    }

    /**
     * Labels the day tabs with month and day: today from the clock, yesterday 86,400,000 ms
     * earlier, and tomorrow two days after yesterday (24*60*60*2000 = 172,800,000 ms, which fits
     * in an int). It then selects today, which starts the first load.
     */
    public void initDates() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();

        tv_today.setText("今日" + sdf.format(calendar.getTime()));

        calendar = Calendar.getInstance();
        calendar.setTime(new Date(calendar.getTime().getTime() - 24 * 60 * 60 * 1000));
        tv_yesterday.setText("昨日" + sdf.format(calendar.getTime()));

        calendar.setTime(new Date(calendar.getTime().getTime() + 24 * 60 * 60 * 2000));
        tv_tomorrow.setText("明日" + sdf.format(calendar.getTime()));

        selectTimeType(TimeType.today);
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public void notifyProgress(int id, int state, long progress, long total, int type) {
        if (adapter != null && adapter.canDrawProgress()) {
            adapter.notifyProgress(id, state, progress, total, type);
        }
    }

    /**
     * Login state changes arrive on the main thread and reload the current day from page 1.
     */
    @Subscriber(tag = "login_out", mode = ThreadMode.MAIN)
    private void logout(String msg) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private void loginSuccess(UserDataBean user) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
