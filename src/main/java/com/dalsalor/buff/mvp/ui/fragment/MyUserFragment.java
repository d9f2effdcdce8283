/*
 * Shows the user counts for all time, today and yesterday, plus a paged user list with
 * pull-to-refresh and BaseQuickAdapter load-more. initData requests page 1 as a new list, and the
 * counts separately. The presenter answers through showResultList, showUserNum, showNoMore,
 * showError or onLoginExpired. resultList is the one list the adapter shows: a new load clears and
 * refills it, and a later page appends to it. pageIndex goes up before a load-more request and
 * back down when that request fails.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.MyUserComponent;
import com.dalsalor.buff.di.module.MyUserModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.MyUserContract;
import com.dalsalor.buff.mvp.model.entity.GetUserNumResult;
import com.dalsalor.buff.mvp.model.entity.GetUserResult;
import com.dalsalor.buff.mvp.presenter.MyUserPresenter;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.UserListAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MyUserFragment extends BaseFragment<MyUserPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyUserContract.MyUserView {


    private int pageIndex = 1;

    /**
     * The same list is handed to the adapter in its constructor and to setNewData, so changing it
     * and then notifying is how rows update.
     */
    private List<GetUserResult.DataBean.ResultBean> resultList;

    private UserListAdapter adapter;

    @BindView(R.id.tv_user_num)
    TextView mUserNumTv;
    @BindView(R.id.tv_user_today)
    TextView mTodayTv;
    @BindView(R.id.tv_user_yesterday)
    TextView mYesterdayTv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The recycler's id comes from the picture library's R class, not the app's, so the layout
     * must use that id.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyLayout;

    public static MyUserFragment newInstance() {
        MyUserFragment fragment = new MyUserFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MyUserComponent.builder()
                .appComponent(appComponent)
                .myUserModule(new MyUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_user, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        resultList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserListAdapter(getActivity(), R.layout.rcv_my_user_item, resultList);
        recyclerView.setAdapter(adapter);
        // The load-more callback raises pageIndex and requests with isNew false, so results are
        // appended; after page 1 it asks for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                mPresenter.loadUserList(pageIndex,false);
            }
        }, recyclerView);

        // The list request and the count request are separate and can finish in either order.
        mPresenter.loadUserList(pageIndex,true);
        mPresenter.loadUserNum();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * A null intent throws before anything starts; onLoginExpired uses this to go back to
     * MainActivity.
     */
    public void launchIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    /**
     * isNew true clears and refills resultList, rebinds it and turns load-more back on. isNew
     * false appends, notifies, and ends the current load-more with loadMoreComplete.
     */
    @Override
    public void showResultList(List<GetUserResult.DataBean.ResultBean> result ,boolean isNew) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if(isNew){
            resultList.clear();
            resultList.addAll(result);
            adapter.setNewData(resultList);
            adapter.setEnableLoadMore(true);
        }else {
            resultList.addAll(result);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showUserNum(GetUserNumResult.DataBean dataBean) {
        if(dataBean != null){
            // Concatenating with "" turns each count into text, so a numeric count is never passed
            // to setText(int), which would treat it as a resource id.
            mUserNumTv.setText(""+dataBean.getAlluser());
            mTodayTv.setText(""+dataBean.getTodayuser());
            mYesterdayTv.setText(""+dataBean.getYesterdayuser());

        }
    }


    @Override
    public void showError(String error) {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a failed load-more undoes the increment: if page 3 fails, pageIndex goes back to 2,
        // so the next load-more asks for page 3 again.
        if (adapter != null && adapter.isLoading()) {
            pageIndex--;
            adapter.loadMoreFail();
        }

        // A null or empty error shows no toast.
        if (!StringUtil.isEmpty(error))
            ToastUtils.show(getActivity().getApplicationContext(), error);
    }

    /**
     * With items already shown this ends load-more for good; with none loaded it shows the empty
     * panel and hides the refresh layout instead.
     */
    @Override
    public void showNoMore() {
        LogUtils.d("","showNoMore===");

        if (resultList != null && resultList.size() > 0) {
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();

            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            LogUtils.d("","showNoMore==="+resultList.size());
        } else {

            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        }

    }

    /**
     * 登录信息已经失效，1) 执行退出登录操作 2) 发广播给所有的页面，更新为未登录状态 3) 重新跳到Home页
     */
    @Override
    public void onLoginExpired() {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        //退出登录
        EventBus.getDefault().post("login_out", "login_out");
        // The "login_out" event posted just above reaches subscribers such as
        // MyGameReserveFragment.getLogoutResult; here the stored login state is cleared.
        AppParamsUtils.loginOut(getActivity());

        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        Intent i = new Intent(getActivity(), MainActivity.class);
        launchIntent(i);

    }

    /**
     * Goes back to page 1 and requests with isNew true, so the whole list is replaced.
     */
    @Override
    public void onRefresh() {
        pageIndex=1;
        if (mPresenter != null)
            mPresenter.loadUserList(pageIndex,true);
    }
}
