/*
 * Shows user counts: a header with the total, today's and yesterday's numbers, and a paged,
 * pull-to-refresh list of users fetched through MyUserPresenter. initData builds the list and
 * adapter, asks for page 1 and, only when logged in, the header counts. The GetUserView callbacks
 * fill or append rows, show the empty layout when there are no rows, and step pageIndex back when
 * a load-more fails. The counts are requested only from initData, and a refresh reloads the list
 * alone.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.content.Intent;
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
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.MyUserModel;
import com.dalsalor.compat_component.mvp.model.entity.GetUserNumResult;
import com.dalsalor.compat_component.mvp.model.entity.GetUserResult;
import com.dalsalor.compat_component.mvp.presenter.MyUserPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseFragment;

import app.ui.adapter.UserListAdapter;

import app.contract.GetUserView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;


import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户量
 */
public class MyUserFragment extends BaseFragment<MyUserPresenter> implements GetUserView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.ll_empty)
    LinearLayout mEmptyLayout;

    @BindView(R2.id.tv_user_num)
    TextView mUserNumTv;
    @BindView(R2.id.tv_user_today)
    TextView mTodayTv;
    @BindView(R2.id.tv_user_yesterday)
    TextView mYesterdayTv;

    public UserListAdapter adapter;
    /**
     * The rows given to the adapter when it is built and again on each refresh. A refresh clears
     * and refills this same instance.
     */
    public ArrayList dataList;
    /**
     * Reset to 1 on refresh. Each load-more asks for the page after it.
     */
    public int pageIndex = 1;//默认第一页

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        // The presenter is built here with this fragment as its view, so its replies arrive in the
        // callbacks below.
        mPresenter = new MyUserPresenter(new MyUserModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_user, container, false);
    }

    @Override
    public final void initData(android.os.Bundle savedInstanceState) {
        dataList = new ArrayList();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserListAdapter(getActivity(), dataList, R.layout.rcv_my_user_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            // Pre-increments, so from pageIndex 1 the first load-more asks for page 2. showError
            // takes the step back if it fails.
            mPresenter.getUserList(++pageIndex, false);
        }, recyclerView);

        mPresenter.getUserList(pageIndex, true);
        // Loads the user totals shown in the header
        if (AppParamsUtils.isLogin()) {
            // When logged out, no count request is made, so the header keeps the text the layout
            // gives it.
            mPresenter.loadUserNum();
        }
    }

    @Override
    public final void onRefresh() {
        // Resetting first makes later load-mores count from page 1 again. The null check covers a
        // refresh before the presenter exists.
        pageIndex = 1;
        if (mPresenter != null) {
            mPresenter.getUserList(pageIndex, true);
        }
    }

    @Override
    public final void showUserList(List<GetUserResult.DataBean.ResultBean> list, boolean isRefresh) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            // A refresh refills the shared list in place and switches load-more back on, since
            // showNoMore may have ended it.
            dataList.clear();
            dataList.addAll(list);
            adapter.setNewData(dataList);
            adapter.setEnableLoadMore(true);
        } else {
            // Appends the page and puts the footer back to idle for the next scroll to the end.
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public final void showNoMore() {
        LogUtils.d("", "showNoMore===");
        // With rows shown, the footer ends and the list redraws. With none, the empty layout
        // replaces the list and VdsAgent is told of each visibility change.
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
        if (data != null) {
            // Concatenating with "" turns each count into text. With null data the old counts stay
            // on screen.
            mUserNumTv.setText("" + data.getAlluser());
            mTodayTv.setText("" + data.getTodayuser());
            mYesterdayTv.setText("" + data.getYesterdayuser());
        }
    }

    @Override
    public final void showMessage(String message) {
        // Messages share the error path, so they also stop the spinner and step back a pending
        // page.
        showError(message);
    }

    @Override
    public final void showError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a load-more in flight is undone. A failed page 3 drops pageIndex from 3 to 2, so
        // the retry asks for page 3 again.
        if (adapter != null && adapter.isLoading()) {
            pageIndex--;
            adapter.loadMoreFail();
        }
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(0, message, getActivity().getApplicationContext());
        }
    }

    @Override
    public final void onLoginInvalid() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Posts the string "login_out" under the tag "login_out" on the default EventBus, so
        // subscribers to that tag learn of the logout before the login data is cleared.
        EventBus.getDefault().post("login_out", "login_out");
        //清除登录参数
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", getActivity());
        //跳转首页
        ArmsUtils.startActivity(new Intent(getActivity(), MainActivity.class));
    }
}
