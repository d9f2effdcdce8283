/*
 * Shows a paged, pull-to-refresh list of application records that the presenter loads, and opens a
 * detail screen when an entry is tapped. Each request goes through loadRebateReviews with the
 * fixed first argument 3 and a page number. Results come back through showRebateList, which
 * replaces the list and stores the page count, or appendRebateList, which adds a page; a failure
 * comes back through stopRefreshing. pageNum is shared by onResume, the refresh listener,
 * onLoadMoreRequested and stopRefreshing: the first two reset it to 1, load-more advances it, and
 * a failed load-more steps it back. The result callbacks write to the adapter that initData
 * creates.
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
import com.dalsalor.buff.di.component.RebateReviewComponent;
import com.dalsalor.buff.di.module.RebateReviewModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.CustomLoadMoreView;
import com.dalsalor.buff.mvp.contract.RebateReviewContract;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.dalsalor.buff.mvp.presenter.RebateReviewListPresenter;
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
 * 查看审核中的申请记录
 */
public class RebateReviewListFragment extends BaseFragment<RebateReviewListPresenter> implements RebateReviewContract.RebateReviewView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Created in initData around the data list; the presenter callbacks call it directly, so they
     * depend on initData having run.
     */
    RebateListAdapter adapter;
    List<RebateListResult.DataPageBean.ResultBean> data;
    /**
     * pageNum is the 1-based page most recently requested. totalPages stays 0 until showRebateList
     * stores the count from a result, so a load-more before then ends the list.
     */
    int pageNum = 1, totalPages;
    RebateListAdapter.RebateItemListener listener;

    /**
     * The listener is stored by the setter rather than in the arguments bundle, and initData hands
     * it to the adapter, so it must be set before initData runs.
     */
    public static RebateReviewListFragment newInstance(RebateListAdapter.RebateItemListener listener) {
        RebateReviewListFragment fragment = new RebateReviewListFragment();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(RebateListAdapter.RebateItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects the fragment,
        // which gives the presenter its view to call back.
        RebateReviewComponent
                .builder()
                .appComponent(appComponent)
                .rebateReviewModule(new RebateReviewModule(this))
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
        // Each return to the screen starts again from page 1, so records that changed while the
        // user was away are shown fresh rather than appended.
        pageNum = 1;
        mPresenter.loadRebateReviews(3, pageNum);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        data = new ArrayList<>();
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Moves the refresh spinner's end position to 24dp, converted to pixels with the current
        // display metrics.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mPresenter.loadRebateReviews(3, pageNum);
            }
        });
        adapter = new RebateListAdapter(getActivity(), data, listener);
        // Tying load-more to rvList makes the adapter call onLoadMoreRequested when the user
        // scrolls near the end of the list.
        adapter.setOnLoadMoreListener(this, rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is tracked with the record's order id and status text, plus the
                // properties TrackingUtils adds, before the detail screen opens.
                GrowingIO instance = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    TrackingUtils.addCommonProperties(getActivity(), jsonObject);
                    // The callback's own parameter is also named adapter, so the fragment's field
                    // is reached through the outer class name.
                    jsonObject.put("Buff_apply_number", RebateReviewListFragment.this.adapter.getData().get(position).getOrderId());
                    jsonObject.put("Buff_benifit_apply_status", RebateReviewListFragment.this.adapter.getData().get(position).getHStatusText());
                    instance.track("apply_record_list_page_welfare_apply_record_clicks", jsonObject);
                    LogUtils.d("GrowIO", "申请记录列表页-福利申请记录按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 查看申请记录详情界面
                Intent intent = new Intent(getActivity(), JoinRebateInfoActivity.class);
                // The detail screen receives the record's apply-result id under "id" and its
                // classify game id under "classifygameId".
                intent.putExtra("id", RebateReviewListFragment.this.adapter.getData().get(position).getApplyResultId());
                intent.putExtra("classifygameId", RebateReviewListFragment.this.adapter.getData().get(position).getClassifyGameId());
                getActivity().startActivity(intent);
            }
        });
        // Set after the adapter is attached, so an empty result shows this layout instead of a
        // blank list.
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
        // refreshLayout can be null when a result arrives after the view binding has been cleared,
        // so the spinner is stopped only while it is bound.
        if(refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        // Publishes the record's total count under the tag "fresh_red" on every first-page result.
        EventBus.getDefault().post(result.getDataPage().getTotalCount(),"fresh_red");
        totalPages = result.getDataPage().getTotalPages();
        // Replaces the whole list and turns load-more back on, since an earlier loadMoreEnd may
        // have turned it off.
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
        // The message is ignored; the spinner stops, and a pending next page is marked failed.
        if(refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        // Example: pageNum is 2 and page 3 was requested, so pageNum became 3; on failure it
        // returns to 2 and the next scroll asks for page 3 again. A failed refresh leaves pageNum
        // unchanged.
        if (adapter.isLoading()) {
            pageNum = pageNum - 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * 登录过期重新登录
     */
    @Override
    public void handleLoginExpired() {
        // Announces the logout on the event bus, clears the login state, shows a toast and then
        // opens MainActivity.
        EventBus.getDefault().post("login_out","login_out");
        com.dalsalor.common.utils.AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with totalPages 3: pageNum 1 requests page 2 and pageNum 2 requests page 3; at
        // pageNum 3 the check fails and the list is marked finished.
        if (pageNum < totalPages) {
            adapter.setEnableLoadMore(true);
            pageNum = pageNum + 1;
            if (mPresenter != null) {
                mPresenter.loadRebateReviews(3, pageNum);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }
}
