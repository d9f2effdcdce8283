/*
 * Shows a paged, pull-to-refresh list of application records and opens a detail screen when an
 * entry is tapped. Each request goes through loadWaitGiveRebates with the fixed first argument 5
 * and a page number. Results come back through showRebateList, which replaces the list and stores
 * the page count, or appendRebateList, which adds a page; a failure comes back through
 * stopRefreshing. pageNum is reset to 1 by onResume and by pull-to-refresh, advanced by
 * onLoadMoreRequested and stepped back when a later page fails. Unlike a first-page result in the
 * review list, a first-page result here publishes no event.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.RebateWaitGiveComponent;
import com.dalsalor.buff.di.module.RebateWaitGiveModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.CustomLoadMoreView;
import com.dalsalor.buff.mvp.contract.RebateWaitGiveContract;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.dalsalor.buff.mvp.presenter.RebateWaitGiveListPresenter;
import com.dalsalor.buff.mvp.ui.activity.JoinRebateInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.RebateListAdapter;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 查看待发放的申请记录
 */
public class RebateWaitGiveListFragment extends BaseFragment<RebateWaitGiveListPresenter> implements RebateWaitGiveContract.RebateWaitGiveView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * initData builds it over the data list, and every presenter callback writes to it afterwards.
     */
    RebateListAdapter adapter;
    List<RebateListResult.DataPageBean.ResultBean> data;
    /**
     * pageNum is the 1-based page last requested. totalPages is 0 until a first-page result
     * arrives, so an early load-more just ends the list.
     */
    int pageNum = 1,totalPages;
    RebateListAdapter.RebateItemListener listener;

    /**
     * The listener is kept in a field, not in the arguments, and initData passes it to the
     * adapter, so setting it later has no effect on the adapter.
     */
    public static RebateWaitGiveListFragment newInstance(RebateListAdapter.RebateItemListener listener) {
        RebateWaitGiveListFragment fragment = new RebateWaitGiveListFragment();
        fragment.setListener(listener);
        return fragment;
    }
    public void setListener(RebateListAdapter.RebateItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment, with the module holding this fragment as its view, so the
        // presenter can call back into it.
        RebateWaitGiveComponent
                .builder()
                .appComponent(appComponent)
                .rebateWaitGiveModule(new RebateWaitGiveModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rebate_all_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to page 1 on every resume reloads the list, so it matches the current state
        // of the records.
        pageNum = 1;
        mPresenter.loadWaitGiveRebates(5, pageNum);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        data = new ArrayList<>();
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Converts 24dp to pixels with the screen's metrics and uses it as the spinner's end
        // offset.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mPresenter.loadWaitGiveRebates(5, pageNum);
            }
        });
        adapter = new RebateListAdapter(getActivity(),data,listener);
        // Registering with rvList lets the adapter detect scrolling near the end and call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records an analytics click with the entry's order id and status text before the
                // detail screen opens.
                GrowingIO instance = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    TrackingUtils.addCommonProperties(getActivity(),jsonObject);
                    // The fragment's adapter field is qualified, because the listener parameter of
                    // the same name hides it.
                    jsonObject.put("Buff_apply_number", RebateWaitGiveListFragment.this.adapter.getData().get(position).getOrderId());
                    jsonObject.put("Buff_benifit_apply_status", RebateWaitGiveListFragment.this.adapter.getData().get(position).getHStatusText());
                    instance.track("apply_record_list_page_welfare_apply_record_clicks",jsonObject);
                    LogUtils.d("GrowIO", "申请记录列表页-福利申请记录按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 查看申请记录详情界面
                Intent intent = new Intent(getActivity(),JoinRebateInfoActivity.class);
                intent.putExtra("id",RebateWaitGiveListFragment.this.adapter.getData().get(position).getApplyResultId());
                intent.putExtra("classifygameId",RebateWaitGiveListFragment.this.adapter.getData().get(position).getClassifyGameId());
                getActivity().startActivity(intent);
            }
        });
        // With the empty view set, a first page with no records shows that layout.
        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showRebateList(RebateListResult result) {
        // After unbind the field is null, so a late result skips the spinner instead of throwing.
        if(refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        totalPages  = result.getDataPage().getTotalPages();
        // Replacing the data resets the list, and load-more is re-enabled in case loadMoreEnd
        // turned it off on an earlier pass.
        adapter.setNewData(result.getDataPage().getResult());
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void appendRebateList(RebateListResult result) {
        adapter.addData(result.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public void stopRefreshing(String message) {
        // The message is not shown; the spinner is stopped, and a failed next page is marked failed.
        if(refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        // Only a load-more raises pageNum above 1, since refresh and resume set it to 1. Example:
        // a failed request for page 4 sets pageNum back to 3, so the retry asks for page 4.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
            adapter.loadMoreFail();
        }
    }


    /**
     * 登录过期重新登录
     */
    @Override
    public void handleLoginExpired() {
        // Tells event-bus subscribers about the logout, clears the login state, shows a toast,
        // then opens MainActivity.
        EventBus.getDefault().post("login_out","login_out");
        com.dalsalor.common.utils.AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with totalPages 2: at pageNum 1, page 2 is requested; at pageNum 2 the list is
        // marked finished with loadMoreEnd.
        if (pageNum < totalPages) {
            adapter.setEnableLoadMore(true);
            pageNum = pageNum + 1;
            if (mPresenter != null) {
                mPresenter.loadWaitGiveRebates(5,pageNum);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }
}
