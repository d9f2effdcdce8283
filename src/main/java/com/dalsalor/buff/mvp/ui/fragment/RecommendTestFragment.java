/*
 * Shows one template's home recommendation feed in a RecyclerView, with pull-to-refresh, paging, a
 * scroll-to-top ("rocket") control and tap routing. Loading starts in lazyLoadData, which waits
 * 500 ms and calls refreshData. The presenter then answers through showRecomTop,
 * showRecommendList, loadMoreList or showLoadError, and each result goes to RecommendListAdapter.
 * page, totalPages and isLoadingMore are shared by the scroll listener, appendPage and
 * showLoadError, so scrolling asks for a next page only while none is pending. scrollOffset and
 * scrollingToTop decide, through the EventBus tags in_rocket and out_rocket, whether the rocket
 * should show, and download progress and install events are passed on to the adapter.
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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.RecommendFragmentComponent;
import com.dalsalor.buff.di.module.RecommendFragmentModule;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.GameDownloadListener;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.LoadingView;
import com.dalsalor.buff.app.view.VerticalSwipeRefreshLayout;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.mvp.contract.RecommendContract2;
import com.dalsalor.buff.mvp.model.entity.NewbieWelfareResult;
import com.dalsalor.buff.mvp.model.entity.RecomTopResult;
import com.dalsalor.buff.mvp.model.entity.RecommendListResult;
import com.dalsalor.buff.mvp.presenter.RecommendTestPresenter;
import com.dalsalor.buff.mvp.ui.activity.ActiveListActivity;
import com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.GameOpenServerActivity;
import com.dalsalor.buff.mvp.ui.activity.H5GameActivity;
import com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeQQCoinActivity;
import com.dalsalor.buff.mvp.ui.activity.SelectGameActivity;
import com.dalsalor.buff.mvp.ui.activity.SelectRoleGameActivity;
import com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.TopicListActivity;
import com.dalsalor.buff.mvp.ui.activity.WebActivity;
import com.dalsalor.buff.mvp.ui.activity.WebNeteaseActivity;
import com.dalsalor.buff.mvp.ui.adapter.RecommendListAdapter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Che;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.c.e;

import io.reactivex.c.g;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 * 首页推荐列表
 * ================================================
 */
