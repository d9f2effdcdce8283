/*
 * Screen for choosing a game to recharge. As the user types, it asks the presenter for a paged
 * game search and for a list of recently downloaded games, and shows both through two adapters
 * inside one scroll view. Typing, pull-to-refresh and scrolling to the bottom all drive the shared
 * pageIndex, keyword and totalPages state, which the presenter callbacks showSearchResult and
 * appendSearchResult read back. Picking a search result loads its platforms into a popup. Picking
 * a platform there, or tapping a recent-download entry directly, returns the game, the platform
 * and an optional account with RESULT_OK and finishes.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerRechargeGameSearchComponent;
import com.dalsalor.buff.di.module.RechargeGameSearchModule;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.mvp.contract.RechargeGameSearchContract;
import com.dalsalor.buff.mvp.model.entity.GetLateDownResult;
import com.dalsalor.buff.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.buff.mvp.model.entity.RechargeSearchResult;
import com.dalsalor.buff.mvp.presenter.RechargeGameSearchPresenter;
import com.dalsalor.buff.mvp.ui.adapter.RechargeGameSearchAdapter;
import com.dalsalor.buff.mvp.ui.adapter.RechargeGameSearchDownAdapter;
import com.dalsalor.buff.mvp.ui.view.PlatformPopup;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Serves as the MVP view for its presenter and as the click listener for both adapters and the
 * platform popup, so every row click and popup choice comes back into this activity.
 */
