/*
 * Shows a single, unpaged list of past vouchers. initViews styles the screen, attaches the title
 * and pull-to-refresh listeners and the adapter, then asks the presenter for the list. The
 * presenter answers through showVoucherHistory or onRequestError, and both stop the refresh
 * spinner. initViews depends on mPresenter, and only setupActivityComponent assigns it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.VoucherHisListModel;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.VoucherHisListResult;
import com.dalsalor.compat_component.mvp.presenter.VoucherHisListPresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.VoucherHisListAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.VoucherHistoryView;
import navigation.ActivityNavigator;

import org.simple.eventbus.EventBus;

import com.dalsalor.common_component.utils.ToastUtils;

/**
 * 优惠券历史列表
 */
public class VoucherHisListActivity extends BuffBaseActivity<VoucherHisListPresenter> implements VoucherHistoryView {
    public static final int initialPage = 0;
    @BindView(7324)
    TitleLayout titleLayout;

    @BindView(6966)
    SwipeRefreshLayout refreshLayout;
    @BindView(7108)
    RecyclerView rv_list;
    @BindView(6467)
    LinearLayout ll_empty;
    /**
     * Public so showVoucherHistory can write the adapter's dataList field directly before
     * notifying it.
     */
    public VoucherHisListAdapter adapter;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_voucher_his_list;
    }

    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText(getResources().getString(R.string.string_voucher_his));
        titleLayout.setOnTitleListener(new VoucherHisTitleListener(this));

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels and truncated by the cast, so a
        // density of 2.75 gives 66 px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new VoucherHisRefreshListener(this));

        adapter = new VoucherHisListAdapter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        // Starts the first load; the result comes back through showVoucherHistory or
        // onRequestError.
        mPresenter.getVoucherHisList();

    }

    @Override
    public final void showVoucherHistory(VoucherHisListResult voucherHisListResult) {
        // refreshLayout is null once the view binding has been unbound, so a late presenter
        // callback skips the spinner.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // The empty placeholder is shown when the result is null, its list is null, or the list
        // has no items. Otherwise it is hidden. Each change is also reported to VdsAgent.
        if (voucherHisListResult == null || voucherHisListResult.getDataList() == null || voucherHisListResult.getDataList().size() <= 0) {
            ll_empty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_empty, View.GONE);
        }
        // A null result hands the adapter a null list, not an empty one; the full redraw then
        // shows whatever list was set.
        adapter.dataList = voucherHisListResult == null ? null : voucherHisListResult.getDataList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRequestError(String errorMessage) {
        // Only stops the spinner, so the list and the empty placeholder keep their last state.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onLoginInvalid() {
        // On an expired login it posts the "login_out" event, clears the stored login, shows a
        // short toast and starts MainActivity, in that order.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        ActivityNavigator.startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter from a model backed by the app's repository manager, with this
        // activity as its view.
        mPresenter = new VoucherHisListPresenter(new VoucherHisListModel(appComponent.repositoryManager()), this);
    }
}
