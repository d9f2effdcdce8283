/*
 * Lists prop trade orders page by page in a swipe-to-refresh RecyclerView and runs the rebuy and
 * receipt-confirmation flows. onResume, showTradeRetry and showTradeEmpty reset pageNumber to 1
 * and ask the presenter for pageSize rows. showTradeList replaces tradeResult and
 * showTradeListMore appends to it, so the adapter always renders the accumulated list. Row actions
 * record selectedPosition or goodsNo, and later presenter callbacks read them back.
 * showJudgerOrder posts a message to ResultHandler, whose popup callbacks use selectedPosition to
 * pick the order id. showTradeResult uses goodsNo to open the goods detail screen.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.PropTradeListFinishModel;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListFinishPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListFinishResultConsumer;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListFinishErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.activity.GoodsDetailActivity;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseFragment;

import com.dalsalor.common_component.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;



import org.simple.eventbus.EventBus;

import app.contract.PropTradeListFinishContractModel;
import app.contract.PropTradeListFinishView;

import app.listener.PropTradeFinishScrollListener;
import app.listener.PropTradeFinishRefreshListener;

import navigation.ActivityNavigator;

/**
 * Shows one page of prop trade orders. Adapter row actions arrive through OrderActionListener and
 * presenter results through PropTradeListFinishView.
 */
public class PropTradeListFinishFragment extends BaseFragment<PropTradeListFinishPresenter> implements PropTradeListFinishView, PropTradeListAdapter.OrderActionListener {
    /**
     * Toast text shown when the rebuy sale check returns a nonzero code.
     */
    private static final String NO_GOODS_CLOSE = "该商品暂时不能购买，请联系客服处理";
    /**
     * Package-visible so the confirm callbacks can show the same failure toast as this fragment.
     */
    static final String NO_NO_CLOSE = "确认收货失败，请刷新再试";

    public PropTradeListAdapter adapter;
    public String goodsNo;

    public LinearLayoutManager layoutManager;
    @BindView(6467)
    LinearLayout ll_empty;
    @BindView(7005)
    RelativeLayout rl_father;
    @BindView(6966)
    SwipeRefreshLayout refreshLayout;

    @BindView(7108)
    RecyclerView rvList;
    public int totalPages;
    /**
     * Rows requested per page; every list request in this class passes it together with
     * pageNumber.
     */
    public final int pageSize = 5;
    /**
     * Created with the fragment, so showJudgerOrder can post messages whose popups call back into
     * this fragment.
     */
    public final ResultHandler handler = new ResultHandler(this);
    /**
     * One-based page index that the shown reload paths set back to 1 before requesting.
     */
    public int pageNumber = 1;
    public int lastState;
    /**
     * Row the user last asked to confirm; the popup callbacks read it to pick the order id out of
     * tradeResult.
     */
    public int selectedPosition = 0;
    /**
     * Holds the list the adapter shows: replaced by showTradeList and extended by
     * showTradeListMore.
     */
    public PropTradeListResult tradeResult;

