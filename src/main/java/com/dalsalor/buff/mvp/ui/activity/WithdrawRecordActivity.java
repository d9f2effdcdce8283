/*
 * Paged list of past withdrawals, with pull-to-refresh and load-more. The records list is created
 * here and shared with the adapter, so each change to it is followed by notifyDataSetChanged. A
 * refresh clears the list and resets the presenter's page, and load-more moves to the next page;
 * both then ask the presenter to load. onRecordsLoaded appends each page, and an empty page ends
 * load-more. showMessage stops both loading indicators and toasts the text.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.WithdrawRecordComponent;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.WithdrawRecordContract;
import com.dalsalor.buff.mvp.model.entity.WithdrawRecordResult;
import com.dalsalor.buff.mvp.presenter.WithdrawRecordPresenter;
import com.dalsalor.buff.mvp.ui.adapter.WithdrawRecordAdapter;
import com.dalsalor.common.utils.Eyes;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordPresenter> implements WithdrawRecordContract.View {


    @BindView(R.id.list_withdraw)
    RecyclerView listWithDraw;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Same instance the adapter displays, so it is mutated here and never replaced.
     */
    private List<WithdrawRecordResult.DataPageBean.ResultBean> records = new ArrayList<>();
    private WithdrawRecordAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        WithdrawRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor));
        refresh.setBackgroundColor(Color.WHITE);
        refresh.setOnRefreshListener(this::reloadRecords);
        adapter = new WithdrawRecordAdapter(R.layout.item_withdraw_record, records);
        // The adapter calls loadRecords when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this::loadRecords, listWithDraw);
        listWithDraw.setLayoutManager(new LinearLayoutManager(this));
        // Layout the adapter shows while the list is empty.
        adapter.setEmptyView(R.layout.view_empty);
        listWithDraw.setAdapter(adapter);
        mPresenter.loadRecords();
    }

    private void reloadRecords() {
        // Clears old rows before the page reset, so the first page is not added after stale data.
        records.clear();
        adapter.notifyDataSetChanged();
        mPresenter.resetPage();
        mPresenter.loadRecords();
    }

    private void loadRecords() {
        // Advances the page before the request, so the load fetches the following page.
        mPresenter.nextPage();
        mPresenter.loadRecords();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Stops the refresh spinner and marks load-more as ended, so a failing request does not
        // keep retrying at the bottom.
        refresh.setRefreshing(false);
        adapter.loadMoreEnd();
        LogUtils.debugInfo(message);
        ToastUtils.show(this, message);
    }

    @Override
    public void onRecordsLoaded(WithdrawRecordResult data) {
        refresh.setRefreshing(false);
        // Ends the current load-more; a null or empty page then marks the list as complete.
        adapter.loadMoreComplete();
        if (data.getDataPage().getResult() == null || data.getDataPage().getResult().size() <= 0) {
            adapter.loadMoreEnd();
            return;
        }
        // Pages are appended in the order they arrive.
        records.addAll(data.getDataPage().getResult());
        adapter.notifyDataSetChanged();
    }
}
