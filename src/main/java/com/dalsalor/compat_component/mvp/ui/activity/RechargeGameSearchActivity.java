/*
 * Lets the user pick a game and platform to recharge, then hands the choice back to the caller
 * through setResult(RESULT_OK) with extras "game", "platform" and, when present, "account" or
 * "id". The presenter calls back into the show methods. Search pages fill rvList, and the recently
 * downloaded ("late down") list fills rv_history. onItemAction takes the user's pick from either
 * list. A search pick asks the presenter for platforms and opens PlatformSelectPopup. A late-down
 * pick builds the game and platform from the stored item and returns at once. searchResult,
 * lateDownResult and selectedGame are shared between callbacks, so a list must have been delivered
 * before its items can be clicked. GrowingIO events are tracked for page views, empty results and
 * clicks.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.mvp.model.RechargeGameSearchModel;
import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeSearchResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.RechargeGameSearchPresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.RechargeGameSearchAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.RechargeGameSearchDownAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import com.jess.arms.di.component.AppComponent;
import config.AppConfig;
import app.contract.RechargeSearchView;
import navigation.ActivityNavigator;
import app.popup.PlatformSelectPopup;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class RechargeGameSearchActivity extends BuffBaseActivity<RechargeGameSearchPresenter> implements RechargeSearchView, ItemActionListener, PlatformSelectPopup.PlatformSelectListener, RechargeGameSearchAdapter.ActivityCallback {

    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_other)
    TextView tv_other;
    @BindView(R2.id.iv_delete)
    ImageView iv_delete;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.rv_history)
    RecyclerView rv_history;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.ll_parent)
    LinearLayout llParent;
    @BindView(R2.id.sv_content)
    ObservableScrollView sv_content;

    /**
     * Latest response from showSearchResult; showSearchHistory appends later pages into its list,
     * and onItemAction reads items from it by adapter position.
     */
    public RechargeSearchResult searchResult;
    /**
     * Stored by showLateDown; onItemAction indexes its data list by the clicked position for the
     * late-down branch.
     */
    public GetLateDownResult lateDownResult;
    public RechargeGameSearchAdapter searchAdapter;
    public RechargeGameSearchDownAdapter downAdapter;

    /**
     * Starts at 1; showSearchResult compares it with totalPages to decide when the footer switches
     * to state 2.
     */
    public int currentPage = 1;
    /**
     * Taken from each search response, or 0 when the response has no data page.
     */
    public int totalPages;

    /**
     * Created on the first showVipTipPopup call and reused after that, as is popupView.
     */
    public PopupWindow popupWindow;
    public View popupView;
    public String lastKeyword;

    /**
     * Set by onItemAction, either taken from the search list or built from a late-down item.
     * showPlatformList reads its icon, and returnSelectedGame returns it as "game".
     */
    public RechargeSearchResult.DataPageBean.ResultBean selectedGame;
    /**
     * Only assigned from a late-down item's recharge account; it is put in the result only when
     * StringUtil.isEmpty rejects it.
     */
    public String account;
    /**
     * Snapshot of the search box taken when the late-down list arrives; sent with search-result
     * click tracking instead of the current text.
     */
    public String searchKeyword;


    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // The presenter is built by hand: the model wraps the app component's repository manager,
        // and this activity is the view it calls back.
        mPresenter = new RechargeGameSearchPresenter(new RechargeGameSearchModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        // Outside debug builds, FLAG_SECURE keeps the window out of screenshots and screen
        // recordings. It is added to the window before the layout id is returned.
        if (!AppConfig.debugEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        return R.layout.activity_recharge_game_search;
    }

    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // Records one page-view event with the common tracking properties each time the views are
        // initialised.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingHelper.addCommonProperties(this, properties);
        growingIO.track("recharge_select_game_page_views", properties);
        LogUtils.d("GrowIO", "充值选择游戏页-浏览量");

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The refresh spinner's end offset is 24dp converted to pixels; at a display density of 3
        // it is 72 px from the top.
        refreshLayout.setProgressViewOffset(false,0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new RechargeGameSearchRefreshListener(this));

        downAdapter = new RechargeGameSearchDownAdapter(this,this,this);
        LinearLayoutManager downManager = new LinearLayoutManager(this);
        rv_history.setLayoutManager(downManager);
        // Nested scrolling is turned off for both lists; scrolling is watched through sv_content's
        // listener set below.
        rv_history.setNestedScrollingEnabled(false);
        rv_history.setAdapter(downAdapter);

        // The activity fills each of the adapter's three parameters; item clicks come back through
        // onItemAction with the position as the action.
        searchAdapter = new RechargeGameSearchAdapter(this,this,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(searchAdapter);
        rvList.setNestedScrollingEnabled(false);

        sv_content.setScrollViewListener(new RechargeGameSearchScrollListener(this));

        etSearch.addTextChangedListener(new GameSearchTextWatcher(this));

        etSearch.setOnEditorActionListener(new RechargeGameSearchEditorActionListener(this));

        // The first late-down load is keyed by the device IMEI with an empty second argument; its
        // response lands in showLateDown.
        String imei = AppParamsUtils.getIMEI();
        mPresenter.loadLateDownGames(imei,"");
    }

    /**
     * iv_delete only clears the search text. tv_cancle finishes without calling setResult, so the
     * caller gets the default canceled result.
     */
    @OnClick({R2.id.iv_delete, R2.id.tv_cancle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_delete) {
            etSearch.setText("");
        } else if (view.getId() == R.id.tv_cancle) {
            finish();
        }
    }

    @Override
    public final void showSearchHistory(RechargeSearchResult searchResult) {
        // Appends the new page onto the stored list. For example, a first page of 20 plus a next
        // page of 20 gives 40 items. It needs showSearchResult to have stored a result with a data
        // page first.
        List<RechargeSearchResult.DataPageBean.ResultBean> result = searchResult.getDataPage().getResult();
        this.searchResult.getDataPage().getResult().addAll(result);
        // The adapter is pointed at the same accumulated object, so positions in onItemAction
        // match what is displayed.
        searchAdapter.searchResult = this.searchResult;
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showSearchResult(RechargeSearchResult result) {
        // For example, a response with no data page gives 0 pages, and with currentPage at 1 the
        // check below then sets footer state 2.
        totalPages = result.getDataPage() != null ? result.getDataPage().getTotalPages() : 0;
        if(refreshLayout!=null) {
            refreshLayout.setRefreshing(false);
        }
        // Stored whatever the response code is, so later clicks index into this response.
        searchResult = result;
        // Empty results and the last page both set footer state 2; when both hold, the adapter is
        // notified twice.
        if (result.getDataPage() == null || result.getDataPage().getResult().size() == 0) {
            searchAdapter.footState = 2;
            searchAdapter.notifyDataSetChanged();
        }
        if (currentPage >= totalPages) {
            searchAdapter.footState = 2;
            searchAdapter.notifyDataSetChanged();
        }
        // Only code 0 swaps the adapter's data. For any other code the list keeps its previous
        // rows while searchResult already holds the new response.
        if (result.getCode() == 0) {
            searchAdapter.searchResult = result;
            searchAdapter.notifyDataSetChanged();
            // tv_other shows only when the page has items. An empty page hides it and tracks the
            // empty-result view with the trimmed search text.
            if (result.getDataPage() != null && result.getDataPage().getResult().size() > 0) {
                tv_other.setVisibility(View.VISIBLE);
            } else {
                tv_other.setVisibility(View.GONE);
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject properties = new JSONObject();
                try {
                    TrackingHelper.addCommonProperties(this, properties);
                    properties.put("Buff_recharge_search_word", etSearch.getText().toString().trim());
                    growingIO.track("recharge_select_page_gameList_null_type_views", properties);
                    LogUtils.d("GrowIO","充值选择游戏页-游戏列表-无内容样式-浏览量");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void showSearchError(String error) {
        // 取消下拉刷新
        if(refreshLayout!=null) {
            // Only the spinner is stopped; the list, footer and stored results keep their previous
            // state.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void showPlatformList(RechargePlatformListResult platformListResult) {
        // 在弹窗上打开
        PlatformSelectPopup platformSelectPopup = new PlatformSelectPopup(this, platformListResult, RechargeGameSearchActivity.this, selectedGame.getGameicon(), RechargeGameSearchActivity.this);
        // A new popup is built on each platform response. It needs selectedGame to be set for the
        // icon, and it receives this activity as both the context and the PlatformSelectListener.
        platformSelectPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public final void showLateDown(GetLateDownResult downResult) {
        // Stored before the views update so onItemAction can look up the clicked item by position.
        lateDownResult = downResult;
        if(refreshLayout!=null) {
            refreshLayout.setRefreshing(false);
        }
        // A null or empty list hides the tvType heading; any items show it.
        if (downResult.getDataList() == null || downResult.getDataList().size() == 0) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
        }

        searchKeyword = etSearch.getText().toString();

        // The adapter reads the new result directly from its field, so the notify call is what
        // redraws the rows.
        downAdapter.downResult = downResult;
        downAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Tracks the click, then returns selectedGame from the search-list pick with the platform
     * chosen in the popup. The tracked game name is the current search box text, not the game's
     * name.
     */
    public final void returnSelectedGame(RechargePlatformListResult.DataListBean selectedPlatform) {
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(this, properties);
            properties.put("Buff_game_id",selectedPlatform.getPfgameId());
            properties.put("Buff_game_name",etSearch.getText().toString());
            properties.put("Buff_platfromId",selectedPlatform.getPlatformId());
            growingIO.track("recharge_select_game_page_game_action_bar_clicks", properties);
            LogUtils.d("GrowIO","充值选择游戏页-选择游戏动作栏-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("game", selectedGame);
        intent.putExtra("platform", selectedPlatform);
        if (!StringUtil.isEmpty(account)) {
            intent.putExtra("account", account);
        }
        // setResult followed by finish delivers this intent to the caller's onActivityResult.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void resetSearch() {
        // Handles an expired login. It posts "login_out" on the EventBus, clears the stored login,
        // shows a toast and navigates to MainActivity; this activity is not finished here.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        Intent i = new Intent(RechargeGameSearchActivity.this, MainActivity.class);
        ActivityNavigator.navigate(i);
    }

    /**
     * action is the clicked item's list position. The two ifs are independent checks on the
     * clicked view's id.
     */
    @Override
    public final void onItemAction(int action, View view) {
        if (view.getId() == R.id.ol_tag) {
            // Reads from searchResult at the clicked position, so the search list must have been
            // delivered and still match the adapter.
            selectedGame = searchResult.getDataPage().getResult().get(action);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //收起软键盘
            imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            RechargeGameSearchPresenter presenter = mPresenter;
            int classifygameId = searchResult.getDataPage().getResult().get(action).getClassifygameId();
            // The platform response arrives in showPlatformList, which opens the selection popup.
            presenter.loadPlatformGames(classifygameId);

            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject properties = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(this, properties);
                properties.put("Buff_classified_id",selectedGame.getClassifygameId());
                properties.put("Buff_classifed_name",selectedGame.getGamename());
                // searchKeyword is the text captured in showLateDown, which can differ from what
                // the box holds now.
                properties.put("Buff_recharge_search_word",searchKeyword);
                growingIO.track("recharge_select_page_gameList_contentType_clicks", properties);
                LogUtils.d("GrowIO","充值选择游戏页-游戏列表-有内容样式-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A late-down item already carries its platform, so the popup is skipped. The game and
        // platform objects are filled from the item and returned straight away.
        if (view.getId() == R.id.iv_recharge_platform_icon) {
            GetLateDownResult.DataListBean listBean = lateDownResult.getDataList().get(action);

            selectedGame = new RechargeSearchResult.DataPageBean.ResultBean();
            selectedGame.setClassifygameId(listBean.getClassifygameId());
            selectedGame.setDiscount(listBean.getDiscount());
            selectedGame.setGameicon(listBean.getGameicon());
            selectedGame.setGamename(listBean.getGamename());

            account = listBean.getRecAccount();

            RechargePlatformListResult.DataListBean selectedPlatform = new RechargePlatformListResult.DataListBean();
            selectedPlatform.setPfgameId(listBean.getPfgameId());
            selectedPlatform.setPlatformId(listBean.getPlatformId());

            // 返回所选游戏和平台
            Intent intent = new Intent();
            // "id" is added only when the item has a user type and that type has a non-null id.
            if(listBean.getUserTypeVo()!=null && listBean.getUserTypeVo().getId()!=null) {
                intent.putExtra("id",listBean.getUserTypeVo().getId());
            }
            intent.putExtra("game", selectedGame);
            intent.putExtra("platform", selectedPlatform);
            if (!StringUtil.isEmpty(account)) {
                intent.putExtra("account", account);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public final void showVipTipPopup() {
        if (popupView == null) {
            // Inflated once with no parent and reused; the text and close listener below are set
            // again on every call.
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_vip_tip, null);
        }
        TextView btnClose = (TextView) popupView.findViewById(R.id.btn_close);
        TextView tvContent = popupView.findViewById(R.id.tv_content);
        TextView tv1 = popupView.findViewById(R.id.tv1);
        TextView tv3 = popupView.findViewById(R.id.tv3);

        // Html.fromHtml renders the highlighted phrase in bold #f15f13.
        tvContent.setText(Html.fromHtml("VIP价格是<strong><font color=#f15f13>老玩家</font></strong>特权"));
        tv1.setText(Html.fromHtml("仅您<strong><font color=#f15f13>自己</font></strong>可以享有此优惠价格，其他人均为原价充值。"));
        tv3.setText(Html.fromHtml("以截图等方式外传将<strong><font color=#f15f13>永久失去</font></strong>一切特权，恢复原价充值。"));

        btnClose.setOnClickListener(new VipTipCloseClickListener(this));

        // The activity window is dimmed to half alpha while the popup is shown.
        AppUtils.setWindowAlpha(this, 0.5f);

        if (popupWindow != null) {
            popupWindow.showAtLocation(llParent, Gravity.CENTER, 0, 0);
        } else {
            // The width is 80% of the window width, for example 864 px on a 1080 px wide window.
            // The final true makes the popup focusable.
            popupWindow = new PopupWindow(popupView,
                    (int) (ScreenTools.getWindowsWidth(this) * 0.8D), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);

            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            // The background is a BitmapDrawable with a null bitmap, which draws nothing.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(llParent, Gravity.CENTER, 0, 0);
        }

        // The dismiss listener is set again after every show, whether the popup was new or reused.
        popupWindow.setOnDismissListener(new VipTipDismissListener(this));
    }
}
