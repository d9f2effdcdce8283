/*
 * Shows the user's earnings: a header with the total, today's and yesterday's figures, and a
 * paged, pull-to-refresh list of earning records fetched through MyEarningsPresenter. initData
 * builds the list and adapter, asks for page 1 and the totals, and wires the withdraw and transfer
 * entries, and onResume asks for page 1 and the totals again each time the fragment comes back.
 * The presenter answers through the EarningsView callbacks, which fill or extend dataList, switch
 * between the list and the empty layout, and on errors step pageIndex back so a failed page is
 * asked for again. Withdraw and transfer read the cached user data and the total shown in the
 * header to choose which screen to open.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetEarningsNumResult;
import com.dalsalor.compat_component.mvp.model.entity.GetEarningsResult;
import com.dalsalor.compat_component.mvp.model.MyEarningsModel;
import com.dalsalor.compat_component.mvp.presenter.MyEarningsPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.DrawingsActivity;
import com.dalsalor.compat_component.mvp.ui.activity.IdentityAuthActivityActivity;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.activity.NoBankCardAct;
import com.dalsalor.compat_component.mvp.ui.activity.ToBalanceActivity;
import com.dalsalor.compat_component.mvp.ui.activity.TranceBalanceActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseFragment;

import app.ui.adapter.EarningsRecordAdapter;

import app.contract.EarningsView;

import com.jess.arms.di.component.AppComponent;





import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益
 */
public class MyEarningsFragment extends BaseFragment<MyEarningsPresenter> implements EarningsView, SwipeRefreshLayout.OnRefreshListener {

    /** Read by WithdrawActivity before a withdrawal; always 0. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Swiping it calls onRefresh. showNoMore hides it behind mEmptyLayout when there are no rows,
     * and a refreshed list shows it again.
     */
    @BindView(6966)
    SwipeRefreshLayout refreshLayout;
    @BindView(6963)
    RecyclerView recyclerView;
    @BindView(6467)
    LinearLayout mEmptyLayout;

    /**
     * Holds the total earnings as text. The withdraw and transfer clicks pass its trimmed text on
     * as BALANCE_ACCOUNT, and they open nothing further while it is blank.
     */
    @BindView(7538)
    TextView mEarningsNumTv;
    @BindView(7541)
    TextView mTodayTv;
    @BindView(7542)
    TextView mYesterdayTv;

    public EarningsRecordAdapter adapter;
    /**
     * The rows handed to the adapter when it is built and again on each refresh. A refresh clears
     * and refills this same instance instead of replacing it.
     */
    public ArrayList dataList;

    /**
     * Reset to 1 on every refresh. Each load-more asks for the page after it.
     */
    public int pageIndex = 1;//默认第一页


    /** The withdraw and transfer entries' clicks, set up in initData. */
    public View.OnClickListener withdrawClick;
    public View.OnClickListener transferClick;

    /**
     * A click handed on by the shared click listener: the withdraw or the transfer entry.
     */
    public static void handleViewClick(MyEarningsFragment fragment, View v) {
        // Dispatches on the view id, and any other id is ignored. The two listeners are null until
        // initData has set them, so a call before that throws NullPointerException.
        if (v.getId() == R.id.tixian) {
            fragment.withdrawClick.onClick(v);
        } else if (v.getId() == R.id.zhuanyue) {
            fragment.transferClick.onClick(v);
        }
    }

