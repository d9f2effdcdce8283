/*
 * Shows a paged list of DrawingsRecordResult records with pull-to-refresh, plus an income figure
 * taken from user info. initViews wires the title, the refresh layout and an adapter around the
 * records list, then fires the first page and a user-info request. The presenter answers through
 * showRecordList, showUserInfo, showMessage, hideLoadingView and onLoginInvalid. pageIndex is the
 * shared paging cursor: refresh resets it to 1 and replaces the list, and load-more raises it and
 * appends.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.adapter.DrawingsRecordAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.contract.RebateModel;
import app.contract.DrawingsRecordContractView;
import com.jess.arms.di.component.AppComponent;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.common_component.utils.ToastUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.DrawingsRecordModel;
import com.dalsalor.compat_component.mvp.model.entity.DrawingsRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.DrawingsRecordConsumer;
import com.dalsalor.compat_component.mvp.presenter.DrawingsRecordErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.DrawingsRecordPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 描    述：提现记录
 * ================================================
 */
public class DrawingsRecordActivity extends BuffBaseActivity<DrawingsRecordPresenter> implements DrawingsRecordContractView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by DrawingsRecordActivity_ViewBinding and set back to null by its unbind, which is
     * why several callbacks null-check refreshLayout.
     */
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.ll_empty)
    LinearLayout mEmptyLayout;

    /**
     * records is the list handed to the adapter at construction; the refresh path clears and
     * refills this same instance.
     */
    public DrawingsRecordAdapter adapter;
    public ArrayList<DrawingsRecordResult.DataBean.ResultBean> records;
    /**
     * Starts at 1, and the first request and every refresh ask for page 1, so load-more requests
     * begin at page 2.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_drawings_record;
    }

    /**
     * Uses mPresenter at once, so setupActivityComponent must already have assigned it. Starts two
     * requests: the first record page, and the user info that fills the balance.
     */
    @Override
    public void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText("提现记录");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {
            }

            @Override
            public void onClickRight2() {
            }
        });
        refreshLayout.setOnRefreshListener(this);

        records = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DrawingsRecordAdapter(this, records, R.layout.rcv_drawings_record_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so successive load-mores ask for pages 2, 3, 4
                // and so on; false routes each result to the append branch of showRecordList.
                pageIndex++;
                mPresenter.loadDrawingsRecords(pageIndex, false);
            }
        }, recyclerView);
        // true marks this as a refresh, so the first page replaces the list instead of being
        // appended.
        mPresenter.loadDrawingsRecords(pageIndex, true);

        // 获取用户信息，刷新余额
        DrawingsRecordPresenter drawingsRecordPresenter = mPresenter;
        // The map carries appUserId, and addBaseParams then adds the shared request parameters
        // before getRebateDetail is called.
        HashMap map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        RebateModel model = drawingsRecordPresenter.mModel;
        BasePresenter.addBaseParams(map);
        // The request runs on the io scheduler and is observed on the main thread, so the
        // consumers may touch views; RetryWithDelay(2, 0) resubscribes up to two more times with
        // no delay before the error consumer is reached.
        model.getRebateDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new DrawingsRecordConsumer(drawingsRecordPresenter),
                        new DrawingsRecordErrorConsumer(drawingsRecordPresenter));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // refreshLayout is null after unbind, so the check keeps a call arriving after that from
        // throwing.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // An empty or null message only stops the spinner and shows no toast.
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(Toast.LENGTH_SHORT, message, getApplicationContext());
        }
    }

    @Override
    public void showRecordList(List<DrawingsRecordResult.DataBean.ResultBean> list, boolean isRefresh) {
        LogUtils.i("", "isRefresh===" + isRefresh);
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // A refresh rebuilds the list from this page alone and turns load-more back on, so paging
        // can resume after an earlier loadMoreEnd.
        if (isRefresh) {
            records.clear();
            records.addAll(list);
            adapter.setNewData(records);
            adapter.setEnableLoadMore(true);
        } else {
            // Later pages are appended and the load-more footer is reset so the next scroll to the
            // end can fire again.
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoginInvalid() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Posts the login_out event, clears the login, tells the user, then starts MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        // 跳转主界面
        Intent intent = new Intent(this, MainActivity.class);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showUserInfo(UserInfoResult result) {
        // If result, its data or any step throws, the exception is printed and the balance text
        // keeps its old value.
        try {
            String s = result.getData().getIncome() + "";
            mBalanceTv.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoadingView() {
        // With records present, load-more is ended and the list stays. With none, for example a
        // first page that came back empty, the empty layout is shown and the refresh layout is
        // hidden.
        if (records != null && records.size() > 0) {
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
        } else {
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                // Each setVisibility here is followed by a VdsAgent.onSetViewVisibility call with
                // the same value; keep the pairs together when changing visibility.
                VdsAgent.onSetViewVisibility(mEmptyLayout, View.VISIBLE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Builds the presenter with its model from appComponent. initViews dereferences mPresenter, so
     * this must have run first.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mPresenter = new DrawingsRecordPresenter(new DrawingsRecordModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 means the next load-more asks for page 2 again.
        pageIndex = 1;
        mPresenter.loadDrawingsRecords(1, true);
    }

}
