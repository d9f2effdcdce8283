/*
 * Shows the full list of rebate records as a pull-to-refresh list that loads further pages as the
 * user scrolls. initData wires the refresh styling, adapter, footer and listeners, and onResume
 * restarts at page 1 through the presenter. The callbacks share currentPage and totalPages.
 * showMoreRebateList replaces the rows and records the page count, onLoadMoreRequested advances
 * the page, showRebateList appends a page, and showMessage steps back after a failed page.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.RebateAllListModel;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.CustomLoadMoreView;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.dalsalor.compat_component.mvp.presenter.RebateAllListPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;

import app.contract.RebateView;
import app.listener.RebateAllItemClickListener;
import app.listener.RebateAllRefreshListener;
import app.ui.adapter.RebateRecordAdapter;



import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;


/**
 * 全部列表
 */
public class RebateAllListFragment extends BaseFragment<RebateAllListPresenter> implements RebateView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.refreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list) RecyclerView rvList;
    @BindView(R2.id.ll_empty) LinearLayout ll_empty;
    public RebateRecordAdapter adapter;
    public List<RebateListResult.DataPageBean.ResultBean> items;
    public RebateRecordAdapter.RecordListener adapterListener;
    //当前页码，从第一页开始
    public int currentPage = 1;
    /**
     * Stays 0 until the first showMoreRebateList, so a load-more request before that ends the
     * footer at once, because 1 < 0 is false.
     */
    public int totalPages;

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rebate_all_list, container, false);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());

        items = new ArrayList<>();
        //刷新样式
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The end offset is 24dp converted to pixels at the current density, e.g. 24 × 3.0 = 72
        // px.
        refreshLayout.setProgressViewOffset(false,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics()));

        refreshLayout.setOnRefreshListener(new RebateAllRefreshListener(this));

        adapter = new RebateRecordAdapter(getActivity(), items, adapterListener);
        // The adapter calls onLoadMoreRequested through this listener when rvList scrolls to its
        // footer.
        adapter.setOnLoadMoreListener(this, rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new RebateAllItemClickListener(this));

        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public final void showMessage(String s) {
        // The spinner stops on every message; the null check covers a call made after unbind has
        // cleared the field.
        if (null != refreshLayout){
            refreshLayout.setRefreshing(false);
        }
        // A failed later page is stepped back and its footer marked failed, so it can be asked
        // for again.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public final void onLoginInvalid() {
        // Posts the logout event with the same string as event and tag, calls
        // AppParamsUtils.loginOut, shows the re-login toast and opens MainActivity.
        EventBus.getDefault().post("login_out","login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!",
                        getActivity());
        Intent mIntent = new Intent(getActivity(), MainActivity.class);
        ArmsUtils.startActivity(mIntent);
    }

    @Override
    public final void showRebateList(RebateListResult appendAccountSellBean) {
        // Appends this page after the existing rows and resets the footer so load more can fire
        // again; totalPages is left unchanged.
        adapter.addData(appendAccountSellBean.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public final void showMoreRebateList(RebateListResult appendAccountSellBean) {
        if(null != refreshLayout){
            refreshLayout.setRefreshing(false);
        }
        // Replaces every row with this response and records its page count, which bounds
        // onLoadMoreRequested.
        items = appendAccountSellBean.getDataPage().getResult();
        totalPages = appendAccountSellBean.getDataPage().getTotalPages();
        adapter.setNewData(appendAccountSellBean.getDataPage().getResult());
        adapter.setEnableLoadMore(true);
    }

    @Override
    public final void onLoadMoreRequested() {
        // With currentPage 2 and totalPages 3, page 3 is requested and currentPage becomes 3; the
        // next call sees 3 < 3 fail and ends the footer.
        if(currentPage < totalPages){
            adapter.setEnableLoadMore(true);
            int page = ++currentPage;
            if(null != mPresenter){
                mPresenter.getRebateList(page);
            }
        }else{
            adapter.loadMoreEnd();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume restarts paging, so the list reloads from page 1 rather than staying at its
        // old position.
        currentPage = 1;
        mPresenter.getRebateList(1);
    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        mPresenter = new RebateAllListPresenter(new RebateAllListModel(appComponent.repositoryManager()), this);
    }
}
