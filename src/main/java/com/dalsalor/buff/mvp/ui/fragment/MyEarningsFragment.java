/*
 * Shows the user's earnings totals and a paged list of earnings records, and routes the tixian and
 * zhuanyue buttons to other screens based on stored user data. The injected presenter fetches data
 * and calls back into the view methods here: showEarnings for a page, showEarningsNum for totals,
 * and showEmptyState, showErrorMessage or onLoginExpired otherwise. pageIndex is the shared paging
 * state: loadMore increments it, onRefresh resets it to 1, and showErrorMessage rolls it back
 * after a failed load-more. The boolean passed to loadEarnings decides in showEarnings whether the
 * page replaces the list or is appended.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerMyEarningsComponent;
import com.dalsalor.buff.di.module.MyEarningsModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.MyEarningsContract;
import com.dalsalor.buff.mvp.model.entity.GetEarningsNumResult;
import com.dalsalor.buff.mvp.model.entity.GetEarningsResult;
import com.dalsalor.buff.mvp.presenter.MyEarningsPresenter;
import com.dalsalor.buff.mvp.ui.activity.DrawingsActivity;
import com.dalsalor.buff.mvp.ui.activity.IdentityAuthActivityActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.activity.NoBankCardAct;
import com.dalsalor.buff.mvp.ui.activity.ToBalanceActivity;
import com.dalsalor.buff.mvp.ui.activity.TranceBalanceActivity;
import com.dalsalor.buff.mvp.ui.activity.WithdrawActivity;
import com.dalsalor.buff.mvp.ui.adapter.MyEarningsAdapter;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class MyEarningsFragment extends BaseFragment<MyEarningsPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyEarningsContract.View {

    @BindView(R.id.tv_earnings_num)
    TextView mEarningsNumTv;
    @BindView(R.id.tv_earnings_today)
    TextView mTodayTv;
    @BindView(R.id.tv_earnings_yesterday)
    TextView mYesterdayTv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyLayout;

    @BindView(R.id.tixian)
    View tixian;

    @BindView(R.id.zhuanyue)
    View zhuanyue;

    /**
     * Backing list handed to the adapter in initData; a refresh clears and refills this same
     * instance instead of replacing it.
     */
    private List<GetEarningsResult.DataBean.ResultBean> earningsList;
    private MyEarningsAdapter adapter;
    /**
     * One-based page number of the last requested page, e.g. after two load-mores it is 3.
     */
    private int pageIndex = 1;

    /**
     * Re-read from AppParamsUtils on each tixian click and in onResume.
     */
    private UserDataBean userData;

    // When set, clicks on the withdraw button are ignored.
    public static boolean clickLocked;


    public static MyEarningsFragment newInstance() {
        return new MyEarningsFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module holding this view and injects mPresenter, which
        // initData and onResume then use.
        DaggerMyEarningsComponent.builder()
                .appComponent(appComponent)
                .myEarningsModule(new MyEarningsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_earnings, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before the adapter so the adapter and showEarnings share one list.
        earningsList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyEarningsAdapter(getActivity(), R.layout.rcv_my_earnings_item, earningsList);
        recyclerView.setAdapter(adapter);
        // The adapter calls loadMore when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        // Loads page 1 as a refresh, while the totals are requested separately.
        mPresenter.loadEarnings(pageIndex, true);
        mPresenter.loadEarningsNum();


        // Routing: null user data or a false gray flag opens DrawingsActivity; a true flag with
        // zero bank cards opens NoBankCardAct; with cards, fillStatus 0 opens identity auth and
        // any other value opens withdraw with the total text.
        tixian.setOnClickListener(view -> {
            if (clickLocked) return;
            userData = AppParamsUtils.getUserData();
            if (userData != null) {
                if (userData.getIsBankGrayB()) {
                    if (AppParamsUtils.getUserData().getBankCardNum() > 0) {
                        // An empty total text means showEarningsNum has not filled it yet, so the
                        // click does nothing.
                        if (TextUtils.isEmpty(mEarningsNumTv.getText().toString().trim()))
                            return;
                        if (userData.getFillStatus() == 0)
                            this.startIntent(new Intent(getActivity(), IdentityAuthActivityActivity.class));
                        else
                            WithdrawActivity.startWithBalance(getActivity(), mEarningsNumTv.getText().toString().trim());
                    } else {
                        NoBankCardAct.start(getActivity());
                    }
                } else
                    DrawingsActivity.launch(getActivity());
            }
            else DrawingsActivity.launch(getActivity());
        });

        // Same routing as tixian but without clickLocked or the fillStatus check, and with
        // ToBalanceActivity as the fallback; the local userData hides the field.
        zhuanyue.setOnClickListener(view -> {
            UserDataBean userData = AppParamsUtils.getUserData();
            if (userData != null) {
                if (userData.getIsBankGrayB()) {
                    if (AppParamsUtils.getUserData().getBankCardNum() > 0) {
                        if (TextUtils.isEmpty(mEarningsNumTv.getText().toString().trim()))
                            return;
                        TranceBalanceActivity.start(getActivity(), mEarningsNumTv.getText().toString().trim());
                    } else {
                        NoBankCardAct.start(getActivity());
                    }
                } else
                    ToBalanceActivity.start(getActivity());
            }
            else  ToBalanceActivity.start(getActivity());
        });
    }

    /**
     * Requests the next page in append mode; showErrorMessage undoes the increment if it fails.
     */
    private void loadMore() {
        pageIndex++;
        mPresenter.loadEarnings(pageIndex, false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Rejects a null intent before starting it through ArmsUtils.
     */
    public void startIntent(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showEarningsNum(GetEarningsNumResult.DataBean result) {
        // A null result keeps whatever totals are already shown.
        if (result != null) {
            // Concatenating with an empty string turns each profit value into its text form.
            mEarningsNumTv.setText(result.getAllprofit()+"");
            mTodayTv.setText(result.getTodayprofit()+"");
            mYesterdayTv.setText(result.getYesterdayprofit()+"");
        }
    }

    /**
     * Stops the refresh spinner first, since either path may have started it.
     */
    @Override
    public void showEarnings(List<GetEarningsResult.DataBean.ResultBean> result, boolean refresh) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (refresh) {
            earningsList.clear();
            earningsList.addAll(result);
            adapter.setNewData(earningsList);
            // Turns load-more back on in case showEmptyState ended it on an earlier pass.
            adapter.setEnableLoadMore(true);
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Append path: add the page and let the adapter accept further load-more triggers.
            adapter.addData(result);
            adapter.loadMoreComplete();
        }
    }



    @Override
    public void showErrorMessage(String errorMessage) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a failed load-more moves pageIndex back, e.g. a failed request for page 3 leaves it
        // at 2 so the next attempt asks for page 3 again; a failed refresh keeps pageIndex at 1.
        if (adapter != null && adapter.isLoading()) {
            pageIndex--;
            adapter.loadMoreFail();
        }
        if (!StringUtil.isEmpty(errorMessage)) {
            ToastUtils.showToast(getActivity().getApplicationContext(), errorMessage);
        }
    }

    @Override
    public void showEmptyState() {
        // Items already shown mean the end of the pages was reached, so load-more ends; otherwise
        // the empty layout replaces the list.
        if (earningsList != null && earningsList.size() > 0) {
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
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

    @Override
    public void onLoginExpired() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Clears the stored login before showing the message and opening MainActivity.
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.showToast(getActivity(), "您的登录信息已失效，请重新登录!");
        this.startIntent(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onRefresh() {
        // Also runs on a swipe; resetting to 1 makes the request start from the first page.
        pageIndex = 1;
        if (mPresenter != null) {
            mPresenter.loadEarnings(pageIndex, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 and the totals, so returning from the screens opened above
        // shows fresh figures.
        onRefresh();
        mPresenter.loadEarningsNum();
        userData = AppParamsUtils.getUserData();
    }
}
