/*
 * Shows a paged list of game server openings for the time type and server type passed in the
 * fragment arguments. Once the base lazy-load trigger fires, it asks the presenter for page one
 * after a short delay. Presenter callbacks either replace the adapter's rows (refresh) or append
 * to them (next page), and a short first page pulls page two at once. pageIndex and the list's
 * loading flag are shared by requests, callbacks and rollBackLoadMore, which steps pageIndex back
 * when a next-page request fails or is dropped on pause. Download progress and event-bus
 * loading-dialog events go to the adapter and GameLoadingDialog.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.download.YPDownLoadManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.CallbackDispatcher;
import com.dalsalor.compat_component.app.utils.LoadRecyclerView;
import com.dalsalor.compat_component.mvp.model.GameOpenServerFragmentModel;
import com.dalsalor.compat_component.mvp.model.entity.GameOpenServerResult;
import com.dalsalor.compat_component.mvp.presenter.GameOpenServerFragmentPresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;

import com.dalsalor.common_component.utils.ToastUtils;
import butterknife.ButterKnife;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import app.contract.OpenServerView;
import app.listener.ServerRefreshListener;
import app.ui.adapter.GameOpenServerListAdapter;
import app.ui.callback.ListenerDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 游戏-开服
 */
public class GameOpenServerFragment extends LazyloadFragment<GameOpenServerFragmentPresenter> implements OpenServerView, IUIProgress {
    /**
     * Time type used until the 'timeType' argument is read; Bundle.getInt also returns 0 when that
     * key is absent, so a missing argument leaves this value.
     */
    public static final int DEFAULT_TIME_TYPE = 0;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    LoadRecyclerView rv_list;
    public GameOpenServerListAdapter adapter;

    /**
     * Holds only the latest page handed to showOpenServers, not every row shown; the adapter's
     * items hold the accumulated rows.
     */
    public ArrayList dataList;
    /**
     * 1-based number of the last requested page; it is advanced before the follow-up request in
     * showOpenServers and stepped back by rollBackLoadMore if that request does not complete.
     */
    public int pageIndex = 1;
    public final int pageSize = 7;

    public int openServerType=1;

    public int timeType = DEFAULT_TIME_TYPE;
    /**
     * Set in onResume and cleared in onPause; the event-bus handlers show the loading dialog and
     * the error toast only while it is true.
     */
    public boolean isResumed=false;

