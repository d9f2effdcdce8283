/*
 * Shows three vertical lists (common, recharge and discount), all filled from one ComQueResult
 * that ComQuePresenter loads. initViews sets up the title and the pull-to-refresh spinner, gives
 * each RecyclerView its own ComQueAdapter, and then starts the first load; a pull to refresh
 * starts another one. The presenter answers through showComQue, which shows each list's container
 * only when that list has entries, or through showMessage, which shows a toast. Both callbacks
 * stop the spinner and skip view work once the bound views have been cleared.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.ComQueResult;
import com.dalsalor.compat_component.mvp.presenter.ComQuePresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.ComQueAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.ComQueView;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.ComQueModel;
import com.dalsalor.common_component.utils.ToastUtils;

public class ComQueActivity extends BuffBaseActivity<ComQuePresenter> implements ComQueView {

    @BindView(7324)
    TitleLayout titleLayout;
    @BindView(6966)
    SwipeRefreshLayout refreshLayout;
    @BindView(7042)
    RelativeLayout rl_out1;
    @BindView(7043)
    RelativeLayout rl_out2;
    @BindView(7044)
    RelativeLayout rl_out3;

    @BindView(7109)
    RecyclerView rv_list1;
    @BindView(7110)
    RecyclerView rv_list2;
    @BindView(7111)
    RecyclerView rv_list3;

    public ComQueAdapter rechangeAdapter;
    public ComQueAdapter discountAdapter;
    public ComQueAdapter commonAdapter;
    public static final int defaultType;

    static {
        defaultType = 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The activity itself is passed as the view, so the presenter reports back through
        // showComQue and showMessage; the model is built on the AppComponent's repository manager.
        mPresenter = new ComQuePresenter(new ComQueModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_com_que;
    }

    @Override
    public void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        titleLayout.setTitleText(getResources().getString(R.string.com_que_com));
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

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner is pulled from offset 0 down to 24dp converted to pixels; at a density of
        // 3.0 that is 72 px, and the int cast drops any fraction.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
            getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until showComQue or showMessage turns it off.
                refreshLayout.setRefreshing(true);
                mPresenter.loadComQue();
            }
        });

        /**
         * 通用列表
         */
        commonAdapter = new ComQueAdapter(this);
        // Each list gets its own instance of the same adapter class; showComQue later sets
        // dataType to choose which list of the shared result that instance shows.
        rv_list1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_list1.setAdapter(commonAdapter);

        /**
         * 充值列表
         */
        rechangeAdapter = new ComQueAdapter(this);
        rv_list2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_list2.setAdapter(rechangeAdapter);

        /**
         * 折扣列表
         */
        discountAdapter = new ComQueAdapter(this);
        rv_list3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_list3.setAdapter(discountAdapter);

        // The first load runs only after all three adapters exist, because showComQue writes to
        // them without null checks.
        mPresenter.loadComQue();

    }

    @Override
    public void showMessage(@NonNull String message) {
        // ComQueActivity_ViewBinding.unbind sets the view fields to null, so a reply that arrives
        // after that must not touch them.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The toast text is a fixed string; the message argument is not displayed.
        ToastUtils.show(Toast.LENGTH_SHORT, "网络异常", this);
    }

    @Override
    public void showComQue(@Nullable ComQueResult entity) {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // If the result, its data or any container is missing, the lists keep their previous
        // content and only the spinner stops.
        if (entity != null && entity.getData() != null && rl_out1 != null && rl_out2 != null && rl_out3 != null){
            //通用
            if (entity.getData().getCommonList().size() > 0) {
                rl_out1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_out1, View.VISIBLE);
                commonAdapter.result = entity;
                commonAdapter.dataType = 1;
                commonAdapter.notifyDataSetChanged();
            }else {
                rl_out1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_out1, View.GONE);
            }

            //充值
            if (entity.getData().getRechangeList().size() > 0) {
                rl_out2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_out2, View.VISIBLE);
                rechangeAdapter.result = entity;
                rechangeAdapter.dataType = 2;
                rechangeAdapter.notifyDataSetChanged();
            }else {
                rl_out2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_out2, View.GONE);
            }

            //折扣
            if (entity.getData().getDicountList().size() > 0) {
                rl_out3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_out3, View.VISIBLE);
                discountAdapter.result = entity;
                discountAdapter.dataType = 3;
                discountAdapter.notifyDataSetChanged();
            }else {
                rl_out3.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_out3, View.GONE);
            }

        }


    }


}
