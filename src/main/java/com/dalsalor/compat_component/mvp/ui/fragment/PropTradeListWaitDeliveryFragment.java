/*
 * Shows the orders waiting for delivery as a paged list in a swipe-to-refresh RecyclerView, and
 * lets the user confirm receipt of an order. Presenter results come back through the contract
 * methods: showJudgerTradeList replaces result with a fresh first page, and
 * showJudgerTradeListMore appends a later page to it. Both then hand the whole result to the
 * adapter. The scroll and refresh listeners receive this fragment and work on its public paging
 * fields. The confirm flow runs onReceiptConfirm, then showJudgerOrder, then a handler message and
 * a popup, whose callback reads result and selectedPosition to pick the order.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.PropTradeListWaitDeliveryModel;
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
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitDeliveryPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListAdapter;
import com.jess.arms.base.BaseFragment;


import app.contract.PropTradeListWaitDeliveryContractView;

import app.listener.PropTradeWaitDeliveryRefreshListener;
import app.listener.PropTradeWaitDeliveryScrollListener;


import com.dalsalor.common_component.utils.ToastUtils;

import java.util.List;

import navigation.ActivityNavigator;


import org.simple.eventbus.EventBus;


public class PropTradeListWaitDeliveryFragment extends BaseFragment<PropTradeListWaitDeliveryPresenter> implements PropTradeListWaitDeliveryContractView, PropTradeListAdapter.OrderActionListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_father)
    RelativeLayout rl_father;
    /**
     * Created in initData; it receives the whole result again after every list update.
     */
    public PropTradeListAdapter adapter;
    /**
     * The last first-page response with any later pages appended. It is null before the first list
     * callback, or after a null response, and in that case the refund popup's confirm only shows a
     * toast.
     */
    public PropTradeListResult result;
    /**
     * One-based page number; resume, confirm and retry all reset it to 1.
     */
    public int currentPage = 1;
    /**
     * Copied from the most recent first-page response that had a data page.
     */
    public int totalPages;
    /**
     * Rows requested per page; it is also the threshold for the adapter's load state.
     */
    public final int pageSize = 5;
    public LinearLayoutManager layoutManager;
    public int retainedCount;
    /**
     * Index into result's list set by onReceiptConfirm; the confirm callback uses it to pick the
     * order id.
     */
    public int selectedPosition = 0;

    public final MessageHandler handler = new MessageHandler(this);

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The presenter is built here from a model over the app's repository manager, with this
        // fragment as its view.
        mPresenter = new PropTradeListWaitDeliveryPresenter(new PropTradeListWaitDeliveryModel(appComponent.repositoryManager()), this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new PropTradeListAdapter(getActivity(), getActivity(), rl_father, mPresenter);
        rvList.setAdapter(adapter);

        // The scroll listener gets the fragment itself, so it can use its paging fields and
        // presenter.
        rvList.addOnScrollListener(new PropTradeWaitDeliveryScrollListener(this));

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // 24 dp is converted to pixels for the current display; at a density of 3 that is 72 px.
        refreshLayout.setProgressViewOffset(false
                , 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                        , 24//设置了一个下拉结束的高度
                        , getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new PropTradeWaitDeliveryRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches page 1, so coming back from another screen shows fresh orders.
        currentPage = 1;
        mPresenter.loadTradeList(currentPage, pageSize);
    }

    @Override
    public void showMessage(String message) {
        // refreshLayout is null once the view binding has been cleared, and a response can still
        // arrive after that.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        ToastUtils.show(Toast.LENGTH_SHORT, message, getActivity());
    }

    @Override
    public void hideLoading() {
        // Handles an expired login: it broadcasts login_out, clears the stored login, shows a
        // toast, then opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", getActivity());
        ActivityNavigator.startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void showJudgerTradeList(PropTradeListResult propTradeListResult) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Tells fresh_red_prop subscribers that the list was reloaded.
        EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");
        result = propTradeListResult;
        // A null response or page shows the empty view and leaves the adapter's old data
        // untouched, though the view that holds it is hidden.
        if (result != null && result.getDataPage() != null) {
            totalPages = result.getDataPage().getTotalPages();
            // Fewer than pageSize rows gives load state 2; a full page of 5 gives state 0.
            if (result.getDataPage().getResult().size() < pageSize) {
                adapter.setLoadState(2);
            } else {
                adapter.setLoadState(0);
            }
            // An empty page also got load state 2 above, since 0 is less than 5.
            if (result.getDataPage().getResult().size() == 0) {
                rvList.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            adapter.setData(result);
        } else {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showJudgerTradeListMore(PropTradeListResult propTradeListResult) {
        // This needs a result from an earlier first-page load with a non-null data page, because
        // the new rows go into that list.
        if (propTradeListResult != null && propTradeListResult.getDataPage() != null) {
            final List<PropTradeListResult.DataPageBean.ResultBean> moreList = propTradeListResult.getDataPage().getResult();
            // The rows are added to the list already held by result, so the adapter sees all pages
            // together; for example, 5 rows plus a second page of 3 gives 8 rows.
            result.getDataPage().getResult().addAll(moreList);
            adapter.setData(result);
        }
    }

    @Override
    public void onReceiptConfirm(int position) {
        // This only records which row was tapped; the popup appears later, through
        // showJudgerOrder.
        selectedPosition = position;
    }

    @Override
    public void onRebuy(int position) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void showJudgerEmpty() {
        // After a confirm, reload from page 1 and tell fresh_red_prop listeners.
        currentPage = 1;
        mPresenter.loadTradeList(currentPage, pageSize);
        EventBus.getDefault().post("confirmPropGoodsOrder", "fresh_red_prop");
    }

    @Override
    public void showJudgerRetry() {
        // Retry also reloads from page 1, but it posts cancelPropGoodsOrder to the fresh_red_prop
        // subscribers.
        currentPage = 1;
        mPresenter.loadTradeList(currentPage, pageSize);
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
    }

    @Override
    public void showJudgerOrder(PropJudgerOrderResult orderResult) {
        // A null result or a non-zero code shows no popup.
        if (orderResult != null) {
            if (orderResult.getCode() == 0) {
                int code = orderResult.getDataState();
                // State 1 shows the dialog that also mentions the open refund
                if (code == 1) {
                    handler.sendEmptyMessage(1);
                } else {
                    // Any other state, such as 0 or 2, gets the plain confirm-receipt popup.
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    public static PropTradeListWaitDeliveryFragment newInstance() {
        return new PropTradeListWaitDeliveryFragment();
    }
}
