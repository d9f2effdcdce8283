/*
 * Paged list of topics for one tag, opened through an ARouter route. initViews sets up the title,
 * the swipe refresh, the list adapter and item navigation, and then requests page 1. showTopicMore
 * replaces the list contents and records totalPages, while showTopicList appends a page.
 * currentPage and totalPages together decide whether load-more asks the presenter for another page
 * or marks the list as ended.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.TopicListModel;
import com.dalsalor.compat_component.mvp.model.entity.TopicListResult;
import com.dalsalor.compat_component.mvp.presenter.TopicListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.contract.TopicListContractModel;
import app.contract.TopicView;
import app.ui.adapter.TopicListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * ARouter path that opens this screen.
 */
@Route(path = "/topic_compat/list")
public class TopicListActivity extends BuffBaseActivity<TopicListPresenter> implements TopicView, BaseQuickAdapter.RequestLoadMoreListener {

    @Autowired(name = "tagId")
    public int tagId;

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    public TopicListAdapter adapter;

    /**
     * currentPage is the last page requested; totalPages stays 0 until showTopicMore sets it.
     */
    public int currentPage = 1, totalPages;


    @Override
    public final void initViews() {
        ARouter.getInstance();
        // Injection fills tagId from the intent extra; the line further down reads the same extra
        // again.
        ARouter.getInstance().inject(this);

        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);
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

        // Reads the extra directly with a default of 0, so a missing tagId always becomes 0 here.
        tagId = getIntent().getIntExtra("tagId",0);

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1 for the same tag.
                currentPage = 1;

                if (mPresenter != null){
                    mPresenter.loadTopicList(tagId,currentPage);
                }
            }
        });

        adapter = new TopicListAdapter(this,R.layout.item_topic_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        adapter.bindToRecyclerView(rv_list);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rv_list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_father){
                    TopicListResult.DataPageBean.ResultBean item = (TopicListResult.DataPageBean.ResultBean) adapter.getItem(position);

                    if (item == null) return;

                    // A game id of exactly "0" builds the route from the topic id and the game id;
                    // any other value, including an empty one, uses the single-game topic route
                    // with only the topic id.
                    if (!TextUtils.isEmpty(item.getGameId()) && "0".equals(item.getGameId())) {
                        ARouter.getInstance().build(android.net.Uri.parse(String.format(NavCommonConst.FORMAT_TOPIC_URL, item.getThematicId(), item.getGameId()))).navigation(TopicListActivity.this);
                    } else {
                        ARouter.getInstance().build(android.net.Uri.parse(String.format(SingleGameTopicRoute.TOPIC_URL, item.getThematicId()))).navigation(TopicListActivity.this);
                    }
                }
            }
        });

        // Called without a null check, so mPresenter must already be set by setupActivityComponent
        // when initViews runs.
        mPresenter.loadTopicList(tagId,currentPage);

    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_list;
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        Provider modelProvider = DoubleCheck.provider(InstanceFactory.create(new TopicListModel(appComponent.repositoryManager())));
        Provider viewProvider = InstanceFactory.create(this);
        // The presenter is built by hand from the model and the view.
        mPresenter = new TopicListPresenter((TopicListContractModel) modelProvider.get(), (TopicView) viewProvider.get());
    }

    @Override
    public final void showTopicList(TopicListResult data) {
        // Appends the page to the existing items and ends the load-more spinner.
        adapter.addData(data.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    @Override
    public final void showTopicError(String msg) {
        ToastUtils.show(Toast.LENGTH_SHORT, msg, this);
    }

    @Override
    public final void showTopicMore(TopicListResult data) {
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }

        totalPages = data.getDataPage().getTotalPages();
        // Replaces all items, stops the refresh spinner, and sets an empty view to show when the
        // result has no items.
        adapter.setNewData(data.getDataPage().getResult());
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.normal_empty_view);
    }

    @Override
    public final void onTopicEnd() {
        // Clears the login state and returns to MainActivity.
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        ArmsUtils.startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void onLoadMoreRequested() {
        // For example, with totalPages 3 and currentPage 2 this requests page 3; at page 3, or
        // when totalPages is still 0, the list is marked ended.
        if (currentPage < totalPages) {
            adapter.setEnableLoadMore(true);
            currentPage++;

            if (mPresenter != null){
                mPresenter.loadTopicList(tagId,currentPage);
            }
        }else {
            adapter.loadMoreEnd();
        }
    }
}
