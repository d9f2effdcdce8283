/*
 * Shows a paged list of results fetched by presenter.loadOpenServers for the timeType and
 * openServerType filters, with pull-to-refresh, scroll-to-load-more, a tracked click that opens a
 * detail screen, and download progress passed on to the adapter. pageNo and loadingMore are shared
 * by every load path. A load-more bumps pageNo first, and rollBackLoadMore undoes that on error or
 * pause. The first load is deferred: lazyLoadData posts message 101, and the handler requests page
 * 1 about 500 ms later unless onPause removes it. Event-bus handlers manage the loading dialogs
 * and start an H5 game screen only while the fragment is resumed.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.FragmentComponent;
import com.dalsalor.buff.di.module.FragmentModule;
import com.dalsalor.buff.app.utils.LoadRecyclerView;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.ActivityCallback;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.download.YPDownLoadManager;
import com.dalsalor.buff.mvp.contract.GameOpenServerContract2;
import com.dalsalor.buff.mvp.model.entity.GameOpenServerResult;
import com.dalsalor.buff.mvp.presenter.GameOpenServerFragmentPresenter;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.H5GameActivity;
import com.dalsalor.buff.mvp.ui.adapter.GameOpenServerAdapter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GameOpenServerFragment extends LazyloadFragment<GameOpenServerFragmentPresenter> implements ActivityCallback, IUIProgress, GameOpenServerContract2.GameOpenServerFragmentView {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    LinearLayoutManager layoutManager;

    @BindView(R.id.rv_list)
    LoadRecyclerView rv_list;

    /**
     * Holds only the most recent page delivered, not the accumulated rows, since
     * showOpenServerList clears it before refilling; showEmptyView branches on its size.
     */
    private List<GameOpenServerResult.DataPageBean.ResultBean> resultList;

    /**
     * One-based page counter: set to 1 for every refresh, raised before a load-more request and
     * lowered again if that request is rolled back.
     */
    int pageNo = 1;
    /**
     * With 7 rows per page, a full first page of 7 is still below the threshold of 10 in
     * showOpenServerList, so page 2 is requested straight after it.
     */
    int pageSize = 7;

    private GameOpenServerAdapter adapter;

    /**
     * Both defaults are replaced from the fragment arguments in initData and again in
     * lazyLoadData; a missing key reads as 0.
     */
    private int openServerType = 1;
    private int timeType = 0;

    private boolean resumed = false; //是否处于页面展示状态

    /**
     * True from loadNextPage until a result, an error or a pause arrives; rollBackLoadMore does
     * nothing unless it is set.
     */
    private boolean loadingMore = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());

        timeType = getArguments().getInt("timeType");
        openServerType = getArguments().getInt("openServerType");
        LogUtils.d(className, "lazyLoad===timeType====" + timeType);
        LogUtils.d(className, "lazyLoad===openServerType====" + openServerType);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);
        resultList = new ArrayList<>();
        adapter = new GameOpenServerAdapter(getActivity(), timeType);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setAdapter(adapter);
        rv_list.setOnLoadListener(this::onLoadMore);

        // The click position indexes adapter.getData(), the accumulated rows, not resultList.
        adapter.setOnItemClickListener(position -> openGameDetail(position));

        initRefreshLayout();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * A JSON failure while building the tracking event is only logged; the detail screen opens
     * either way.
     */
    private void openGameDetail(int position) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        TrackingUtils.putCommonParams(getActivity(), jsonObject);

        try {
            jsonObject.put("Buff_classified_id", adapter.getData().get(position).getClassifygameId());
            jsonObject.put("Buff_classifed_name", adapter.getData().get(position).getClassifyGameName());
            growingIO.track("open_service_page_game_list_into_detail_btn_clicks", jsonObject);
            LogUtils.d("GrowIO", "开服列表页-游戏列表-进入详情页按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getActivity(), GameInfoActivity.class);
        intent.putExtra("gameId", adapter.getData().get(position).getClassifygameId());
        // platformId is added only when the row carries nested data; otherwise the detail screen
        // gets gameId alone.
        if (adapter.getData().get(position).getData() != null) {
            intent.putExtra("platformId", adapter.getData().get(position).getData().getPlatformId());
        }
        getActivity().startActivity(intent);
    }

    /**
     * Passes isRefresh false so the page is appended rather than replacing the list.
     */
    void loadNextPage() {
        pageNo++;
        loadingMore = true;
        presenter.loadOpenServers(timeType, pageNo, pageSize, openServerType, false);
    }

    /**
     * Example: if the page-3 request fails, pageNo drops back to 2, so the next scroll asks for
     * page 3 again; the pageNo > 1 guard keeps the counter from going below 1.
     */
    private void rollBackLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            if (pageNo > 1) {
                pageNo--;
            }
            if (rv_list != null) {
                rv_list.resetLoading();
            }
            if (adapter != null) {
                adapter.loadMoreComplete();
            }
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Converts 24 dp to pixels for this display and uses it as the end offset of the refresh
        // spinner.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and passes isRefresh true, so the result
                // replaces the adapter data.
                pageNo = 1;
                presenter.loadOpenServers(timeType, pageNo, pageSize, openServerType, true);
            }
        });
    }

    /**
     * Stops the spinner and empties the adapter before setting the empty layout. If the last page
     * had rows, the data is cleared and a full rebind is requested; otherwise the empty list is
     * handed to the adapter and its child views are dropped.
     */
    @Override
    public void showEmptyView() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (resultList.size() > 0) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        } else {
            adapter.setData(resultList);
            rv_list.removeAllViews();
            adapter.clear();
        }
        adapter.setEmptyView(R.layout.normal_empty_view);
    }

    /**
     * Resets the load-more state first, even when the views are gone, so the next scroll can start
     * another request.
     */
    @Override
    public void showOpenServerList(List<GameOpenServerResult.DataPageBean.ResultBean> result, boolean isRefresh) {
        loadingMore = false;
        rv_list.resetLoading();
        // refreshLayout is null once the view bindings are cleared, so this skips the list update
        // then.
        if (refreshLayout != null && resultList != null) {
            resultList.clear();
            resultList.addAll(result);
            refreshLayout.setRefreshing(false);
            LogUtils.d(className, "getGameOpenServer===isRefresh====" + isRefresh);
            // A refresh replaces the data and re-enables load-more; a load-more appends the page
            // and ends the adapter's loading footer.
            if (isRefresh) {
                adapter.setData(result);
                adapter.setLoadMoreEnabled(true);
            } else {
                adapter.addData(result);
                adapter.loadMoreComplete();
            }
            adapter.setEmptyView(R.layout.normal_empty_view);
        }
        // Fills a short first screen: page 1 with 7 rows gives 7 < 10, so page 2 is fetched at
        // once. pageNo is then 2, so the follow-up result does not trigger this again.
        if (pageNo == 1 && result != null && result.size() < 10) {
            loadNextPage();
        }
    }

    @Override
    public void showError(String message) {
        // Rolls the page counter back before the view check, so the counter stays correct even
        // when no UI is left.
        rollBackLoadMore();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        ToastUtils.showToast(getActivity(), message);
    }

    /**
     * Only stores the value; it is used from the next load onward.
     */
    public void setOpenServerType(int openServerType) {
        this.openServerType = openServerType;
    }

    /**
     * Unlike setOpenServerType, this reloads page 1 at once, as a refresh, when the presenter is
     * already injected.
     */
    public void setTimeType(int timeType) {
        this.timeType = timeType;
        LogUtils.d(className, "doPresenter===timeType====" + timeType);
        pageNo = 1;
        if (presenter != null) {
            presenter.loadOpenServers(timeType, pageNo, pageSize, openServerType, true);
        }
    }

    /**
     * The loading dialog is dismissed whether or not the fragment is visible, but only a resumed
     * fragment opens the game, so hidden instances ignore the event. Any exception is only logged.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask downloadTask) {
        LogUtils.d(className, "getH5GameUrl=======");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
            if (resumed) {
                Intent intent = new Intent(getActivity(), H5GameActivity.class);
                intent.putExtra("url", downloadTask.getUrl());
                intent.putExtra("gameId", downloadTask.getGameId());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog only while resumed, so just the visible instance reacts to the broadcast.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "show_game_loading")
    public void showGameLoading(String msg) {
        LogUtils.d(className, "showGameLoading--------------");
        if (resumed) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.show(getActivity(), "");
                }
            });
        }
    }

    /**
     * Both dialogs are closed in every case; the toast appears only when resumed and msg is
     * non-empty, and uses the application context.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String msg) {
        LogUtils.d(className, "closeGameLoading--------------");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
            if (NetworkDialog.isShowing()) {
                NetworkDialog.dismiss();
            }
            if (resumed && !StringUtil.isEmpty(msg)) {
                ToastUtils.showToast(getActivity().getApplicationContext(), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Cancels a pending first-page load and asks the presenter to clear its disposables. It then
     * rolls back any load-more whose result may no longer arrive, so pageNo matches the rows
     * shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        handler.removeMessages(101);
        if (presenter != null) {
            presenter.clearDisposables();
        }
        rollBackLoadMore();
    }

    // Message 101 reloads the first page after the lazy-load delay
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages with any other code are consumed and ignored.
            if (msg.what == 101) {
                if (presenter != null) {
                    pageNo = 1;
                    presenter.loadOpenServers(timeType, pageNo, pageSize, openServerType, true);
                }
            }
            return true;
        }
    });

    /**
     * Reloads the filter arguments and defers the first request by 500 ms; a pause within that
     * window removes the message, so no request is made.
     */
    @Override
    protected void lazyLoadData() {
        timeType = getArguments().getInt("timeType");
        openServerType = getArguments().getInt("openServerType");
        LogUtils.d(className, "lazyLoad===timeType====" + timeType);
        LogUtils.d(className, "lazyLoad===openServerType====" + openServerType);
        handler.sendEmptyMessageDelayed(101, 500);
    }

    /**
     * Asks the download manager to cancel the listener for each row's non-empty download URL, so
     * progress callbacks stop reaching this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adapter != null && adapter.getData() != null) {
            for (GameOpenServerResult.DataPageBean.ResultBean bean : adapter.getData()) {
                if (bean.getData() != null && !StringUtil.isEmpty(bean.getData().getGameDownUrl())) {
                    YPDownLoadManager.getInstance(getActivity()).cancelListener(bean.getData().getGameDownUrl());
                }
            }
        }
    }

    /**
     * Ignored until initData has created the adapter; the adapter maps the index and values onto
     * its rows.
     */
    @Override
    public void notifyProgress(int index, int progress, long max, long downloadSpeed, int percent) {
        if (adapter != null) {
            adapter.notifyProgress(index, progress, max, downloadSpeed, percent);
        }
    }

    /**
     * Messages routed here are dropped; load errors reach the user through showError instead.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Always allows progress drawing, whatever the fragment's state.
     */
    @Override
    public boolean canDrawProgress() {
        return true;
    }
}
