/*
 * Shows a pull-to-refresh list of arbitration records. initData wires the RecyclerView, its
 * adapter and the scroll and refresh listeners, and onResume asks the presenter for the page held
 * in page with pageSize items. The presenter answers through the ArbitrationView callbacks:
 * showArbitrations replaces the shown result, showMoreArbitrations appends to it, and showMessage
 * and hideLoading handle other outcomes. The adapter is fed by setting its result and loadState
 * fields directly and then notifying it, so both fields are state shared with the adapter.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.PropTradeListArbitrationModel;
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
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.ArbitrationListResult;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListArbitrationPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListArbitrationAdapter;
import com.jess.arms.base.BaseFragment;


import com.dalsalor.common_component.utils.ToastUtils;

import java.util.List;


import navigation.ActivityNavigator;


import org.simple.eventbus.EventBus;

import app.contract.ArbitrationView;

import app.listener.PropTradeArbitrationScrollListener;
import app.listener.PropTradeArbitrationRefreshListener;


public class PropTradeListArbitrationFragment extends BaseFragment<PropTradeListArbitrationPresenter> implements ArbitrationView {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R2.id.rl_father)
    RelativeLayout rl_father;
    public PropTradeListArbitrationAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * page starts at 1 and is what onResume requests; totalPages is copied from each non-null data
     * page in showArbitrations.
     */
    public int page = 1;
    /**
     * pageSize serves both as the request size and as the threshold that decides whether a reply
     * was a full page.
     */
    public final int pageSize = 5;
    public int totalPages;
    public int lastRequestedPage;

    /**
     * Holds the list currently shown; showMoreArbitrations appends into its inner result list, so
     * showArbitrations must have set it before more pages arrive.
     */
    public ArbitrationListResult arbitrationResult;

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        //刷新适配
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new PropTradeListArbitrationAdapter(getActivity());
        rvList.setAdapter(adapter);
        // The scroll and refresh listeners are given this fragment itself rather than single
        // fields.
        rvList.addOnScrollListener(new PropTradeArbitrationScrollListener(this));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner ends 24dp down; applyDimension converts that to pixels for the screen
        // density, e.g. 72px at density 3.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new PropTradeArbitrationRefreshListener(this));
    }


    @Override
    public final void showArbitrations(ArbitrationListResult result) {
        // The spinner is stopped first, whatever the reply, so a pull-to-refresh ends even when
        // the result is null.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        arbitrationResult = result;
        if (arbitrationResult != null && arbitrationResult.getDataPage() != null) {
            totalPages = arbitrationResult.getDataPage().getTotalPages();

            // A page with fewer than pageSize items gets loadState 2, a full one 0; with pageSize
            // 5, 4 items give 2 and 5 give 0. An empty page also takes the first branch.
            if (arbitrationResult.getDataPage().getResult().size() < pageSize) {
                adapter.loadState = 2;
                adapter.notifyDataSetChanged();

            } else {
                adapter.loadState = 0;
                adapter.notifyDataSetChanged();
            }
            // Emptiness is judged from this reply alone: a zero-item reply hides the list and
            // shows ll_empty.
            if (arbitrationResult.getDataPage().getResult().size() == 0) {
                rvList.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            // The adapter gets a reference to the whole result object, so later appends into
            // arbitrationResult are seen through it.
            adapter.result = arbitrationResult;
            adapter.notifyDataSetChanged();
        } else {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
        
    }

    @Override
    public final void showMoreArbitrations(ArbitrationListResult result) {
        // A null reply or data page is ignored, leaving the list and loadState unchanged.
        if (result != null && result.getDataPage() != null) {
            List<ArbitrationListResult.DataPageBean.ResultBean> moreList = result.getDataPage().getResult();
            // New items join the list already held, so the adapter keeps one growing list; after
            // pages of 5 and 3 items it holds 8 and loadState becomes 2.
            arbitrationResult.getDataPage().getResult().addAll(moreList);
            adapter.loadState = moreList.size() < pageSize ? 2 : 0;
            adapter.result = arbitrationResult;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showMessage(String message) {
        // Stops the spinner here too, so a refresh that ends in a message does not keep spinning.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(0, message, getActivity());
    }


    @Override
    public final void hideLoading() {
        // Clears the stored login, posts a login_out event on EventBus under the tag login_out,
        // tells the user the login has expired and opens MainActivity.
        AppParamsUtils.loginOut(getActivity());
        EventBus.getDefault().post("login_out", "login_out");
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", getActivity());
        ActivityNavigator.startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment requests the current page again.
        mPresenter.getArbitrations(page, pageSize);
    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        // Builds the presenter by hand from a model over the app's repository manager, with this
        // fragment as its view.
        mPresenter = new PropTradeListArbitrationPresenter(new PropTradeListArbitrationModel(appComponent.repositoryManager()), this);
    }

    public static PropTradeListArbitrationFragment newInstance() {
        return new PropTradeListArbitrationFragment();
    }
}
