/*
 * Shows the user's past vouchers in a pull-to-refresh list, with an empty panel when there is
 * nothing to show. setupActivityComponent injects the presenter; initData then styles the screen,
 * sets the title bar, builds the refresh layout and list, and asks the presenter for the history.
 * The first load and every pull-to-refresh end in showVoucherHisList on success or showError on
 * failure, and both of those stop the refresh spinner. On an expired login it signs the user out
 * and opens the main screen.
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
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.VoucherHisListComponent;
import com.dalsalor.buff.di.module.VoucherHisListModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.VoucherHisListContract;
import com.dalsalor.buff.mvp.model.entity.VoucherHisListResult;
import com.dalsalor.buff.mvp.presenter.VoucherHisListPresenter;
import com.dalsalor.buff.mvp.ui.adapter.VoucherHisListAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class VoucherHisListActivity extends BuffBaseActivity<VoucherHisListPresenter> implements VoucherHisListContract.VoucherHisListView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Created empty in initRecyclerView; each showVoucherHisList replaces its list.
     */
    VoucherHisListAdapter adapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity to the module as the view, so the injected presenter can call back
        // into this screen.
        VoucherHisListComponent.builder()
                .appComponent(appComponent)
                .voucherHisListModule(new VoucherHisListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_voucher_his_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(VoucherHisListActivity.this, Color.WHITE);

        titleLayout.setTitleText(getResources().getString(R.string.string_voucher_his));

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

        // The refresh layout and adapter must be ready before the first load, because its result
        // calls setRefreshing and adapter.setDataList.
        initRefreshLayout();
        initRecyclerView();
        presenter.loadVoucherHistory();
    }

    private void initRecyclerView() {
        adapter = new VoucherHisListAdapter(this, null);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        // 下拉刷新滚动条背景颜色
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        // 主题主题颜色
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Rests the spinner 24 dp below the top; applyDimension converts that to pixels, for
        // example 72 px at density 3.0.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadVoucherHistory();
            }
        });
    }

    @Override
    public void showVoucherHisList(VoucherHisListResult data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A null result, a null list and an empty list all show ll_empty; only a list with at
        // least one entry hides it.
        if (data != null && data.getDataList() != null && data.getDataList().size() > 0) {
            ll_empty.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
        }
        // The adapter is updated even in the empty case, so rows from an earlier load are
        // replaced.
        adapter.setDataList(data != null ? data.getDataList() : null);
    }

    @Override
    public void showError(String message) {
        // Errors only stop the spinner; the list and empty panel keep their last state.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoginExpired() {
        // Posts a logout event on the default EventBus with the tag login_out, then clears the
        // stored login, shows a toast and opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        startIntent(new Intent(this,MainActivity.class));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Rejects a null intent before ArmsUtils starts it.
     */
    public void startIntent(@NonNull Intent intent){
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
