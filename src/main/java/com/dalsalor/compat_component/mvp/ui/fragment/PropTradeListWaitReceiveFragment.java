/*
 * Shows a paged list of prop trade orders waiting for receipt, with pull-to-refresh, scroll paging
 * and a receipt-confirmation flow. The presenter delivers pages to showTradeList, which replaces
 * the shared tradeListResult, and to showTradeHistory, which appends to it; both pass the result
 * to the adapter. A receipt confirmation happens in three steps. First onReceiptConfirm stores the
 * row index. Then showTradeJudgerOrder sends MessageHandler a message that picks one of two
 * popups. Finally the popup's confirm callback reads tradeListResult at selectedPosition and calls
 * confirmReceive. An expired session logs out and opens MainActivity, and order start or end
 * reloads page 1.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.PropTradeListWaitReceiveModel;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitReceivePresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListAdapter;
import com.jess.arms.base.BaseFragment;

import com.dalsalor.common_component.utils.ToastUtils;

import java.util.List;


import navigation.ActivityNavigator;


import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.contract.PropTradeListView;

import app.listener.PropTradeWaitReceiveScrollListener;
import app.listener.PropTradeWaitReceiveRefreshListener;

/**
 * 道具交易
 */
public class PropTradeListWaitReceiveFragment extends BaseFragment<PropTradeListWaitReceivePresenter> implements PropTradeListView, PropTradeListAdapter.OrderActionListener {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R2.id.rl_father)
    RelativeLayout rl_father;

    /**
     * Latest list shown; showTradeHistory appends into its row list and both popup callbacks index
     * into it with selectedPosition.
     */
    public PropTradeListResult tradeListResult;
    public PropTradeListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Page requested by loads; onResume, onTradeStart and onTradeEnd reset it to 1 before loading.
     */
    public int pageNo = 1;
    /**
     * Rows per request, also the threshold showTradeList uses to choose the adapter load state.
     */
    public final int pageSize = 5;
    public int unusedCount;
    /**
     * Taken from the last showTradeList result only; showTradeHistory leaves it unchanged.
     */
    public int totalPages;
    /**
     * Row index written by onReceiptConfirm and read by both popup callbacks when the user
     * confirms.
     */
    public int selectedPosition = 0;
    /**
     * Holds this fragment so its callbacks can reach mPresenter, tradeListResult and rl_father;
     * showTradeJudgerOrder sends it what 0 or 1.
     */
    public final MessageHandler messageHandler = new MessageHandler(this);

    //收到刷新通知，重新加载列表
    @Subscriber(tag = "fresh_prop_wait_rece", mode = ThreadMode.MAIN)
    private void fresh_prop_wait_rece(String tip) {
        // Reloads with whatever pageNo currently holds, not page 1; the tip string is ignored.
        mPresenter.loadTradeList(pageNo, pageSize);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //根据宽度适配所有
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        //实例化LinearLayoutManager
        layoutManager = new LinearLayoutManager(getActivity());
        //RecyclerView设置布局
        rvList.setLayoutManager(layoutManager);
        //实例化Adapter
        adapter = new PropTradeListAdapter(getActivity(), getActivity(), rl_father, (BasePresenter) mPresenter);
        // The adapter gets rl_father as the anchor for its popups and the presenter cast to
        // BasePresenter.
        rvList.setAdapter(adapter);
        //监听recyclerView滑动事件
        rvList.addOnScrollListener(new PropTradeWaitReceiveScrollListener(PropTradeListWaitReceiveFragment.this));

        //设置刷新进度圈背景色
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        //设置刷新进度圈颜色
        refreshLayout.setColorSchemeResources(R.color.appColor);
        //设置手势下拉多高的距离
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new PropTradeWaitReceiveRefreshListener(PropTradeListWaitReceiveFragment.this));
    }

    @Override
    public void onResume() {
        // Reloads from page 1 every time the fragment resumes, not just on first display.
        super.onResume();
        //每次可见时刷新列表
        pageNo = 1;
        // Resetting pageNo before the request keeps later paging counting from the first page.
        mPresenter.loadTradeList(pageNo, pageSize);
    }

    //显示待收货交易列表
    @Override
    public void showTradeList(PropTradeListResult listResult) {
        // unbind in the view binding nulls refreshLayout, so a response arriving after that must
        // skip it.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Stored even when null, so the popup callbacks then show the failure toast instead of
        // indexing.
        tradeListResult = listResult;
        if (tradeListResult != null && tradeListResult.getDataPage() != null) {
            totalPages = tradeListResult.getDataPage().getTotalPages();
            // Any page of 0 to 4 rows sets state 2. A full page of pageSize rows, e.g. 5, sets
            // state 0.
            if (tradeListResult.getDataPage().getResult().size() < pageSize) {
                adapter.setLoadState(2);
            } else {
                adapter.setLoadState(0);
            }
            // A page with no rows shows the empty view in place of the list, while the load state
            // above is still set to 2.
            if (tradeListResult.getDataPage().getResult().size() == 0) {
                rvList.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            // Reached only with a non-null dataPage; a null result or page takes the else branch
            // and leaves adapter data and load state untouched.
            adapter.setData(tradeListResult);
        } else {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    //追加下一页数据
    @Override
    public void showTradeHistory(PropTradeListResult result) {
        if (result != null && result.getDataPage() != null) {
            // Requires showTradeList to have stored a result with a dataPage first, since the new
            // rows go into that list object.
            List<PropTradeListResult.DataPageBean.ResultBean> list = result.getDataPage().getResult();
            tradeListResult.getDataPage().getResult().addAll(list);
            adapter.setData(tradeListResult);
        }
    }


    @Override
    public void showMessage(String msg) {
        // Errors also end the refresh spinner, with the same null guard as showTradeList.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(Toast.LENGTH_SHORT, msg, getActivity());
    }

    @Override
    public void resetTradeList() {
        // Clears login data, broadcasts login_out to other subscribers, tells the user, then opens
        // MainActivity.
        AppParamsUtils.loginOut(getActivity());
        EventBus.getDefault().post("login_out", "login_out");
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", getActivity());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        ActivityNavigator.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The presenter is built by hand over the app repository manager, with this fragment as
        // its view.
        mPresenter = new PropTradeListWaitReceivePresenter(new PropTradeListWaitReceiveModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void onCountdownFinished() {

    }

    //收货确认
    @Override
    public void onReceiptConfirm(int position) {
        // Only records the row; the popup opens later when showTradeJudgerOrder receives the order
        // state.
        selectedPosition = position;
    }

    @Override
    public void onTradeStart() {
        // Page 1 is reloaded, then other screens are told through tag fresh_red_prop.
        pageNo = 1;
        mPresenter.loadTradeList(pageNo, pageSize);
        EventBus.getDefault().post("confirmPropGoodsOrder", "fresh_red_prop");
    }

    @Override
    public void onTradeEnd() {
        pageNo = 1;
        mPresenter.loadTradeList(pageNo, pageSize);
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
    }

    @Override
    public void onRebuy(int position) {

    }

    //查询订单状态
    @Override
    public void showTradeJudgerOrder(PropJudgerOrderResult judgerOrderResult) {
        // Only results with code 0 open a popup: dataState 1 sends what 1 for the refund warning,
        // any other state sends what 0 for the plain confirmation.
        if (judgerOrderResult != null && judgerOrderResult.getCode() == 0) {
            if (judgerOrderResult.getDataState() == 1) {
                messageHandler.sendEmptyMessage(1);
            } else {
                messageHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 操作回调
     */
    private static class ConfirmReceiptCallback implements ActionCallback {
        /**
         * Reaches the fragment through the handler's fragment reference.
         */
        private final MessageHandler handler;

        private ConfirmReceiptCallback(MessageHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onConfirm() {
            PropTradeListResult result = handler.fragment.tradeListResult;
            if (result != null) {
                // Uses the current list at selectedPosition, so if the list was reloaded since
                // onReceiptConfirm the index is taken against the new rows.
                handler.fragment.mPresenter.confirmReceive(result.getDataPage().getResult().get(handler.fragment.selectedPosition).getOrderId());
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "确认收货失败，请刷新再试", handler.fragment.getActivity());
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 操作回调
     */
    private static class RefundConfirmCallback implements ActionCallback {
        /**
         * Runs the same confirmReceive steps as ConfirmReceiptCallback, for the popup that warns
         * about an open refund.
         */
        private final MessageHandler handler;

        private RefundConfirmCallback(MessageHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onConfirm() {
            PropTradeListResult result = handler.fragment.tradeListResult;
            if (result != null) {
                handler.fragment.mPresenter.confirmReceive(result.getDataPage().getResult().get(handler.fragment.selectedPosition).getOrderId());
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "确认收货失败，请刷新再试", handler.fragment.getActivity());
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 根据订单状态弹出确认收货对话框
     */
    private static class MessageHandler extends Handler {
        private final PropTradeListWaitReceiveFragment fragment;

        private MessageHandler(PropTradeListWaitReceiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Any popup already showing is dismissed first so only one confirmation is on
                    // screen.
                    if (PopupUtils.isPopupShowing()) {
                        PopupUtils.dismissPopup();
                    }
                    PopupUtils.showTitlePopup(fragment.getActivity(), R.layout.pop_no_yes_title, "是否确认已收货？", fragment.rl_father, new ConfirmReceiptCallback(this));
                    break;
                case 1:
                    if (PopupUtils.isPopupShowing()) {
                        PopupUtils.dismissPopup();
                    }
                    // The message is built from HTML font tags so some segments take a second
                    // color.
                    PopupUtils.showSpannedPopup(fragment.getActivity(), R.layout.pop_no_yes_prop_title, Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font><font color=\"#FF5F1C\">退款单</font><font color=\"#141C20\">，手动确收成功将</font><font color=\"#FF5F1C\">自动取消</font><font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>"), fragment.rl_father, new RefundConfirmCallback(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Takes no arguments; all state is set up in initData and the lifecycle methods.
     */
    public static PropTradeListWaitReceiveFragment newInstance() {
        return new PropTradeListWaitReceiveFragment();
    }
}
