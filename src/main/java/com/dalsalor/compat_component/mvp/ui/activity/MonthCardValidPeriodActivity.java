/*
 * Shows a paged list of month-card validity records, backed by a presenter that loads one page at
 * a time. initData builds the list and refresh spinner, then requests page 1. showRenewSummary
 * replaces the list, records the page count and may show the header row. showRenewDetail appends a
 * page, and showRenewError restores the page counter. onLoadMoreRequested advances currentPage
 * until it reaches totalPages.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.MonthCardRecordAdapter;
import butterknife.BindView;
import butterknife.OnClick;
import com.jess.arms.di.component.AppComponent;
import app.contract.MonthCardRenewView;
import com.dalsalor.common_component.utils.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.utils.paging.CallbackDispatcher;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.LoadRecyclerView;
import com.dalsalor.compat_component.mvp.model.MonthCardValidPeriodModel;
import com.dalsalor.compat_component.mvp.model.entity.MonthCardDetailResult;
import com.dalsalor.compat_component.mvp.presenter.MonthCardValidPeriodPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;


/**
 * Acts as the presenter's view and as the load-more listener for its own adapter.
 */
@Route(path = "/user_compat/month_card")
public class MonthCardValidPeriodActivity extends BaseActivity<MonthCardValidPeriodPresenter> implements MonthCardRenewView, BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R2.id.title_backImgV)
    ImageView titleBackImgV;
    @BindView(R2.id.rv_list)
    LoadRecyclerView rvList;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.ll_bar_title)
    LinearLayout llBarTitle;

    public MonthCardRecordAdapter adapter;
    /**
     * The adapter is built on this list, so it is changed only through the adapter's methods.
     */
    public ArrayList dataList;
    /**
     * Holds the last page requested; it is raised before each load-more request and lowered if
     * that request fails.
     */
    public int currentPage = 1;
    /**
     * Stays 0 until the first summary arrives, so any earlier load-more ends the list.
     */
    public int totalPages;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_month_card_valid_period;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dataList = new ArrayList();
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        adapter = new MonthCardRecordAdapter(this, dataList, R.layout.item_month_card_valid_layout);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvList);
        adapter.setOnLoadMoreListener(this, rvList);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp in pixels; at density 3.0 that is 72.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(15,this));
        currentPage = 1;
        // Without a presenter no page is requested, and the list stays empty.
        if (mPresenter != null){
            mPresenter.getValidPeriodList(currentPage);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter gets its model over the app's repository and this activity as view.
        mPresenter = new MonthCardValidPeriodPresenter(new MonthCardValidPeriodModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void showRenewDetail(MonthCardDetailResult data) {
        // Adds the next page and clears the load-more state; the page count stays as the last
        // summary set it.
        adapter.addData(data.getData().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public void showRenewSummary(MonthCardDetailResult data) {
        // unbind nulls refreshLayout, so a reply that arrives late skips the spinner.
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        totalPages = data.getData().getTotalPages();
        // Replaces the list, so this is the path for page 1 or a refresh.
        adapter.setNewData(data.getData().getResult());
        adapter.setEnableLoadMore(true);
        // The header row is made visible only here, when the new list has at least one item; an
        // empty page leaves its layout visibility unchanged.
        if (adapter.getData().size() > 0){
            llBarTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRenewError(String errorMessage) {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        // For a failed load-more at page 3, the counter returns to 2 and the adapter shows a retry
        // state, so the next scroll asks for page 3 again.
        if (currentPage > 1) {
            currentPage--;
            adapter.loadMoreFail();
        }
        ToastUtils.show(Toast.LENGTH_SHORT, errorMessage, this);
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPages 2, a call at page 1 requests page 2, and a call at page 2 reaches
        // loadMoreEnd.
        if (currentPage < totalPages){
            adapter.setEnableLoadMore(true);
            ++currentPage;
            if (mPresenter != null){
                mPresenter.getValidPeriodList(currentPage);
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