    /**
     * Message 101 is the delayed first-page load posted by lazyLoad; onPause removes it so it
     * cannot fire while paused.
     */
    public final Handler handler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // lazyLoad can run from the base onCreateView, before onViewCreated builds the
                    // presenter; the 500 ms delay and this check let the load go through only if
                    // the presenter exists by then.
                    if(presenter!=null){
                        pageIndex=1;
                        presenter.loadOpenServerList(timeType,1,pageSize,openServerType,true);
                    }
                    break;
            }
            return true;
        }
    });

    @Override
    public void lazyLoad() {

        // The fragment must have been given arguments; both values are read here as well as in
        // initView because lazyLoad can run before initView.
        timeType = getArguments().getInt("timeType");
        openServerType = getArguments().getInt("openServerType");
        LogUtils.d(className, "lazyLoad===timeType====" + timeType);

        LogUtils.d(className, "lazyLoad===openServerType====" + openServerType);

        handler.sendEmptyMessageDelayed(101,500);

    }

    /**
     * The base inflates the list layout; views, presenter and list are set up once it exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses refreshLayout and rv_list.
        ButterKnife.bind(this, view);
        // The presenter is created only here, after the view exists; until then presenter is null
        // and load requests are skipped.
        setupComponent(((App) requireActivity().getApplication()).getAppComponent());
        initView();
    }

    public void initView() {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        timeType = getArguments().getInt("timeType");
        openServerType = getArguments().getInt("openServerType");
        LogUtils.d(className, "lazyLoad===timeType====" + timeType);

        LogUtils.d(className, "lazyLoad===openServerType====" + openServerType);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList=new ArrayList<>();
        adapter = new GameOpenServerListAdapter(getActivity(),timeType);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setAdapter(adapter);
        rv_list.setOnLoadListener(new CallbackDispatcher(15, this));
        adapter.onItemChildClickListener = new ListenerDispatcher(13, this);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        //设置嵌套滚动动画距离顶部高度
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        // 为刷新控件设置刷新事件监听器
        refreshLayout.setOnRefreshListener(new ServerRefreshListener(this));
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_classify_list, container, false);
    }

    /**
     * Builds the presenter around a model backed by the app's repository manager, with this
     * fragment receiving its callbacks.
     */
    public void setupComponent(AppComponent appComponent) {
        presenter = new GameOpenServerFragmentPresenter(new GameOpenServerFragmentModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void showMessage(String message) {
        // refreshLayout is null before binding, so an error callback arriving then does nothing.
        if (refreshLayout == null) {
            return;
        }
        // A failed next-page request is rolled back so the same page can be asked for again; the
        // toast text is fixed and does not include message.
        rollBackLoadMore();
        refreshLayout.setRefreshing(false);
        ToastUtils.show(0, "网络异常", getActivity());
    }

    /**
     * Switches the time filter and reloads from page 1 as a refresh, so the adapter's rows are
     * replaced; nothing loads if the presenter is not yet built.
     */
    public void reloadByTimeType(int timeType) {
        this.timeType = timeType;
        LogUtils.d(className, "doPresenter===timeType====" + timeType);
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadOpenServerList(timeType, pageIndex, pageSize,this.openServerType,true);
        }
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public void notifyProgress(int id, int progress, long downSize, long total, int state) {
        // Progress that arrives before initView creates the adapter is dropped.
        if (adapter != null)
            adapter.notifyProgress(id, progress, downSize, total, state);
    }

    @Override
    public void showOpenServerEmpty() {

        if (refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
        // An empty later page keeps what is shown; an empty first page clears the list.
        if (pageIndex > 1) {
            // Example: page 2 comes back empty, pageIndex stays 2 and the rows from page 1 remain.
            adapter.notifyDataSetChanged();
        } else {
            // dataList is emptied, so the adapter ends up empty and stale child views are
            // removed.
            dataList.clear();
            adapter.items.clear();
            adapter.items.addAll(dataList);
            adapter.setDataList(adapter.items);
            adapter.notifyDataSetChanged();
            rv_list.removeAllViews();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancelListener is called for every row whose data has a non-empty download URL; rows
        // without data or URL are skipped.
        if (adapter != null && adapter.items != null) {
            ArrayList<GameOpenServerResult.DataPageBean.ResultBean> list=adapter.items;
            Iterator<GameOpenServerResult.DataPageBean.ResultBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                GameOpenServerResult.DataPageBean.ResultBean gameInfo = iterator.next();
                if (gameInfo.getData() != null && !StringUtil.isEmpty(gameInfo.getData().getGameDownUrl())) {
                    YPDownLoadManager.getInstance(getActivity()).cancelListener(gameInfo.getData().getGameDownUrl());
                }
            }
        }
    }

    /**
     * Runs on the main thread as the subscriber mode sets; the dialog appears only while this
     * fragment is resumed, so a paused fragment ignores the event.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "show_game_loading")
    public void showGameLoading(String msg) {
        LogUtils.d(className, "showGameLoading--------------");
        if (isResumed) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameLoadingDialog.showLoading(getActivity(), getActivity().getResources().getString(R.string.string_game_loading));
                }
            });
        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String errormsg) {
        LogUtils.d(className, "closeGameLoading--------------");

        // The dialog is dismissed whether or not the fragment is resumed, but the toast needs both
        // the resumed state and a non-empty message; any exception is printed and swallowed.
        try {
            if (GameLoadingDialog.isLoading()) {
                GameLoadingDialog.dismissLoading();
            }
            if (isResumed) {
                if (!StringUtil.isEmpty(errormsg)) {
                    ToastUtils.show(0, errormsg, getActivity().getApplicationContext());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed=false;
        // Drops a pending delayed first load; clearing the disposables drops in-flight requests,
        // whose callbacks then never arrive, so a pending next-page request is rolled back.
        handler.removeMessages(101);
        if(presenter!=null){
            presenter.clearDisposables();
        }
        rollBackLoadMore();
    }

    /**
     * Undoes a next-page request that failed or was dropped, so the list can ask for it again.
     */
    private void rollBackLoadMore() {
        // Example: pageIndex 3 with loading set becomes 2 with loading cleared; pageIndex 1 is
        // never lowered.
        if (rv_list != null && rv_list.loading) {
            rv_list.loading = false;
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed=true;
    }

    @Override
    public void showOpenServers(List<GameOpenServerResult.DataPageBean.ResultBean> list, boolean isRefresh) {
        // Any successful response ends the pending next-page state.
        rv_list.loading = false;
        if (refreshLayout != null && dataList != null) {
            dataList.clear();
            dataList.addAll(list);
            refreshLayout.setRefreshing(false);

            LogUtils.d(className, "getGameOpenServer===isRefresh====" + isRefresh);
            // A refresh replaces the adapter's rows; otherwise the page is appended after the
            // existing rows.
            if (isRefresh) {
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.setDataList(adapter.items);
                adapter.notifyDataSetChanged();
            } else {
                adapter.items.addAll(list);
                adapter.setDataList(adapter.items);
                adapter.notifyDataSetChanged();
            }
        }
       // A first page under 10 rows triggers page 2 at once as an append, and any first page of at
       // most pageSize (7) rows qualifies. Example: page 1 returns 7 rows, so pageIndex becomes 2,
       // loading is set and page 2 is requested; when page 2 arrives, pageIndex is 2, so nothing
       // further is chained.
       if (pageIndex==1 && list != null && list.size() < 10) {
            rv_list.loading = true;
            pageIndex++;
            presenter.loadOpenServerList(timeType, pageIndex, pageSize, openServerType,false);
        }
    }
}