public class RecommendTestFragment extends LazyloadFragment<RecommendTestPresenter>
        implements ItemClickListener
        ,GameDownloadListener
        , IUIProgress
        , RecommendContract2.RecommendTestView {


    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rl_recommend_err)
    RelativeLayout mErrLayout;

    @BindView(R.id.lv_loading)
    LoadingView mLoadingView;


    /**
     * Created in initData, so the null checks elsewhere cover callbacks that arrive before
     * initData has run.
     */
    RecommendListAdapter adapter;

    /**
     * The first page's result, kept as the list that later pages are appended to in appendPage and
     * that onItemClick reads by adapter position; it stays null until the first page arrives.
     */
    RecommendListResult listResult;


    private LinearLayoutManager layoutManager;

    /**
     * 分页参数
     */
    int page = 1;
    /**
     * Set from each first-page response; the scroll listener compares page against it, and page >=
     * totalPages marks the end of the feed.
     */
    int totalPages;
    /**
     * True while the RecyclerView is dragging or settling; it blocks progress drawing in
     * canDrawProgress and banner advancing in resumeImageLoading.
     */
    boolean isScrolling = false;


    private long lastUpdateTime = 0;

    /**
     * Mirrors setUserVisibleHint; goTop and lazyLoadIfReady do nothing while it is false, so a
     * hidden tab cannot move the rocket.
     */
    private boolean visibleToUser;
    /**
     * Set in onResume and when the tab becomes visible, and cleared in onPause; error display and
     * H5 game launches are skipped while it is false.
     */
    private boolean isResumed;
    int position;
    /**
     * Defaults to 1 until initData or lazyLoadData reads "templateId" from the arguments; it keys
     * both the requests and the preference caches.
     */
    private int templateId = 1;
    private String templateName = "";
    private String bottomClickType = "";
    private boolean defaultPage;

    /**
     * Running sum of vertical scroll deltas in pixels since the last goTop, used as the distance
     * from the top of the list.
     */
    private int scrollOffset = 0;

    /**
     * Guards the next-page request: set when one is sent, and cleared by appendPage or by
     * showLoadError, which also rolls page back.
     */
    private boolean isLoadingMore = false;

    /**
     * Lets the delayed load timer skip refreshData after onDestroyView.
     */
    private boolean viewDestroyed = false;

    Gson gson;

    ActivityNavigator loadingDialog;
    boolean isFirstLoad = true;

    @Override
    public void setupComponent(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        // Builds the injection component with a module around this view, which supplies the
        // presenter used throughout.
        RecommendFragmentComponent.builder().appComponent(appComponent)
                .recommendFragmentModule(new RecommendFragmentModule(this)).build().inject(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    boolean isRequesting = false;

    List<RecommendListResult.DataPageBean.ResultBean> resultList = new ArrayList<>();

    int currentIndex = 0;


    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (adapter != null) {
            LogUtils.d("", "onResume===" + isResumed);
        }

    }

    /**
     * Answers the shared "click_recommend_btn" event only on the visible tab, so other instances
     * ignore it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "click_recommend_btn")
    public void goTop(String type) {
        if (!visibleToUser) {
            return;
        }

        LogUtils.d(TAG, "goTop==============");
        // Jumps without animation, then resets scrollOffset to match the new top.
        rv_list.scrollToPosition(0);

        scrollOffset = 0;
        // Holds off rocket updates until message 444 arrives 500 ms later, which clears the flag
        // and re-evaluates the rocket from the reset offset.
        scrollingToTop = true;
        handler.sendEmptyMessageDelayed(444, 500);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "set_rocket")
    public void setMyRocket(String type) {
        LogUtils.d(TAG, "setRocket==============");
        // Re-posts the rocket state for the current offset whenever another part of the app asks
        // for it.
        lazyLoadIfReady();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        LogUtils.d(TAG, "-------initData----");
        viewDestroyed = false;
        // Runs before any view setup, so sizes resolved below use the adjusted density.
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());

        gson = new Gson();
        loadingDialog = new ActivityNavigator(getActivity(), getActivity());
        layoutManager = new LinearLayoutManager(getActivity());

        adapter = new RecommendListAdapter(getActivity(),this,this);
        // At this point templateId and templateName still hold their defaults (1 and ""); the real
        // values are read from the arguments at the end of this method, and lazyLoadData calls
        // setTab again with them.
        adapter.setTab(templateId, templateName);

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Places the spinner's end position 24 dp below the top, converted to pixels for the
        // current screen.
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Throttles pulls to one request per 5 seconds; for example, a last refresh at
                // t=10000 ms and a pull at t=13000 ms gives 3000 < 5000, so the spinner is stopped
                // and nothing is loaded.
                if (System.currentTimeMillis() - lastRefreshTime < 5000) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                lastRefreshTime = System.currentTimeMillis();
                refreshData();
            }
        });


        rv_list.setLayoutManager(layoutManager);
        // A non-empty "bottomclicktype" argument turns on the adapter's more-link; a missing or
        // empty one turns it off.
        bottomClickType = getArguments().getString("bottomclicktype");
        adapter.setSortTabId(bottomClickType);
        adapter.setShowMoreLink(!TextUtils.isEmpty(bottomClickType));
        rv_list.setAdapter(adapter);
        rv_list.setHasFixedSize(true);


        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);

        // Pauses any player inside a row as that row leaves the window, so a video scrolled off
        // screen stops playing.
        rv_list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            /**
             * Called when a view is detached from the RecyclerView.
             * @param view The View which is detached from the RecyclerView.
             */
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                DkPlayerView video = view.findViewById(R.id.video);
                if (video != null) {
                    video.pausePlayback();
                }
            }
        });


        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state counts as not scrolling; dragging and settling both set the
                // flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                } else {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // dy is positive when scrolling toward the end, so the sum grows going down and
                // shrinks going up.
                scrollOffset = scrollOffset + dy;


                // Re-posts rocket visibility on every scroll step.
                lazyLoadIfReady();

                // Triggers four items before the end and only on downward motion; for example,
                // with 20 items a last visible position of 16 satisfies 16 >= 16 and starts the
                // next page.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4 && dy > 0) {
                    //判断是否正在加载并且是否还有下一页
                    if (!isLoadingMore) {
                        LogUtils.e("onScrolled", "page:" + page + "total_page:" + totalPages);
                        if (page < totalPages) {
                            LogUtils.e("onScrolled:getRecomCard", "page:" + page + "total_page:" + totalPages);
                            // page is advanced before the request, so the response and the end
                            // check in appendPage see the new page; showLoadError steps it back on
                            // failure.
                            page++;
                            presenter.loadRecommendList(page, templateId);
                            isLoadingMore = true;
                        } else {
                            // Reaching the threshold with no further page puts the adapter into
                            // load state 2, the same state set whenever the feed has ended.
                            adapter.setLoadState(2);
                        }
                    }
                }


            }
        });


        // options is built here but not read afterwards in this method.
        RequestOptions options = new RequestOptions().transform(new ImageTransform(getActivity().getApplicationContext()));
        /**
         * data from bundle
         */
        position = getArguments().getInt("position");
        templateId = getArguments().getInt("templateId");
        templateName = getArguments().getString("templateName");
        defaultPage = getArguments().getBoolean("defaultPage");

    }

    private boolean scrollingToTop;

    /**
     * Despite its name, it loads nothing; it posts in_rocket when scrollOffset exceeds one window
     * height and out_rocket otherwise, unless the tab is hidden or a goTop is still settling.
     */
    public void lazyLoadIfReady() {
        if (!visibleToUser) {
            return;
        }

        if (scrollingToTop){
            return;
        }

        // Example: with a 1920 px window, an offset of 2000 posts in_rocket and an offset of 1500
        // posts out_rocket.
        if (scrollOffset> ScreenTools.getWindowsHeight(getActivity())){
            EventBus.getDefault().post("","in_rocket");
        } else {
            EventBus.getDefault().post("","out_rocket");
        }
    }

    @OnClick({R.id.rl_recommend_err})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_recommend_err:
                // Tapping the error layout retries the same load as pull-to-refresh, but without
                // the 5-second throttle.
                refreshData();
                break;
        }
    }

    /**
     * Handles a first-page response: stores totalPages and the result as the new base list, marks
     * the end state when the page is empty or is the last one, shows the list and hides the error
     * and loading views.
     */
    public void onListLoaded(RecommendListResult result) {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }

        // Assumes getDataPage() is non-null; every later page count check depends on this value.
        totalPages = result.getDataPage().getTotalPages();
        listResult = result;
        if (result.getDataPage().getResult().size() == 0) {
            adapter.setLoadState(2);
        }
        if (page >= totalPages) {
            adapter.setLoadState(2);
        }

        // Replaces the adapter's data with this first page, so any earlier appended pages are
        // dropped on refresh.
        adapter.setListResult(result);

        if(mErrLayout !=null && rv_list != null && mLoadingView != null){
            mErrLayout.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
        }

        // Only the first successful first-page load of this instance sends the two GrowingIO
        // timing events; later refreshes skip them.
        if (isFirstLoad) {

            GrowingIO loadingTracker = GrowingIO.getInstance();
            JSONObject loadingObject = new JSONObject();
            TrackingUtils.addCommonProperties(getActivity(), loadingObject);

            /**
             *      加载总耗时 埋点方案
             * 进入首页-与服务器交互耗时
             */
            try {
                loadingObject.put("Buff_is_loading_success", "是");
                loadingTracker.track("home_page_loading_time", loadingObject);
                LogUtils.d("GrowIO","首页-加载总时间（进入首页-第一页加载完）");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            /**
             *      内容填充总耗时 埋点方案
             * 进入首页-首屏图标填充完成耗时
             */
            GrowingIO fillTracker = GrowingIO.getInstance();
            JSONObject fillObject = new JSONObject();
            TrackingUtils.addCommonProperties(getActivity(), fillObject);

            try {
                fillObject.put("Buff_is_loading_success", "是");
                fillTracker.track("home_page_fill_content_tome", fillObject);
                LogUtils.d("GrowIO","首页-内容填充总时间（进入首页-第一页内容加载完成）");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            isFirstLoad = false;
        }
    }

    //分页加载不用更新轮播图
    private static final byte[] LOCK = new byte[1];

    /**
     * Adds a next page's items to the list held from the first page, which must already be set,
     * and hands the grown list back to the adapter; the header data set by showRecomTop is left as
     * it is.
     */
    public void appendPage(RecommendListResult result) {
        // The append, the adapter update and the flag reset run as one block under this lock, so
        // another appendPage cannot interleave with them.
        synchronized (LOCK) {
            listResult.getDataPage().getResult().addAll(result.getDataPage().getResult());
            adapter.setListResult(listResult);
            // Cleared only after the new items are in place, so the scroll listener cannot request
            // the following page before this one is shown.
            isLoadingMore = false;
            if (page >= totalPages) {
                adapter.setLoadState(2);
            }
        }
    }

    @Override
    public void showLoadError(String text, boolean showError) {
        // A failed next-page request undoes the page++ from the scroll listener, so the next
        // scroll retries the same page.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
        }
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }

        // Spinner and paging state are reset even when not resumed; the loader stop and the error
        // layout are only touched while the fragment counts as resumed.
        if (!isResumed) {
            return;
        }
        UpingLoader.stopLoading();
        // The error layout replaces the list only when the caller passes showError, so a failure
        // can be silent.
        if(mErrLayout !=null && rv_list != null && mLoadingView != null && showError){
            mErrLayout.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewbieWelfare(NewbieWelfareResult result) {
        // Welfare data is given to the adapter only for code 0; any other code leaves its current
        // welfare data in place.
        if (result.getCode() == 0) {
            adapter.setNewbieWelfare(result);
        }
    }


    @Override
    public void showRecomTop(RecomTopResult result) {
        // Caches the header result as JSON under a key per template, before the null check, so a
        // null result is cached as well.
        PreferencesUtils.putString(getActivity(), "homerecom_top_cache" + templateId, gson.toJson(result));

        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        if(mErrLayout !=null && rv_list != null && mLoadingView != null){
            mErrLayout.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
        }

        if (result != null) {
            adapter.setTopResult(result);
        }
    }

    @Override
    public void showRecommendList(RecommendListResult result) {
        LogUtils.d(TAG, "refrescard-->"+"temId:" + templateId +"--->"+JSON.toJSONString(result));
        // Caches the first page as JSON per template before showing it.
        PreferencesUtils.putString(getActivity(), "homerecom_list_cache" + templateId, gson.toJson(result));
        onListLoaded(result);
    }

    @Override
    public void loadMoreList(RecommendListResult result) {
        appendPage(result);
    }

    /**
     * Pauses playback through the presenter and re-reads defaultPage from the arguments; does
     * nothing before injection has set the presenter.
     */
    public void resetPresenter() {

        if (presenter == null) {
            return;
        }
        presenter.pausePlayback();

        defaultPage = getArguments().getBoolean("defaultPage");

    }


    long lastRefreshTime;
    private int lastVisiblePosition;

    /**
     * Reloads from the start: resets the adapter's head count, pauses playback on the default
     * page, then requests the header and page 1. It does not touch isLoadingMore, so a pending
     * next-page response can still append onto the refreshed list.
     */
    public void refreshData() {
        if (presenter == null) {
            return;
        }

        if (adapter != null) {
            adapter.resetHeadCount();
        }

        if (defaultPage) {
            presenter.pausePlayback();
        }


        presenter.loadTopTemplate(templateId);
        // page is reset so the next-page check in the scroll listener restarts from 1 once the new
        // totalPages arrives.
        page = 1;
        presenter.loadRecommendList(page, templateId);
    }

    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    /**
     * Routes a tap on the row at position according to its linkType, with jumpurl carrying the
     * target id or URL.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (listResult == null) {
            return;
        }

        RecommendListResult.DataPageBean dataPage = listResult.getDataPage();
        if (dataPage == null || dataPage.getResult() == null) {
            return;
        }
        // A further check on the list and position can end the click here.
        if (Che.ck(dataPage.getResult(), position).NK()) {
            return;
        }

        int linkType = listResult.getDataPage().getResult().get(position).getLinkType();
        if (listResult.getDataPage().getResult().get(position).getLinkType() == 1) {
            //跳转话题详情
            LogUtils.d("Intent_Type","1");
            Intent intent = new Intent();
            // subjectType 1 opens SingleInfoTopicActivity, 2 or 4 opens InfoTopicActivity and 3
            // opens GameCollectionTopicActivity; the jumpurl string is passed as "id".
            if (listResult.getDataPage().getResult().get(position).getSubjectType() ==1) {//单图文
                intent.setClass(getActivity(),SingleInfoTopicActivity.class);
            } else if (listResult.getDataPage().getResult().get(position).getSubjectType() ==2 ||
                    listResult.getDataPage().getResult().get(position).getSubjectType() == 4) {//攻略
                intent.setClass(getActivity(),InfoTopicActivity.class);
            } else if (listResult.getDataPage().getResult().get(position).getSubjectType() == 3) {//游戏合集
                intent.setClass(getActivity(),GameCollectionTopicActivity.class);
            }
            intent.putExtra("id",listResult.getDataPage().getResult().get(position).getJumpurl());
            launchActivity(intent);

        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 2) {
            //跳转游戏
            LogUtils.d("Intent_Type","2");
            Intent intent = new Intent(getActivity(), GameInfoActivity.class);
            // jumpurl must hold a decimal integer here; Integer.parseInt throws
            // NumberFormatException otherwise, and the same holds for link types 4, 7 and 11 when
            // jumpurl is non-empty.
            intent.putExtra("gameId",Integer.parseInt(listResult.getDataPage().getResult().get(position).getJumpurl()));
            intent.putExtra("platformId",0);
            startActivity(intent);

        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 3) {
            //跳转h5页面
            LogUtils.d("Intent_Type","3");
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", listResult.getDataPage().getResult().get(position).getJumpurl());
            startActivity(intent);
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 4) {
            //跳转选分区
            LogUtils.d("Intent_Type","4");
            String gametypeId = listResult.getDataPage().getResult().get(position).getJumpurl();
            if (!StringUtil.isEmpty(gametypeId)) {
                // Sent over EventBus rather than as an Activity, so a subscriber elsewhere
                // switches to the sort section; an empty jumpurl sends 0.
                EventBus.getDefault().post(Integer.parseInt(gametypeId), "home_to_sort");
            } else {
                EventBus.getDefault().post(0, "home_to_sort");
            }
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 5) {
            //跳转选游戏
            LogUtils.d("Intent_Type","5");
            Intent intent = new Intent(getActivity(), SelectGameActivity.class);
            intent.putExtra("isForResult",false);
            startActivity(intent);
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 7) {
            //跳转服务器（游戏）分区
            LogUtils.d("Intent_Type","7");
            String linkUrl = listResult.getDataPage().getResult().get(position).getJumpurl();
            if (!StringUtil.isEmpty(linkUrl)) {
                EventBus.getDefault().post(Integer.parseInt(linkUrl), "home_to_sort");
            } else {
                EventBus.getDefault().post(0, "home_to_sort");
            }
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 8) {
            //跳转Q币充值
            LogUtils.d("Intent_Type","8");
            Intent intent = new Intent(getActivity(), RechargeQQCoinActivity.class);
            startActivity(intent);
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 9) {
            // Type 9 only logs; types not handled in any branch, such as 6, 14 and 16, do nothing
            // at all.
            LogUtils.d("Intent_Type","9");
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 10) {
            //跳转开服表
            LogUtils.d("Intent_Type","10");
            Intent intent = new Intent(getActivity(), GameOpenServerActivity.class);
            startActivity(intent);
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 11) {
            //标签搜索－标签
            LogUtils.d("Intent_Type","11");
            Intent intent = new Intent(getActivity(), TopicListActivity.class);
            intent.putExtra("tagId", Integer.parseInt(listResult.getDataPage().getResult().get(position).getJumpurl()));
            startActivity(intent);
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 12) {
            //角色搜索－选择游戏
            LogUtils.d("Intent_Type","2");
            Intent intent = new Intent(getActivity(),SelectRoleGameActivity.class);
            intent.putExtra("isForResult",false);
            startActivity(intent);
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 13) {
            //网易第三方跳转
            LogUtils.d("Intent_Type","3");
            // The URL is stored before the login check, so it is already saved when the user is
            // sent to LoginActivity instead of the web page.
            PreferencesUtils.putString(getActivity(), "netease_url", listResult.getDataPage().getResult().get(position).getJumpurl());
            if (!AppParamsUtils.isLogin()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }

            Intent intent = new Intent(getActivity(), WebNeteaseActivity.class);
            intent.putExtra("url", listResult.getDataPage().getResult().get(position).getJumpurl());
            getActivity().startActivity(intent);
        } else if (listResult.getDataPage().getResult().get(position).getLinkType() == 15) {
            //活动列表
            Intent intent = new Intent(getActivity(),ActiveListActivity.class);
            intent.putExtra("id",listResult.getDataPage().getResult().get(position).getJumpurl());
            startActivity(intent);
        } else if (linkType == 17 || linkType == 18 || linkType == 19 || linkType == 20) {
            //跳转新版游戏分类
            EventBus.getDefault().post(linkType,"home_to_new_class");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Opens the H5 game page for a task delivered on "get_h5_game_url", first closing any loading
     * dialog; the launch is skipped while the fragment is not resumed.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(final DownloadTask item) {
        LogUtils.d(TAG, "getH5GameUrl=======");
        // Any exception, including a null item, is printed and swallowed so the event handler
        // cannot crash the main thread.
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }

            if (!isResumed) {
                return;
            }
            Intent intent = new Intent(getActivity(), H5GameActivity.class);
            intent.putExtra("url", item.getUrl());
            intent.putExtra("gameId", item.getGameId());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(final String msg) {
        LogUtils.d(TAG, "closeGameLoading--------------");
        try {

            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }

            if (NetworkDialog.isShowing()) {
                NetworkDialog.dismiss();
            }

            if (!isResumed) {
                return;
            }

            if (getActivity() == null) {
                return;
            }
            ToastUtils.showToast(getActivity().getApplicationContext(), msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only what == 444 does any work: it ends the scroll-to-top hold set in goTop and re-posts the
     * rocket state.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 444) {
                scrollingToTop = false;
                //刷新火箭按钮
                lazyLoadIfReady();
            }
            return true;
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("RecommendTestFragment", "onDestroyView============");
        // Stops a pending delayed load from calling refreshData on a view that is gone.
        viewDestroyed = true;
        handler.removeMessages(111);
        if (presenter != null) {
            // Releases the presenter's subscriptions together with the view, so responses stop
            // arriving.
            presenter.clearDisposables();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("RecommendTestFragment", "onPause============");
        isResumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("RecommendTestFragment", "isVisibleToUser===" + isVisibleToUser);
        try {
            // Stored first, because lazyLoadIfReady and goTop read it.
            visibleToUser = isVisibleToUser;
            if (isVisibleToUser) {
                isResumed = true;

                if (listResult == null) {
                    handler.sendEmptyMessageDelayed(111, 500);
                }
                lazyLoadIfReady();
            } else {
                // Leaving the tab runs onPause directly, so isResumed is also cleared on tab
                // switches and not only when the Activity pauses.
                onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void lazyLoadData() {
        // Re-reads the arguments at load time and then gives them to the adapter, so the tab set
        // in initData is replaced by the real template.
        templateId = getArguments().getInt("templateId");
        templateName = getArguments().getString("templateName");
        LogUtils.e("懒加载", templateId + templateName);
        loadDataDelayed(templateId);
        if (adapter != null) {
            adapter.setTab(templateId, templateName);
        }
    }

    /**
     * Waits 500 ms on a timer and then calls refreshData on the observing thread; the id parameter
     * is not used, and refreshData reads templateId instead.
     */
    public void loadDataDelayed(int id) {

        io.reactivex.q.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new g() {

                    @Override
                    public void accept(Object o) throws Exception {
                        onTick((Long) o);
                    }

                    public void onTick(Long aLong) throws Exception {
                        // Covers the view being destroyed during the 500 ms wait.
                        if (viewDestroyed) {
                            return;
                        }
                        refreshData();
                    }

                }, new g() {

            @Override
            public void accept(Object o) throws Exception {
                onError((Throwable) o);
            }

            public void onError(Throwable e) throws Exception {


            }
        });
    }


    /**
     * Advances the banner only while the list is idle and within 550 px of the top; for example,
     * an offset of 600 or an active fling leaves the banner as it is.
     */
    public void resumeImageLoading() {
        if (!isScrolling && scrollOffset < 550) {
            if (adapter != null) {
                adapter.scrollBannerNext();
            }else{
                LogUtils.e(TAG,"Adapter 没有初始化");
            }
        }
    }


    /**
     * After an install removes a file, re-sets the current list on the adapter so rows redraw
     * their download state; the url is only logged.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "delete_after_install")
    public void deleteFile(String url) {
        LogUtils.e("deleteFile", url);
        if (adapter != null) {
            adapter.setListResult(listResult);
        }
    }

    /**
     * 允许接收进度
     *
     * @return 列表未滚动时为true
     */
    @Override
    public boolean canDrawProgress() {
        if (isScrolling) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 接收进度更新
     */
    @Override
    public void notifyProgress(int gameId, int itemType, long totalProgress, long now, int status) {
        // Every status other than 1 is logged; all updates are forwarded to the adapter no matter
        // what the status is.
        if (status != 1) {
            LogUtils.d(TAG, "eeeeeee " + status);
        }
        if (adapter != null) {
            adapter.notifyProgress(gameId, itemType, totalProgress, now, status);
        } else {
            LogUtils.d(TAG, "adapter 为空 不能更新ui");
        }
    }


}
