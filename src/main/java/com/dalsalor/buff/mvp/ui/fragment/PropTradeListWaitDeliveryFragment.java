/*
 * Shows a paged list of prop trade orders, with pull-to-refresh, loading of the next page when the
 * list is scrolled to its end, and a confirm-receipt dialog; every request passes 2 as the third
 * argument to loadTradeList. The presenter answers through the view callbacks: onRefreshSuccess
 * replaces the stored result and totalPages, while onLoadMoreSuccess appends rows to that same
 * stored result, so a refresh response has to arrive before any load-more response. page,
 * totalPages and tradeListResult are shared by the scroll listener, the refresh listener and these
 * callbacks. Confirming receipt runs in order: onConfirmReceipt records the row,
 * onJudgerOrderResult queues a handler message, the handler shows a dialog, and confirming sends
 * that row's order id to confirmDelivery.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerPropTradeListWaitDeliveryComponent;
import com.dalsalor.buff.di.module.PropTradeListWaitDeliveryModule;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.PropTradeListWaitDeliveryContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.dalsalor.buff.mvp.presenter.PropTradeListWaitDeliveryPresenter;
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

public class PropTradeListWaitDeliveryFragment extends BaseFragment<PropTradeListWaitDeliveryPresenter> implements PropTradeListWaitDeliveryContract.PropTradeListWaitDeliveryView , PropTradeListAdapter.ActionListener {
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
     * The 1-based page last requested. Resume and pull-to-refresh reset it to 1, only the scroll
     * listener raises it, and the reloads after cancel or confirm reuse it as it is.
     */
    int page = 1;
    /**
     * Rows requested per page, and also the threshold that updateLoadMoreState compares a
     * response's row count against.
     */
    int pageSize = 5;
    /**
     * Page count from the last refresh response. It stays 0 until one arrives, so before that page
     * < totalPages is false and reaching the end of the list only sets load state 2.
     */
    int totalPages;

    private int lastVisiblePosition;//当前屏幕显示的最后一个item的position，下面用到
    /**
     * The whole list the adapter shows: replaced on each refresh, grown in place on load-more, and
     * read by the confirm dialogs to find the order at selectedPosition.
     */
    PropTradeListResult tradeListResult;

    public static PropTradeListWaitDeliveryFragment newInstance() {
        return new PropTradeListWaitDeliveryFragment();
    }

    /**
     * Builds the Dagger component with this fragment handed to the module as the view, and injects
     * mPresenter, which every request below goes through.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPropTradeListWaitDeliveryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .propTradeListWaitDeliveryModule(new PropTradeListWaitDeliveryModule(this))
                .build()
                .inject(this);
    }

    /**
     * Inflates without attaching (attachToRoot false); the caller adds the view to container.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume and restarts paging from the first page.
        page = 1;
        mPresenter.loadTradeList(page,pageSize, 2);
    }

    /**
     * Must run before any scroll or refresh, because it creates layoutManager, which onScrolled
     * reads, and the adapter, which every callback updates. The adapter also receives rl_father,
     * the same root the confirm popups are anchored to, and the presenter.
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
                // Acts only when scrolling stops with the last adapter position on screen. For
                // example, with getItemCount() 6, lastVisiblePosition has to be 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Example with totalPages 3: at page 1 or 2 this shows the loading footer
                    // state, raises page and requests it; at page 3 it sets state 2.
                    if (page < totalPages) {
                        //显示加载更多
                        adapter.setLoadState(1);
                        page++;
                        mPresenter.loadTradeList(page,pageSize, 2);
                    } else {
                        adapter.setLoadState(2);//加载结束
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step, so the idle check above sees the position where
                // scrolling stopped.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void setupRefreshLayout() {
        // White spinner background and an arrow in the app color. The offset below puts the
        // spinner 24 dp from the top, truncated to whole pixels; at density 3.0 that is 72 px.
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // 设置指示器距离顶部的位置
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1. The spinner is stopped only by
                // onRefreshSuccess or showError.
                page = 1;
                mPresenter.loadTradeList(page,pageSize, 2);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void startTargetActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showError(String error) {
        // refreshLayout is null once the views are unbound, so a late error skips the spinner but
        // still shows the toast.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showToast(getActivity(), error);
    }

    @Override
    public void onLoginExpired() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.showToast(getActivity(), "您的登录信息已失效，请重新登录!");
        startTargetActivity(new Intent(getActivity(), MainActivity.class));
    }
    @Override
    public void onLoadMoreSuccess(PropTradeListResult list) {
        // Appends the new page's rows to the list kept since the last refresh and hands the whole
        // result back to the adapter. A null response or data page is dropped, and in either case
        // the load state is left as the scroll listener set it.
        if (null != list && null != list.getDataPage()) {
            List<PropTradeListResult.DataPageBean.ResultBean> result = list.getDataPage().getResult();
            tradeListResult.getDataPage().getResult().addAll(result);
            adapter.setListResult(tradeListResult);
        }
    }

    /**
     * With pageSize 5, a response of fewer than 5 rows sets state 2 (end). 5 or more rows set state 0.
     */
    private void updateLoadMoreState(int dataPageSize) {
        //当列表可见的记录数小于设定的每页的记录数，则说明列表滚动到头
        if (dataPageSize < pageSize) {
            adapter.setLoadState(2);//加载结束
        } else {
            adapter.setLoadState(0);//显示加载完成
        }
    }

    /**
     * Stops the spinner, posts to fresh_red_prop, and stores the response even when it is null.
     * Example with pageSize 5: 3 rows set state 2 and show the list, 0 rows set state 2 and show
     * the empty view, and a missing data page shows the empty view while leaving totalPages and
     * the adapter unchanged.
     */
    @Override
    public void onRefreshSuccess(PropTradeListResult list) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");
            tradeListResult = list;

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
     * Row index set by onConfirmReceipt and read by both confirm dialogs; it is 0 until the first
     * call.
     */
    int selectedPosition = 0;

    /**
     * Reloads the page currently held rather than page 1, then posts to fresh_red_prop.
     */
    @Override
    public void onCancelOrderSuccess(BaseResult baseResult) {
        mPresenter.loadTradeList(page,pageSize, 2);
        EventBus.getDefault().post("cancelPropGoodsOrder","fresh_red_prop");
    }

    /**
     * Same reload of the current page as after a cancel, with its own message on fresh_red_prop.
     */
    @Override
    public void onConfirmReceiptSuccess(BaseResult baseResult) {
        mPresenter.loadTradeList(page,pageSize, 2);
        EventBus.getDefault().post("confirmPropGoodsOrder","fresh_red_prop");
    }

    /**
     * Only a non-null result with code 0 leads to a dialog. dataState 1 queues message 1, and any
     * other value queues message 0; the dialog appears when the handler processes the message, not
     * during this call.
     */
    @Override
    public void onJudgerOrderResult(PropJudgerOrderResult result) {
        if (result != null) {
            if (result.getCode() == 0) {
                //有未完成的退款单时弹出带退款提示的确认框
                if (result.getDataState() == 1) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Uses the no-arg constructor, so it handles messages on the looper of the thread that
     * constructs the fragment. Each case first closes any popup already showing, then opens a
     * confirm popup over rl_father.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (DialogUtils.isPopupShowing()) {
                        DialogUtils.dismissPopup();
                    }
                    DialogUtils.showConfirmPopup(getActivity(), R.layout.pop_no_yes_title, "是否确认已收货？", rl_father, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // The order id is read from tradeListResult at selectedPosition when
                            // the user confirms. A null list only shows a toast asking to refresh.
                            if (null != tradeListResult) {
                                mPresenter.confirmDelivery(tradeListResult.getDataPage().getResult().get(selectedPosition).getOrderId());
                            } else {
                                ToastUtils.showToast(getActivity(), "确认收货失败，请刷新再试");
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, false, "");
                    break;
                // Same flow as case 0, with the refund-warning layout and an HTML-styled message
                // in which two phrases are drawn in a highlight color.
                case 1:
                    if (DialogUtils.isPopupShowing()) {
                        DialogUtils.dismissPopup();
                    }
                    DialogUtils.showConfirmPopup(getActivity(), R.layout.pop_no_yes_prop_title, Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font><font color=\"#FF5F1C\">退款单</font><font color=\"#141C20\">，手动确收成功将</font><font color=\"#FF5F1C\">自动取消</font><font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>"), rl_father, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (null != tradeListResult) {
                                mPresenter.confirmDelivery(tradeListResult.getDataPage().getResult().get(selectedPosition).getOrderId());
                            } else {
                                ToastUtils.showToast(getActivity(), "确认收货失败，请刷新再试");
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, false, "");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Only records the row. The dialog itself opens from onJudgerOrderResult.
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
