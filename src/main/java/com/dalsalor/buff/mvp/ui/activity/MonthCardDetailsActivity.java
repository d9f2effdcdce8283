/*
 * Shows the month-card detail list page by page, with swipe-to-refresh and load-more on a
 * BaseQuickAdapter. currentPage and totalPages are shared between the request side (initData,
 * reloadData, onLoadMoreRequested) and the presenter callbacks. A refresh resets to page 1 and
 * replaces the data, load-more advances the page before requesting it, and a failed load-more
 * steps the page back. Rows can copy a delivery code to the clipboard through the adapter's
 * CopyListener callback.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.MonthCardComponentBuilder;
import com.dalsalor.buff.app.utils.LoadRecyclerView;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.MonthCardDetailsContract;
import com.dalsalor.buff.mvp.model.entity.MonthCardDetailResult;
import com.dalsalor.buff.mvp.presenter.MonthCardDetailsPresenter;
import com.dalsalor.buff.mvp.ui.adapter.MonthCardAdapter2;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:月卡 -- 月卡详情
 */
public class MonthCardDetailsActivity extends BaseActivity<MonthCardDetailsPresenter> implements MonthCardDetailsContract.MonthCardDetailsView, MonthCardAdapter2.CopyListener, BaseQuickAdapter.RequestLoadMoreListener {
    MonthCardAdapter2 listAdapter;

    /**
     * Handed to the adapter at construction; later pages arrive through setNewData and addData.
     */
    List<MonthCardDetailResult.Data.Result> dataList;
    /**
     * Set only by showRefreshedData; appendLoadMoreData leaves it unchanged. Load-more stops once
     * currentPage reaches it.
     */
    int totalPages;
    /**
     * The 1-based page most recently requested; it is incremented before a load-more request and
     * decremented if that request fails.
     */
    int currentPage = 1;
    @BindView(R.id.rv_list)
    LoadRecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private ClipboardManager clipboardManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MonthCardComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_month_card_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataList = new ArrayList<>();

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The last argument registers this activity as the copy listener for rows.
        listAdapter = new MonthCardAdapter2(this, R.layout.item_month_card_layout, dataList, this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(listAdapter);
        listAdapter.bindToRecyclerView(rvList);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        listAdapter.setOnLoadMoreListener(this, rvList);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels, for example 72 at a density of 3.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(() -> reloadData());
        currentPage = 1;
        // Without an injected presenter, the views are set up but no page is requested, so the
        // list stays empty.
        if (mPresenter == null) {
            return;
        }
        mPresenter.loadMonthCardDetails(currentPage);
    }

    private void reloadData() {
        currentPage = 1;
        if (mPresenter != null) {
            mPresenter.loadMonthCardDetails(currentPage);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showRefreshedData(MonthCardDetailResult result) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        totalPages = result.getData().getTotalPages();
        // Replaces the whole list and re-enables load-more after any earlier end or failure state.
        listAdapter.setNewData(result.getData().getResult());
        listAdapter.setEnableLoadMore(true);
    }

    @Override
    public void appendLoadMoreData(MonthCardDetailResult result) {
        // currentPage was already advanced in onLoadMoreRequested, so only the adapter is updated
        // here.
        listAdapter.addData(result.getData().getResult());
        listAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a failed load-more (page above 1) rolls back: if page 3 fails, currentPage returns
        // to 2, so the next load-more asks for 3 again. A failed refresh only stops the spinner
        // and toasts.
        if (currentPage > 1) {
            currentPage--;
            listAdapter.loadMoreFail();
        }
        ToastUtils.show(this, message);
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPages 3, pages 2 and 3 are requested as the user scrolls; at currentPage 3 the
        // adapter shows its end state instead.
        if (currentPage < totalPages) {
            listAdapter.setEnableLoadMore(true);
            currentPage++;
            if (mPresenter != null) {
                mPresenter.loadMonthCardDetails(currentPage);
            }
        } else {
            listAdapter.loadMoreEnd();
        }
    }

    @OnClick(R.id.title_backImgV)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backImgV:
                finish();
                break;
        }
    }

    @Override
    public void copyText(String deliveryCode) {
        // A null or empty code, or a missing clipboard service, is ignored without any message.
        if (!TextUtils.isEmpty(deliveryCode) && clipboardManager != null) {
            clipboardManager.setText(deliveryCode);
            ToastUtils.show(this, "复制成功");
        }
    }
}
