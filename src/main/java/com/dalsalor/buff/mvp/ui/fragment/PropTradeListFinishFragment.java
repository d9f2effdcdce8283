/*
 * Shows a paged list of trade orders, each request passing the fixed third argument 4, and lets
 * the user act on rows. Pull-to-refresh resets pageNum to 1, and scrolling to the last item raises
 * it. loadingMore marks a scroll-triggered request so that showError can undo that page step. Row
 * actions from the adapter store the tapped position or goods number. Later presenter results read
 * those stored values to show a confirm dialog through popHandler or to open the goods detail
 * screen. After a cancel or confirm succeeds, the current page is reloaded and events are posted
 * so other subscribers can refresh.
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
import com.dalsalor.buff.di.component.DaggerPropTradeListFinishComponent;
import com.dalsalor.buff.di.module.PropTradeListFinishModule;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.PropTradeListFinishContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.dalsalor.buff.mvp.presenter.BasePresenter;
import com.dalsalor.buff.mvp.presenter.PropTradeListFinishPresenter;
import com.dalsalor.buff.mvp.ui.activity.GoodsDetailActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.PropTradeListAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.EventBus;

public class PropTradeListFinishFragment extends BaseFragment<PropTradeListFinishPresenter> implements PropTradeListFinishContract.View,
        PropTradeListAdapter.ActionListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_father)
    RelativeLayout rl_father;

    /** 分页 加载第一页*/
    int pageNum = 1;
    int pageSize = 5;
    /**
     * Taken from each full result. It is 0 before the first one, which makes pageNum < totalPages
     * false.
     */
    int totalPages;

    /**列表Adapter*/
    PropTradeListAdapter adapter;
    LinearLayoutManager layoutManager;
    PropTradeListResult result;

    /**
     * Written by onScrolled and read when scrolling stops.
     */
    private int lastVisiblePosition;
    /**
     * True only between a scroll-triggered request and its append or error; a refresh also clears
     * it.
     */
    private boolean loadingMore;
    //确认收货
    int selectedPosition = 0;
    /**
     * Goods number of the row last passed to onOrderAction. onBuyGoodsResult puts it into the
     * detail Intent.
     */
    String goodsNo;

    public static PropTradeListFinishFragment newInstance() {
        return new PropTradeListFinishFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPropTradeListFinishComponent.builder()
                .appComponent(appComponent)
                .module(new PropTradeListFinishModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public void onResume() {
        // Each resume reloads the page pageNum currently holds, passing the same argument 4 as
        // every other request here.
        super.onResume();
        //初始加载接口请求
        mPresenter.loadFinishedList(pageNum, pageSize,4);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());


        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        // The adapter gets rl_father, the presenter cast to BasePresenter, and this fragment as
        // its ActionListener, so row taps come back to onOrderAction and onConfirmReceipt.
        adapter = new PropTradeListAdapter(getActivity(), getActivity(), rl_father, (BasePresenter) mPresenter, this);
        rvList.setAdapter(adapter);

        setupLoadMoreListener();
        initRefreshLayout();
    }

    private void setupLoadMoreListener(){
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the last item visible (e.g. lastVisiblePosition 4 of 5
                // items), either the next page is requested or the footer shows state 2.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()){
                    if(pageNum < totalPages){
                        // 加载中
                        adapter.setLoadState(1);
                        pageNum++;
                        // Set so that showError can lower pageNum again if this request fails.
                        loadingMore = true;
                        mPresenter.loadFinishedList(pageNum, pageSize,4);
                    }else{
                        // 已是最后一页
                        adapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //找到最后一个可见item 的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // 24 dp becomes pixels with the current metrics, e.g. 48 px at a density of 2.
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // A refresh is not a load-more, so an error during it must not lower pageNum.
                loadingMore = false;
                mPresenter.loadFinishedList(pageNum, pageSize,4);
            }
        });
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 统一处理接口错误
     * */
    @Override
    public void showError(String message) {
        // refreshLayout is null after the bindings are cleared, hence the check.
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Undoes the load-more step. If pageNum moved from 2 to 3 and the request fails, it goes
        // back to 2, so the next scroll to the end asks for page 3 again.
        if(loadingMore){
            loadingMore = false;
            pageNum--;
        }
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void onLoginInvalid() {
        // Posts the "login_out" tag before clearing the stored login, then sends the user to
        // MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.showToast(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void appendTradeList(PropTradeListResult result) {
        // Cleared before the null check, so even a null result ends the load-more and a later
        // error no longer lowers pageNum.
        loadingMore = false;
        if(result == null || result.getDataPage() == null){
            return;
        }

        List<PropTradeListResult.DataPageBean.ResultBean> resultBean =  result.getDataPage().getResult();
        // Requires showTradeList to have stored a result with a dataPage. New rows go to the end
        // of that list, and the adapter receives the same object again.
        this.result.getDataPage().getResult().addAll(resultBean);
        adapter.setListResult(this.result);
    }

    @Override
    public void showTradeList(PropTradeListResult result) {
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Replaced even by a null result, which then shows the empty view.
        this.result = result;
        if(this.result == null || this.result.getDataPage() == null){
            //添加空视图逻辑
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        totalPages = this.result.getDataPage().getTotalPages();

        // State 2 when the current page is the last page, else 0. For example, 1 total page
        // gives 2.
        updateLoadMoreState(this.result.getDataPage().getResult().size());

        // A page with no rows still reaches the adapter below, after the empty view is shown.
        if(this.result.getDataPage().getResult().size() == 0){
            //添加空视图逻辑
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }

        adapter.setListResult(this.result);
    }

    private void updateLoadMoreState(int size){
        // The row count is not used. For example, pageNum 2 with totalPages 3 gives state 0.
        if(pageNum >= totalPages){
            // 已是最后一页
            adapter.setLoadState(2);
        }else{
            // 多于一页，可继续加载
            adapter.setLoadState(0);
        }
    }

    @Override
    public void onCancelOrderSuccess(BaseResult result) {
        // Reloads the page number currently held, not page 1. It then posts on the tags
        // "fresh_red_prop" and "fresh_prop_wait_pay" so subscribers to those tags can refresh.
        mPresenter.loadFinishedList( pageNum, pageSize, 4);
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListFinishFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
    }

    @Override
    public void onConfirmOrderSuccess(BaseResult result) {
        // Same reload as after a cancel, but the second event goes to the tag
        // "fresh_prop_wait_rece".
        mPresenter.loadFinishedList( pageNum, pageSize, 4);
        EventBus.getDefault().post("confirmPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListFinishFragment confirmPropGoodsOrder", "fresh_prop_wait_rece");
    }

    @Override
    public void onBuyGoodsResult(BaseResult result) {
        // Code 0 opens GoodsDetailActivity for the goodsNo stored by the last onOrderAction. Any
        // other code only shows a toast.
        if(result.getCode() == 0){
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsNo", goodsNo);
            getActivity().startActivity(intent);
        }else{
            ToastUtils.showToast(getActivity(), "该商品暂时不能购买，请联系客服处理");
        }
    }

    /**
     * Shows one of two confirm-receipt dialogs. what 0 gives the plain question, and what 1 gives
     * the warning that confirming cancels the open refund order. Each case closes any open dialog
     * first, so only one is on screen.
     */
    private Handler popHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 普通确认收货
                case 0:
                    if(DialogUtils.isShowing()){
                        DialogUtils.dismiss();
                    }

                    DialogUtils.showConfirmDialog(getActivity(), R.layout.pop_no_yes_title, "是否确认已收货？", rl_father, new ConfirmCallback() {
                        @Override
                        public void onCancel() { }

                        @Override
                        public void onConfirm() {
                            // The order id is read when the user confirms, from whatever result
                            // then holds, at selectedPosition.
                            if(result != null) {
                                mPresenter.confirmOrder(result.getDataPage().getResult().get(selectedPosition).getOrderId());

                            }else{
                                ToastUtils.showToast(getActivity(), "确认收货失败，请刷新再试");
                            }
                        }
                    }, false, "");

                    break;
                // 订单存在未完成的退款单
                case 1:

                    if(DialogUtils.isShowing()){
                        DialogUtils.dismiss();
                    }
                    DialogUtils.showConfirmDialog(getActivity(), R.layout.pop_no_yes_prop_title, Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font><font color=\"#FF5F1C\">退款单</font><font color=\"#141C20\">，手动确收成功将</font><font color=\"#FF5F1C\">自动取消</font><font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>"), rl_father, new ConfirmCallback() {
                        @Override
                        public void onCancel() { }

                        @Override
                        public void onConfirm() {
                            // Same lookup as in the plain dialog, at selectedPosition in the
                            // current result.
                            if (result != null) {
                                mPresenter.confirmOrder(result.getDataPage().getResult().get(selectedPosition).getOrderId());
                            } else {
                                ToastUtils.showToast(getActivity(), "确认收货失败，请刷新再试");
                            }
                        }
                    }, false, "");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCountdownFinish() {

    }

    @Override
    public void onOrderAction(View v, int position) {

        // Reads the row from the stored result, so position must be valid in that list. goodsNo is
        // kept for onBuyGoodsResult.
        goodsNo = result.getDataPage().getResult().get(position).getGoodsno();
        mPresenter.delistGoods(goodsNo);

    }

    @Override
    public void onConfirmReceipt(View v, int position) {
        // Stores the tapped row in selectedPosition. The dialog only appears later, from
        // onJudgerOrderResult, so this call must come first for the dialog to act on the tapped
        // row.
        selectedPosition = position;
    }

    @Override
    public void onJudgerOrderResult(PropJudgerOrderResult resut) {
        // Only a non-null result with code 0 shows a dialog. dataState 1 picks the refund warning
        // and any other dataState picks the plain question; other codes are ignored.
        if(resut != null && resut.getCode() == 0){
            if(resut.getDataState() == 1){
                // Sent through popHandler, so the dialog is shown when the handler's looper
                // processes the message rather than inside this callback.
                popHandler.sendEmptyMessage(1);
            }else{
                popHandler.sendEmptyMessage(0);
            }
        }
    }
}
