/*
 * Runs the game search screen: the user types a query, taps a history or hot-word chip, or uses
 * the keyboard action, and the presenter returns result pages through showSearchResult and
 * appendSearchResult. Every search path resets currentPage to 1 and arms a 5-second timeout
 * message before calling searchGames; further pages come from scrolling to the end or from
 * automatic follow-up requests when too few rows arrive. One main-thread Handler coordinates the
 * work with four message codes: 0 reloads and redraws history, 1 runs a debounced search, 2 shows
 * the timeout view, and 3 shows an error. Search history lives in preferences as one ';'-joined
 * string. EventBus subscribers react to download, account and network events, and some of them act
 * only while the screen is resumed.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerSearchDownComponent;
import com.dalsalor.buff.di.module.SearchDownModule;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.TopicListAdapter;
import com.dalsalor.buff.app.utils.EditPopupUtils;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.NetworkUtils;
import com.dalsalor.buff.app.utils.AppContextHolder;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.app.utils.ActivityCallback;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.VerticalSwipeRefreshLayout;
import com.dalsalor.buff.mvp.contract.SearchDownContract;
import com.dalsalor.buff.mvp.model.DownloadAccountEvent;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
import com.dalsalor.buff.mvp.model.entity.SearchForYouRecResult;
import com.dalsalor.buff.mvp.model.entity.SearchGameListResult;
import com.dalsalor.buff.mvp.model.entity.SearchNewDownChargeResult;
import com.dalsalor.buff.mvp.model.entity.SearchNewHotResult;
import com.dalsalor.buff.mvp.presenter.SearchDownPresenter;
import com.dalsalor.buff.mvp.ui.adapter.SearchDownItemAdapter;
import com.dalsalor.buff.mvp.ui.adapter.SearchForYouRecAdapter;
import com.dalsalor.buff.mvp.ui.adapter.SearchGameListAdapter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.buff.mvp.ui.view.LastInputEditText;
import com.dalsalor.buff.mvp.ui.view.RebateAccountPopup;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 搜索页
 */
public class SearchActivity extends ADownloadActivity<SearchDownPresenter> implements ItemClickListener, ActivityCallback, SearchDownContract.SearchDownView {

    /**
     * Both its text and its hint feed getKeyword, so a hint set by showDefaultKey becomes the
     * query whenever the box is left empty.
     */
    @BindView(R.id.et_search)
    LastInputEditText et_search;//搜索输入框
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;//取消按钮
    @BindView(R.id.iv_del)
    ImageView iv_del;//清除输入框中的内容
    @BindView(R.id.tv_clear)
    TextView tv_clear;//清除历史搜索记录
    @BindView(R.id.ll_no_like)
    LinearLayout ll_no_like;//无内容LinearLayout
    /**
     * Rebuilt from scratch by showSearchHistory each time message 0 is handled.
     */
    @BindView(R.id.ol_sear_his)
    OrderLayout ol_sear_his;//历史记录
    @BindView(R.id.tv_no_his)
    TextView tv_no_his;//历史记录无
    /**
     * Holds the result list. It is shown when there are results, and hidden while the input is
     * blank or one character long, or when a search finds nothing.
     */
    @BindView(R.id.refreshLayout4)//下拉刷新
    SwipeRefreshLayout refreshLayout4;
    @BindView(R.id.rv_list4)//搜索结果列表
    RecyclerView rvlist4;
    /**
     * Pulling it reloads history, hot words, recommendations, the default key and recent
     * downloads/charges. Its spinner is stopped in showDownCharged and showErrorMessage.
     */
    @BindView(R.id.refreshLayout1)//下拉刷新
    VerticalSwipeRefreshLayout refreshLayout1;
    @BindView(R.id.iv_search)
    ImageView iv_search;//搜索按钮
    /**
     * Made visible when a search is sent, but only while the network is connected. It is hidden
     * when a result arrives or an error is reported.
     */
    @BindView(R.id.rl_searching_anim) //搜索动画
            RelativeLayout rl_searching_anim;
    @BindView(R.id.iv_searching_anim)//搜索中图片
            ImageView iv_searching_anim;
    /**
     * Shown either by Handler message 2, 5 seconds after a request with no result yet, or by
     * message 3 when the error text equals the network-exception string. Tapping tv_again inside
     * it repeats the search.
     */
    @BindView(R.id.rl_searching_outtime)//搜索超时
            RelativeLayout rl_searching_outtime;
    @BindView(R.id.ll_sear_his) //历史记录
            LinearLayout ll_sear_his;
    @BindView(R.id.ll_downed_charged) //已下载/已充值适配
            LinearLayout ll_downed_charged;
    @BindView(R.id.rv_list1)//已下载/已充值适配
            RecyclerView rvList1;
    @BindView(R.id.ol_new_hot)//新热搜
            OrderLayout ol_new_hot;
    @BindView(R.id.ll_new_hot)
    LinearLayout ll_new_hot;
    @BindView(R.id.ll_for_you_rec)//为你推荐
            LinearLayout ll_for_you_rec;
    @BindView(R.id.rv_list_for_you)//为你推荐
            RecyclerView rv_list_for_you;

    /**
     * Newest entry first, because loadSearchHistory reverses the stored order. saveSearchHistory
     * also checks this list for duplicates.
     */
    List<String> searchHistory = new ArrayList<>();//历史记录集合
    LinearLayoutManager layoutManager;//布局管理
    NetworkUtils networkHelper;//网络判断
    SearchGameListResult gameListResult;//搜索游戏列表的结果
    SearchNewDownChargeResult downChargeResult;//已下载/已充值的结果
    SearchForYouRecResult forYouResult;//为你推荐结果
    SearchGameListAdapter gameListAdapter;//搜索结果adapter
    SearchForYouRecAdapter forYouAdapter;//为你推荐adapter
    /**
     * 1-based page index. Each fresh search resets it to 1, and each follow-up page request
     * pre-increments it before the call.
     */
    int currentPage = 1;//搜索列表当前页
    int pageSize = 10;//搜索列表每页条数
    /**
     * Guards the text watcher. When code calls setText with a word equal to this value,
     * onTextChanged does not schedule a second, debounced search for the same word.
     */
    String lastSearchWord = "";//最后一次的搜索词
    /**
     * Set by searchAction to the trimmed text, or to the trimmed hint when the box is empty. It is
     * used only for tracking there.
     */
    public String searchWord;//搜索词

