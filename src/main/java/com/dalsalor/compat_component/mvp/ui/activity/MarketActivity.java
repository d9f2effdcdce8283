/*
 * Shows a paged list of market props that the user can narrow by game, server, operating system
 * and price order. Each filter is an int field: classifiedId, serviceId, osType and priceSort. Any
 * change to a filter resets currentPage to 1 and asks the presenter for a load with all four
 * values. Results arrive through showMarketProps, which replaces the list, or through
 * showMarketPropsMore, which appends to it, while load-more paging advances currentPage up to
 * totalPages. The game filter comes from the launching intent or from SelectGameActivity's result,
 * the server and OS filters come from drop-down popups that call back into this activity, and a
 * login banner is hidden once the user is logged in.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;
import app.contract.MarketPropView;
import com.dalsalor.compat_component.mvp.model.entity.GetServerListResult;
import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import com.dalsalor.compat_component.mvp.model.MarketModel;
import com.dalsalor.compat_component.mvp.presenter.MarketPresenter;
import app.ui.adapter.MarketPropAdapter;
import app.popup.MarketFilterPopup;
import app.popup.MarketOsFilterPopup;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 道具商城入口
 */
public class MarketActivity extends BuffBaseActivity<MarketPresenter> implements MarketPropView,
        MarketFilterPopup.OnFilterSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The view binding writes these fields directly, so they cannot be private.
     */
    @BindView(R.id.title_backImgV)
    ImageView titleBackImgV;
    @BindView(R.id.title_titleTv)
    TextView titleTitleTv;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.iv_game)
    ImageView ivGame;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.rl_game)
    RelativeLayout rlGame;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.iv_os)
    ImageView ivOs;
    @BindView(R.id.tv_os)
    TextView tvOs;
    @BindView(R.id.rl_os)
    RelativeLayout rlOs;
    @BindView(R.id.iv_price_up)
    ImageView ivPriceUp;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_top_bg)
    LinearLayout ll_top_bg;

    /**
     * Only the first list handed to the adapter. After setNewData the adapter holds the result's
     * own list, which is why the click handling reads marketAdapter.getData() and not this field.
     */
    List<MarketPropListResult.DataPageBean.ResultBean> propList;
    MarketPropAdapter marketAdapter;
    /**
     * Both popups are created on first use and then reused.
     */
    MarketFilterPopup servicePopup;
    MarketOsFilterPopup osPopup;

    /**
     * The 1-based page of the latest request. It is reset to 1 on every filter change or refresh
     * and advanced by load-more.
     */
    int currentPage = 1;
    /**
     * 0 means no game is selected, and in that state the server filter refuses to open.
     */
    int classifiedId = 0;  //游戏ID
    /**
     * 0 means all servers.
     */
    int serviceId = 0;  //服务器ID
    int osType = -1;  //操作系统，-1未选0通用1安卓2苹果
    int priceSort = 0;  //0默认1倒序2正序
    /**
     * Taken from the latest replacing result; load-more compares currentPage against it.
     */
    int totalPages;  //最大页数

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter directly, from a model over the app's repository manager, with this
        // activity as its view.
        mPresenter = new MarketPresenter(new MarketModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // propList must exist before the adapter is built below.
        propList = new ArrayList<>();
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        marketAdapter = new MarketPropAdapter(this, propList, R.layout.item_market_prop);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(marketAdapter);
        // The adapter is attached to the recycler before the load-more listener is set. Load-more
        // then calls onLoadMoreRequested when the list is scrolled to its end.
        marketAdapter.bindToRecyclerView(rvList);
        marketAdapter.setOnLoadMoreListener(this,rvList);
        marketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the rl_father child of a row reacts. position indexes the adapter's current
                // data, so tracking and navigation both use the row that was tapped.
                switch (view.getId()){
                    case R.id.rl_father:

                        GrowingIO growingIO=GrowingIO.getInstance();
                        JSONObject json=new JSONObject();
                        TrackingHelper.addCommonProperties(MarketActivity.this, json);
                        try {
                            // If a put throws, only the analytics event is lost, because the catch
                            // just prints and navigation below still runs.
                            json.put("Buff_prop_mall_goods_number",marketAdapter.getData().get(position).getGoodsNo());
                            json.put("Buff_classified_id",classifiedId);
                            json.put("Buff_classifed_name",marketAdapter.getData().get(position).getClassifygameName());
                            growingIO.track("prop_mall_home_page_list_area_clicks",json);
                            LogUtils.d("GrowIO", "道具商城首页-道具列表区-点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // The detail screen receives only the goods number.
                        Intent intent=new Intent(MarketActivity.this,GoodsDetailActivity.class);
                        intent.putExtra("goodsNo",marketAdapter.getData().get(position).getGoodsNo());
                        startActivity(intent);
                        break;
                }
            }
        });

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Sets the spinner's end offset to 24dp converted to pixels; on a display with density 3.0
        // that is 72 px.
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh keeps all current filters and starts again from page 1.
                currentPage = 1;
                mPresenter.loadMarketProps(currentPage, classifiedId, serviceId, osType, priceSort);
            }
        });

        Intent intent = getIntent();
        // Without the isHaveValue extra the screen starts on all games.
        boolean isHaveValue = intent.getBooleanExtra("isHaveValue", false);
        applyGameFilter(isHaveValue, intent);

        // ll_top_bg is shown only while the user is logged out.
        if (AppParamsUtils.isLogin()) {
            ll_top_bg.setVisibility(View.GONE);
        } else {
            ll_top_bg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 从外层设置游戏筛选项后的回调
     */
    private void applyGameFilter(boolean isHaveValue, Intent intent) {
        // Both branches clear the server filter because a server id belongs to a game. With no
        // value, both game and server go back to their grey unselected look.
        if (!isHaveValue) {
            tvGame.setText("全部游戏");
            rlGame.setBackgroundResource(R.drawable.bg_round_2_gray2);
            classifiedId = 0;
            serviceId = 0;
            rlService.setBackgroundResource(R.drawable.bg_round_2_gray2);
            tvService.setText("区服");
        } else {
            // A missing id extra falls back to 0, the same value as all games.
            classifiedId = intent.getIntExtra("id", 0);
            serviceId = 0;
            rlService.setBackgroundResource(R.drawable.bg_round_2_gray2);
            tvService.setText("区服");
            tvGame.setText(intent.getStringExtra("gameName"));
            rlGame.setBackgroundResource(R.drawable.bg_round_2_yellow);
        }

        currentPage = 1;
        // The load is skipped while mPresenter is null. The OS and price filters keep their
        // current values either way.
        if(mPresenter!=null){
            mPresenter.loadMarketProps(currentPage, classifiedId, serviceId, osType, priceSort);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before it reaches the snackbar call.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick({R.id.title_backImgV, R.id.rl_game, R.id.rl_service, R.id.rl_os, R.id.rl_price,R.id.tv_top_login})
    public void onViewClicked(View view) {

        GrowingIO growingIO;

        // The game, server, OS and price buttons each record an analytics event with common
        // properties before they act; back and login do not.
        switch (view.getId()) {
            case R.id.tv_top_login:
                startActivity(new Intent(this,LoginActivity.class));
                break;
            case R.id.title_backImgV:
                finish();
                break;
            case R.id.rl_game:

                growingIO = GrowingIO.getInstance();
                JSONObject json = new JSONObject();
                TrackingHelper.addCommonProperties(MarketActivity.this, json);
                growingIO.track("prop_mall_home_page_select_game_btn_clicks",json);
                LogUtils.d("GrowIO", "道具商城首页-选择游戏按钮-点击数");

                Intent intent = new Intent(this, SelectGameActivity.class);
                intent.putExtra("isForResult", true);
                // Request code 1 sends the chosen game to onActivityResult, which passes it on to
                // applyGameFilter.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_service:
                growingIO = GrowingIO.getInstance();
                JSONObject serviceJson = new JSONObject();
                TrackingHelper.addCommonProperties(MarketActivity.this, serviceJson);
                growingIO.track("prop_mall_home_page_service_screen_btn_clicks",serviceJson);
                LogUtils.d("GrowIO", "道具商城首页-服务器筛选按钮-点击数");

                // Servers depend on the game, so the popup opens only when classifiedId is
                // non-zero.
                if (classifiedId != 0) {
                    showServicePopup();
                } else {
                    ToastUtils.show(this, "请先选择游戏");
                }
                break;
            case R.id.rl_os:
                growingIO = GrowingIO.getInstance();
                JSONObject osJson = new JSONObject();
                TrackingHelper.addCommonProperties(MarketActivity.this, osJson);
                growingIO.track("prop_mall_home_page_system_screen_clicks",osJson);
                LogUtils.d("GrowIO", "道具商城首页-系统筛选按钮-点击数");
                showOsPopup();
                break;
            case R.id.rl_price:
                // Price order cycles on each tap. From 0 (default) or 2 (ascending) a tap sets 1
                // (descending), and from 1 it sets 2, so taps from the start give 1, 2, 1, 2 and
                // this handler never returns to 0.
                rlPrice.setBackgroundResource(R.drawable.bg_round_2_yellow);
                if (priceSort == 0 || priceSort == 2) {
                    ivPriceUp.setImageResource(R.drawable.triangle_up_gray);
                    ivPriceDown.setImageResource(R.drawable.triangle_down_black);
                    priceSort = 1;

                    growingIO = GrowingIO.getInstance();
                    JSONObject priceJson = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(MarketActivity.this, priceJson);
                        priceJson.put("Buff_sort_type",new String("倒序"));
                        growingIO.track("prop_mall_home_page_price_screen_btn_clicks",priceJson);
                        LogUtils.d("GrowIO", "道具商城首页-价格筛选按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (priceSort == 1) {
                    ivPriceUp.setImageResource(R.drawable.triangle_up_black);
                    ivPriceDown.setImageResource(R.drawable.triangle_down_gray);
                    priceSort = 2;

                    growingIO = GrowingIO.getInstance();
                    JSONObject priceUpJson = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(MarketActivity.this, priceUpJson);
                        priceUpJson.put("Buff_sort_type",new String("正序"));
                        growingIO.track("prop_mall_home_page_price_screen_btn_clicks",priceUpJson);
                        LogUtils.d("GrowIO", "道具商城首页-价格筛选按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Either branch ends in a fresh page-1 load with the new order.
                currentPage = 1;
                mPresenter.loadMarketProps(currentPage, classifiedId, serviceId, osType, priceSort);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the filters and the banner unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A null data intent counts as no game and resets the screen to all games.
                    applyGameFilter(data != null , data);
                    break;
                case 2:
                    // When the user is now logged in, this hides the banner, reloads page 1 with
                    // the current filters and posts an empty payload under the login_finish tag on
                    // the event bus.
                    if (AppParamsUtils.isLogin()) {
                        ll_top_bg.setVisibility(View.GONE);
                        currentPage = 1;
                        mPresenter.loadMarketProps(currentPage, classifiedId, serviceId, osType, priceSort);
                        EventBus.getDefault().post("", "login_finish");
                    }else {
                        ll_top_bg.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LoginActivity finishes without a result, so a login is seen here on return: the banner
        // goes and page 1 is reloaded, as for request code 2.
        if (AppParamsUtils.isLogin() && ll_top_bg != null && ll_top_bg.getVisibility() == View.VISIBLE) {
            // Because the banner's visibility is checked first, this runs once per login: once the
            // banner is hidden, later resumes skip the reload.
            ll_top_bg.setVisibility(View.GONE);
            currentPage = 1;
            mPresenter.loadMarketProps(currentPage, classifiedId, serviceId, osType, priceSort);
            EventBus.getDefault().post("", "login_finish");
        }
    }

    /**
     * 显示服务器选择区域
     */
    public void showServicePopup() {
        // The popup instance is reused, but the dismiss listener is replaced and loadData is
        // called on every opening.
        if (servicePopup == null) {
            servicePopup = new MarketFilterPopup(this, this);
        }
        // The button shows as active, with an up arrow, while the popup opens.
        rlService.setBackgroundResource(R.drawable.btn_yellow);
        ivService.setImageResource(R.drawable.triangle_up_black);
        servicePopup.setOnDismissListener(new MarketServiceDismissListener(this));
        servicePopup.loadData();
        // Anchored below llTag, like the OS popup.
        servicePopup.showAsDropDown(llTag);
    }

    /**
     * 显示操作系统选择区域
     */
    public void showOsPopup() {
        if (osPopup == null) {
            osPopup = new MarketOsFilterPopup(this, this);
        }
        rlOs.setBackgroundResource(R.drawable.btn_yellow);
        ivOs.setImageResource(R.drawable.triangle_up_black);
        // No data is loaded before showing, unlike the server popup.
        osPopup.setOnDismissListener(new MarketOsDismissListener(this));

        osPopup.showAsDropDown(llTag);
    }

    @Override
    public void showMarketProps(MarketPropListResult result) {
        // Stops the pull-to-refresh spinner whether the load came from a pull or from a filter
        // change.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // totalPages is updated only here, so load-more compares against the page count of the
        // last replacing result.
        totalPages = result.getDataPage().getTotalPages();
        // setNewData replaces the whole list and load-more is enabled again; the empty view set
        // afterwards appears when the result has no items.
        marketAdapter.setNewData(result.getDataPage().getResult());
        marketAdapter.setEnableLoadMore(true);
        marketAdapter.setEmptyView(R.layout.market_empty_view);
    }

    @Override
    public void showMarketPropsMore(MarketPropListResult result) {
        // Appends the page and ends the adapter's loading state, so the next scroll to the end can
        // request again.
        marketAdapter.addData(result.getDataPage().getResult());
        marketAdapter.loadMoreComplete();
    }

    @Override
    public void showServerList(GetServerListResult result, int serverType) {
        // Relies on servicePopup having been created by showServicePopup.
        servicePopup.setServerList(result);
    }

    @Override
    public void showError(String msg) {
        // Clears every pending UI state, because a single error callback serves list loads,
        // load-more and server loads alike.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if (servicePopup != null) {
            servicePopup.showEmpty();
        }
        if (marketAdapter != null && marketAdapter.isLoading()) {
            // A failed load-more undoes the page step made in onLoadMoreRequested, so a retry asks
            // for the same page. For example, a failure while loading page 3 leaves currentPage at
            // 2, and the retry requests 3 again.
            currentPage--;
            marketAdapter.loadMoreFail();
        }
        ToastUtils.show(this, msg);
    }

    @Override
    public void hideLoading() {
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }

        EventBus.getDefault().post("login_out","login_out");
        PreferencesUtils.putString(this, "login_data", "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPages 3 and currentPage 2 this requests page 3. At currentPage 3 it
        // calls loadMoreEnd, which marks the list fully loaded until the next replacing result
        // turns load-more back on.
        if (currentPage < totalPages) {
            marketAdapter.setEnableLoadMore(true);
            currentPage++;
            if(mPresenter!=null){
                mPresenter.loadMarketProps(currentPage, classifiedId, serviceId, osType, priceSort);
            }
        } else {
            marketAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestServers(int serverType, String title) {
        // Adds the current game id to the server request that the popup asks for.
        mPresenter.loadServers(serverType, classifiedId, title);
    }

    @Override
    public void onServiceSelected(int selectServiceId, String title) {
        // An id of 0 stands for all servers and restores the grey label; any other id shows its
        // title as selected.
        serviceId = selectServiceId;
        if (selectServiceId == 0) {
            tvService.setText("区服");
            rlService.setBackgroundResource(R.drawable.bg_round_2_gray2);
        } else {
            tvService.setText(title);
            rlService.setBackgroundResource(R.drawable.bg_round_2_yellow);
        }
        currentPage = 1;
        mPresenter.loadMarketProps(currentPage, classifiedId, serviceId, osType, priceSort);
    }

    @Override
    public void onOsFilterSelected(int type) {
        // osType is stored exactly as given. Any value other than 0, 1 or 2, including -1, shows
        // the unselected label and is still sent to the presenter.
        osType = type;
        if (type == 0) {
            tvOs.setText("通用");
            rlOs.setBackgroundResource(R.drawable.bg_round_2_yellow);
        } else if (type == 1) {
            tvOs.setText("安卓");
            rlOs.setBackgroundResource(R.drawable.bg_round_2_yellow);
        } else if (type == 2) {
            tvOs.setText("苹果");
            rlOs.setBackgroundResource(R.drawable.bg_round_2_yellow);
        } else {
            tvOs.setText("系统");
            rlOs.setBackgroundResource(R.drawable.bg_round_2_gray2);
        }
        // As with every filter change, the list restarts from page 1.
        currentPage = 1;
        mPresenter.loadMarketProps(currentPage, classifiedId, serviceId, osType, priceSort);
    }

}
