/*
 * Shows the platform-coin balance and a paged list of balance records. BalanceRecordPresenter
 * loads the records and calls back into showBalanceRecords or updateEmptyState. The balance is
 * fetched in onResume directly from the presenter's model and passed to UserInfoConsumer.
 * Swipe-to-refresh and the recharge-completed event both go through onRefresh, which resets
 * pageIndex to 1 and requests a replacing load, while the adapter's load-more listener drives the
 * appending loads. showBalanceRecords and the empty branch of updateEmptyState swap which of the
 * empty view and the list is visible.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BalanceRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BalanceRecordPresenter;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.UserInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.UserInfoErrorConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.ui.adapter.BalanceRecordAdapter;
import contract.BalanceRecordModel;
import app.contract.BalanceRecordView;
import com.jess.arms.di.component.AppComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import navigation.ActivityNavigator;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Registered with ARouter under this path, so it can be opened by route. As the presenter's view,
 * it receives loaded pages, user info and session expiry.
 */
@Route(path = "/user_compat/platform_coin")
public class BalanceRecordActivity extends BuffBaseActivity<BalanceRecordPresenter> implements BalanceRecordView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.ll_empty)
    LinearLayout mEmptyLayout;

    /**
     * Holds the displayed rows after the first load. setNewData and addData change its data, and
     * updateEmptyState reads it to choose between the empty view and the list.
     */
    public BalanceRecordAdapter balanceAdapter;
    /**
     * Raw list given to the adapter as its initial data; nothing here reads it again.
     */
    public ArrayList balanceRecords;
    /**
     * Page number sent to the presenter; 1 is the first page, and onRefresh sets it back to 1
     * before each replacing load.
     */
    public int pageIndex = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The model is written out in full because the imported contract.BalanceRecordModel has
        // the same simple name.
        mPresenter = new BalanceRecordPresenter(new com.dalsalor.compat_component.mvp.model.BalanceRecordModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText("平台币明细");
        titleLayout.setOnTitleListener(new BalanceRecordTitleListener(this));

        refreshLayout.setOnRefreshListener(this);
        balanceRecords = new ArrayList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int rcv_balance_record_item = R.layout.rcv_balance_record_item;
        // The layout manager, the adapter and the load-more listener must all exist before the
        // first request below, because its result is delivered to balanceAdapter.
        balanceAdapter = new BalanceRecordAdapter(this, balanceRecords, rcv_balance_record_item);
        recyclerView.setAdapter(balanceAdapter);
        balanceAdapter.setOnLoadMoreListener(new BalanceRecordLoadMoreListener(this), recyclerView);

        // The first load asks for page 1 with isRefresh true, so its result replaces the adapter's
        // empty data.
        mPresenter.getBalanceRecords(pageIndex, true);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_balance_record;
    }

    @Override
    public void showMessage(String message) {
        // The spinner is stopped even when the message is empty, so an error without text still
        // ends a pull-to-refresh; only a non-empty message is toasted.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (!StringUtil.isEmpty(message)) {
            ToastUtils.showToast(Toast.LENGTH_SHORT, message, getApplicationContext());
        }
    }

    @Override
    public void onLoginInvalid() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // In order: other screens get the "login_out" event, AppParamsUtils.loginOut runs, then
        // the user is told and sent to MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        ActivityNavigator.start(new Intent(this, MainActivity.class));
    }

    @Override
    public void showUserInfo(UserInfoResult result) {
        // Any failure, such as a null data object, is caught and printed, and the previous balance
        // text stays on screen.
        try {
            String balance = String.valueOf(result.getData().getBalance());
            mBalanceTv.setText(balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBalanceRecords(List<BalanceRecordResult.DataPageBean.ResultBean> results, boolean isRefresh) {
        // Rows of any length, even an empty page, hide the empty view and show the list, because
        // emptiness is decided separately in updateEmptyState.
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mEmptyLayout, View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(refreshLayout, View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
        // A refresh replaces all rows and turns load more back on, undoing an earlier loadMoreEnd.
        // A later page is appended and only finishes the current load-more. For example,
        // pull-to-refresh sets pageIndex to 1, and that first page replaces every page shown
        // before.
        if (isRefresh) {
            balanceAdapter.setNewData(results);
            balanceAdapter.setEnableLoadMore(true);
        } else {
            balanceAdapter.addData(results);
            balanceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Without a presenter no request can be made, so pageIndex is also left as it is.
        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.getBalanceRecords(pageIndex, true);
        }
    }

    /**
     * Runs on the main thread for events tagged "recharge_completed_task" and reloads the list
     * from page 1. It is private and is reached only through the event bus.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "recharge_completed_task")
    private void onRefreshPage(String o) {
        onRefresh();
    }

    @Override
    public void updateEmptyState() {
        // With missing or empty data, the empty view is shown and the list is hidden, refresh
        // gesture included, until showBalanceRecords shows it again. Otherwise the rows stay, and
        // loadMoreEnd stops paging until the next refresh turns load more back on.
        if (balanceAdapter.getData() == null || balanceAdapter.getData().size() <= 0) {
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mEmptyLayout, View.VISIBLE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
                refreshLayout.setRefreshing(false);
            }
        } else {
            balanceAdapter.loadMoreEnd();
            balanceAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A logged-out user is sent to LoginActivity and no user info is requested; this check
        // runs on every resume.
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (mPresenter != null) {
            BalanceRecordPresenter presenter = mPresenter;
            // Request parameters are appUserId plus whatever BasePresenter.addGetParams adds to
            // the same map before the call.
            HashMap map = new HashMap<>();
            map.put("appUserId", AppParamsUtils.getAppUserId());
            BalanceRecordModel model = presenter.mModel;
            BasePresenter.addGetParams(map);
            // The request runs on an io thread and delivers on the main thread. Errors pass
            // through RetryWithDelay(2, 0) before reaching UserInfoErrorConsumer.
            model.getUserInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new UserInfoConsumer(presenter), new UserInfoErrorConsumer());
        }
    }


    @OnClick(R2.id.tv_drawings)
    public void onViewClicked(View view) {
        ActivityNavigator.start(new Intent(this, RechargeBalanceActivity.class));
    }
}