    /**
     * Withdraw entry; initData gives it withdrawClick as its click listener. zhuanyue below gets
     * transferClick.
     */
    @BindView(7334)
    View tixian;
    @BindView(8499)
    View zhuanyue;


    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        // The presenter is built here around a model on the app's repository manager, with this
        // fragment as its view, so each presenter reply arrives in the callbacks below.
        mPresenter = new MyEarningsPresenter(new MyEarningsModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_my_earnings, container, false);
    }

    @Override
    public final void initData(android.os.Bundle savedInstanceState) {
        // The list must exist before the adapter is built, since the adapter is given this same
        // instance.
        dataList = new ArrayList();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EarningsRecordAdapter(getActivity(), dataList, R.layout.rcv_my_earnings_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            // Pre-increments, so with pageIndex at 1 the first load-more asks for page 2.
            // showError takes the step back if that request fails.
            mPresenter.getEarningsList(++pageIndex, false);
        }, recyclerView);

        // Page 1 is asked for as a refresh (true), so showEarningsList replaces the rows instead
        // of appending them.
        mPresenter.getEarningsList(pageIndex, true);
        mPresenter.getEarningsNum();

        // Checks run in order. With no cached user or getIsBankGrayB false, DrawingsActivity
        // opens. With a card count of 0 or less, NoBankCardAct opens. A blank balance opens
        // nothing, fill status 0 opens IdentityAuthActivityActivity and returns, and otherwise
        // WithdrawActivity opens with the balance. The user is stored in the userData field, not
        // in a local.
        withdrawClick = v -> {
            // The click is reported to VdsAgent before any screen is chosen.
            VdsAgent.lambdaOnClick(v);
            userData = AppParamsUtils.getUserData();
            if (userData!=null){
                if (userData.getIsBankGrayB()){
                    if (AppParamsUtils.getUserData().getBankCardNum()>0){
                        if (!TextUtils.isEmpty(mEarningsNumTv.getText().toString().trim())) {
                            if (userData.getFillStatus() == 0) {//未实名
                                startActivity(new Intent(getActivity(), IdentityAuthActivityActivity.class));
                                return;
                            }
                            getActivity().startActivity(new Intent(getActivity(), WithdrawActivity.class).putExtra("BALANCE_ACCOUNT", mEarningsNumTv.getText().toString().trim()));
                        }
                    }else {
                        getActivity().startActivity(new Intent(getActivity(), NoBankCardAct.class));
                    }
                }else {
                    getActivity().startActivity(new Intent(getActivity(), DrawingsActivity.class));
                }
            }else {
                getActivity().startActivity(new Intent(getActivity(), DrawingsActivity.class));
            }
        };
        tixian.setOnClickListener(withdrawClick);

        // Same checks as withdraw, minus the fill-status step. With no user or getIsBankGrayB
        // false, ToBalanceActivity opens, and with no card NoBankCardAct opens. A blank balance
        // opens nothing, and otherwise TranceBalanceActivity gets the balance as BALANCE_ACCOUNT.
        // Here the user is only a local.
        transferClick = v -> {
            VdsAgent.lambdaOnClick(v);
            UserDataBean userData = AppParamsUtils.getUserData();
            if (userData!=null){
                if (userData.getIsBankGrayB()){
                    if (AppParamsUtils.getUserData().getBankCardNum()>0){
                        if (!TextUtils.isEmpty(mEarningsNumTv.getText().toString().trim())) {
                            getActivity().startActivity(new Intent(getActivity(), TranceBalanceActivity.class).putExtra("BALANCE_ACCOUNT", mEarningsNumTv.getText().toString().trim()));
                        }
                    }else {
                        getActivity().startActivity(new Intent(getActivity(), NoBankCardAct.class));
                    }
                }else {
                    getActivity().startActivity(new Intent(getActivity(), ToBalanceActivity.class));
                }
            }else {
                getActivity().startActivity(new Intent(getActivity(), ToBalanceActivity.class));
            }
        };
        zhuanyue.setOnClickListener(transferClick);
    }

    @Override
    public final void onRefresh() {
        // The reset comes first so that later load-mores count from page 1 again. The null check
        // covers a refresh that arrives before setupFragmentComponent has made the presenter.
        pageIndex = 1;
        if (mPresenter != null) {
            mPresenter.getEarningsList(pageIndex, true);
        }
    }

    @Override
    public final void showEarningsNum(GetEarningsNumResult.DataBean data) {
        if (data != null) {
            // Concatenating with "" turns each figure into text. With null data the previous
            // figures stay on screen.
            mEarningsNumTv.setText("" + data.getAllprofit());
            mTodayTv.setText("" + data.getTodayprofit());
            mYesterdayTv.setText("" + data.getYesterdayprofit());
        }
    }

    @Override
    public final void showEarningsList(List<GetEarningsResult.DataBean.ResultBean> list, boolean isRefresh) {
        // Stops the spinner for both refresh and load-more replies.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isRefresh){
            // Refilling in place keeps the adapter and dataList on one instance. Load-more is
            // switched back on because showNoMore may have ended it, and the list is made visible
            // again in case showNoMore had swapped in the empty layout.
            dataList.clear();
            dataList.addAll(list);
            adapter.setNewData(dataList);
            adapter.setEnableLoadMore(true);
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }else{
            // Appends the page and puts the footer back to idle, so the next scroll to the end can
            // ask for the following page.
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Called when there is no further page. If rows are shown, load-more ends. If there are none,
     * the empty layout replaces the list until a refresh brings rows again.
     */
    @Override
    public final void showNoMore() {
        if (dataList!=null&&dataList.size()>0){
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }else {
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
    public final void showMessage(String message) {
        // Plain messages take the same path as errors, so they also stop the spinner and step back
        // a pending page.
        showError(message);
    }

    @Override
    public final void showError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a load-more in flight is undone. If page 3 fails, pageIndex drops from 3 to 2, so
        // the retry after loadMoreFail asks for page 3 again. A failed refresh leaves pageIndex at
        // 1.
        if (adapter != null && adapter.isLoading()) {
            pageIndex--;
            adapter.loadMoreFail();
        }
        // A null or empty message shows no toast. The toast uses the application context.
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(0, message, getActivity().getApplicationContext());
        }
    }

    @Override
    public final void onLoginInvalid() {
        // The stored login is cleared before MainActivity is opened, after the spinner stops and
        // the user is told the login has expired.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        //清除登录参数
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", getActivity());
        //跳转首页
        startActivity(new Intent(getActivity(), MainActivity.class));
    }
    /**
     * Reloaded from AppParamsUtils on each resume and on each withdraw click.
     */
    public UserDataBean userData;
    @Override
    public final void onResume() {
        super.onResume();
        // Each return to this fragment fetches page 1 and the header totals again, for example
        // after a screen opened by withdraw or transfer closes.
        onRefresh();
        mPresenter.getEarningsNum();
        userData = AppParamsUtils.getUserData();
    }
}
