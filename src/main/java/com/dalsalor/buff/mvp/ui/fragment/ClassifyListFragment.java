/*
 * Shows one category's game list as pages in a RecyclerView, with pull-to-refresh and loading of
 * more pages while scrolling. Requests go to the presenter, and results come back through showPage
 * or showError. The fields pageNo, totalPages, loadingMore and sortType hold the shared paging
 * state: a request bumps pageNo ahead of time, showPage overwrites it with the page number the
 * server reports, and resetLoadingMore rolls it back when a pending load-more fails or the
 * fragment pauses. The first load is posted to the handler from lazyLoadData. Event-bus handlers
 * reload page 1 on login or logout and close the H5 loading dialogs; they start activities, show
 * dialogs or toast only while resumed.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ClassifyListComponent;
import com.dalsalor.buff.di.module.ClassifyListModule;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ActivityCallback;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.download.YPDownLoadManager;
import com.dalsalor.buff.mvp.contract.ClassifyListContract2;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.dalsalor.buff.mvp.presenter.ClassifyListFragmentPresenter;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.H5GameActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.adapter.ClassifyListAdapter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Describe:分类列表的子fragment
 */
public class ClassifyListFragment extends LazyloadFragment<ClassifyListFragmentPresenter> implements ItemClickListener,ActivityCallback, IUIProgress, ClassifyListContract2.ClassifyListFragmentView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Read by the scroll listener to find the last visible row.
     */
    LinearLayoutManager layoutManager;

    /**
     * On refresh this reference is replaced by the server's result list, so it holds only the
     * first page; later pages are appended through the adapter.
     */
    private List<ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean> resultList;

    /**
     * One-based. It is the next page to request, or the page last shown once showPage has stored
     * the server's value.
     */
    int pageNo = 1;
    /**
     * Sent with every request. showPage does not compare it; it uses its own threshold of 9 rows.
     */
    int pageSize = 10;
    int categoryId;
    String categoryName;
    /**
     * Sent with every request. setSortType changes it without reloading, and reloadIfNeeded
     * compares it with loadedSortType.
     */
    int sortType = 2;//排序类型

    /**
     * True between onResume and onPause. Gates the event handlers that open H5GameActivity, show
     * the loading dialog or toast.
     */
    private boolean resumed = false;

    boolean needRefresh = false;


    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private ClassifyListAdapter adapter;

    /**
     * True while a load-more request is outstanding, so the scroll listener does not send a second
     * one.
     */
    private boolean loadingMore = false;


    /**
     * Set from each response. It is 0 before the first page arrives, so a scroll then hits pageNo
     * < 0 being false and only calls loadMoreEnd.
     */
    int totalPages;

    /**
     * Read from the arguments. It is passed to the adapter and to every request, and it picks
     * which tracking call openGameInfo makes.
     */
    boolean hotRanking = false;

    /**
     * 已加载的数据的排序类型
     */
    int loadedSortType = 0;

    int pendingIndex = 0;

    /**
     * 辅助加载的handler
     */
    private Handler handler = new Handler(new Handler.Callback() {
        // Message 101 loads the current pageNo as a refresh. Other codes are ignored, and true
        // marks every message as handled.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 101://用来加载数据的
                    if (presenter != null) {
                        // The presenter is checked for null because this runs later than the code
                        // that posted the message.
                        presenter.loadList(categoryId, pageNo, pageSize, sortType, AppParamsUtils.getUserid(),true,hotRanking);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * The simple name of the runtime class, used as the tag for debug logs.
     */
    protected String logTag = getClass().getSimpleName();

    /**
     * Packs the category and ranking flag into the arguments, where the setup method and
     * lazyLoadData read them back. A missing hotRanking reads as false.
     */
    public static ClassifyListFragment newInstance(int categoryId, String categoryName,boolean hotRanking) {
        ClassifyListFragment gameInfoDetailFragment = new ClassifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
        bundle.putBoolean("hotRanking",hotRanking);
        gameInfoDetailFragment.setArguments(bundle);
        return gameInfoDetailFragment;
    }

    @Override
    public void a(@NonNull a_2 appComponent) {
        ClassifyListComponent
                .builder()
                .appComponent(appComponent)
                .classifyListModule(new ClassifyListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify_list, container, false);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);
        resultList = new ArrayList<>();
        hotRanking = getArguments().getBoolean("hotRanking",false);
        adapter = new ClassifyListAdapter(getActivity(),hotRanking);
        categoryId = getArguments().getInt("categoryId");
        categoryName = getArguments().getString("categoryName");
        adapter.setCategory(categoryId,categoryName);
        // A row tap opens the game's details via openGameInfo.
        adapter.setOnItemClickListener(position -> openGameInfo(position));
        ((SimpleItemAnimator)rv_list.getItemAnimator()).setSupportsChangeAnimations(false);

        ((SimpleItemAnimator)rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off just above, so the frequent notifyProgress updates
        // redraw rows without a crossfade.
        rv_list.setAdapter(adapter);

        initRefreshLayout();

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last visible row is within the final 4. For example, with 10 rows
                // a last visible index of 6 meets 6 >= 10 - 4. It also needs a downward scroll and
                // no pending request.
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastItemPosition >= layoutManager.getItemCount() - 4 && dy > 0 && !loadingMore) {
                    // More pages remain only while pageNo < totalPages. Otherwise the adapter is
                    // told the list has ended.
                    if (pageNo < totalPages) {
                        pageNo ++;
                        //显示正在加载
                        requestPage(false);
                        // This flag is cleared when a page with rows is appended, on refresh, or
                        // when the request fails or is cancelled. Until then, further scrolling
                        // starts no new request.
                        loadingMore = true;
                    }else{
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * 打开游戏详情
     */
    private void openGameInfo(int position){
        // Hot-ranking lists send the one-based rank (position + 1) to tracking. Category lists
        // send the category id and name instead.
        if (hotRanking){
            AccountUtils.onGameClick(getContext(), adapter.getData().get(position).getClassifygameId(), adapter.getData().get(position).getGamename(),position + 1);
        }else{
            AccountUtils.onGameClick(getContext(), adapter.getData().get(position).getClassifygameId(), adapter.getData().get(position).getGamename(),categoryId,categoryName);
        }
        // The details screen always gets gameId, but gets platformId only when the row has a
        // download object.
        Intent intent = new Intent(ClassifyListFragment.this.getActivity(), GameInfoActivity.class);
        intent.putExtra("gameId",adapter.getData().get(position).getClassifygameId());
        if (adapter.getData().get(position).getGameDownObj() != null) {
            intent.putExtra("platformId", adapter.getData().get(position).getGameDownObj().getPlatformId());
        }
        getActivity().startActivity(intent);
    }


    /**
     * Reloads only if the shown data came from a different sort. For example, after setSortType(1)
     * while sort 2 is loaded, page 1 is fetched again.
     */
    public void reloadIfNeeded(){
        if (loadedSortType == sortType){
            return;
        }
        reloadFirstPage();
    }

    /**
     * 处理每个条目控件的点击事件
     * @param view 具体的view
     * @param position 具体的某个条目
     */
    @Override
    public void onItemChildClick(View view, int position) {
        // Only the download button is handled here. A logged-out user is sent to login, and a
        // logged-in user gets no action from this method.
        switch (view.getId()){
            case R.id.btn_download:
                if (!AppParamsUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                break;
            default:
                break;
        }

    }


    /**
     * 初始化pulltorefresh
     */
    private void initRefreshLayout() {
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels for the current display.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and asks for a refresh. showPage's refresh branch clears
                // loadingMore when the response arrives.
                needRefresh = false;
                //重新加载数据，并且页数变换了
                pageNo = 1;
                presenter.loadList(categoryId, pageNo, pageSize, sortType, AppParamsUtils.getUserid(),true,hotRanking);
            }
        });
    }

    /**
     * 请求下一页的数据列表
     */
    private void requestPage(boolean isRefresh){
        // Requests the current pageNo, so callers that want the next page increment it first.
        presenter.loadList(categoryId,pageNo,pageSize,sortType,AppParamsUtils.getUserid(),isRefresh,hotRanking);
    }

    /**
     * Ends a pending load-more so the same page can be requested again.
     */
    private void resetLoadingMore(){
        // Undoes the increment made when a load-more started. For example, if page 3 was pending,
        // pageNo goes back to 2 and the next scroll asks for 3 again. It does nothing when no
        // load-more is pending.
        if (loadingMore){
            loadingMore = false;
            pageNo--;
        }
    }

    @Override
    public void lazyLoadIfReady() {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        adapter.loadMoreEnd();
    }


    @Override
    public void showPage(ClassifyXjhuiListFragmentResult.DataPageBean data,boolean isRefresh,int sotType) {
        loadedSortType = sotType;
        refreshLayout.setRefreshing(false);
        totalPages = data.getTotalPages();
        pageNo = data.getPageNo();
        if (isRefresh) {
            //下拉刷新的时候走这边
            loadingMore = false;
            resultList.clear();
            // A refresh replaces the list with the server's rows.
            resultList = data.getResult();
            adapter.setNewData(resultList);
            // When pages remain but fewer than 9 rows came back, the next page is requested at
            // once as a non-refresh. For example, 6 rows on page 1 of 3 leads to a request for
            // page 2.
            if (pageNo >= totalPages){
                //已经加载完所有的了
                adapter.loadMoreEnd();
            }else if (resultList.size() < 9) {
                //没有填满屏幕
                adapter.setLoading(true);
                pageNo++;
                requestPage(false);
            }
        } else {
            //上拉加载更多
            if (data.getResult().size() == 0 && pageNo < totalPages){
                // An empty page before the last is skipped by asking for the following one.
                // loadingMore stays true so scrolling does not start a second request meanwhile.
                adapter.setLoading(true);
                pageNo++;
                requestPage(false);
                loadingMore = true;
            }else{
                // Appends the rows, marks the load complete and allows the next scroll-triggered
                // request.
                adapter.addData(data.getResult());
                adapter.loadMoreComplete();
                loadingMore = false;
            }
            // Runs after either branch. In the skip branch pageNo has already been incremented.
            if (pageNo >= totalPages) {
                adapter.loadMoreEnd();
            }
        }
    }


    /**
     * 重新加载第一页的数据
     */
    public void reloadFirstPage(){
        // Does not clear loadingMore. showPage's refresh branch does that when the response
        // arrives.
        pageNo = 1;
        if (presenter != null) {
            presenter.loadList(categoryId, pageNo, pageSize, sortType, AppParamsUtils.getUserid(),true,hotRanking);
        }
    }

    @Override
    public void b_(@NonNull String message) {

    }

    @Override
    public void showError(String message) {
        resetLoadingMore();
        if(refreshLayout == null){
            return;
        }
        refreshLayout.setRefreshing(false);
        ToastUtils.show(getActivity(), message);
    }

    /**
     * Does not reload. Call reloadIfNeeded afterwards to fetch data for the new sort.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask task){
        LogUtils.d(logTag,"getH5GameUrl=======");
        try {
            //关闭弹出框
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismissDialog();
            }
            if (resumed){
                Intent intent = new Intent(getActivity(), H5GameActivity.class);
                intent.putExtra("url",task.getUrl());
                intent.putExtra("gameId",task.getGameId());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "show_game_loading")
    public void showGameLoading(String url){
        LogUtils.d(logTag,"showGameLoading--------------");
        if (resumed){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.showDialog(getActivity(),"");
                }
            });
        }
    }


    @Subscriber(mode = ThreadMode.MAIN,tag = "network_close_dialog")
    public void closeGameLoading(String msg){
        LogUtils.d(logTag,"closeGameLoading--------------");
        try {
            //关闭弹出框
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismissDialog();
            }
            if (NetworkDialog.isShowing()) {
                NetworkDialog.dismissDialog();
            }
            if (resumed && !StringUtil.isEmpty(msg)) {
                ToastUtils.show(getActivity().getApplicationContext(),msg);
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
        // Enables the event handlers that depend on resumed.
        resumed = true;
    }

    @Override
    public void onPause() {
        // Removes a queued first load, asks the presenter to clear its disposables and rolls back
        // any pending load-more, so that page is requested again later.
        super.onPause();
        resumed = false;
        handler.removeMessages(101);
        if (presenter != null){
            presenter.clearDisposables();
        }
        resetLoadingMore();
    }

    @Override
    protected void lazyLoadData() {
        categoryId = getArguments().getInt("categoryId");
        categoryName = getArguments().getString("categoryName");
        pageNo = 1;
        handler.sendEmptyMessage(101);
        loadedSortType = sortType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null && adapter.getData() != null){
            for (ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean bean : adapter.getData()){
                if (bean.getGameDownObj() != null && !StringUtil.isEmpty(bean.getGameDownObj().getGameDownUrl())) {
                    YPDownLoadManager.getInstance(getActivity()).cancelListener(bean.getGameDownObj().getGameDownUrl());
                }
            }
        }
    }

    @Override
    public void notifyProgress(int id, int progress, long speed, long completedTime, int status) {
        //通知适配器
        if (adapter != null){
            adapter.notifyProgress(id,progress,speed,completedTime,status);
        }
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void logout(String b) {
        needRefresh = false;
        pageNo = 1;
        if (presenter != null) {
            presenter.loadList(categoryId, pageNo, pageSize, sortType, AppParamsUtils.getUserid(),true,hotRanking);
        }
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserDataBean userDataBean) {
        needRefresh = false;
        pageNo = 1;
        if (presenter != null) {
            presenter.loadList(categoryId, pageNo, pageSize, sortType, AppParamsUtils.getUserid(),true ,hotRanking);
        }
    }

}
