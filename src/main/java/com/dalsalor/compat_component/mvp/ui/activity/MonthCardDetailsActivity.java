/*
 * Shows a paged list of month-card order records and keeps it in step with a presenter that loads
 * one page at a time. initData wires the list, adapter and refresh spinner, then asks the
 * presenter for page 1. The presenter answers through showMonthCardSummary, which replaces the
 * list and records the page count, or showMonthCardDetail, which appends a page. It can also
 * answer through showMonthCardError. Scrolling to the end calls onLoadMoreRequested, which
 * advances currentPage while it is below totalPages.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.MonthCardOrderAdapter;
import butterknife.BindView;
import butterknife.OnClick;
import app.callbacks.CallbackDispatcher;
import com.jess.arms.di.component.AppComponent;
import app.contract.MonthCardDetailView;
import com.dalsalor.common_component.utils.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.LoadRecyclerView;
import com.dalsalor.compat_component.mvp.model.MonthCardDetailsModel;
import com.dalsalor.compat_component.mvp.model.entity.MonthCardDetailResult;
import com.dalsalor.compat_component.mvp.presenter.MonthCardDetailsPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;


/**
 * Serves as the presenter's view, as the adapter's load-more listener and, through the adapter
 * constructor, as its copy callback.
 */
@Route(path = "/user_compat/month_card/detail")
public class MonthCardDetailsActivity extends BaseActivity<MonthCardDetailsPresenter> implements MonthCardDetailView, BaseQuickAdapter.RequestLoadMoreListener, MonthCardOrderAdapter.CopyCallback {

    @BindView(R2.id.rv_list)
    LoadRecyclerView rvList;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * The adapter is built on this list, so later changes go through the adapter's addData and
     * setNewData rather than through this field.
     */
    public ArrayList dataList;
    public MonthCardOrderAdapter adapter;
    public ClipboardManager clipboardManager;
    /**
     * Holds the last page requested; it is raised before a load-more request and lowered again if
     * that request fails.
     */
    public int currentPage = 1;
    /**
     * Stays 0 until the first summary arrives, so a load-more before then falls to loadMoreEnd.
     */
    public int totalPages;



    /**
     * Sets up the list, adapter and refresh spinner, then asks mPresenter for page 1. If mPresenter is null, no
     * request is made and the list stays empty.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        dataList = new ArrayList();
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        adapter = new MonthCardOrderAdapter(this,R.layout.item_month_card_layout,dataList,this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvList);
        // Load-more is tied to rvList here, so onLoadMoreRequested fires when the list scrolls to
        // its end.
        adapter.setOnLoadMoreListener(this, rvList);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The 24dp end offset is turned into pixels for this screen; at density 2.0 it becomes 48
        // pixels.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(11, this));
        // Paging restarts at 1 whenever the data is set up again.
        currentPage = 1;
        if (mPresenter == null){
            return;
        }
        mPresenter.loadMonthCardDetails(currentPage);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_month_card_details;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter gets its model over the app's repository and this activity as view.
        mPresenter = new MonthCardDetailsPresenter(new MonthCardDetailsModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void showMonthCardDetail(MonthCardDetailResult data) {
        // Appends the page and ends the load-more spinner so the adapter can ask again; totalPages
        // is not touched here.
        adapter.addData(data.getData().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public void showMonthCardSummary(MonthCardDetailResult data) {
        // unbind sets refreshLayout to null, so a reply that arrives after the views are released
        // skips the spinner.
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        totalPages = data.getData().getTotalPages();
        // Replaces the whole list rather than appending, so this suits page 1 or a refresh, and
        // load-more is enabled again afterwards.
        adapter.setNewData(data.getData().getResult());
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showMonthCardError(String errorMessage) {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        // Rolls back a failed load-more: with currentPage 2 the failure brings it to 1, so the
        // next scroll asks for page 2 again. A failed page 1 leaves the counter alone.
        if (currentPage > 1) {
            currentPage--;
            adapter.loadMoreFail();
        }
        ToastUtils.show(Toast.LENGTH_SHORT, errorMessage, this);
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPages 3, calls at pages 1 and 2 request pages 2 and 3, and the call at page 3
        // ends the list instead.
        if (currentPage < totalPages){
            adapter.setEnableLoadMore(true);
            ++currentPage;
            if (mPresenter != null){
                mPresenter.loadMonthCardDetails(currentPage);
            }
        }else {
            adapter.loadMoreEnd();
        }
    }

    @OnClick(R2.id.title_backImgV)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this);
    }
}
