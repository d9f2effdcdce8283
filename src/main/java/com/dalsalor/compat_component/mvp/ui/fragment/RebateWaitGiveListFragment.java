/*
 * Lists rebates waiting to be given, one page at a time, with pull-to-refresh; this fragment
 * builds RebateWaitGiveListPresenter with its model. Every onResume requests page 1 again, and
 * each scroll to the list end requests the next page until page reaches totalPages. showRebateMore
 * replaces the rows and stores the page count, while showRebateList appends rows and closes the
 * footer. showMessage stops the spinner and rolls the counter back past page 1, while hideLoading
 * signs the user out and opens MainActivity.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.RebateWaitGiveListModel;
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
import com.dalsalor.compat_component.mvp.presenter.RebateWaitGiveListPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;

import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;



import org.simple.eventbus.EventBus;

import app.contract.RebateWaitGiveListView;

import app.ui.adapter.RebateRecordAdapter;

import app.listener.RebateWaitGiveRefreshListener;
import app.listener.RebateWaitGiveItemClickListener;


import com.jess.arms.utils.ArmsUtils;



public class RebateWaitGiveListFragment extends BaseFragment<RebateWaitGiveListPresenter>
        implements RebateWaitGiveListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The starting list given to the adapter, created empty in initData.
     */
    public ArrayList data;
    public RebateRecordAdapter adapter;
    public RebateRecordAdapter.RecordListener adapterListener;
    /**
     * Page most recently requested. It is reset to 1 on resume, grows by one with each load-more,
     * and drops by one in showMessage when above 1.
     */
    public int page = 1;
    /**
     * Filled by showRebateMore and 0 before that, so an early load-more only shows the end footer,
     * because 1 < 0 is false.
     */
    public int totalPages;
    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mPresenter = new RebateWaitGiveListPresenter(new RebateWaitGiveListModel(appComponent.repositoryManager()), this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rebate_all_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this.getActivity(), this.getActivity().getApplication());
        data = new ArrayList();

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // A 24dp resting offset for the spinner, converted to pixels and truncated; at density 1.5
        // this gives 36px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new RebateWaitGiveRefreshListener(this));

        adapter = new RebateRecordAdapter(getActivity(), data, adapterListener);
        // Registers onLoadMoreRequested to fire when rvList is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new RebateWaitGiveItemClickListener(this));
        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void showMessage(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A failed later page is stepped back and its footer marked failed, so it can be asked
        // for again.
        if (page > 1) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.showToast(0, "您的登录信息已失效，请重新登录!", getActivity());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showRebateList(RebateListResult r) {
        adapter.addData(r.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public void showRebateMore(RebateListResult r) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        totalPages = r.getDataPage().getTotalPages();
        adapter.setNewData(r.getDataPage().getResult());
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        if (page < totalPages) {
            adapter.setEnableLoadMore(true);
            page++;
            if (mPresenter != null) {
                mPresenter.getRebateList(page);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        // Starts the list over from page 1 whenever the fragment resumes. mPresenter is
        // dereferenced directly, so it must already have been set in setupFragmentComponent.
        super.onResume();
        page = 1;
        mPresenter.getRebateList(page);
    }
}
