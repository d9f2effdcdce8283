/*
 * Lists rebate records page by page with pull-to-refresh, and a tap on a row opens that record's
 * detail screen. Injection supplies the presenter through RebateHasGiveComponent with a
 * RebateHasGiveModule built from this fragment. Page 1 is requested on resume and on pull-down,
 * and later pages on load-more. The presenter's results come back through showRebateList, which
 * replaces the rows, appendRebateList, which adds them, and showLoadError, which rolls back. The
 * page and totalPages fields are shared between these paths and decide the next request.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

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
import com.dalsalor.buff.di.component.RebateHasGiveComponent;
import com.dalsalor.buff.di.module.RebateHasGiveModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.CustomLoadMoreView;
import com.dalsalor.buff.mvp.contract.RebateHasGiveContract;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.dalsalor.buff.mvp.presenter.RebateHasGiveListPresenter;
import com.dalsalor.buff.mvp.ui.activity.JoinRebateInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.RebateListAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class RebateHasGiveListFragment extends BaseFragment<RebateHasGiveListPresenter> implements RebateHasGiveContract.RebateHasGiveListView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * The page last requested. It is set to 1 on resume and on pull-down, incremented by
     * load-more, and decremented when that load fails.
     */
    int page = 1;
    /**
     * Zero until showRebateList stores a count, so load-more before any result ends the list,
     * because 1 < 0 is false.
     */
    int totalPages;

    RebateListAdapter adapter;
    List<RebateListResult.DataPageBean.ResultBean> results;
    RebateListAdapter.RebateItemListener itemClickListener;

    public static RebateHasGiveListFragment newInstance(RebateListAdapter.RebateItemListener listener) {
        RebateHasGiveListFragment fragment = new RebateHasGiveListFragment();
        fragment.setItemClickListener(listener);
        return fragment;
    }

    public void setItemClickListener(RebateListAdapter.RebateItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        RebateHasGiveComponent
                .builder()
                .appComponent(appComponent)
                .rebateHasGiveModule(new RebateHasGiveModule(this))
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
        // Coming back to the screen always restarts at page 1. The first argument, 4, is passed to
        // the presenter unchanged on every request here.
        page = 1;
        mPresenter.loadHasGiveRebateList(4, page);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The 24dp spinner end offset is turned into pixels with the display metrics; for density
        // 3 that is 72 pixels.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts paging with the same page 1 request that onResume makes.
                page = 1;
                mPresenter.loadHasGiveRebateList(4, page);
            }
        });

        // results only seeds the adapter; later rows arrive through setNewData and addData.
        adapter = new RebateListAdapter(getActivity(), results, itemClickListener);
        adapter.setOnLoadMoreListener(this, rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(getActivity(), jsonObject);
                    jsonObject.put("Buff_apply_number", RebateHasGiveListFragment.this.adapter.getData().get(i).getOrderId());
                    jsonObject.put("Buff_benifit_apply_status", RebateHasGiveListFragment.this.adapter.getData().get(i).getHStatusText());
                    growingIO.track("apply_record_list_page_welfare_apply_record_clicks", jsonObject);

                    LogUtils.d("GrowIO", "申请记录列表页-福利申请记录按钮-点击数");
                } catch (JSONException e) {
                    // A failure while building the tracking JSON is printed and ignored, so the
                    // detail screen still opens.
                    e.printStackTrace();
                }


                Intent intent = new Intent(getActivity(), JoinRebateInfoActivity.class);
                intent.putExtra("id", RebateHasGiveListFragment.this.adapter.getData().get(i).getApplyResultId());
                intent.putExtra("classifygameId", RebateHasGiveListFragment.this.adapter.getData().get(i).getClassifyGameId());

                getActivity().startActivity(intent);
            }
        });

        // Shown until the first result; showRebateList switches the empty view to
        // market_empty_view.
        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());

    }


    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showRebateList(RebateListResult result) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        totalPages = result.getDataPage().getTotalPages();
        adapter.setNewData(result.getDataPage().getResult());
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.market_empty_view);
    }

    @Override
    public void appendRebateList(RebateListResult result) {
        // New rows go after the existing ones, and loadMoreComplete lets the next scroll to the
        // end trigger another request.
        adapter.addData(result.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadError(String msg) {
        // On error the spinner stops, and a failed later page is stepped back so it can be asked
        // for again; rows and totalPages are left as they were.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // For example, when page 2 fails, page returns to 1 and the next load-more asks for 2
        // again; a failure on page 1 changes nothing but the spinner.
        if (page > 1) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }


    @Override
    public void onLoginInvalid() {
        // The bus post under tag login_out tells other subscribers first; then the saved login is
        // cleared, the notice shown and MainActivity opened.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.showToast(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPages 2 and page 1, one load-more asks for page 2; the next finds 2 < 2 false
        // and calls loadMoreEnd.
        if (page < totalPages) {
            adapter.setEnableLoadMore(true);
            page = page + 1;
            if (mPresenter != null) {
                mPresenter.loadHasGiveRebateList(4, page);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }
}
