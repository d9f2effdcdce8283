/*
 * Shows a paged list of rebate applications, always requested from the presenter with the fixed
 * first argument 2. A load starts at page 1 on resume and on pull-to-refresh, and the next page is
 * fetched when the adapter asks for more. The presenter answers through onRebateListLoaded, which
 * replaces the list, onMoreRebateListLoaded, which appends to it, or onRequestFailed. The fields
 * page and totalPages are shared by these callbacks and by onLoadMoreRequested to decide whether
 * another page exists. Tapping a row sends a GrowingIO tracking event and opens
 * JoinRebateInfoActivity for that row.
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
import com.dalsalor.buff.di.component.DaggerRebateWaitComponent;
import com.dalsalor.buff.di.module.RebateWaitModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.CustomLoadMoreView;
import com.dalsalor.buff.mvp.contract.RebateWaitSelectPrizeContract;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.dalsalor.buff.mvp.presenter.RebateWaitSelectPrizePresenter;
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

public class RebateWaitSelectPrizeFragment extends BaseFragment<RebateWaitSelectPrizePresenter> implements RebateWaitSelectPrizeContract.ContractView, BaseQuickAdapter.RequestLoadMoreListener {

    RebateListAdapter adapter;
    /**
     * The 1-based page most recently requested. It is raised before a load-more request and
     * lowered again if that request fails, so it always names the page being fetched or last
     * received.
     */
    int page = 1;
    List<RebateListResult.DataPageBean.ResultBean> data;
    /**
     * Page count from the latest first-page response. It stays 0 until the first load arrives, so
     * a load-more request before then fails the check page < totalPages (1 < 0) and ends paging.
     */
    int totalPages;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Handed to the adapter when initData builds it. Changing this field after initData does not
     * reach the adapter, which keeps the reference it was given.
     */
    RebateListAdapter.RebateItemListener itemListener;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;


    /**
     * The listener is stored in a field, not in the arguments Bundle. An instance the framework
     * recreates through the no-argument constructor therefore starts with a null listener.
     */
    public static RebateWaitSelectPrizeFragment newInstance(RebateListAdapter.RebateItemListener listener) {
        RebateWaitSelectPrizeFragment rebateAllFragment = new RebateWaitSelectPrizeFragment();
        rebateAllFragment.setPrizeSelectListener(listener);
        return rebateAllFragment;
    }

    public void setPrizeSelectListener(RebateListAdapter.RebateItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // inject fills mPresenter, with this fragment as the view through RebateWaitModule.
        // onResume, the refresh listener and onLoadMoreRequested all call that presenter.
        DaggerRebateWaitComponent.builder().appComponent(appComponent)
                .rebateWaitModule(new RebateWaitModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain rv_list, refreshLayout and ll_empty, because
        // RebateWaitSelectPrizeFragment_ViewBinding requires all three.
        return inflater.inflate(R.layout.fragment_rebate_all_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, such as returning from the detail screen, resets to page 1.
        // onRebateListLoaded then replaces the whole list with fresh data.
        page = 1;
        mPresenter.loadWaitSelectRebates(2, page);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());

        // Starts empty, which makes the adapter show the empty view until the first response
        // arrives.
        data= new ArrayList<>();

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner rests 24dp below the top of the list, converted to pixels. At a density of
        // 3.0 this is 72 px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                mPresenter.loadWaitSelectRebates(2, page);
            }
        });

        adapter = new RebateListAdapter(getActivity(), data, itemListener);
        // The adapter calls onLoadMoreRequested when rvList is scrolled near its end.
        adapter.setOnLoadMoreListener(this, rvList); // 滑动到底部加载
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GrowingIO growingIO =GrowingIO.getInstance();
                JSONObject jsonObject =new JSONObject();
                try {
                    TrackingUtils.putCommonParams(getActivity(),jsonObject);
                    // Rows are read from adapter.getData(), which holds whatever setNewData and
                    // addData last supplied. A JSONException here is only printed, so the detail
                    // screen still opens.
                    jsonObject.put("Buff_apply_number",   RebateWaitSelectPrizeFragment.this.adapter.getData().get(position).getOrderId());
                    jsonObject.put("Buff_benifit_apply_status",   RebateWaitSelectPrizeFragment.this.adapter.getData().get(position).getHStatusText());
                    growingIO.track("apply_record_list_page_welfare_apply_record_clicks", jsonObject);
                    LogUtils.d("GrowIO", "申请记录列表页-福利申请记录按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The detail screen receives the row's apply result id as "id" and its game id as
                // "classifygameId".
                Intent intent = new Intent(getActivity(), JoinRebateInfoActivity.class);
                intent.putExtra("id", RebateWaitSelectPrizeFragment.this.adapter.getData().get(position).getApplyResultId());
                intent.putExtra("classifygameId", RebateWaitSelectPrizeFragment.this.adapter.getData().get(position).getClassifyGameId());
                getActivity().startActivity(intent);
            }

        });

        adapter.setEmptyView(R.layout.rebate_empty_view);
        // CustomLoadMoreView draws the footer for the loading, failed and end states.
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
    public void onRebateListLoaded(RebateListResult rebateListResult) {
        // unbind sets refreshLayout to null, so a response that arrives after the views are
        // released must not touch it.
        if (null != refreshLayout)
            refreshLayout.setRefreshing(false);

        // totalPages comes from this first-page response and gates all later paging. The total
        // item count is posted on EventBus under the tag "fresh_red_buff".
        totalPages = rebateListResult.getDataPage().getTotalPages();
        EventBus.getDefault().post(rebateListResult.getDataPage().getTotalCount(),"fresh_red_buff");

        adapter.setNewData(rebateListResult.getDataPage().getResult());
        // Turns load-more back on, so a list that reached its end can page again after a refresh.
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void onMoreRebateListLoaded(RebateListResult result) {
        // loadMoreComplete hides the loading footer and lets the adapter request the next page.
        adapter.addData(result.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public void onRequestFailed(String msg) {
        // The spinner is stopped, and a failed load-more steps page back and shows the retry
        // footer. The list keeps what it last showed, and msg is not displayed.
        if (null != refreshLayout)
            refreshLayout.setRefreshing(false);
        if (null != adapter && adapter.isLoading()) {
            // A failed first-page load leaves page at 1. A failed request for page 3 drops page
            // back to 2, so the next scroll asks for page 3 again.
            if (page > 1)
                page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoginInvalid() {
        //清除本地用户信息
        AppParamsUtils.loginOut(getActivity());
        // The local login data is cleared first, then the user is told and MainActivity is opened
        // through launchActivity.
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPages 3, page 2 leads to a request for page 3. Once page is 3, loadMoreEnd
        // shows the end footer and no request is made.
        if (page < totalPages) {
            adapter.setEnableLoadMore(true);
            page++;
            if (null != mPresenter)
                mPresenter.loadWaitSelectRebates(2, page);
        } else {
            adapter.loadMoreEnd();
        }
    }
}
