/*
 * Lists withdrawal records page by page, with pull-to-refresh and load-more, and shows the current
 * balance. b builds the adapter over the activity's own records list, then asks aK for page 1 as a
 * refresh and for user info. Results come back through showRecords: a refresh replaces the list
 * and an ordinary load appends to it. updateEmptyState either ends paging or shows the empty
 * layout. Errors and an expired login stop the refresh spinner.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DrawingsRecordComponent;
import com.dalsalor.buff.di.module.DrawingsRecordModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.DrawingsRecordContract;
import com.dalsalor.buff.mvp.model.entity.DrawingsRecordResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.DrawingsRecordPresenter;
import com.dalsalor.buff.mvp.ui.adapter.RecordAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 提现记录页
 */
public class DrawingsRecordActivity extends BuffBaseActivity<DrawingsRecordPresenter> implements SwipeRefreshLayout.OnRefreshListener, DrawingsRecordContract.DrawingsRecordView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyLayout;

    /**
     * Owned by the activity and handed to the adapter. A refresh clears and refills this same list
     * instead of replacing it.
     */
    private List<DrawingsRecordResult.DataBean.ResultBean> records;
    private RecordAdapter adapter;

    /**
     * Page last requested. Load-more increments it before asking, and a refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public void a(@NonNull a_2 appComponent) {
        DrawingsRecordComponent
                .builder()
                .appComponent(appComponent)
                .drawingsRecordModule(new DrawingsRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        //设置适配
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        titleLayout.setTitleText("");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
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
        // The adapter is built over records, so changes to that list show through it.
        adapter = new RecordAdapter(this, R.layout.rcv_drawings_record_item, records);
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after the first page, page goes from 1 to 2 and loadDrawingsRecords(2,
                // false) is requested as an append.
                page++;
                aK.loadDrawingsRecords(page,false);
            }
        }, recyclerView);

        // The first load is requested as a refresh, so its result replaces the list rather than
        // appending.
        aK.loadDrawingsRecords(page,true);
        aK.getUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoResult result) {
        try {
            // Any failure, such as missing data, is only printed, and the balance view keeps its
            // previous text.
            String income = result.getData().getIncome() + "";
            mBalanceTv.setText(income);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void a(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_drawings_record;
    }

    @Override
    public void onRefresh() {
        // Starts paging over from the first page as a refresh.
        page = 1;
        aK.loadDrawingsRecords(page,true);
    }

    @Override
    public void showRecords(List<DrawingsRecordResult.DataBean.ResultBean> records, boolean isRefresh) {
        LogUtils.i("","isRefresh==="+isRefresh);
        // Views are null after unbind, so a response that arrives late must check them before use.
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if(isRefresh){
            // Clear, fill and setNewData keep the adapter on the same list. Load-more is switched
            // back on in case an earlier loadMoreEnd stopped paging.
            this.records.clear();
            this.records.addAll(records);
            adapter.setNewData(this.records);
            adapter.setEnableLoadMore(true);
        }else{
            // Appends the new page and ends the adapter's loading state so the next load-more can
            // fire.
            adapter.addData(records);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // An empty message stops the spinner without a toast.
        if(!StringUtil.isEmpty(msg)){
            ToastUtils.showToast(getApplicationContext(),msg);
        }
    }

    @Override
    public void updateEmptyState() {
        // With records present, paging is marked as ended. With none, the empty layout replaces
        // the hidden refresh layout.
        if(records != null && records.size()>0){
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
            if(refreshLayout != null)
                refreshLayout.setRefreshing(false);
        }else{
            if(mEmptyLayout != null)
                mEmptyLayout.setVisibility(View.VISIBLE);
            if(refreshLayout != null){
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoginExpired() {
        // Stops the spinner first. It then posts "login_out", clears the login state, tells the
        // user and opens MainActivity through a(Intent).
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        a(new Intent(this, MainActivity.class));
    }
}
