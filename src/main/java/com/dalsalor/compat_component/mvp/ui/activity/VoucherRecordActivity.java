/*
 * Shows voucher transaction records one page at a time. currentPage and totalPages are shared
 * state. initViews requests page 1, and showVoucherRecords replaces the list and stores the page
 * count. When the list footer is reached, onLoadMoreRequested asks for the next page, and
 * showMoreVoucherRecords appends it. onRequestError steps currentPage back after a failed
 * next-page load, so that page can be asked for again.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.VoucherRecordModel;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.adapter.VoucherRecordAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.entity.VoucherRecordListResult;
import com.dalsalor.compat_component.mvp.presenter.VoucherRecordPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import app.contract.VoucherRecordView;

import java.util.ArrayList;

import com.jess.arms.utils.ArmsUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

/**
 * 优惠券交易记录
 */

public class VoucherRecordActivity extends BuffBaseActivity<VoucherRecordPresenter> implements VoucherRecordView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(7324)
    RelativeLayout titleLayout;  //标题

    public VoucherRecordAdapter adapter;  //列表adapter
    @BindView(7108)
    RecyclerView rvList;  //列表

    @BindView(6966)
    SwipeRefreshLayout refreshLayout;  //下拉刷新

    /**
     * An empty raw list that the adapter receives as its starting data.
     */
    public ArrayList dataList;
    /**
     * 1-based number of the page last asked for.
     */
    public int currentPage = 1;
    /**
     * Page count from the last first-page result. It stays 0 until that result arrives, so an
     * early load-more with currentPage 1 finds 1 < 0 false and ends loading.
     */
    public int totalPages;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_voucher_record;
    }

    @Override
    public final void initViews() {
        dataList = new ArrayList();
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        currentPage = 1;
        // The page 1 request goes out before the adapter is built; results are shown through
        // showVoucherRecords.
        mPresenter.getVoucherRecordList(currentPage);
        adapter = new VoucherRecordAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Binding the adapter to rvList lets showVoucherRecords inflate the empty view from a
        // layout id.
        adapter.bindToRecyclerView(rvList);
        // onLoadMoreRequested is called when the list footer comes into view.
        adapter.setOnLoadMoreListener(this, rvList);//设置尾布局加载更多的监听
        adapter.setOnItemChildClickListener(new VoucherRecordItemClickListener(this));


        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new VoucherRecordRefreshListener(this));
    }


    @Override
    public final void showMoreVoucherRecords(VoucherRecordListResult voucherRecordListResult) {
        // Appends the next page's items, and loadMoreComplete lets the footer ask again.
        adapter.addData(voucherRecordListResult.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public final void showVoucherRecords(VoucherRecordListResult voucherRecordListResult) {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // With totalPages 3, pages 2 and 3 load in turn. At currentPage 3 the test 3 < 3 fails,
        // and the footer shows the end.
        totalPages = voucherRecordListResult.getDataPage().getTotalPages();
        // Replaces every row with the first page and turns load-more back on after a refresh. The
        // empty layout appears when the page has no items.
        adapter.setNewData(voucherRecordListResult.getDataPage().getResult());
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.market_empty_view);
    }

    @Override
    public final void onRequestError(String message) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this);
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Only a failed next-page load rolls back. If page 3 fails, currentPage goes back to 2, so
        // the next footer pull asks for page 3 again. A first-page error only shows the toast and
        // stops the spinner.
        if (currentPage > 1) {
            currentPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public final void onLoginInvalid() {
        // Same logout steps as the history screen, but MainActivity is started through ArmsUtils.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        ArmsUtils.startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick({7325, 6581})
    public void onViewClicked(View view) {
        // The action is picked by view id: the back icon closes the screen. The right title item
        // opens the floating customer-service panel, then records a GrowingIO event with the
        // common tracking properties and writes a debug log.
        int i = view.getId();
        if (i == R.id.title_backImgV) {  //返回
            VoucherRecordActivity.this.finish();
        } else if (i == R.id.ll_title_right1) {  //客服中心
            CustomerServiceUtils.openFloatService(this, "优惠券购买", false, null);
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject trackParams = new JSONObject();
            TrackingHelper.addCommonProperties(this, trackParams);
            growingIO.track("buy_coupon_record_service_click", trackParams);
            LogUtils.d("GrowIO", "购券流程-购券记录-联系客服-点击数");
        }
    }


    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter from a model backed by the app's repository manager, with this
        // activity as its view.
        mPresenter = new VoucherRecordPresenter(new VoucherRecordModel(appComponent.repositoryManager()), this);
    }


    @Override
    public final void onLoadMoreRequested() {
        // Moves to the next page only while pages remain. currentPage is raised before the
        // request, and onRequestError undoes it if the load fails.
        if (currentPage < totalPages) {
            adapter.setEnableLoadMore(true);
            currentPage++;
            if (mPresenter != null)
                mPresenter.getVoucherRecordList(currentPage);
        } else {
            adapter.loadMoreEnd();
        }
    }
}
