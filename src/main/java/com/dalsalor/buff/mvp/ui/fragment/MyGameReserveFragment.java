/*
 * Shows the signed-in user's reserved games as a paged, pull-to-refresh list and reports how many
 * are loaded as a GrowingIO event. initData sets up the refresh and scroll listeners and asks the
 * presenter for the first page. The presenter answers through showReserveList for a first page,
 * appendReserveList for a later page, showLoginOut or showError. pageIndex, totalPages and result
 * are shared by these callbacks and the listeners: the scroll listener asks for another page only
 * while pageIndex is below totalPages, and refresh or the order event set pageIndex back to 1
 * before reloading.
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
import com.dalsalor.buff.di.component.MyGameReserveComponent;
import com.dalsalor.buff.di.module.MyGameReserveModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.mvp.contract.MyGameReserveContract;
import com.dalsalor.buff.mvp.model.entity.MyGameReserveResult;
import com.dalsalor.buff.mvp.presenter.MyGameReservePresenter;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.adapter.MyGameReserveAdapter;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyGameReserveFragment extends BaseFragment<MyGameReservePresenter> implements MyGameReserveContract.MyGameReserveView {

    /**
     * Read from the "tabName" argument in initData and sent as the tab name in the tracking event.
     */
    public String tabName;

    private LinearLayoutManager layoutManager;
    MyGameReserveAdapter adapter;

    /**
     * Latest first-page result; appendReserveList adds each later page's items into its list, so
     * it holds every loaded item and trackPageView counts them all.
     */
    MyGameReserveResult result;

    /**
     * Refreshed on every scroll, because onScrollStateChanged has no position of its own to
     * compare with the item count.
     */
    private int lastVisiblePosition;
    /**
     * totalPages comes from the latest showReserveList; pageIndex is the 1-based page last
     * requested.
     */
    int totalPages;
    int pageIndex = 1;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_login_out)
    LinearLayout ll_login_out;
    @BindView(R.id.ll_login_in)
    LinearLayout ll_login_in;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    public static MyGameReserveFragment newInstance() {
        MyGameReserveFragment fragment = new MyGameReserveFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MyGameReserveComponent.builder()
                .appComponent(appComponent)
                .myGameReserveModule(new MyGameReserveModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_game_reserve, container, false);
    }

    /**
     * Runs on the main thread when the "order_game_success" event arrives, and reloads from the
     * first page so the list matches the new order.
     */
    @Subscriber(tag = "order_game_success", mode = ThreadMode.MAIN)
    private void chargeFinish(String str) {
        pageIndex = 1;
        mPresenter.loadReserveList(pageIndex);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());

        Bundle bundle = getArguments();
        // The fragment needs an arguments Bundle; newInstance sets none, so the caller must supply
        // one, or getString is called on null and throws NullPointerException.
        tabName = bundle.getString("tabName");

        adapter = new MyGameReserveAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels, for example 72 px at a display
        // density of 3.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always starts over at page 1.
                pageIndex = 1;
                mPresenter.loadReserveList(pageIndex);
            }
        });

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for more only when scrolling has stopped on the last item: with 10 items, a
                // last visible position of 9 gives 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // With pageIndex 2 and totalPages 2, no request is made.
                    if (pageIndex < totalPages) {
                        adapter.setLoadState(1);
                        // Increased before the call so the presenter gets the next page; reading
                        // page 1 of 3 leads to a request for page 2.
                        pageIndex++;
                        mPresenter.loadReserveList(pageIndex);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // First load, with pageIndex still 1.
        mPresenter.loadReserveList(pageIndex);

        ll_login_in.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to the GrowingIO agent first, then opens the login screen.
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 埋点
     */
    public void trackPageView() {
        // Builds a JSON object with the common tracking fields, the tab name and the item count,
        // and sends it as "my_game_views".
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        TrackingUtils.addCommonParams(getActivity(), object);

        try {
            object.put("Buff_my_game_TAB_bar_name", tabName);
            // The count is the size of the merged list, so two loaded pages of 10 report 20; a
            // missing result or an empty list reports 0.
            if (result != null && result.getDataPage().getResult() != null && result.getDataPage().getResult().size() != 0) {
                object.put("Buff_corresponding_TAB_data_amount", result.getDataPage().getResult().size());
                LogUtils.d("GrowIO","我的游戏-浏览数 "+tabName+" "+result.getDataPage().getResult().size());
            } else {
                object.put("Buff_corresponding_TAB_data_amount", 0);
                LogUtils.d("GrowIO","我的游戏-浏览数 "+tabName+" 0");
            }
            growingIO.track("my_game_views", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes pageResult as a new list: it replaces result and totalPages, then picks the footer
     * state. An empty page shows the empty panel and state 3. A page with items sets state 2 once
     * pageIndex reaches totalPages, for example page 1 of 1.
     */
    @Override
    public void showReserveList(MyGameReserveResult pageResult) {

        // The list may have been hidden by showLoginOut, so it is shown again here, and any
        // refresh spinner is stopped.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        ll_login_out.setVisibility(View.INVISIBLE);
        result = pageResult;
        totalPages = pageResult.getDataPage().getTotalPages();
        if (pageResult.getDataPage().getResult().size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            adapter.setLoadState(3);
        } else {
            ll_empty.setVisibility(View.GONE);
            if (pageIndex >= totalPages) {
                adapter.setLoadState(2);
            }
        }

        adapter.setReserveResult(pageResult);
    }

    @Override
    public void appendReserveList(MyGameReserveResult pageResult) {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        ll_login_out.setVisibility(View.INVISIBLE);

        List<MyGameReserveResult.DataPageBean.ResultBean> resultBeanList = pageResult.getDataPage().getResult();
        result.getDataPage().getResult().addAll(resultBeanList);

        adapter.setReserveResult(result);

    }

    /**
     * Hides the list and the empty panel and shows the logged-out panel, whose ll_login_in child
     * opens LoginActivity.
     */
    @Override
    public void showLoginOut() {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setVisibility(View.INVISIBLE);
        }

        ll_empty.setVisibility(View.GONE);
        ll_login_out.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the spinner and shows the message as a toast, leaving pageIndex and the shown list
     * unchanged.
     */
    @Override
    public void showError(String errorMsg) {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(getActivity(), errorMsg);
    }


    /**
     * After a login result the current pageIndex is requested again, not page 1; any exception is
     * only logged.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void getLoginResult(UserDataBean dataBean) {
        try {
            if (mPresenter != null) {
                mPresenter.loadReserveList(pageIndex);
            }
        } catch (Exception ex) {
            LogUtils.d("","getLoginResult==err:"+ex.getMessage());
            ex.printStackTrace();
        }

    }


    /**
     * A "login_out" event, such as the one MyUserFragment.onLoginExpired posts, also triggers a
     * reload of the current page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void getLogoutResult(String dataBean) {
        try {
            if (mPresenter != null) {
                mPresenter.loadReserveList(pageIndex);
            }
        } catch (Exception ex) {
            LogUtils.d("","getLoginResult==err:"+ex.getMessage());
            ex.printStackTrace();
        }

    }

}
