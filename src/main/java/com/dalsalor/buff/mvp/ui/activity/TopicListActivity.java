/*
 * Shows a paged list of topics for the tagId passed in the intent. initData and pull-to-refresh
 * load page 1, which showTopics puts in place of the current list. Scrolling to the end calls
 * onLoadMoreRequested, which asks for the next page while pageIndex is below totalPages;
 * appendTopics adds that page to the list. Tapping an item's ll_father view opens a detail screen
 * chosen by its subject type, with the subject id as a string extra.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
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
import com.dalsalor.buff.di.component.DaggerTopicListComponent;
import com.dalsalor.buff.di.module.TopicListModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.TopicListContract;
import com.dalsalor.buff.mvp.model.entity.TopicListResult;
import com.dalsalor.buff.mvp.presenter.TopicListPresenter;
import com.dalsalor.buff.mvp.ui.adapter.TopicListAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.a.a.AppComponent;
import com.jess.arms.c.e;

import java.util.List;

public class TopicListActivity extends BuffBaseActivity<TopicListPresenter> implements TopicListContract.TopicListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    List<TopicListResult.DataPageBean.ResultBean> topicList;

    TopicListAdapter adapter;

    /**
     * Defaults to 0 when the intent has no "tagId" extra.
     */
    int tagId;
    /**
     * pageIndex is the last page requested, starting at 1. totalPages comes from the latest
     * showTopics response.
     */
    int pageIndex = 1, totalPages;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTopicListComponent
                .builder()
                .appComponent(appComponent)
                .topicListModule(new TopicListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);

        titleLayout.setTitleText("专题列表");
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

        tagId = getIntent().getIntExtra("tagId", 0);

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging from page 1, so the next load-more asks for page 2
                // again.
                pageIndex = 1;
                aK.loadTopicList(tagId, pageIndex);
            }
        });

        adapter = new TopicListAdapter(this, R.layout.item_topic_list, topicList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        // Binding gives the adapter the RecyclerView it needs for setEmptyView(layoutId) and
        // load-more.
        adapter.bindToRecyclerView(rv_list);

        adapter.setOnLoadMoreListener(this,rv_list);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_father) {
                    Intent intent = new Intent();

                    // Type 1 opens SingleInfoTopicActivity, types 2 and 4 open InfoTopicActivity,
                    // and type 3 opens GameCollectionTopicActivity.
                    if (TopicListActivity.this.adapter.getData().get(position).getSubjectType() == 1) {//单资讯
                        intent.setClass(TopicListActivity.this, SingleInfoTopicActivity.class);
                    } else if (TopicListActivity.this.adapter.getData().get(position).getSubjectType() == 2
                            || TopicListActivity.this.adapter.getData().get(position).getSubjectType() == 4) {
                        intent.setClass(TopicListActivity.this, InfoTopicActivity.class);
                    } else if (TopicListActivity.this.adapter.getData().get(position).getSubjectType() == 3) {
                        intent.setClass(TopicListActivity.this, GameCollectionTopicActivity.class);
                    }
                    // The id is sent as a string, so subject 42 becomes "42".
                    intent.putExtra("id", "" + TopicListActivity.this.adapter.getData().get(position).getSubjectId());
                    launchActivity(intent);
                }
            }
        });

        aK.loadTopicList(tagId, pageIndex);
    }

    @Override
    public void onLoginExpired() {
        //token失效清除登录信息并退出到主页
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showTopics(TopicListResult topicListResult) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // totalPages is taken only from a first-page response, and onLoadMoreRequested compares
        // against it.
        totalPages = topicListResult.getDataPage().getTotalPages();
        adapter.setNewData(topicListResult.getDataPage().getResult());
        // Turns load-more back on after a refresh, since loadMoreEnd may have ended it on the
        // earlier list.
        adapter.setEnableLoadMore(true);
        // The empty layout shows only when the new data is empty.
        adapter.setEmptyView(R.layout.normal_empty_view);
    }

    @Override
    public void appendTopics(TopicListResult topicListResult) {
        adapter.addData(topicListResult.getDataPage().getResult());
        // Ends the loading state so the adapter can request the next page.
        adapter.loadMoreComplete();
    }

    @Override
    public void showSnackbar(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPages 3: page 1 requests 2, page 2 requests 3, and at page 3 loadMoreEnd stops
        // further requests. pageIndex is increased before the request is made.
        if (pageIndex<totalPages){
            adapter.setEnableLoadMore(true);
            pageIndex++;
            if (aK!=null) {
                aK.loadTopicList(tagId, pageIndex);
            }
        }else {
            adapter.loadMoreEnd();
        }
    }
}