    @Override
    public void onReceiptConfirm(int position) {
        // Only the position is kept here; the popup that uses it opens later, from
        // showJudgerOrder.
        this.selectedPosition = position;
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public void onRebuy(int position) {
        // The goods number is kept in goodsNo so that showTradeResult can pass it to the detail
        // screen once the sale check answers.
        String goodsno = this.tradeResult.getDataPage().getResult().get(position).getGoodsno();
        this.goodsNo = goodsno;
        PropTradeListFinishPresenter presenter = mPresenter;
        HashMap map = new HashMap<>();
        map.put("goodsno", goodsno);
        PropTradeListFinishContractModel model = presenter.mModel;
        // The common GET parameters are added to the same map before it is sent.
        BasePresenter.addGetParams(map);
        // The check runs on the io scheduler and is observed on the main thread. It is retried up
        // to twice with no delay, and its results and errors go to consumers bound to the
        // presenter.
        model.checkPropGoodsSale(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new PropTradeListFinishResultConsumer(presenter), new PropTradeListFinishErrorConsumer(presenter));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.rvList.setLayoutManager(this.layoutManager);
        // The fragment is passed as the adapter's OrderActionListener, so row taps land in
        // onReceiptConfirm and onRebuy here.
        this.adapter = new PropTradeListAdapter(getActivity(), getActivity(), this.rl_father, this.mPresenter, this);
        this.rvList.setAdapter(this.adapter);
        this.rvList.addOnScrollListener(new PropTradeFinishScrollListener(this));
        this.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        this.refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner rests 24dp down, for example 72px at density 3.0.
        this.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, getResources().getDisplayMetrics()));
        this.refreshLayout.setOnRefreshListener(new PropTradeFinishRefreshListener(this));
    }

    @Override
    public void showMessage(String message) {
        // The null check covers calls that arrive while refreshLayout is not bound.
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.show(0, message, getActivity());
    }

    @Override
    public void hideLoading() {
        // Ends the session: it broadcasts the login_out event, clears the stored login, shows a
        // toast and opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", getActivity());
        ActivityNavigator.startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The presenter is built with a model over the app's repository manager and this fragment
        // as its view.
        mPresenter = new PropTradeListFinishPresenter(new PropTradeListFinishModel(appComponent.repositoryManager()), this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_prop_trade_list, viewGroup, false);
    }

    @Override
    public void showTradeList(PropTradeListResult propTradeListResult) {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Stored before the null check, so a null response also clears tradeResult.
        this.tradeResult = propTradeListResult;
        if (propTradeListResult == null || propTradeListResult.getDataPage() == null) {
            this.rvList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.rvList, View.GONE);
            this.ll_empty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.ll_empty, View.VISIBLE);
            return;
        }
        this.totalPages = this.tradeResult.getDataPage().getTotalPages();
        // The last page sets load state 2, an earlier one sets state 0.
        if (this.pageNumber >= this.totalPages) {
            this.adapter.setLoadState(2);
        } else {
            this.adapter.setLoadState(0);
        }
        // A response that has a data page but zero rows shows the same empty view as a missing
        // data page.
        if (this.tradeResult.getDataPage().getResult().size() == 0) {
            this.rvList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.rvList, View.GONE);
            this.ll_empty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.ll_empty, View.VISIBLE);
        } else {
            this.rvList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.rvList, View.VISIBLE);
            this.ll_empty.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.ll_empty, View.GONE);
        }
        // The adapter is updated even when the list is empty, so stale rows are replaced.
        this.adapter.setData(this.tradeResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, including a return from
        // GoodsDetailActivity.
        this.pageNumber = 1;
        this.mPresenter.requestTradeList(this.pageNumber, this.pageSize);
    }

    @Override
    public void showTradeRetry() {
        this.pageNumber = 1;
        this.mPresenter.requestTradeList(this.pageNumber, this.pageSize);
        // After the reload, events tagged fresh_red_prop and fresh_prop_wait_pay tell their
        // subscribers to refresh.
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListFinishFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
    }

    @Override
    public void showTradeEmpty() {
        this.pageNumber = 1;
        this.mPresenter.requestTradeList(this.pageNumber, this.pageSize);
        // Same reload as showTradeRetry, but the second event carries the fresh_prop_wait_rece
        // tag.
        EventBus.getDefault().post("confirmPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListFinishFragment confirmPropGoodsOrder", "fresh_prop_wait_rece");
    }

    @Override
    public void showJudgerOrder(PropJudgerOrderResult propJudgerOrderResult) {
        // A null result or a nonzero code opens no popup.
        if (propJudgerOrderResult == null || propJudgerOrderResult.getCode() != 0) {
            return;
        }
        // dataState 1 sends message 1, which ResultHandler turns into the refund-warning popup.
        // Any other state sends 0 for the plain receipt popup.
        if (propJudgerOrderResult.getDataState() == 1) {
            this.handler.sendEmptyMessage(1);
        } else {
            this.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void showTradeListMore(PropTradeListResult propTradeListResult) {
        // Assumes showTradeList already stored a tradeResult with a data page, because the new
        // rows are added to its list.
        if (propTradeListResult == null || propTradeListResult.getDataPage() == null) {
            return;
        }
        List<PropTradeListResult.DataPageBean.ResultBean> result = propTradeListResult.getDataPage().getResult();
        // For example, 5 loaded rows plus a next page of 5 give the adapter 10 rows.
        this.tradeResult.getDataPage().getResult().addAll(result);
        this.adapter.setData(this.tradeResult);
    }

    @Override
    public void showTradeResult(BaseResult baseResult) {
        // goodsNo is the value onRebuy stored before the sale check started.
        if (baseResult.getCode() == 0) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsNo", this.goodsNo);
            getActivity().startActivity(intent);
            return;
        }
        ToastUtils.show(0, NO_GOODS_CLOSE, getActivity());
    }

    /**
     * Creates the fragment without arguments; it needs none, since each resume loads page 1.
     */
    public static PropTradeListFinishFragment newInstance() {
        return new PropTradeListFinishFragment();
    }
}
