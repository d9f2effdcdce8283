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
import com.dalsalor.compat_component.mvp.model.ArbitrationListModel;
import com.dalsalor.compat_component.mvp.model.entity.GetEarningsNumResult;
import com.dalsalor.compat_component.mvp.model.entity.GetEarningsResult;
import com.dalsalor.compat_component.mvp.presenter.CouponPresenterFactory;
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

import di.AppComponent;

import injection.Provider;

import modules.EarningsFragmentModule;
import modules.ModuleModelFactory;
import modules.ModuleViewFactory;

import navigation.ActivityNavigator;

import providers.EarningsAppManagerProvider;
import providers.EarningsApplicationProvider;
import providers.EarningsGsonProvider;
import providers.EarningsImageLoaderProvider;
import providers.EarningsRepositoryManagerProvider;
import providers.EarningsRxErrorHandlerProvider;

import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益
 */
public class MyEarningsFragment extends BaseFragment<MyEarningsPresenter> implements EarningsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are filled by MyEarningsFragment_ViewBinding and set back to null by its
     * unbind(), which is why the callbacks below check refreshLayout and mEmptyLayout for null.
     */
    @BindView(6966)
    SwipeRefreshLayout refreshLayout;
    @BindView(6963)
    RecyclerView recyclerView;
    @BindView(6467)
    LinearLayout mEmptyLayout;

    @BindView(7538)
    TextView mEarningsNumTv;
    @BindView(7541)
    TextView mTodayTv;
    @BindView(7542)
    TextView mYesterdayTv;

    public EarningsRecordAdapter adapter;
    /**
     * The adapter is built on this list. A refresh clears and refills this same list rather than
     * creating a new one.
     */
    public ArrayList dataList;

    /**
     * Reset to 1 on every refresh. Load-more requests send whatever value it holds at that moment.
     */
    public int pageIndex = 1;//默认第一页


    @BindView(7334)
    View tixian;
    @BindView(8499)
    View zhuanyue;


    @Override
    public final void u1(AppComponent appComponent) {
        // Builds the presenter's dependency graph by hand
        EarningsFragmentModule module = new EarningsFragmentModule(this);
        EarningsRepositoryManagerProvider repositoryManagerProvider = new EarningsRepositoryManagerProvider(appComponent);
        EarningsGsonProvider gsonProvider = new EarningsGsonProvider(appComponent);
        EarningsApplicationProvider applicationProvider = new EarningsApplicationProvider(appComponent);
        Provider modelProvider = dagger.internal.a_2.b(new ArbitrationListModel(repositoryManagerProvider, gsonProvider, applicationProvider, 3));
        Provider contractModelProvider = dagger.internal.a_2.b(new ModuleModelFactory(module, modelProvider, 3));
        Provider viewProvider = dagger.internal.a_2.b(new ModuleViewFactory(4, module));
        EarningsRxErrorHandlerProvider rxErrorHandlerProvider = new EarningsRxErrorHandlerProvider(appComponent);
        EarningsImageLoaderProvider imageLoaderProvider = new EarningsImageLoaderProvider(appComponent);
        EarningsAppManagerProvider appManagerProvider = new EarningsAppManagerProvider(appComponent);
        // The presenter gets the model and view providers built above, plus the error handler,
        // application, image loader and app manager taken from appComponent.
        d = (MyEarningsPresenter) dagger.internal.a_2.b(new CouponPresenterFactory(contractModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, 6)).get();
    }

    @Override
    public final View Q0(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_earnings, container, false);
    }

    /**
     * Sets up the list and loads the first page and the totals. dataList has to exist before the
     * adapter is created, because the adapter is constructed on it.
     */
    @Override
    public final void N() {
        dataList = new ArrayList();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        adapter = new EarningsRecordAdapter(getActivity(), dataList, R.layout.rcv_my_earnings_item);
        recyclerView.setAdapter(adapter);
        // Load-more passes isRefresh false, so showEarningsList appends rather than replaces.
        adapter.setOnLoadMoreListener(() -> {
            d.getEarningsList(pageIndex, false);
        }, recyclerView);

        // The first page goes out as a refresh, so the list is replaced and load-more is switched
        // on.
        d.getEarningsList(pageIndex, true);
        d.getEarningsNum();

        // Withdraw. With no user data, or when getIsBankGrayB() is false, this opens
        // DrawingsActivity. With no bank card it opens NoBankCardAct. Otherwise an unverified user
        // (fill status 0) goes to identity auth, and anyone else goes to WithdrawActivity with the
        // shown total as BALANCE_ACCOUNT.
        tixian.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Rereads the user data on each click, so the checks see the current login state.
            userData = AppParamsUtils.getUserData();
            if (userData!=null){
                if (userData.getIsBankGrayB()){
                    if (AppParamsUtils.getUserData().getBankCardNum()>0){
                        // Proceeds only once the total text is non-empty. The trimmed text is
                        // passed on unchanged as the balance.
                        if (!TextUtils.isEmpty(mEarningsNumTv.getText().toString().trim())) {
                            if (userData.getFillStatus() == 0) {//未实名
                                ActivityNavigator.startActivity(new Intent(getActivity(), IdentityAuthActivityActivity.class));
                                // Returning here keeps WithdrawActivity from opening on top of
                                // identity auth.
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
        });

        // Transfer follows the same checks as withdraw but has no identity step. The fallback is
        // ToBalanceActivity and the target is TranceBalanceActivity.
        zhuanyue.setOnClickListener(v -> {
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
        });
    }

    /**
     * Reached by pull-to-refresh and by onResume. Only the list is reloaded here, not the totals.
     */
    @Override
    public final void onRefresh() {
        pageIndex = 1;
        if (d != null) {
            d.getEarningsList(pageIndex, true);
        }
    }

    @Override
    public final void showEarningsNum(GetEarningsNumResult.DataBean data) {
        // Null data leaves the previous totals on screen. Concatenating with "" turns each value
        // into text, e.g. 12.5 is shown as "12.5".
        if (data != null) {
            mEarningsNumTv.setText("" + data.getAllprofit());
            mTodayTv.setText("" + data.getTodayprofit());
            mYesterdayTv.setText("" + data.getYesterdayprofit());
        }
    }

    @Override
    public final void showEarningsList(List<GetEarningsResult.DataBean.ResultBean> list, boolean isRefresh) {
        // The spinner is stopped first so it ends whatever branch follows.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A refresh replaces the content and turns load-more back on. A load-more appends and
        // marks that load as done.
        if (isRefresh){
            dataList.clear();
            dataList.addAll(list);
            adapter.setNewData(dataList);
            adapter.setEnableLoadMore(true);
        }else{
            dataList.addAll(list);
            adapter.addData(dataList);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Called when there is no further page. If rows are shown, load-more ends. If there are none,
     * the empty layout replaces the list. Nothing in this class makes the refresh layout visible
     * again after that.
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
                // VdsAgent is told of each visibility change made here.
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
    public final void showError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Empty messages are dropped. The toast uses the application context.
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(0, message, getActivity().getApplicationContext());
        }
    }

    @Override
    public final void onLoginInvalid() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        //清除登录参数
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", getActivity());
        //跳转首页
        ActivityNavigator.startActivity(new Intent(getActivity(), MainActivity.class));
    }
    public UserDataBean userData;
    @Override
    public final void onResume() {
        super.onResume();
        onRefresh();
        d.getEarningsNum();
        userData = AppParamsUtils.getUserData();
    }
}
