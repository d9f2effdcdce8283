/*
 * Shows a paged list of month-card records in a swipe-to-refresh list. Page 1 loads at start and
 * on each pull-down, and later pages load when the adapter asks for more. Each page is requested
 * through aK's loadValidPeriod, and the reply comes back in onRefreshData, onLoadMoreData or
 * onLoadError. These callbacks share currentPage and totalPages: onRefreshData sets totalPages,
 * onLoadMoreRequested moves currentPage forward only while it is below totalPages, and a failed
 * later page moves currentPage back so the same page is asked for again.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.MonthCardComponent;
import com.dalsalor.buff.app.utils.LoadRecyclerView;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.MonthCardContract;
import com.dalsalor.buff.mvp.model.entity.MonthCardDetailResult;
import com.dalsalor.buff.mvp.presenter.MonthCardValidPeriodPresenter;
import com.dalsalor.buff.mvp.ui.adapter.MonthCardAdapter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.a_2;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the contract's view and as the adapter's load-more listener, so all paging
 * decisions are made in this class.
 */
public class MonthCardValidPeriodActivity extends BaseActivity<MonthCardValidPeriodPresenter> implements MonthCardContract.MonthCardValidPeriodView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.title_backImgV)
    ImageView titleBackImgV;
    @BindView(R.id.rv_list)
    LoadRecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The 1-based number of the page last requested; refreshData sets it back to 1.
     */
    int currentPage = 1;
    /**
     * Page count from the last refresh reply. It stays 0 until a reply arrives, so an early
     * load-more request ends the list, because 1 < 0 is false.
     */
    int totalPages;
    MonthCardAdapter adapter;
    /**
     * Created first in b, so the adapter is built around an existing list rather than null.
     */
    List<MonthCardDetailResult.Data.Result> monthCardResults;
    @BindView(R.id.ll_bar_title)
    LinearLayout llBarTitle;

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_month_card_valid_period;
    }

    @Override
    public void a(@NonNull AppComponent appComponent) {
        MonthCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        monthCardResults = new ArrayList<>();
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);
        adapter = new MonthCardAdapter(this, R.layout.item_month_card_valid_layout, monthCardResults);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvList);
        adapter.setOnLoadMoreListener(this, rvList);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Sets the spinner's resting position 24dp down, converted to pixels for the screen
        // density; for example, 24dp at density 3.0 becomes 72 px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
        refreshData();
    }

    /**
     * Starts paging again at page 1 and requests it; no request is made while aK is null.
     */
    private void refreshData() {
        currentPage = 1;
        if (aK != null) {
            aK.loadValidPeriod(currentPage);
        }
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        a_2.a(message);
    }

    @Override
    public void onRefreshData(MonthCardDetailResult data) {
        // The binding's unbind sets refreshLayout to null, so a reply that arrives later skips the
        // spinner.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // totalPages is updated from each refresh reply and limits the pages that
        // onLoadMoreRequested will ask for.
        totalPages = data.getData().getTotalPages();
        adapter.setNewData(data.getData().getResult());
        // Load-more is turned back on after every refresh so paging can continue from page 2.
        adapter.setEnableLoadMore(true);
        // The title bar row is only ever made visible here, and only when the refreshed list has
        // at least one row.
        if (adapter.getData().size() > 0) {
            llBarTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreData(MonthCardDetailResult data) {
        adapter.addData(data.getData().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadError(String errorMsg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a failed later page moves the counter back. For example, if page 3 fails,
        // currentPage goes back to 2 and the next load-more asks for 3 again; a failed page 1
        // leaves currentPage at 1.
        if (currentPage > 1) {
            currentPage--;
            adapter.loadMoreFail();
        }
        ToastUtils.show(this, errorMsg);
    }

    @OnClick({R.id.title_backImgV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backImgV:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPages 4, a currentPage of 2 leads to a request for page 3, while a currentPage
        // of 4 ends the list.
        if (currentPage < totalPages) {
            adapter.setEnableLoadMore(true);
            currentPage++;
            if (aK != null) {
                aK.loadValidPeriod(currentPage);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }
}
