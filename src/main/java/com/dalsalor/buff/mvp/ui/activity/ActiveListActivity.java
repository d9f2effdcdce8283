/*
 * Shows one list of entries loaded for the id string passed in the starting intent. After
 * injection, b wires the title bar's back action, reads the id, requests the list and configures
 * pull-to-refresh, whose refresh repeats the same request. The result arrives through
 * showActiveList, which sets the title and a new adapter and routes item taps to a topic screen or
 * a web page. showError stops the spinner and shows a toast. Both callbacks check bound views for
 * null before touching them.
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

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerActiveListComponent;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ActiveListContract;
import com.dalsalor.buff.mvp.model.entity.ActiveListResult;
import com.dalsalor.buff.mvp.presenter.ActiveListPresenter;
import com.dalsalor.buff.mvp.ui.adapter.ActiveListAdapter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

public class ActiveListActivity extends BuffBaseActivity<ActiveListPresenter> implements ActiveListContract.ActiveListView {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    public void a(@NonNull a_2 appComponent) {
        // Builds the component from the app component with this activity bound into it, then
        // injects the activity.
        DaggerActiveListComponent
                .builder()
                .appComponent(appComponent)
                .activeListActivity(this)
                .build()
                .inject(this);
    }
    /**
     * Parsed from the intent once and reused by every swipe-to-refresh reload.
     */
    int activeId;
    /**
     * Replaced on every result; the item click listener reads its data to pick the destination.
     */
    ActiveListAdapter adapter;
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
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
        // An absent or empty id closes the screen and returns before any load is requested or the
        // refresh layout is set up; otherwise the string must be a decimal integer for parseInt.
        String stringExtra = getIntent().getStringExtra("id");
        if (StringUtil.isEmpty(stringExtra)){
            finish();
            return;
        }
        activeId = Integer.parseInt(stringExtra);
        aK.loadActiveList(activeId);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels, for example 72 px at density 3.0;
        // false keeps the spinner from scaling.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                aK.loadActiveList(activeId);
            }
        });
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_active_list;
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @Override
    public void showActiveList(ActiveListResult activeListResult) {
        // After the view binding is cleared these fields are null, so a late result is dropped
        // instead of touching views that are gone.
        if (refreshLayout==null||titleLayout==null||rv_list==null)return;
        refreshLayout.setRefreshing(false);
        titleLayout.setTitleText(activeListResult.getData().getName());
        // Each result replaces the adapter and its click listener with new ones built from the
        // returned relation list.
        adapter = new ActiveListAdapter(this,R.layout.item_active_list,activeListResult.getData().getRelationList());
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity's adapter field is used because the listener's parameter of the
                // same name shadows it. Type 1 opens a topic screen chosen by subject type, type 2
                // opens the entry's url in WebActivity, and any other type does nothing.
                if (ActiveListActivity.this.adapter.getData().get(position).getType()==1){
                    Intent intent = new Intent();
                    if (ActiveListActivity.this.adapter.getData().get(position).getSubjectType()==1){
                        //单品专题
                        intent.setClass(ActiveListActivity.this,SingleInfoTopicActivity.class);
                    }else if (ActiveListActivity.this.adapter.getData().get(position).getSubjectType()==2||ActiveListActivity.this.adapter.getData().get(position).getSubjectType()==4){
                        //资讯专题
                        intent.setClass(ActiveListActivity.this,InfoTopicActivity.class);
                    }else if (ActiveListActivity.this.adapter.getData().get(position).getSubjectType()==3){
                        //游戏合集
                        intent.setClass(ActiveListActivity.this,GameCollectionTopicActivity.class);
                    }
                    // The subject id goes in as a string under "id", the same form in which this
                    // screen reads its own id.
                    intent.putExtra("id",""+ActiveListActivity.this.adapter.getData().get(position).getSubjectId());
                    // Subject types other than 1 to 4 leave the intent without a target class, so
                    // nothing is started.
                    if (intent.getComponent() != null) {
                        startActivity(intent);
                    }
                }else if (ActiveListActivity.this.adapter.getData().get(position).getType()==2){
                    //跳转URL
                    Intent intent = new Intent(ActiveListActivity.this,WebActivity.class);
                    intent.putExtra("url",ActiveListActivity.this.adapter.getData().get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showError(String message) {
        // Only the spinner is guarded; the toast is shown even when the views have been cleared.
        if (refreshLayout!=null)refreshLayout.setRefreshing(false);
        ToastUtils.show(this,message);
    }
}
