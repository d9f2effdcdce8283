package com.dalsalor.compat_component.mvp.ui.fragment;

import android.content.Intent;
import android.support.v4.media.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.BalanceModelFactory;
import com.dalsalor.compat_component.mvp.model.entity.GetUserNumResult;
import com.dalsalor.compat_component.mvp.model.entity.GetUserResult;
import com.dalsalor.compat_component.mvp.presenter.BalancePresenterFactory;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.MyUserPresenter;
import com.dalsalor.compat_component.mvp.presenter.UserAmountOnError;
import com.dalsalor.compat_component.mvp.presenter.UserAmountOnNext;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseFragment;

import app.ui.adapter.UserListAdapter;

import app.contract.GetUserView;
import app.contract.UserAmountApi;

import di.AppComponent;

import injection.Provider;

import modules.ModuleModelProvider;
import modules.ModuleViewProvider;
import modules.UserFragmentModule;

import navigation.ActivityNavigator;

import org.simple.eventbus.EventBus;

import providers.UserAppManagerProvider;
import providers.UserApplicationProvider;
import providers.UserGsonProvider;
import providers.UserImageLoaderProvider;
import providers.UserRepositoryManagerProvider;
import providers.UserRxErrorHandlerProvider;

import rx.IoSchedulers;

import scheduling.AndroidSchedulers;

import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户量
 */
public class MyUserFragment extends BaseFragment<MyUserPresenter> implements GetUserView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by MyUserFragment_ViewBinding and nulled on unbind, hence the null checks on
     * refreshLayout and mEmptyLayout below.
     */
    @BindView(6966)
    SwipeRefreshLayout refreshLayout;
    @BindView(6963)
    RecyclerView recyclerView;
    @BindView(6467)
    LinearLayout mEmptyLayout;

    @BindView(7968)
    TextView mUserNumTv;
    @BindView(7970)
    TextView mTodayTv;
    @BindView(7971)
    TextView mYesterdayTv;

    public UserListAdapter adapter;
    /**
     * The adapter is built on this list, and a refresh clears and refills this same instance.
     */
    public ArrayList dataList;
    /**
     * Reset to 1 on refresh. Load-more sends the current value.
     */
    public int pageIndex = 1;//默认第一页

    @Override
    public final void u1(AppComponent appComponent) {
        // Builds the presenter's dependency graph by hand
        UserFragmentModule module = new UserFragmentModule(this);
        UserRepositoryManagerProvider repositoryManagerProvider = new UserRepositoryManagerProvider(appComponent);
        UserGsonProvider gsonProvider = new UserGsonProvider(appComponent);
        UserApplicationProvider applicationProvider = new UserApplicationProvider(appComponent);
        Provider modelProvider = dagger.internal.a_2.b(new BalanceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, 4));
        Provider contractModelProvider = dagger.internal.a_2.b(new ModuleModelProvider(module, modelProvider, 4));
        Provider viewProvider = dagger.internal.a_2.b(new ModuleViewProvider(4, module));
        UserRxErrorHandlerProvider rxErrorHandlerProvider = new UserRxErrorHandlerProvider(appComponent);
        UserImageLoaderProvider imageLoaderProvider = new UserImageLoaderProvider(appComponent);
        UserAppManagerProvider appManagerProvider = new UserAppManagerProvider(appComponent);
        // The presenter gets the model and view providers plus the handlers taken from
        // appComponent.
        d = (MyUserPresenter) dagger.internal.a_2.b(new BalancePresenterFactory(contractModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, 9)).get();
    }

    @Override
    public final View Q0(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_user, container, false);
    }

    /**
     * Sets up the list and loads the first page. dataList must exist before the adapter is
     * constructed on it.
     */
    @Override
    public final void N() {
        dataList = new ArrayList();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        adapter = new UserListAdapter(getActivity(), dataList, R.layout.rcv_my_user_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            // isRefresh false makes showUserList append instead of replace.
            d.getUserList(pageIndex, false);
        }, recyclerView);

        d.getUserList(pageIndex, true);
        // Loads the user totals shown in the header
        if (AppParamsUtils.isLogin()) {
            // Sent only when logged in. The common parameters are added to the map before the
            // call. The call runs on IoSchedulers.IO, and its result and error reach the
            // presenter's callbacks on the main thread.
            HashMap<String, Object> map = new HashMap<>();
            c_2.m(map, "appUserId");
            UserAmountApi model = d.b;
            BasePresenter.addCommonParams(map);
            android.support.v4.media.a_2.r(2, 0, model.extenduseramount(map).subscribeOn(IoSchedulers.IO).observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(new UserAmountOnNext(d), new UserAmountOnError(d));
        }
    }

    @Override
    public final void onRefresh() {
        // Reloads the list only. The header totals are fetched just once, during the initial setup
        // above.
        pageIndex = 1;
        if (d != null) {
            d.getUserList(pageIndex, true);
        }
    }

    @Override
    public final void showUserList(List<GetUserResult.DataBean.ResultBean> list, boolean isRefresh) {
        // Stops the spinner before either branch runs.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            dataList.clear();
            dataList.addAll(list);
            adapter.setNewData(dataList);
            adapter.setEnableLoadMore(true);
        } else {
            dataList.addAll(list);
            adapter.addData(dataList);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public final void showNoMore() {
        LogUtils.d("", "showNoMore===");
        if (dataList != null && dataList.size() > 0) {
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            LogUtils.d("", "showNoMore===" + dataList.size());
        } else {
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mEmptyLayout, View.VISIBLE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public final void showUserNum(GetUserNumResult.DataBean data) {
        // Null data keeps the old totals. Each value is shown as its text, e.g. 3 becomes "3".
        if (data != null) {
            mUserNumTv.setText("" + data.getAlluser());
            mTodayTv.setText("" + data.getTodayuser());
            mYesterdayTv.setText("" + data.getYesterdayuser());
        }
    }

    @Override
    public final void showError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Empty messages produce no toast.
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(0, message, getActivity().getApplicationContext());
        }
    }

    @Override
    public final void onLoginInvalid() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Besides clearing login data and opening MainActivity, this also posts login_out on the
        // default EventBus, before the login data is cleared.
        EventBus.getDefault().post("login_out", "login_out");
        //清除登录参数
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", getActivity());
        //跳转首页
        ActivityNavigator.startActivity(new Intent(getActivity(), MainActivity.class));
    }
}
