/*
 * Shows a paged list of rebate entries with pull-to-refresh and adapter-driven load-more, and
 * opens a detail screen on tap. Page 1 is requested in onResume and on refresh, and the result
 * arrives in showRebateList, which replaces the adapter data. Further pages are requested from
 * onLoadMoreRequested and arrive in appendRebateList. The shared pageNum and totalPages decide
 * whether another page exists, and showError steps pageNum back after a failed further page. The
 * item listener comes in through newInstance and is handed to the adapter in initData.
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
import com.dalsalor.buff.di.component.RebateAllListComponent;
import com.dalsalor.buff.di.module.RebateAllListModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.CustomLoadMoreView;
import com.dalsalor.buff.mvp.contract.RebateAllListContract;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.dalsalor.buff.mvp.presenter.RebateAllListPresenter;
import com.dalsalor.buff.mvp.ui.activity.JoinRebateInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.RebateListAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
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

public class RebateAllListFragment extends BaseFragment<RebateAllListPresenter> implements RebateAllListContract.RebateAllListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Must be set before initData, which passes it to the adapter's constructor.
     */
    RebateListAdapter.RebateItemListener adapterListener;
    RebateListAdapter adapter;
    //当前页数
    int pageNum = 1;
    /**
     * Starts empty as the adapter's initial data; showRebateList later points it at each new first
     * page.
     */
    List<RebateListResult.DataPageBean.ResultBean> resultList;
    //总页数
    int totalPages;

    /**
     * Creates the fragment and stores the listener for the adapter built later in initData.
     */
    public static RebateAllListFragment newInstance(RebateListAdapter.RebateItemListener adapterListener) {
        RebateAllListFragment fragment = new RebateAllListFragment();
        fragment.setAdapterListener(adapterListener);
        return fragment;
    }

    public void setAdapterListener(RebateListAdapter.RebateItemListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Builds the component with a module wrapping this fragment as the view and injects it,
     * supplying mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        RebateAllListComponent.builder()
                .appComponent(appComponent)
                .rebateAllListModule(new RebateAllListModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rebate_all_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from the detail screen refreshes the
        // list. The first argument is 0 in every call in this class.
        pageNum = 1;
        mPresenter.loadRebateList(0, pageNum);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        resultList = new ArrayList<>();
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with the same arguments as onResume.
                pageNum = 1;
                mPresenter.loadRebateList(0, pageNum);

            }
        });
        adapter = new RebateListAdapter(getActivity(), resultList, adapterListener);
        // Registers this fragment as the load-more callback, tied to rvList.
        adapter.setOnLoadMoreListener(this, rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        //item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                // Builds a tracking event from common properties plus the tapped entry's order id
                // and status text. A JSONException is only printed, so the navigation below still
                // happens.
                GrowingIO instance = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    TrackingUtils.addCommonProperties(getActivity(), jsonObject);
                    jsonObject.put("Buff_apply_number", ((RebateListResult.DataPageBean.ResultBean) (adapter.getData().get(position))).getOrderId());
                    jsonObject.put("Buff_benifit_apply_status", ((RebateListResult.DataPageBean.ResultBean) (adapter.getData().get(position))).getHStatusText());
                    instance.track("apply_record_list_page_welfare_apply_record_clicks", jsonObject);
                    LogUtils.d("GrowIO", "申请记录列表页-福利申请记录按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Opens the detail screen with the entry's applyResultId as "id" and its
                // classifyGameId as "classifygameId".
                Intent intent = new Intent(getActivity(), JoinRebateInfoActivity.class);
                intent.putExtra("id", ((RebateListResult.DataPageBean.ResultBean) (adapter.getData().get(position))).getApplyResultId());
                intent.putExtra("classifygameId", ((RebateListResult.DataPageBean.ResultBean) (adapter.getData().get(position))).getClassifyGameId());
                getActivity().startActivity(intent);
            }
        });
        // The adapter shows this layout while its data is empty.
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
        //设置结束刷新状态
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        resultList = result.getDataPage().getResult();
        totalPages = result.getDataPage().getTotalPages();
        adapter.setNewData(result.getDataPage().getResult());
        // Turns load-more back on for the new first page.
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void appendRebateList(RebateListResult result) {
        // loadMoreComplete ends the adapter's loading state, so the next scroll to the end can
        // request again.
        adapter.addData(result.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public void showError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a failed further page rolls back. If page 3 fails, pageNum returns to 2 and the
        // next request asks for page 3 again. A failed first page only stops the spinner.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoginInvalid() {
        // Posts a login_out event, clears the stored login, shows a toast and returns to
        // MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPages 2, a request at pageNum 1 loads page 2. The next request finds 2 not
        // below 2 and calls loadMoreEnd.
        if (pageNum < totalPages) {
            adapter.setEnableLoadMore(true);
            pageNum = pageNum + 1;
            if (mPresenter != null) {
                mPresenter.loadRebateList(0, pageNum);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }
}
