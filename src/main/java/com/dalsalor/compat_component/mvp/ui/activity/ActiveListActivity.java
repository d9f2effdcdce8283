/*
 * Shows the items linked to one activity id. initViews reads the id through ARouter injection,
 * closes the screen when none arrived, and otherwise asks the presenter for the list. The result
 * is handed to showActiveList, which sets the title and fills the RecyclerView. Both
 * showActiveList and showMessage stop the refresh spinner. Item taps open a topic screen or a web
 * page, depending on the item's type. initViews relies on mPresenter, which setupActivityComponent
 * assigns.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.ActiveListModel;
import com.dalsalor.compat_component.mvp.model.entity.ActiveListResult;
import com.dalsalor.compat_component.mvp.presenter.ActiveListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.adapter.RelationAdapter;
import app.contract.ActiveListView;
import com.jess.arms.di.component.AppComponent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Registered with ARouter as "/active_compat/list". Callers must supply an int extra "id" holding the
 * activity id.
 */
@Route(path = "/active_compat/list")
public class ActiveListActivity extends BuffBaseActivity<ActiveListPresenter> implements ActiveListView {

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    /**
     * Replaced by a new adapter on every showActiveList call, so the click listener always reads
     * the data of the latest result.
     */
    public RelationAdapter relationAdapter;

    /**
     * RouterHelper injection fills this from an int extra "id".
     */
    @Autowired(name = "id")
    public int activityId;
    /**
     * Sentinel for "no id". A caller that passes 0 as the id is treated the same way and the
     * screen closes.
     */
    public static final int DEFAULT_ID = 0;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_active_list;
    }

    @Override
    public final void initViews() {
        // If "id" was not put as an int, the int lookup keeps the current value, DEFAULT_ID.
        ARouter.getInstance().inject(this);
        //屏幕适配
        ScreenTools.setCustomDensity(this, getApplication());
        //沉浸式状态栏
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
        // A missing id closes the screen before any request is sent. finish() does not
        // stop this method, so the return is needed.
        if (activityId == DEFAULT_ID) {
            finish();
            return;
        }
        mPresenter.getActiveList(activityId);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner comes to rest 24dp from the top, converted to pixels for the current screen;
        // at a density of 3.0 that is 72px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
    }

    /**
     * Ends any running refresh before the toast, so the spinner does not stay visible after a
     * message.
     */
    @Override
    public final void showMessage(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this);
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new ActiveListPresenter(new ActiveListModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void showActiveList(ActiveListResult result) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The binding's unbind sets these fields to null, so a result that arrives after the views
        // are released is dropped instead of touching them.
        if (titleLayout == null || rv_list == null) {
            return;
        }
        titleLayout.setTitleText(result.getData().getName());
        // A new adapter is built for each result, so the previous list is replaced rather than
        // appended to.
        relationAdapter = new RelationAdapter(this, result.getData().getRelationList(), R.layout.item_active_list);
        rv_list.setAdapter(relationAdapter);
        relationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens a native topic screen chosen by subject type, type 2 opens
                // WebActivity with the item's url, and any other type does nothing.
                if (relationAdapter.getData().get(position).getType() == 1) {
                    Intent intent = new Intent();
                    // Subject type 1 maps to SingleInfoTopicActivity, 2 and 4 map to
                    // InfoTopicActivity, and 3 maps to GameCollectionTopicActivity. Any other
                    // value leaves the intent without a component.
                    if (relationAdapter.getData().get(position).getSubjectType() == 1) {
                        intent.setClass(ActiveListActivity.this, SingleInfoTopicActivity.class);
                    } else if (relationAdapter.getData().get(position).getSubjectType() == 2||relationAdapter.getData().get(position).getSubjectType() == 4) {
                        intent.setClass(ActiveListActivity.this, InfoTopicActivity.class);
                    } else if (relationAdapter.getData().get(position).getSubjectType() == 3) {
                        intent.setClass(ActiveListActivity.this, GameCollectionTopicActivity.class);
                    }
                    // The id is sent as a String, so subject id 57 becomes "57". Receivers must
                    // read it as a string extra.
                    intent.putExtra("id", relationAdapter.getData().get(position).getSubjectId() + "");
                    // True only when one of the subject types above matched, so an unknown subject
                    // type starts nothing.
                    if (intent.getComponent() != null) {
                        startActivity(intent);
                    }
                } else if (relationAdapter.getData().get(position).getType() == 2) {
                    Intent intentWeb = new Intent(ActiveListActivity.this, WebActivity.class);
                    intentWeb.putExtra("url", relationAdapter.getData().get(position).getUrl());
                    startActivity(intentWeb);
                }
            }
        });
    }
}
