/*
 * Shows the user's current balance and a paged balance history with pull-to-refresh and load-more.
 * b() sets up the title bar, refresh layout and adapter, then asks aK for page 1 with the refresh
 * flag set. Load-more moves page forward and requests with the flag cleared, and pull-to-refresh
 * resets page to 1. Results come back through showBalanceRecords, which replaces rows on refresh
 * and appends them otherwise. updateEmptyState either ends load-more or swaps the list for the
 * empty layout. On every resume a logged-out user is sent to login; otherwise user info is
 * requested, and updateUserInfo shows the balance and caches the user data in preferences.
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
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.a.a.ActivityComponentBuilder3;
import com.dalsalor.buff.a.b.ActivityModule17;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.a.BalanceRecordContract;
import com.dalsalor.buff.mvp.model.entity.BalanceRecordResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.BalanceRecordPresenter;
import com.dalsalor.buff.mvp.ui.adapter.BalanceRecordAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BalanceRecordActivity extends BuffBaseActivity<BalanceRecordPresenter> implements SwipeRefreshLayout.OnRefreshListener, BalanceRecordContract.BalanceRecordView {

    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;//swipeRefreshLayout
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyLayout;//空状态

    private BalanceRecordAdapter adapter;
    /**
     * Backing list handed to the adapter at creation, so the adapter starts with no rows until the
     * first response arrives.
     */
    private List<BalanceRecordResult.DataPageBean.ResultBean> balanceRecords;
    private String balance="";
    /**
     * One-based page counter. Load-more raises it before requesting and pull-to-refresh sets it
     * back to 1, so after two load-mores it is 3.
     */
    int page = 1;//当前请求页

    // 注入依赖
    @Override
    public void a(@NonNull a_2 appComponent) {
        // Builds a per-activity component from the app-level a_2 plus ActivityModule17 bound to
        // this activity, then injects this instance's fields.
        ActivityComponentBuilder3.builder()
                .appComponent(appComponent)
                .module(new ActivityModule17(this))
                .build()
                .inject(this);
    }

    // 初始化界面与数据
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        titleLayout.setTitleText("余额明细");
        // Back closes the page through onBackPressed; both right-hand title buttons do nothing.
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

        balanceRecords = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceRecordAdapter(this, R.layout.rcv_balance_record_item, balanceRecords);
        recyclerView.setAdapter(adapter);
        // page is raised before the request so it asks for the next page, and passing false makes
        // showBalanceRecords append instead of replace.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                aK.loadRecords(page,false);
            }
        },recyclerView);//加载更多监听

        //首次加载数据
        aK.loadRecords(page,true);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // When not logged in it opens LoginActivity and returns without finishing, so this page
        // stays in the back stack and user info is not requested.
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(this,LoginActivity.class));
            return;
        }
        // User info reloads on every resume, for example after coming back from
        // RechargeBalanceActivity, so the shown balance refreshes.
        if (aK != null) {
            aK.loadUserInfo();
        }
    }

    // 显示消息
    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    // 启动页面
    public void a(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    /**
     * Butter Knife wires this to tv_drawings; it opens RechargeBalanceActivity through a(Intent).
     */
    @OnClick(R.id.tv_drawings)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_drawings) {
            a(new Intent(this,RechargeBalanceActivity.class));
        }
    }

    // 布局资源
    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_record;
    }

    /**
     * 展示数据
     */
    @Override
    public void showBalanceRecords(List<BalanceRecordResult.DataPageBean.ResultBean> recoedResultlist, boolean bRefresh) {
        // Stops the spinner for both first-page and next-page results; the null check covers views
        // already cleared by unbinding.
        if (refreshLayout != null)
        refreshLayout.setRefreshing(false);

        // On refresh, setNewData replaces all rows and load-more is turned back on, since
        // updateEmptyState may have ended it. Otherwise the rows are appended and loadMoreComplete
        // lets the adapter ask again; a page of 10 followed by another page of 10 leaves 20 rows.
        if (bRefresh) {
            adapter.setNewData(recoedResultlist);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(recoedResultlist);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        if (refreshLayout != null)
        refreshLayout.setRefreshing(false);
        // Null or empty messages only stop the spinner and show no toast.
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(getApplicationContext(), message);
        }
    }

    @Override
    public void updateEmptyState() {
        // When rows exist, loadMoreEnd marks that no more pages follow. With no rows, the refresh
        // layout is hidden and the empty layout is shown in its place.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
            if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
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
    public void onRefresh() {
        // Resetting page here means the next load-more after a refresh asks for page 2 again.
        page = 1;
        aK.loadRecords(page,true);
    }

    @Override
    public void handleLoginInvalid() {
        if (refreshLayout != null)
        refreshLayout.setRefreshing(false);
        // Broadcasts a login_out event, clears the stored login, tells the user, and opens
        // MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this,"您的登录信息已失效，请重新登录!");//提示
        a(new Intent(this,MainActivity.class));
    }

    @Override
    public void updateUserInfo(UserInfoResult userInfoResult) {
        try {
            // Phone and token are taken from the stored user data and the current token. Gson then
            // serializes the incoming data with nulls kept and HTML escaping off, and saves it
            // under "login_data". If any step throws, for example when getData() returns null, the
            // exception is only printed and the balance text keeps its old value.
            UserInfoResult userInfoResult1 = new UserInfoResult();
            userInfoResult1.setData(userInfoResult.getData());
            userInfoResult1.getData().setPhone(AppParamsUtils.getUserData().getPhone());
            userInfoResult1.getData().setToken(AppParamsUtils.getToken());
            String userData = new com.google.gson.GsonBuilder()
                    .serializeNulls().disableHtmlEscaping().create().toJson(userInfoResult.getData());
            balance = userInfoResult.getData().getBalance();
            PreferencesUtils.putString(BalanceRecordActivity.this, "login_data", userData);
            mBalanceTv.setText(balance);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
