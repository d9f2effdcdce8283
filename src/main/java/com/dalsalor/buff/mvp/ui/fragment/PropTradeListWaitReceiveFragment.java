/*
 * Shows a paged list of prop trade orders, with pull-to-refresh and loading of the next page when
 * the list is scrolled to its end; every request passes 3 as the third argument to loadTradeList.
 * onRefreshSuccess replaces the stored result and totalPages, and onLoadMoreSuccess appends to
 * that stored result. The scroll listener, the refresh listener, onResume and the EventBus
 * subscriber all pass the shared page and pageSize to the presenter. onConfirmReceipt records the
 * tapped row, and onJudgerOrderResult posts message 1 or 0 to the handler according to the
 * result's dataState.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerPropTradeListWaitReceiveComponent;
import com.dalsalor.buff.di.module.PropTradeListWaitReceiveModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.PropTradeListWaitReceiveContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.dalsalor.buff.mvp.presenter.PropTradeListWaitReceivePresenter;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.PropTradeListAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PropTradeListWaitReceiveFragment extends BaseFragment<PropTradeListWaitReceivePresenter> implements PropTradeListWaitReceiveContract.PropTradeListWaitReceiveView, PropTradeListAdapter.ActionListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_father)
    RelativeLayout rl_father;
    LinearLayoutManager layoutManager;
    PropTradeListAdapter adapter;

    /**
     * The 1-based page last requested. Pull-to-refresh resets it, the scroll listener raises it,
     * and resume and the EventBus reload reuse it unchanged.
     */
    int page = 1;
    /**
     * Rows per request, and the threshold updateLoadMoreState compares each refresh response
     * against.
     */
    int pageSize = 5;
    /**
     * Set only from a refresh response that reaches the view checks. While it is 0, reaching the
     * end of the list sets state 2 and requests nothing.
     */
    int totalPages;

    private int lastVisiblePosition;//当前屏幕显示的最后一个item的position，下面用到
    /**
     * Replaced on refresh and extended in place on load-more; the adapter is always handed this
     * same object.
     */
    PropTradeListResult tradeListResult;

    /**
     * Builds the Dagger component with this fragment passed to the module as the view, and injects
     * mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPropTradeListWaitReceiveComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .propTradeListWaitReceiveModule(new PropTradeListWaitReceiveModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    /**
     * Requests the page currently held rather than page 1: after scrolling on to page 3, a resume
     * asks for page 3. On the first resume, page is still 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadTradeList(page,pageSize, 3);
    }

    /**
     * Creates layoutManager and the adapter before the listeners are attached; onScrolled and
     * every callback depend on both existing.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(),getActivity().getApplication());
        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new PropTradeListAdapter(getActivity(),getActivity(),rl_father,mPresenter);
        rvList.setAdapter(adapter);

        setupScrollListener();
        setupRefreshLayout();
    }

    private void setupScrollListener() {
        // 滑动监听
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops with the final adapter position visible. For
                // example, getItemCount() 6 needs lastVisiblePosition 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // With totalPages 2, page 1 moves to 2 and is requested; at page 2 the footer
                    // switches to state 2 instead.
                    if (page < totalPages) {
                        //显示加载更多
                        adapter.setLoadState(1);
                        page++;
                        mPresenter.loadTradeList(page,pageSize, 3);
                    } else {
                        adapter.setLoadState(2);//加载结束
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on each scroll step so the idle check sees where scrolling ended.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void setupRefreshLayout() {
        // The spinner end offset is 24 dp cast to int pixels, e.g. 72 px at density 3.0.
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // 设置指示器距离顶部的位置
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts paging at page 1; onRefreshSuccess or showError stops the
                // spinner.
                page = 1;
                mPresenter.loadTradeList(page,pageSize, 3);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void startTargetActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showError(String error) {
        // Guards against views that are already unbound; the toast is shown either way.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showToast(getActivity(), error);
    }

    @Override
    public void onLoginExpired() {
        AppParamsUtils.loginOut(getActivity());
        EventBus.getDefault().post("login_out", "login_out");
        ToastUtils.showToast(getActivity(), "您的登录信息已失效，请重新登录!");
        startTargetActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onLoadMoreSuccess(PropTradeListResult list) {
        // Adds the new rows to the list from the last refresh and gives the adapter the grown
        // result. A null response or data page changes nothing, and the load state is not updated
        // here.
        if (null != list && null != list.getDataPage()) {
            List<PropTradeListResult.DataPageBean.ResultBean> result = list.getDataPage().getResult();
            tradeListResult.getDataPage().getResult().addAll(result);
            adapter.setListResult(tradeListResult);
        }
    }

    /**
     * A response with fewer rows than pageSize sets state 2 (end). Anything else sets state 0.
     */
    private void updateLoadMoreState(int dataPageSize) {
        //当列表可见的记录数小于设定的每页的记录数，则说明列表滚动到头
        if (dataPageSize < pageSize) {
            adapter.setLoadState(2);//加载结束
        } else {
            adapter.setLoadState(0);//显示加载完成
        }
    }

    @Override
    public void onRefreshSuccess(PropTradeListResult list) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            tradeListResult = list;
            if (rvList == null || ll_empty == null) {
                return;
            }

        if (null != tradeListResult && null != tradeListResult.getDataPage()) {
            totalPages = tradeListResult.getDataPage().getTotalPages();
            updateLoadMoreState(tradeListResult.getDataPage().getResult().size());
            if (tradeListResult.getDataPage().getResult().size() == 0) {
                rvList.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            adapter.setListResult(tradeListResult);
        } else {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defaults to 0 and is set by onConfirmReceipt.
     */
    int selectedPosition;

    /**
     * Reloads the page currently held, then posts to fresh_red_prop.
     */
    @Override
    public void onCancelOrderSuccess(BaseResult baseResult) {
        mPresenter.loadTradeList(page,pageSize, 3);
        EventBus.getDefault().post("cancelPropGoodsOrder","fresh_red_prop");
    }

    /**
     * Only a non-null result with code 0 sends a message: dataState 1 sends what 1, and any other
     * value sends what 0.
     */
    @Override
    public void onJudgerOrderResult(PropJudgerOrderResult result) {
        if (result != null) {
            if (result.getCode() == 0) {
                if (result.getDataState() == 1) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Runs on the main thread for posts tagged fresh_prop_wait_rece. It ignores the string payload
     * and reloads the current page rather than page 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_prop_wait_rece")
    private void fresh_prop_wait_rece(String bean) {
        mPresenter.loadTradeList(page, pageSize, 3);
    }


    /**
     * Created with the no-arg constructor, so it is bound to the looper of the thread that builds
     * the fragment; onJudgerOrderResult sends its messages here.
     */
    private Handler handler = new Handler();

    /**
     * Only stores the row index in selectedPosition.
     */
    @Override
    public void onConfirmReceipt(View v, int position) {
        selectedPosition = position;
    }

    @Override
    public void onOrderAction(View v, int position) {
    }

    @Override
    public void onCountdownFinish() {
    }
}