public class RechargeGameSearchActivity extends BuffBaseActivity<RechargeGameSearchPresenter> implements ItemClickListener, RechargeGameSearchContract.View, RechargeGameSearchAdapter.VipClickListener, PlatformPopup.PlatformSelectListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.sv_content)
    ObservableScrollView sv_content;
    private LinearLayoutManager listLayoutManager;
    private LinearLayoutManager historyLayoutManager;
    RechargeGameSearchAdapter searchAdapter;
    RechargeGameSearchDownAdapter historyAdapter;

    /**
     * 1-based page number of the current search. It is reset to 1 on every new keyword or refresh
     * and goes up by one each time the list is scrolled to the bottom while pages remain.
     */
    int pageIndex = 1;
    /**
     * Taken from each search response. It is 0 when the response has no page data, which makes the
     * bottom-scroll check treat the list as finished.
     */
    int totalPages;
    String keyword;
    /**
     * Holds the first page's response. Later pages are appended into its result list, and
     * onItemClick indexes into that list by adapter position.
     */
    RechargeSearchResult searchResult;
    PlatformPopup platformPopup;
    /**
     * Game the user is acting on, taken from the search list or rebuilt from a recent-download
     * entry. Its icon is shown in the platform popup, and it is returned in the result intent.
     */
    RechargeSearchResult.DataPageBean.ResultBean selectedGame;
    /**
     * Copy of the search box text, taken when the recent-download list arrives. It is sent as the
     * search word when a search result is clicked.
     */
    public String searchKeyword;
    /**
     * Account from a recent-download entry. It is put into a result intent only when it is
     * non-empty.
     */
    String recAccount;
    GetLateDownResult lateDownResult;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view, which injects mPresenter
        // before initData uses it.
        DaggerRechargeGameSearchComponent.builder()
                .appComponent(appComponent)
                .rechargeGameSearchModule(new RechargeGameSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Until privacy terms are accepted, the window is flagged secure. This blocks screenshots
        // and hides the content in the recent-apps preview.
        if(!BuffApplication.isPrivacyAccepted){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        return R.layout.activity_recharge_game_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this,0xFFFFFFFF);

        //埋点相关
        GrowingIO cruh = GrowingIO.getInstance();
        JSONObject js = new JSONObject();
        TrackingUtils.addCommonProperties(RechargeGameSearchActivity.this,js);
        cruh.track("recharge_select_game_page_views", js);
        LogUtils.d("GrowIO","充值选择游戏页-浏览量");

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Moves the refresh spinner's end position 24dp down, converted to pixels for the current
        // screen density.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with the current keyword and also reloads the
                // recent-download list.
                pageIndex = 1;
                mPresenter.searchGames(pageIndex,keyword);
                // The device identifier is used only when READ_PHONE_STATE is granted; otherwise a
                // cached UUID is sent. The same choice is made on text changes and on the first
                // load.
                if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.loadLateDownGames(AppParamsUtils.getIMEI(RechargeGameSearchActivity.this), keyword);
                }else{
                    mPresenter.loadLateDownGames(AppParamsUtils.getCacheUUID(), keyword);
                }
            }
        });

        // Both adapters get this activity as context and as their listeners, so row clicks reach
        // onItemClick and VIP clicks reach onVipClick.
        historyAdapter = new RechargeGameSearchDownAdapter(this,this, this);
        historyLayoutManager = new LinearLayoutManager(this);
        rv_history.setLayoutManager(historyLayoutManager);
        // Nested scrolling is off on both lists, so the outer scroll view does all the scrolling
        // and its bottom check sees the full content height.
        rv_history.setNestedScrollingEnabled(false);
        rv_history.setAdapter(historyAdapter);

        searchAdapter = new RechargeGameSearchAdapter(this, this, this);
        listLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(listLayoutManager);
        rvList.setAdapter(searchAdapter);
        rvList.setNestedScrollingEnabled(false);

        sv_content.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
                if(scrollView == null){
                    return;
                }
                // The bottom is reached when the scroll offset plus the visible height equals the
                // full content range. For example, height 800 with scrollY 1200 and range 2000
                // triggers a load.
                int contentHeight = scrollView.getHeight();
                int scrollHeight = scrollView.getScrollY() + contentHeight;
                int allHeight = scrollView.computeVerticalScrollRange();

                if (scrollHeight == allHeight) { //滑到底部
                    // With pageIndex 1 and totalPages 3, the loading footer is shown and page 2 is
                    // requested. At pageIndex 3 the footer switches to the end state instead.
                    if (pageIndex < totalPages) { //当前页数小于总页数
                        searchAdapter.setLoadState(1);
                        pageIndex++;
                        mPresenter.searchGames(pageIndex, keyword);  //加载下一页
                    } else { //当前是最后一页
                        searchAdapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrollStop(boolean isBottom) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every character change, so each keystroke is tracked and starts a fresh
            // page-1 search and a recent-download reload.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //埋点相关
                GrowingIO cruh = GrowingIO.getInstance();
                JSONObject js = new JSONObject();
                try {
                    TrackingUtils.addCommonProperties(RechargeGameSearchActivity.this,js);
                    js.put("Buff_recharge_search_word", etSearch.getText().toString().trim());
                    cruh.track("recharge_select_game_page_search_counts", js);
                    LogUtils.d("GrowIO","充值选择游戏页-搜索-搜索次数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // keyword keeps the raw, untrimmed text, while the tracking event above uses the
                // trimmed text.
                keyword = s.toString();
                pageIndex = 1;
                mPresenter.searchGames(pageIndex,keyword);
                if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.loadLateDownGames(AppParamsUtils.getIMEI(RechargeGameSearchActivity.this), keyword);
                }else{
                    mPresenter.loadLateDownGames(AppParamsUtils.getCacheUUID(), keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search key; the unspecified action also covers a plain
                // Enter key press.
                if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        ){
                    // Acts only when a key event comes with the action; otherwise it returns false
                    // so the default handling runs.
                    if(event != null){
                        // Searches only when the trimmed text has two or more characters. A single
                        // character or blank text only closes the keyboard.
                        if(!"".equals(etSearch.getText().toString().trim()) && etSearch.getText().toString().trim().length() > 1){
                            keyword = etSearch.getText().toString();
                            pageIndex = 1;
                            mPresenter.searchGames(pageIndex, keyword);
                        }
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(),0);
                        return true;
                    }
                }
                return false;
            }
        });

        // The first load asks for recent downloads with an empty keyword; the search list stays
        // empty until the user types.
        if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            mPresenter.loadLateDownGames(AppParamsUtils.getIMEI(this), "");
        }else{
            mPresenter.loadLateDownGames(AppParamsUtils.getCacheUUID(), "");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * tv_cancle closes the screen without setting a result.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the box fires onTextChanged, which runs a page-1 search with an empty
                // keyword.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void showSearchResult(RechargeSearchResult result) {
        // A missing page object gives 0 total pages, which also makes the check below mark the
        // list as finished.
        totalPages = result.getDataPage() != null ? result.getDataPage().getTotalPages() : 0;

        if(refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }

        searchResult = result;
        // An empty page, or being on or past the last page, puts the footer into end state 2, so
        // no further load indicator shows.
        if (result.getDataPage() == null || result.getDataPage().getResult().size() == 0) {
            //最后一页
            searchAdapter.setLoadState(2);
        }
        if (pageIndex >= totalPages) {
            //最后一页
            searchAdapter.setLoadState(2);
        }
        // Only code 0 replaces the adapter's data. With results, the extra label is shown; an
        // empty result is tracked as a no-content view.
        if (result.getCode() == 0) {
            searchAdapter.setSearchResult(result);

            if(result.getDataPage() != null && result.getDataPage().getResult().size() > 0){
                tv_other.setVisibility(View.VISIBLE);
            }else{
                tv_other.setVisibility(View.GONE);

                GrowingIO cruh = GrowingIO.getInstance();
                JSONObject js = new JSONObject();
                try {
                    TrackingUtils.addCommonProperties(RechargeGameSearchActivity.this,js);
                    js.put("Buff_recharge_search_word", etSearch.getText().toString().trim());
                    cruh.track("recharge_select_page_gameList_null_type_views", js);
                    LogUtils.d("GrowIO","充值选择游戏页-游戏列表-无内容样式-浏览量");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void appendSearchResult(RechargeSearchResult result) {
        // Merges the next page into the stored first response's list and gives the whole list back
        // to the adapter, so row positions keep matching searchResult indexes.
        List<RechargeSearchResult.DataPageBean.ResultBean> addList = result.getDataPage().getResult();
        searchResult.getDataPage().getResult().addAll(addList);
        searchAdapter.setSearchResult(searchResult);
    }


    @Override
    public void showPlatformPopup(RechargePlatformListResult result) {
        // Needs selectedGame set by a search-result click first, because its icon is passed into
        // the popup. The popup appears at the bottom of the root layout.
        platformPopup = new PlatformPopup(this, result, this, selectedGame.getGameicon(), this);
        platformPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showLateDownList(GetLateDownResult result) {
        // Kept so onItemClick can map a recent-download row position back to its entry.
        lateDownResult = result;
        if(refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        // The heading above recent downloads is hidden when the list is null or empty.
        if(result.getDataList() == null || result.getDataList().size() == 0){
            tvType.setVisibility(View.GONE);
        }else{
            tvType.setVisibility(View.VISIBLE);
        }
        searchKeyword = etSearch.getText().toString();
        historyAdapter.setLateDownResult(result);

    }

    @Override
    public void showSearchError(String errMsg) {
        if(refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handleLoginExpired() {
        // Posts a logout event on the event bus, clears stored login state, warns the user and
        // opens the main screen.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity through the framework utility.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        // For search-result rows, it remembers the game, hides the keyboard and asks the presenter
        // for its platforms. The reply comes back in showPlatformPopup.
        if (view.getId() == R.id.ol_tag) {
            selectedGame = searchResult.getDataPage().getResult().get(position);
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mPresenter.loadPlatformGames(searchResult.getDataPage().getResult().get(position).getClassifygameId());

            //埋点相关
            GrowingIO cruh = GrowingIO.getInstance();
            JSONObject js = new JSONObject();
            try {
                TrackingUtils.addCommonProperties(RechargeGameSearchActivity.this,js);
                js.put("Buff_classified_id", selectedGame.getClassifygameId());
                js.put("Buff_classifed_name", selectedGame.getGamename());
                js.put("Buff_recharge_search_word", searchKeyword);
                cruh.track("recharge_select_page_gameList_contentType_clicks", js);
                LogUtils.d("GrowIO","充值选择游戏页-游戏列表-有内容样式-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Recent-download rows already carry their platform, so the game and platform are rebuilt
        // from the entry and returned at once, without the popup.
        if(view.getId() == R.id.iv_recharge_platform_icon){
            GetLateDownResult.DataListBean listBean = lateDownResult.getDataList().get(position);
            selectedGame = new RechargeSearchResult.DataPageBean.ResultBean();
            selectedGame.setClassifygameId(listBean.getClassifygameId());
            selectedGame.setDiscount(listBean.getDiscount());
            selectedGame.setGameicon(listBean.getGameicon());
            selectedGame.setGamename(listBean.getGamename());
            recAccount = listBean.getRecAccount();

            RechargePlatformListResult.DataListBean platform = new RechargePlatformListResult.DataListBean();
            platform.setPfgameId(listBean.getPfgameId());
            platform.setPlatformId(listBean.getPlatformId());

            Intent data = new Intent();

            // The user type id is added only when both the type object and its id are present.
            if(listBean.getUserTypeVo() != null) {
                if (listBean.getUserTypeVo().getId() != null) {
                    data.putExtra("id", listBean.getUserTypeVo().getId());
                }
            }
            data.putExtra("game", selectedGame);
            data.putExtra("platform", platform);
            if (!StringUtil.isEmpty(recAccount)) {
                data.putExtra("account", recAccount);
            }
            // The result carries the game and platform, plus the id and account when present.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onPlatformSelected(RechargePlatformListResult.DataListBean dataListBean) {
        //埋点相关
        GrowingIO cruh = GrowingIO.getInstance();
        JSONObject js = new JSONObject();
        try {
            TrackingUtils.addCommonProperties(RechargeGameSearchActivity.this,js);
            js.put("Buff_game_id",dataListBean.getPfgameId());
            js.put("Buff_game_name",etSearch.getText().toString());
            js.put("Buff_platfromId",dataListBean.getPlatformId());
            cruh.track("recharge_select_game_page_game_action_bar_clicks", js);
            LogUtils.d("GrowIO","充值选择游戏页-选择游戏动作栏-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the game chosen earlier together with the platform picked in the popup; the
        // account is added only when recAccount is non-empty.
        Intent data = new Intent();
        data.putExtra("game", selectedGame);
        data.putExtra("platform", dataListBean);
        if (!StringUtil.isEmpty(recAccount)) {
            data.putExtra("account", recAccount);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onVipClick() {
        showVipTipPopup();
    }

    View tipView;
    PopupWindow tipPopup;
    /**
     * Inflates the tip view and builds the popup only once and reuses both later. Each call
     * rebinds the texts and the close button, and dims the window to half opacity until the popup
     * is dismissed.
     */
    public void showVipTipPopup() {
        if (tipView == null) {
            tipView = LayoutInflater.from(this).inflate(R.layout.pop_vip_tip, null);
        }
        TextView btn_close = tipView.findViewById(R.id.btn_close);
        TextView tv_content = tipView.findViewById(R.id.tv_content);
        TextView tv1 = tipView.findViewById(R.id.tv1);
        TextView tv3 = tipView.findViewById(R.id.tv3);

        // HTML markup bolds and colours the key phrase in each line.
        tv_content.setText(Html.fromHtml("VIP价格是<strong><font color=#f15f13>老玩家</font></strong>特权"));
        tv1.setText(Html.fromHtml("仅您<strong><font color=#f15f13>自己</font></strong>可以享有此优惠价格，其他人均为原价充值。"));
        tv3.setText(Html.fromHtml("以截图等方式外传将<strong><font color=#f15f13>永久失去</font></strong>一切特权，恢复原价充值。"));

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipPopup.dismiss();
            }
        });

        // The window is dimmed before the popup shows; the dismiss listener below restores full
        // opacity.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (tipPopup != null) {
            tipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
        } else {
                // The popup is 80% of the window width, for example 864px on a 1080px screen. It
                // is focusable, so the back key dismisses it.
                tipPopup = new PopupWindow(tipView,
                        (int)(0.8 * ScreenTools.getWindowsWidth(this)), RadioGroup.LayoutParams.WRAP_CONTENT, true);
                // 设置动画效果
            tipPopup.setAnimationStyle(R.style.Animation);
                tipPopup.setTouchable(true);
            // Touches outside do not close it, so only the close button or the back key does.
            tipPopup.setOutsideTouchable(false);
            // An empty bitmap drawable makes the popup's backdrop transparent.
            tipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            tipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
        }

        // On the first call the listener is attached just after showing, which is still before any
        // dismiss can happen.
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeGameSearchActivity.this, 1f);
            }
        });
    }
}
