/*
 * Shows a screen with up to three lists taken from one ComQueResult, each list in its own
 * RecyclerView and with a container that is shown or hidden. initData sets up the title bar, the
 * pull-to-refresh control and three ComQueAdapter instances, then asks the presenter to load. A
 * pull on the refresh control asks again. The presenter answers through showResult or showError,
 * and both stop the refresh spinner. showResult routes the result's getCommonList, getRechangeList
 * and getDicountList to the three sections.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ComQueComponent;
import com.dalsalor.buff.di.module.ComQueModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ComQueContract;
import com.dalsalor.buff.mvp.model.entity.ComQueResult;
import com.dalsalor.buff.mvp.presenter.ComQuePresenter;
import com.dalsalor.buff.mvp.ui.adapter.ComQueAdapter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;

public class ComQueActivity extends BuffBaseActivity<ComQuePresenter> implements ComQueContract.ComQueView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The rl_outN containers are shown or hidden by showResult. These fields become null again
     * when the binding is unbound, so showResult checks them before use.
     */
    @BindView(R.id.rl_out1)
    RelativeLayout rl_out1;
    @BindView(R.id.rl_out2)
    RelativeLayout rl_out2;
    @BindView(R.id.rl_out3)
    RelativeLayout rl_out3;
    @BindView(R.id.rv_list1)
    RecyclerView rv_list1;
    @BindView(R.id.rv_list2)
    RecyclerView rv_list2;
    @BindView(R.id.rv_list3)
    RecyclerView rv_list3;
    /**
     * There is one adapter per list. Each receives the whole result plus a section number in
     * showResult, so the adapters must stay paired with rv_list1 to rv_list3 in that order.
     */
    ComQueAdapter list1Adapter;
    ComQueAdapter list2Adapter;
    ComQueAdapter list3Adapter;


    /**
     * Builds the component from the app-wide graph plus a module that receives this activity as
     * the contract view, then injects this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ComQueComponent
                .builder()
                .appComponent(appComponent)
                .comQueModule(new ComQueModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_com_que;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(ComQueActivity.this, Color.WHITE);
        titleLayout.setTitleText(getResources().getString(R.string.com_que_com));
        // Only back is handled; the two right-hand buttons do nothing on this screen.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickRight1() {

            }
        });
        initRefreshLayout();
        // Each list gets a vertical, non-reversed LinearLayoutManager and its adapter before any
        // data arrives; setData fills them later.
        list1Adapter=new ComQueAdapter(this);
        rv_list1.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rv_list1.setAdapter(list1Adapter);
        list2Adapter=new ComQueAdapter(this);
        rv_list2.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rv_list2.setAdapter(list2Adapter);
        list3Adapter=new ComQueAdapter(this);
        rv_list3.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rv_list3.setAdapter(list3Adapter);
        // Starts the first load. The spinner is not switched on here, so this initial load shows
        // no spinner; the answer comes back through showResult or showError.
        mPresenter.loadComQue();
    }

    private void initRefreshLayout() {
        // 设置下拉圆圈的背景
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        // 设置下拉圆圈上的颜色
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // 设置刷新位置向下偏移24dp
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // Each pull calls the same load as initData. The spinner started by the pull stays until
        // showResult or showError calls setRefreshing(false).
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadComQue();
            }
        });
    }

    /**
     * Presenter messages are ignored here; errors reach the user through showError instead.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showResult(ComQueResult data) {
        // The field is null if the views were unbound before the response arrived, so it is
        // checked before the spinner is stopped.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // If the result, its data or any container is missing, nothing changes, and every section
        // keeps the visibility and rows from the previous load.
        if (data!=null&&data.getData()!=null&&rl_out1!=null&&rl_out2!=null&&rl_out3!=null){
            // An empty list hides its section with GONE, which also frees its space. That adapter
            // is not updated, so it keeps its older rows.
            if (data.getData().getCommonList().size()>0){
                rl_out1.setVisibility(View.VISIBLE);

                // Passes the whole result with section number 1; the second and third lists pass
                // the same result with 2 and 3.
                list1Adapter.setData(data,1);
            }else
                rl_out1.setVisibility(View.GONE);

            if (data.getData().getRechangeList().size()>0){
                rl_out2.setVisibility(View.VISIBLE);
                list2Adapter.setData(data,2);
            }else
                rl_out2.setVisibility(View.GONE);

            if (data.getData().getDicountList().size()>0){
                rl_out3.setVisibility(View.VISIBLE);
                list3Adapter.setData(data,3);
            }else
                rl_out3.setVisibility(View.GONE);


        }

    }

    @Override
    public void showError(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Stops the spinner and shows the presenter's text as a toast; the lists and their
        // visibility stay as they were.
        ToastUtils.showToast(this, msg);

    }
}