    /**
     * Adapter position of the last visible row, refreshed by onScrolled and checked by
     * onScrollStateChanged to detect reaching the end.
     */
    private int lastVisiblePosition;
    /**
     * True between onResume and onPause. The EventBus subscribers use it so that only a foreground
     * screen navigates, refreshes or shows a toast.
     */
    private boolean isResumed = false;
    /**
     * Set in the apply popup's onSubmit when the submitted text differs from the current keyword.
     * handleApplyResult then searches for applyWord instead of only showing a toast.
     */
    private boolean needApply = false;
    private String applyWord = "";
    /**
     * Copied from the latest first-page result and compared with currentPage to decide whether
     * more pages may be requested.
     */
    int totalPages;
    int pendingCount = 0;


    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void bindComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module created from this view and injects this
        // activity, which is what makes mPresenter usable in initData.
        DaggerSearchDownComponent.builder().appComponent(appComponent).searchDownModule(new SearchDownModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Density and status bar are set before any view work so that later sizes use the custom
        // density.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);
        //GrowingIO 埋点搜索页
        GrowingIO instance = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            TrackingUtils.addCommonParams(this, object);
            instance.track("search_page_views", object);
            LogUtils.d("GrowIO", "搜索页-浏览数");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered here so the @Subscriber methods below receive the download, account, network
        // and subpackage events.
        EventBus.getDefault().register(this);// 注册事件总线
        networkHelper = new NetworkUtils(this);//加载网络判断传入context(Activity)
        setupSearchListeners();// 设置输入监听
        // Posted rather than called directly, so history is loaded and drawn on a later pass of
        // the main loop, after initData has finished.
        uiHandler.sendEmptyMessage(0);// 加载搜索历史记录
        layoutManager = new LinearLayoutManager(this);//搜索结果列表布局管理，加载适配器
        rvlist4.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rvlist4.getItemAnimator()).setSupportsChangeAnimations(false);//解决刷新item闪动的问题
        gameListAdapter = new SearchGameListAdapter(this, this);
        rvlist4.setAdapter(gameListAdapter);
        setupScrollListener();//设置滑动加载更多
        setupRefreshLayouts();//设置下拉刷新
        // Requests focus and sets the window to keep the soft keyboard visible on entry.
        focusSearchInput(et_search);//输入框聚焦
        // The four requests are independent. Each result arrives through its own view callback:
        // showNewHot, showForYouRec, showDefaultKey and showDownCharged.
        mPresenter.loadSearchNewHot();//新热搜
        mPresenter.loadSearchForYouRec();//为你推荐
        mPresenter.loadDefaultKeys();//默认词
        mPresenter.loadNewDownCharge();//下载充值
        //添加动画载入
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Disk caching of the decoded resource lets the looping search animation load faster on
        // later opens.
        Glide.with(this).load(R.drawable.iv_searching_anim).apply(options).into(iv_searching_anim);//搜索动画
    }

    /**
     * 设置历史搜索记录
     */
    private void showSearchHistory() {
        // Clearing first keeps chips from piling up, since this runs again after every save, clear
        // or refresh.
        ol_sear_his.removeAllViews();
        if (searchHistory != null && searchHistory.size() > 0) {//大于0时进行设置历史记录
            ol_sear_his.setVisibility(View.VISIBLE);
            tv_no_his.setVisibility(View.GONE);
            for (int i = 0; i < searchHistory.size(); i++) {//历史记录字段显示
                final String keyword = searchHistory.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.btn_round_33_gray);//历史记录背景颜色
                // Padding is in raw pixels (40 horizontal, 12 vertical), not dp, so its visual
                // size changes with screen density.
                tv.setPadding(40, 12, 40, 12);
                tv.setText(keyword);
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.txt_gray1));//历史记录字体颜色
                ol_sear_his.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // 搜索
                        LogUtils.i(tag, "onItemClick : " + keyword);
                        // Setting lastSearchWord before setText makes the text watcher see an
                        // equal word and skip its 500 ms debounced search, so only the explicit
                        // searchGames call below runs.
                        lastSearchWord = keyword;
                        et_search.setText(keyword);
                        // Re-saving an existing chip's word writes nothing, because
                        // saveSearchHistory skips duplicates, but it still posts message 0.
                        saveSearchHistory(keyword);

                        if (networkHelper.isConnected()) {
                            rl_searching_outtime.setVisibility(View.GONE);
                            rl_searching_anim.setVisibility(View.VISIBLE);
                        }

                        // Any earlier timeout is removed before a new one is armed, so only the
                        // latest request can raise the timeout view.
                        uiHandler.removeMessages(2);
                        uiHandler.sendEmptyMessageDelayed(2, 5000);

                        currentPage = 1;
                        LogUtils.i(tag, "setHisLayout getSearchGameList");

                        // getKeyword re-reads the box that was just filled. A one-character
                        // keyword therefore yields "" and is sent as an empty query.
                        mPresenter.searchGames(getKeyword(), currentPage, pageSize);

                    }
                });
            }
        } else {
            ol_sear_his.setVisibility(View.GONE);
            tv_no_his.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 加载搜索历史
     */
    private void loadSearchHistory() {
        searchHistory.clear();
        // The stored value is a single string such as "a;b;c". Split and reversed, it yields [c,
        // b, a], so the most recently saved word is drawn first.
        String object = PreferencesUtils.getString(this, "search_his");
        // No stored value leaves the list empty, which makes showSearchHistory show the "no
        // history" text.
        if (object == null) return;
        String[] arrs = object.split(";");
        for (int i = 0; i < arrs.length; i++) {
            searchHistory.add(arrs[i]);
        }
        Collections.reverse(searchHistory);
    }

    /**
     * 输入框聚焦
     */
    private void focusSearchInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever the screen
        // gains focus, not only on first entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick({R.id.iv_del, R.id.tv_clear, R.id.tv_cancle, R.id.tv_click_apply, R.id.tv_my_game, R.id.iv_search, R.id.tv_again})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_again://重新搜索
                // The page is reset even when the keyword turns out empty and the retry is
                // abandoned.
                currentPage = 1;
                if (TextUtils.isEmpty(getKeyword())) {
                    return;
                }
                if (networkHelper.isConnected()) {
                    rl_searching_outtime.setVisibility(View.GONE);
                    rl_searching_anim.setVisibility(View.VISIBLE);
                }
                LogUtils.i(tag, "tv_again getSearchGameList");
                uiHandler.removeMessages(2);
                uiHandler.sendEmptyMessageDelayed(2, 5000);
                mPresenter.searchGames(getKeyword(), currentPage, pageSize);
                break;
            case R.id.tv_cancle://取消
                //GrowingIO 埋点 取消按钮
                GrowingIO stuTwoVariable5 = GrowingIO.getInstance();
                JSONObject stuTwoJsonObject5 = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(this, stuTwoJsonObject5);
                    stuTwoVariable5.track("search_page_cancel_btn_clicks", stuTwoJsonObject5);
                    LogUtils.d("GrowIO", "搜索页-取消按钮-点击数 ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tracking is sent before finish so the event is queued while the activity is
                // still alive.
                finish();
                break;
            case R.id.tv_clear:// 清除搜索历史
                // Both keyboard helpers are called before the confirm popup, which is anchored to
                // et_search.
                KeyboardUtils.hideSoftKeyboard(this);
                KeyboardUtils.hideSoftInput(this);
                if (searchHistory != null && searchHistory.size() > 0) {
                    // The confirm popup appears only when there is history. Confirming clears
                    // preferences and redraws; cancelling only hides the keyboard again.
                    DialogUtils.showConfirmPopup(this, R.layout.pop_search_clear_tip, "是否确认清除搜索记录", et_search, new ConfirmCallback() {
                        @Override
                        public void onCancel() {
                            KeyboardUtils.hideSoftKeyboard(SearchActivity.this);
                        }

                        @Override
                        public void onConfirm() {
                            clearSearchHistory();
                        }
                    }, false, "");
                } else {
                    ToastUtils.showToast(this, "您的搜索记录为空");
                }
                break;
            case R.id.tv_click_apply:
                KeyboardUtils.showSoftInput(this);
                // The popup is prefilled with getKeyword(). onSubmit records whether the user
                // changed that text, which decides how handleApplyResult reacts.
                EditPopupUtils.showEditPopup(this, R.layout.pop_edit_yes, et_search,
                        "请输入您想找的游戏，我们会尽快处理", "请输入申请内容", getKeyword(), "提交", new TopicListAdapter() {
                            @Override
                            public void onSubmit(String content) {
                                applyWord = content;
                                // Equal text means the request is for the word already searched,
                                // so no new search follows a successful apply.
                                if (getKeyword().equals(content)) {
                                    needApply = false;
                                } else {
                                    needApply = true;
                                }
                                //GrowingIO 申请按钮点击量
                                GrowingIO stuTwoVariable = GrowingIO.getInstance();
                                JSONObject stuTwoJsonObject = new JSONObject();
                                try {
                                    TrackingUtils.addCommonParams(SearchActivity.this, stuTwoJsonObject);
                                    stuTwoJsonObject.put("Buff_search_word",content);
                                    stuTwoVariable.track("search_page_apply_btn_clicks", stuTwoJsonObject);
                                    LogUtils.d("GrowIO", "搜索结果页-申请按钮-点击数"+content);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mPresenter.submitGameApply(content, getKeyword());
                            }

                            @Override
                            public void onDismiss() {
                                KeyboardUtils.hideSoftKeyboard(SearchActivity.this);
                            }
                        });
                break;
            case R.id.iv_del:
                // Clearing the text fires the watcher's empty-input branch, which hides the result
                // list and shows history again.
                et_search.setText("");
                break;
            case R.id.iv_search:
                LogUtils.i(tag, "searchAction iv_search");
                // true marks a user-confirmed search: it is saved to history and hides the
                // keyboard, unlike the debounced search posted by message 1.
                this.searchAction(true);
                break;
            case R.id.tv_my_game:
                //GrowingIO 下载/充值区域
                GrowingIO stuTwoVariable3 = GrowingIO.getInstance();
                JSONObject stuTwoJsonObject3 = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(this, stuTwoJsonObject3);
                    stuTwoVariable3.track("search_page_recentDownload_recharge_myGame_clicks", stuTwoJsonObject3);
                    LogUtils.d("GrowIO", "搜索页-最近下载/充值区我的游戏-点击数");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent gameIntent = new Intent(this, MainActivity.class);
                // TabPosition 1 is read by MainActivity to choose its tab. This screen then
                // finishes so it does not stay on the back stack.
                gameIntent.putExtra("TabPosition", 1);
                startActivity(gameIntent);
                finish();
                break;
        }
    }

    /**
     * 获取text的内容
     */
    public String getSearchText() {
        // Unlike getKeyword, this returns the untrimmed text and applies no minimum length or
        // placeholder check.
        if (et_search.getText().toString().equals("")) {
            return et_search.getHint().toString();
        } else {
            return et_search.getText().toString();
        }
    }

    /**
     * 发起搜索操作
     */
    private void searchAction(boolean isSaveSp) {
        LogUtils.i(tag, "searchAction isSaveSp : " + isSaveSp);
        // The default-word branch covers empty text with a non-empty hint. Either branch stores
        // the word it tracks into searchWord.
        if ((et_search.getText().toString().trim().equals("") && !(et_search.getHint().equals("")))) {
            //GrowingIO 使用默认词-搜索次数
            GrowingIO stuTwoVariable2 = GrowingIO.getInstance();
            JSONObject stuTwoJsonObject2 = new JSONObject();
            try {
                TrackingUtils.addCommonParams(this, stuTwoJsonObject2);
                stuTwoJsonObject2.put("Buff_default_word", et_search.getHint().toString().trim());
                searchWord = et_search.getHint().toString().trim();
                stuTwoVariable2.track("search_page_use_default_word_counts", stuTwoJsonObject2);
                LogUtils.d("GrowIO", "搜索页-使用默认词-搜索次数  " + et_search.getText().toString().trim() + " hint : " + et_search.getHint().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            //GrowingIO 搜索-搜索次数
            GrowingIO stuTwoVariable2 = GrowingIO.getInstance();
            JSONObject stuTwoJsonObject2 = new JSONObject();
            try {
                TrackingUtils.addCommonParams(this, stuTwoJsonObject2);
                stuTwoJsonObject2.put("Buff_search_word", et_search.getText().toString().trim());
                searchWord = et_search.getText().toString().trim();
                stuTwoVariable2.track("search_page_use_search_counts", stuTwoJsonObject2);
                LogUtils.d("GrowIO", "搜索页-搜索-搜索次数  " + et_search.getText().toString().trim() + " hint : " + et_search.getHint().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A single character is never searched (getKeyword returns ""), so an explicit search with
        // one character only shows this toast and then returns below.
        if (isSaveSp && et_search.getText().toString().trim().length() == 1) {
            ToastUtils.showToast(this, "请输入更多内容");
        }

        // Returns when both the text and the usable hint give no keyword, after tracking has
        // already been sent.
        if (TextUtils.isEmpty(getKeyword())) {
            return;
        }

        if (isSaveSp) {// 保存搜索记录
            saveSearchHistory(getKeyword());
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }

        // Setting lastSearchWord before filling an empty box with the hint keeps the watcher from
        // scheduling a duplicate debounced search.
        lastSearchWord = getKeyword();
        if (StringUtil.isEmpty(et_search.getText().toString())) {
            et_search.setText(getKeyword());
        }

        if (networkHelper.isConnected()) {
            rl_searching_anim.setVisibility(View.VISIBLE);
            rl_searching_outtime.setVisibility(View.GONE);
        }

        // Every call starts again from page 1. showSearchResult then replaces the list instead of
        // appending to it.
        currentPage = 1;

        LogUtils.i(tag, "searchAction getSearchGameList");
        uiHandler.removeMessages(2);
        uiHandler.sendEmptyMessageDelayed(2, 5000);
        mPresenter.searchGames(getKeyword(), currentPage, pageSize);

    }

    /**
     * 获取搜索词
     */
    private String getKeyword() {
        // Guards calls made after views are unbound, such as Handler messages delivered late.
        if (null == et_search) {
            return "";
        }

        // Empty text falls back to the hint unless the hint is the built-in placeholder prompt.
        // Text of one character gives "". For example, " ab " gives "ab", " a " gives "", and
        // empty text with the hint "xyz" gives "xyz".
        return "".equals(et_search.getText().toString().trim()) ?
                (et_search.getHint().toString().equals("搜索您感兴趣的内容") ? "" : et_search.getHint().toString()) :
                (et_search.getText().toString().trim().length() == 1 ? "" : et_search.getText().toString().trim());
    }


    @Override
    public void showErrorMessage(String message) {
        LogUtils.i(tag, "showErrorMessage");
        // Both spinners are stopped because the failing request may have come from either
        // pull-to-refresh.
        if (refreshLayout4 != null) {
            refreshLayout4.setRefreshing(false);
        }
        if (refreshLayout1 != null) {
            refreshLayout1.setRefreshing(false);
        }

        // The text is handed to Handler case 3, which chooses between the timeout view and a
        // silent hide.
        Message msg = uiHandler.obtainMessage();
        msg.what = 3;
        msg.obj = message;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void registerDownloadReceiver() {
        // Clears the login state and broadcasts "login_out" on EventBus before telling the user to
        // log in again.
        AppParamsUtils.loginOut(this);
        EventBus.getDefault().post("login_out", "login_out");
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        handleIntent(new Intent(this, MainActivity.class));

    }

    @Override
    public void showNewHot(SearchNewHotResult result) {
        // An empty hot-word list hides the whole section instead of showing an empty box.
        if (result.getHotkeyList().size() > 0) {
            ll_new_hot.setVisibility(View.VISIBLE);
            showNewHotWords(result.getHotkeyList());
        } else {
            ll_new_hot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showForYouRec(SearchForYouRecResult result) {
        if (result.getDataList().size() > 0) {
            // The result is kept while a new adapter is built on every call. Because of that,
            // refreshLayout1 can rebuild this section repeatedly.
            forYouResult = result;
            ll_for_you_rec.setVisibility(View.VISIBLE);
            //为你推荐
            forYouAdapter = new SearchForYouRecAdapter(this, result.getDataList(), this);

            GridLayoutManager layoutManager = null;
            // In a HORIZONTAL grid the span count is the number of rows. One item uses one row;
            // two or more items fill two rows side by side, column by column.
            if (result.getDataList().size() < 2) {
                layoutManager = new GridLayoutManager(this, 1);

            } else {
                layoutManager = new GridLayoutManager(this, 2);

            }
            layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            layoutManager.setReverseLayout(false);
            rv_list_for_you.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) rv_list_for_you.getItemAnimator()).setSupportsChangeAnimations(false);//解决刷新item闪动的问题
            rv_list_for_you.setAdapter(forYouAdapter);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener. Clearing it first lets a repeat call of this method, such as on
            // refresh, attach again.
            rv_list_for_you.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(rv_list_for_you);
        } else {
            ll_for_you_rec.setVisibility(View.GONE);
        }
    }


    /**
     * 接口配置的默认词
     */
    @Override
    public void showDefaultKey(SearchDefaultKeyResult result) {
        // A blank default key keeps the current hint, which getKeyword treats as "no keyword" when
        // it is the placeholder.
        if (!TextUtils.isEmpty(result.getDefaultKey())) {
            et_search.setHint(result.getDefaultKey());
        }
    }

    @Override
    public void showDownCharged(SearchNewDownChargeResult result) {
        // Completes the pull-to-refresh on refreshLayout1, since this is one of the calls it
        // triggers.
        if (refreshLayout1 != null) {
            refreshLayout1.setRefreshing(false);
        }

        downChargeResult = result;

        // A null result is stored first and then hides the section. showSearchResult and the
        // watcher later check downChargeResult before re-showing it.
        if (result != null && downChargeResult.getDataList().size() > 0) {
            ll_downed_charged.setVisibility(View.VISIBLE);
            // A fresh horizontal adapter is set on each result, so old rows are replaced rather
            // than merged.
            SearchDownItemAdapter downItemAdapter = new SearchDownItemAdapter(this, null);
            rvList1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvList1.setAdapter(downItemAdapter);
            downItemAdapter.setDataList(downChargeResult.getDataList());
        } else {
            ll_downed_charged.setVisibility(View.GONE);
        }
    }

    private void updateLoadState(int size) {
        // With pageSize 10, a page of 10 or fewer rows sets load state 2 and 11 or more sets 0.
        // The follow-up logic in showSearchResult may then overwrite the state with 1.
        if (size <= pageSize) {
            gameListAdapter.setLoadState(2);
        } else {
            gameListAdapter.setLoadState(0);
        }
    }


    @Override
    public void showSearchResult(SearchGameListResult result) {

        //取消刷新动画
        if (refreshLayout4 != null) {
            // Stops the result list's pull-to-refresh spinner, if one was running.
            refreshLayout4.setRefreshing(false);
        }
        gameListResult = result;

        rl_searching_anim.setVisibility(View.GONE);
        rl_searching_outtime.setVisibility(View.GONE);
        // Cancelling message 2 keeps the timeout view from appearing after a result has already
        // arrived.
        uiHandler.removeMessages(2);//取消搜索超时，已展示内容

        if (gameListResult != null && gameListResult.getDataPage() != null) {

            // totalPages is taken from every first-page result and then limits the page requests
            // made here, in appendSearchResult and by the scroll listener.
            totalPages = gameListResult.getDataPage().getTotalPages();
            // The empty view appears only when this page is empty and no later page exists. With
            // currentPage 1 and totalPages 3, an empty page instead triggers a request for page 2
            // below.
            if (gameListResult.getDataPage().getResult().size() == 0 && currentPage >= totalPages) {
                //GrowingIO 埋点 搜索结果页
                GrowingIO stuOneVariable2 = GrowingIO.getInstance();
                JSONObject stuOneJsonObject2 = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(this, stuOneJsonObject2);
                    stuOneJsonObject2.put("Buff_search_word", et_search.getText().toString().trim());
                    stuOneVariable2.track("search_result_page_result_list_null_style_views", stuOneJsonObject2);
                    LogUtils.d("GrowIO", "搜索结果页-结果列表-无内容样式-浏览数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ll_no_like.setVisibility(View.VISIBLE);
                ll_downed_charged.setVisibility(View.GONE);
                ll_sear_his.setVisibility(View.GONE);
                refreshLayout4.setVisibility(View.GONE);

            } else {
                ll_no_like.setVisibility(View.GONE);
                if (downChargeResult != null && downChargeResult.getDataList().size() > 0) {
                    ll_downed_charged.setVisibility(View.VISIBLE);
                }
                ll_sear_his.setVisibility(View.VISIBLE);
                refreshLayout4.setVisibility(View.VISIBLE);
            }

            updateLoadState(gameListResult.getDataPage().getResult().size());

            // replaceData discards earlier rows. Follow-up pages are added by appendSearchResult.
            gameListAdapter.replaceData(gameListResult.getDataPage().getResult());

            //当前页条数为0,且总页数大于当前页,加载下一页数据
            if (result.getDataPage().getResult().size() == 0 && currentPage < totalPages) {
                gameListAdapter.setLoadState(1);
                mPresenter.searchGames(getKeyword(), ++currentPage, pageSize);
            } else if (gameListResult.getDataPage().getResult().size() < 9) {
                //当前页条数小于9,自动加载下一页数据
                // State 1 is set whenever another page has just been requested, and state 2 once
                // currentPage has reached totalPages.
                if (currentPage < totalPages) {
                    gameListAdapter.setLoadState(1);
                    mPresenter.searchGames(getKeyword(), ++currentPage, pageSize);
                } else {
                    gameListAdapter.setLoadState(2);
                }
            }
        }

        //GrowingIO 埋点 搜索结果页
        GrowingIO stuOneVariable0 = GrowingIO.getInstance();
        JSONObject stuOneJsonObject0 = new JSONObject();
        try {
            TrackingUtils.addCommonParams(this, stuOneJsonObject0);
            stuOneJsonObject0.put("Buff_search_word", et_search.getText().toString().trim());
            stuOneVariable0.track("search_page_result_list_views", stuOneJsonObject0);
            LogUtils.d("GrowIO", "搜索结果页-结果列表-浏览量");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void appendSearchResult(SearchGameListResult result) {

        // The searching animation is not hidden here. Only the timeout message is cancelled, since
        // this page follows an earlier result.
        rl_searching_outtime.setVisibility(View.GONE);
        uiHandler.removeMessages(2);//取消搜索超时，已展示内容

        if (result != null && result.getDataPage() != null) {
            List<SearchGameListResult.DataPageBean.ResultBean> appendResult = result.getDataPage().getResult();

            // Rows are added into the list held by the first-page result, so gameListResult must
            // already have been set by showSearchResult.
            gameListResult.getDataPage().getResult().addAll(appendResult);

            // Tests the combined list, so the empty view appears only when no page so far has
            // returned any row.
            if (gameListResult.getDataPage().getResult().size() == 0 && currentPage >= totalPages) {
                //GrowingIO 埋点 无内容
                GrowingIO stuOneVariable = GrowingIO.getInstance();
                JSONObject stuOneJsonObject = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(this, stuOneJsonObject);
                    stuOneJsonObject.put("Buff_search_word", et_search.getText().toString().trim());
                    stuOneVariable.track("search_result_page_result_list_null_style_views", stuOneJsonObject);
                    LogUtils.d("GrowIO", "搜索结果页-结果列表-无内容样式-浏览数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ll_no_like.setVisibility(View.VISIBLE);
                ll_downed_charged.setVisibility(View.GONE);
                ll_sear_his.setVisibility(View.GONE);
                refreshLayout4.setVisibility(View.GONE);

            } else {
                ll_no_like.setVisibility(View.GONE);
                if (downChargeResult != null && downChargeResult.getDataList().size() > 0) {
                    ll_downed_charged.setVisibility(View.VISIBLE);
                }
                ll_sear_his.setVisibility(View.VISIBLE);
                refreshLayout4.setVisibility(View.VISIBLE);
            }

            // The whole combined list is passed again, so the adapter shows every page gathered
            // since the last fresh search.
            gameListAdapter.setResults(gameListResult.getDataPage().getResult());
            //当前页条数为0,且总页数大于当前页,加载下一页数据
            if (result.getDataPage().getResult().size() == 0 && currentPage < totalPages) {
                gameListAdapter.setLoadState(1);
                mPresenter.searchGames(getKeyword(), ++currentPage, pageSize);
            } else if (gameListResult.getDataPage().getResult().size() < 9) {
                //列表条数小于9,自动加载下一页数据
                if (currentPage < totalPages) {
                    gameListAdapter.setLoadState(1);
                    mPresenter.searchGames(getKeyword(), ++currentPage, pageSize);
                } else {
                    gameListAdapter.setLoadState(2);
                }
            }
        }
    }

    @Override
    public void handleApplyResult(BaseIntResult result) {
        // A code of 0 counts as success. Data 1 together with needApply means the edited word now
        // has results, so it is searched at once.
        if (result.getCode() == 0) { //申请成功
            if (result.getData() == 1 && needApply) {
                ToastUtils.showToast(this, "已为您匹配新的搜索结果");
                LogUtils.i(tag, "getSearchSaveContent : " + applyWord);
                // lastSearchWord is set before setText so the watcher does not also post a
                // debounced search for the same word.
                lastSearchWord = applyWord;
                et_search.setText(lastSearchWord);
                saveSearchHistory(lastSearchWord);

                if (networkHelper.isConnected()) {
                    rl_searching_anim.setVisibility(View.VISIBLE);
                    rl_searching_outtime.setVisibility(View.GONE);
                }

                currentPage = 1;
                LogUtils.i(tag, "getSearchSaveContent getSearchGameList");

                uiHandler.removeMessages(2);
                uiHandler.sendEmptyMessageDelayed(2, 5000);
                mPresenter.searchGames(getKeyword(), currentPage, pageSize);
            } else {
                ToastUtils.showToast(this, "申请成功，我们将尽快处理");


            }
        } else {
            ToastUtils.showToast(this, "申请失败，请稍后再试");
        }
    }

    /**
     * 展示新热搜词汇
     *
     * @param newHotLayout 热搜词列表
     */
    private void showNewHotWords(List<String> newHotLayout) {
        // Cleared first because refreshLayout1 can deliver hot words again.
        ol_new_hot.removeAllViews();

        if (newHotLayout != null && newHotLayout.size() > 0) {
            ol_new_hot.setVisibility(View.VISIBLE);

            for (final String keyword : newHotLayout) {
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.btn_round_33_yel);
                tv.setPadding(40, 12, 40, 12);
                tv.setText(keyword);
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.txt_gray3));
                ol_new_hot.addView(tv);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        //GrowingIO 热词点击量
                        GrowingIO stuTwoVariable = GrowingIO.getInstance();
                        JSONObject stuTwoJsonObject = new JSONObject();
                        try {
                            TrackingUtils.addCommonParams(SearchActivity.this, stuTwoJsonObject);
                            stuTwoJsonObject.put("Buff_search_word_hot", keyword);
                            stuTwoVariable.track("search_page_hot_word_clicks", stuTwoJsonObject);
                            LogUtils.d("GrowIO", "搜索页-搜索热词-点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // 搜索
                        LogUtils.i(tag, "onItemClick : " + keyword);
                        // Same flow as a history chip, with an extra tracking event. Saving the
                        // word also puts it into the history list through message 0.
                        lastSearchWord = keyword;
                        et_search.setText(keyword);
                        saveSearchHistory(keyword);//保存新热搜的搜索记录

                        if (networkHelper.isConnected()) {
                            rl_searching_anim.setVisibility(View.VISIBLE);
                            rl_searching_outtime.setVisibility(View.GONE);
                        }

                        currentPage = 1;
                        LogUtils.i(tag, "setNewHotLayout getSearchGameList");

                        uiHandler.removeMessages(2);
                        uiHandler.sendEmptyMessageDelayed(2, 5000);
                        mPresenter.searchGames(getKeyword(), currentPage, pageSize);
                    }
                });
            }
        } else {
            ol_new_hot.setVisibility(View.GONE);
        }
    }

    /**
     * 设置搜索点击文本的监听
     */

    private void setupSearchListeners() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Every text change first cancels any pending debounced search, so only the last
                // change within 500 ms can fire one.
                uiHandler.removeMessages(1);
                // The first test is covered by the second: any trimmed length of 0 or 1 takes this
                // branch and returns the screen to its pre-search layout.
                if ("".equals(charSequence.toString().trim()) || charSequence.toString().trim().length() <= 1) {//输入为空或只有一个字符

                    if (networkHelper.isConnected()) {
                        rl_searching_outtime.setVisibility(View.GONE);//隐藏搜索超时
                    }

                    rl_searching_anim.setVisibility(View.GONE);//无动画载入的设置
                    // Clearing lastSearchWord means that retyping the previous word later still
                    // triggers a debounced search.
                    lastSearchWord = "";
                    iv_del.setVisibility(View.INVISIBLE);

                    ll_no_like.setVisibility(View.GONE);
                    if (downChargeResult != null && downChargeResult.getDataList().size() > 0) {
                        ll_downed_charged.setVisibility(View.VISIBLE);
                    }
                    ll_sear_his.setVisibility(View.VISIBLE);
                    refreshLayout4.setVisibility(View.GONE);
                } else {//多于一个字符，延迟发起搜索
                    if (networkHelper.isConnected()) {
                        rl_searching_outtime.setVisibility(View.GONE);
                    }
                    rl_searching_anim.setVisibility(View.GONE);
                    iv_del.setVisibility(View.VISIBLE);

                    // Compares the untrimmed text with lastSearchWord. Example: typing "ab" then
                    // "abc" within 500 ms leaves one message 1, and searchAction(false) runs 500
                    // ms after "abc".
                    if (!charSequence.toString().equals(lastSearchWord)) {//输入的字符不等于上一次搜索的词
                        lastSearchWord = "";
                        uiHandler.sendEmptyMessageDelayed(1, 500);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When the action arrives without a KeyEvent, only the send or search action runs
                // a search.
                if (event == null) {
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchAction(true);
                        return true;
                    }
                    return false;
                }

                // The search is sent only on ACTION_UP, but both down and up are consumed, so a
                // single Enter press starts one search.
                if (actionId == EditorInfo.IME_ACTION_SEND || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        LogUtils.i(tag, "searchAction 写点击搜索键后的操作");
                        searchAction(true);
                    }
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onGameItemClick(View view, int position) {
        // Opening the detail page needs a non-empty stored result list. Otherwise the click is
        // ignored.
        if (view.getId() == R.id.iv_game_icon) {
            //跳转到游戏详情
            if (gameListResult == null || gameListResult.getDataPage() == null || gameListResult.getDataPage().getResult() == null
                    || gameListResult.getDataPage().getResult().size() == 0) {
                return;
            }
            Intent intentgame = new Intent(this, GameInfoActivity.class);//GameInfo
            // position indexes the combined list held in gameListResult, which is the same list
            // last given to the adapter.
            intentgame.putExtra("gameId", gameListResult.getDataPage().getResult().get(position).getClassifygameId());// 游戏主键Id
            // platformId is added only when the row carries download data. The receiving screen
            // must cope with it being absent.
            if (gameListResult.getDataPage().getResult().get(position).getGameDownObj() != null) {
                intentgame.putExtra("platformId", gameListResult.getDataPage().getResult().get(position).getGameDownObj().getPfgameId());
            }
            //GrowingIO 进入游戏详情点击量
            GrowingIO stuTwoVariable = GrowingIO.getInstance();
            JSONObject stuTwoJsonObject = new JSONObject();
            try {
                TrackingUtils.addCommonParams(this, stuTwoJsonObject);
                stuTwoJsonObject.put("Buff_detail_page_template_type", gameListResult.getDataPage().getResult().get(position).getIsBtGame());
                stuTwoJsonObject.put("Buff_classified_id", gameListResult.getDataPage().getResult().get(position).getClassifygameId());
                stuTwoJsonObject.put("Buff_classifed_name", gameListResult.getDataPage().getResult().get(position).getGamename());
                stuTwoJsonObject.put("Buff_search_word", et_search.getText().toString().trim());
                stuTwoVariable.track("search_page_result_list_into_gameDetail_btn_clicks", stuTwoJsonObject);
                LogUtils.d("GrowIO", "搜索结果页-结果列表-有内容样式-进入游戏详情页按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }


            startActivity(intentgame);

        }

        // Same apply popup as the header button, so it shares applyWord and needApply with
        // handleApplyResult.
        if (view.getId() == R.id.tv_click_apply) {//搜索结果中的申请
            KeyboardUtils.showSoftInput(this);
            EditPopupUtils.showEditPopup(this, R.layout.pop_edit_yes, et_search,
                    "请输入您想找的游戏，我们会尽快处理", "请输入申请内容", getKeyword(), "提交", new TopicListAdapter() {
                        @Override
                        public void onSubmit(String content) {
                            applyWord = content;
                            if (getKeyword().equals(content)) {
                                needApply = false;
                            } else {
                                needApply = true;
                            }
                            //GrowingIO 申请按钮点击量
                            GrowingIO stuTwoVariable = GrowingIO.getInstance();
                            JSONObject stuTwoJsonObject = new JSONObject();
                            try {
                                TrackingUtils.addCommonParams(SearchActivity.this, stuTwoJsonObject);
                                stuTwoJsonObject.put("Buff_search_word",content);
                                stuTwoVariable.track("search_page_apply_btn_clicks", stuTwoJsonObject);
                                LogUtils.d("GrowIO", "搜索结果页-申请按钮-点击数"+content);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mPresenter.submitGameApply(content, getKeyword());
                        }

                        @Override
                        public void onDismiss() {
                            KeyboardUtils.hideSoftKeyboard(SearchActivity.this);
                        }
                    });
        }
    }

    /**
     * 保存记录
     *
     * @param keyword 搜索词
     */
    private void saveSearchHistory(String keyword) {
        // Blank words are never stored. Because the word is not trimmed before saving, " ab" and
        // "ab" count as different entries.
        if ("".equals(keyword.trim())) {
            return;
        }
        //若已存在则不保存
        boolean isSaveSp = true;
        // Checks only the in-memory list. That list reflects preferences as of the last message 0,
        // which each save then posts again.
        for (int i = 0; i < searchHistory.size(); i++) {

            if (keyword.equals(searchHistory.get(i))) {
                isSaveSp = false;
            }
        }

        if (isSaveSp) {
            String object = PreferencesUtils.getString(this, "search_his");
            if (object != null) {
                // New words are appended at the end of the stored string, and loadSearchHistory's
                // reverse puts them first. A word containing ';' would come back as separate
                // entries.
                PreferencesUtils.putString(this, "search_his", object + ";" + keyword);
            } else {
                PreferencesUtils.putString(this, "search_his", keyword);
            }
        }
        uiHandler.sendEmptyMessage(0);
    }

    private void clearSearchHistory() {
        // Storing null makes the next loadSearchHistory see no value and show the "no history"
        // text.
        PreferencesUtils.putString(this, "search_his", null);
        uiHandler.sendEmptyMessage(0);
    }

    private void setupScrollListener() {
        rvlist4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当不滚动时,当前位置+1是最后一个,滑动到最底层
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == gameListAdapter.getItemCount()) {
                    if (currentPage < totalPages) {
                        gameListAdapter.setLoadState(1);
                        // The page is advanced before the keyword check, and the check returns
                        // without a request when the keyword is empty.
                        currentPage++;
                        if (TextUtils.isEmpty(getKeyword())) {
                            return;
                        }
                        LogUtils.i(tag, "onScrollStateChanged getSearchGameList");
                        uiHandler.removeMessages(2);
                        uiHandler.sendEmptyMessageDelayed(2, 5000);
                        mPresenter.searchGames(getKeyword(), currentPage, pageSize);
                    } else {
                        gameListAdapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step, so onScrollStateChanged can test it without asking
                // the layout manager again.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void setupRefreshLayouts() {
        refreshLayout4.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout4.setColorSchemeResources(R.color.appColor);
        // 24 dp is turned into pixels with the display density, for example 72 px at density 3,
        // and sets where the spinner ends.
        refreshLayout4.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout4.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing always restarts at page 1, so showSearchResult replaces the list.
                currentPage = 1;
                if (TextUtils.isEmpty(getKeyword())) {
                    return;
                }
                if (networkHelper.isConnected()) {
                    rl_searching_anim.setVisibility(View.VISIBLE);
                    rl_searching_outtime.setVisibility(View.GONE);
                }
                LogUtils.i(tag, "setOnRefreshListener getSearchGameList");

                uiHandler.removeMessages(2);
                uiHandler.sendEmptyMessageDelayed(2, 5000);
                mPresenter.searchGames(getKeyword(), currentPage, pageSize);
            }
        });

        //新热搜刷新
        refreshLayout1.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout1.setColorSchemeResources(R.color.appColor);
        refreshLayout1.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // History is reloaded through the Handler, while the four presenter calls repeat
                // initData's requests. showDownCharged stops this spinner.
                uiHandler.sendEmptyMessage(0);//加载搜索记录
                mPresenter.loadSearchNewHot();//新热搜
                mPresenter.loadSearchForYouRec();//为你推荐
                mPresenter.loadDefaultKeys();//默认词
                mPresenter.loadNewDownCharge();//下载充值
            }
        });
    }

    /**
     * Holds the most recently created rebate popup. showRebateDialog replaces it on every call.
     */
    private RebateAccountPopup rebateDialog;

    @Override
    public void onRebateAccount(GetRebateAccountResult result, int pfGameId) {
        showRebateDialog(result, pfGameId);
    }

    /**
     * 显示返利账号弹窗
     */
    public void showRebateDialog(GetRebateAccountResult result, int pfGameId) {
        rebateDialog = new RebateAccountPopup(this, result, pfGameId);
        // The popup is anchored to refreshLayout1 and centred on screen.
        rebateDialog.showAtLocation(refreshLayout1, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) rebateDialog, refreshLayout1, Gravity.CENTER, 0, 0);
    }

    /**
     * Delivered on the main thread. Without a login it does nothing, so onRebateAccount is never
     * reached.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "download_get_account")
    public void getAccount(DownloadAccountEvent event) {
        if (AppContextHolder.isLogin(this)) {
            mPresenter.getRebateAccount(event.getGameId(), event.getPfGameId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus unregistration depends on useEventBus(), while registration in initData is
        // unconditional.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Removing messages 0 to 2 stops a pending history reload, debounced search or timeout
        // from touching views after destruction.
        if (uiHandler != null) {
            uiHandler.removeMessages(0);
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(2);
        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask downloadTask) {
        LogUtils.d(tag, "getH5GameUrl=======");
        try {
            // The loading dialog is closed even in the background, but the H5 game screen opens
            // only while this screen is resumed.
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
            if (isResumed) {
                Intent h5PlayGameIntent = new Intent(this, H5GameActivity.class);
                h5PlayGameIntent.putExtra("url", downloadTask.getUrl());
                h5PlayGameIntent.putExtra("gameId", downloadTask.getGameId());
                startActivity(h5PlayGameIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Handler is created on the main thread and keeps an implicit reference to the activity,
     * which is why onDestroy removes its pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Loading and drawing run together so the chips always match the stored string.
                case 0://刷新搜索历史
                    loadSearchHistory();
                    showSearchHistory();
                    break;
                case 1://搜索动作
                    // false means a debounced search: no history save and no keyboard hiding,
                    // unlike an explicit search.
                    searchAction(false);
                    break;

                case 2://超时
                    // Fires 5 seconds after a request unless a result or error message removed it
                    // first. The searching animation stays visible underneath.
                    rl_searching_outtime.setVisibility(View.VISIBLE);
                    break;
                case 3:// 错误信息
                    rl_searching_anim.setVisibility(View.GONE);
                    // Only this exact error text shows the retry view. Every other message hides
                    // it, leaving neither view visible.
                    if ("网络异常".equals((String) msg.obj)) {
                        if (rl_searching_outtime != null) {
                            rl_searching_outtime.setVisibility(View.VISIBLE);
                        }
                        uiHandler.removeMessages(2);//取消搜索超时，
                    } else {
                        if (rl_searching_outtime != null) {
                            rl_searching_outtime.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    public void handleIntent(@NonNull Intent intent) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Closes both loading and network dialogs whatever the state. The error text is toasted only
     * when the screen is resumed and the text is non-empty.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String errorMsg) {
        LogUtils.d(tag, "closeGameLoading--------------");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
            if (NetworkDialog.isShowing()) {
                NetworkDialog.dismiss();
            }
            if (isResumed && !StringUtil.isEmpty(errorMsg)) {
                ToastUtils.showToast(getApplicationContext(), errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "get_subpackage")
    public void getSubPackge(String subStr) {
        if (isResumed) {
            // gameListAdapter is null only before initData runs.
            if (gameListAdapter != null) {
                gameListAdapter.refresh();
            }
        }
    }

    @Override
    public void notifyProgress(int status, int progress, long downloadSize, long fileSize, int gameId) {
        // Each adapter matches rows by gameId. forYouAdapter stays null until showForYouRec
        // receives a non-empty list.
        if (gameListAdapter != null) {

            gameListAdapter.notifyProgress(status, progress, downloadSize, fileSize, gameId);
        }
        if (forYouAdapter != null) {
            forYouAdapter.notifyProgress(status, progress, downloadSize, fileSize, gameId);
        }
    }
}
