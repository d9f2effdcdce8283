/*
 * Shows a paged list of role sale listings. The user can narrow it by category, price range,
 * newest-first or price sort, and a search keyword whose history is kept in preferences. Each user
 * action only edits the fields page, categoryId, sortType, priceLow, priceHigh and keyword.
 * loadRoleList then hands the first five to the presenter, while the keyword is exposed through
 * getKeyword. Results come back through showRoleList, which replaces the list, appendRoleList,
 * which adds to it, or showError. Choices made inside the filter panel take effect only when its
 * OK button reloads, whereas the sort tabs, pull to refresh and searches reload at once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.RoleMarketComponent;
import com.dalsalor.buff.di.module.RoleMarketModule;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.mvp.contract.RoleMarketContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyCategoryResult;
import com.dalsalor.buff.mvp.model.entity.RoleSaleListResult;
import com.dalsalor.buff.mvp.presenter.RoleMarketPresenter;
import com.dalsalor.buff.mvp.ui.adapter.RoleMarketAdapter;
import com.dalsalor.buff.mvp.ui.view.LastInputEditText;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the view contract so the presenter can deliver results and errors here, and the
 * adapter's load-more listener so scrolling to the end asks for the next page.
 */
public class RoleMarketActivity extends BuffBaseActivity<RoleMarketPresenter> implements RoleMarketContract.RoleMarketView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price_right_icon)
    ImageView iv_price_right_icon;
    @BindView(R.id.iv_price_right_icon_up)
    ImageView iv_price_right_icon_up;
    /**
     * Price sort tab; it turns yellow whenever a price sort or a price range is in effect.
     */
    @BindView(R.id.rl_price)
    View mPriceFilterTagView;
    /**
     * Drop-down filter panel opened by rl_game and closed by view_price_s_cancel or OK;
     * layoutListener sizes its parts from its measured height.
     */
    @BindView(R.id.layout_price_filter_view)
    View mPriceFilterPopView;
    @BindView(R.id.layout_serach_top)
    View layout_serach_top;
    @BindView(R.id.rl_game)
    RelativeLayout rlGame;
    @BindView(R.id.tv_game_tag)
    TextView tv_tag;
    @BindView(R.id.iv_tag_updown)
    ImageView iv_tag_updown;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Main-thread handler used to delay keyword searches by 500 ms; onDestroy drops whatever is
     * still queued on it.
     */
    Handler handler = new Handler();

    RoleMarketAdapter marketAdapter;
    List<RoleSaleListResult.DataPageBean.ResultBean> roleList = null;
    ClassifyCategoryResult.DataListBean selectedCategory = null;
    List<ClassifyCategoryResult.DataListBean> categoryList = new ArrayList<>();
    /**
     * These hold color resource ids, not color values, and are resolved through
     * getResources().getColor each time they are applied.
     */
    int selectedTextColor = R.color.txt_gray3;
    int unselectedTextColor = R.color.txt_gray1;
    /**
     * page is 1-based and totalPages comes from the last showRoleList. categoryId 0 means no
     * category. sortType is 0 for none, 1 for the newest tab, 2 when selectPriceAscending is shown
     * and 3 when selectPriceDescending is shown.
     */
    int page = 1, totalPages, categoryId = 0, sortType = 0;
    /**
     * tagFilterShown mirrors whether the filter panel is visible; newSortSelected mirrors whether
     * the newest tab is highlighted.
     */
    boolean tagFilterShown = false, newSortSelected = false;
    /**
     * Both bounds at 0 means no price range; isPriceFilterActive treats any nonzero bound as an
     * active range.
     */
    int priceLow = 0, priceHigh = 0;
    String keyword = ""; // 当前搜索关键字

    @BindView(R.id.top_search_icon)
    ImageView top_search_icon;
    @BindView(R.id.iv_del)
    View iv_del;
    @BindView(R.id.et_search)
    LastInputEditText et_search;
    @BindView(R.id.ll_sear_his)
    LinearLayout ll_sear_his;
    @BindView(R.id.ol_sear_his)
    OrderLayout ol_sear_his;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.rl_new)
    RelativeLayout rl_new;
    @BindView(R.id.view_price_s_cancel)
    View view_price_s_cancel;
    @BindView(R.id.layout_filter_on_cancel)
    View layout_filter_on_cancel;
    @BindView(R.id.price_filter_scroview)
    ScrollView price_filter_scroview;
    @BindView(R.id.ol_tag)
    OrderLayout olTag;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_price_fzz)
    TextView tv_price_fzz;
    @BindView(R.id.tv_price_fzozz)
    TextView tv_price_fzozz;
    @BindView(R.id.tv_price_ozzozzz)
    TextView tv_price_ozzozzz;
    @BindView(R.id.tv_price_ozzzz)
    TextView tv_price_ozzzz;
    @BindView(R.id.et_price_custom_low)
    EditText et_price_custom_low;
    @BindView(R.id.et_price_custom_hight)
    EditText et_price_custom_hight;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.top_line)
    View top_line;
    @BindView(R.id.rl_search)
    View rl_search;

    /**
     * 跳转到角色商城
     *
     * @param activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RoleMarketActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this activity as the view and injects into
        // this activity before initData uses the presenter.
        RoleMarketComponent.builder().appComponent(appComponent)
                .roleMarketModule(new RoleMarketModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_role_market;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        roleList = new ArrayList<>();

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);

        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject pageObject = new JSONObject();
        TrackingUtils.putCommonProperties(this, pageObject);
        growingIO.track("account_mall_home_pge_views", pageObject);

        // The adapter starts with no data; the first showRoleList supplies the rows.
        marketAdapter = new RoleMarketAdapter(this, R.layout.item_role_market, null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(marketAdapter);
        // Binding the adapter to the list lets showRoleList later inflate the empty view from a
        // layout id.
        marketAdapter.bindToRecyclerView(rvList);
        marketAdapter.setOnLoadMoreListener(this, rvList);
        // Only taps on rl_father are handled. A JSONException skips just the tracking event, and
        // the detail screen still opens with the item's id and trade number.
        marketAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_father) {//跳转详情
                GrowingIO instance = GrowingIO.getInstance();
                JSONObject object = new JSONObject();
                TrackingUtils.putCommonProperties(this, object);
                try {
                    object.put("Buff_trade_goods_number", marketAdapter.getData().get(position).getSaletradeno());
                    object.put("Buff_classified_id", marketAdapter.getData().get(position).getClassifygameid());
                    object.put("Buff_classifed_name", marketAdapter.getData().get(position).getGamename());
                    instance.track("account_mall_page_account_list_area_clicks", object);
                    LogUtils.d("GrowIO", "账号商城首页-账号列表区-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(this, BuyAccountActivity.class);
                intent.putExtra("id", marketAdapter.getData().get(position).getId());
                intent.putExtra("tradeno", marketAdapter.getData().get(position).getSaletradeno());
                startActivity(intent);
            }
        });

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24 dp converted to pixels for the current display.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Pull to refresh restarts at page 1 and keeps every current filter and the keyword.
        refreshLayout.setOnRefreshListener(() -> refreshData());

        // Categories are fetched once; showCategories turns them into filter tags when they
        // arrive.
        mPresenter.getCategoryList();
        tv_tag.setText("筛选");
        rlGame.setBackgroundResource(R.drawable.bg_round_2_gray2);
        // The first load always asks for page 1 with no category, sort or price range.
        page = 1;
        if (mPresenter != null) {
            loadRoleList();
        }

        // The price watchers are attached once here, so each custom price field has exactly one
        // watcher.
        addPriceTextWatchers();

        // Registered before the first layout so the panel can be sized as soon as it has a real
        // height.
        mPriceFilterPopView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        //价格默认图标状态
        resetPriceSortIcons();

    }

    /**
     * Restarts paging from page 1 with all current filters; this is the pull-to-refresh path.
     */
    private void refreshData() {
        page = 1;
        loadRoleList();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed search so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void showCategories(List<ClassifyCategoryResult.DataListBean> data) {
        // A null list leaves the previous categories and tags as they are.
        if (data != null) {
            categoryList.clear();
            categoryList.addAll(data);
            refreshCategoryTags();
        }
    }

    @Override
    public void onLoginExpired() {
        // Stops the refresh spinner before logging out so it does not keep spinning.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        AppParamsUtils.loginOut(this);
    }


    /**
     * Clears the price sort back to none (sortType 0) and grays the price tab; it does not reload.
     */
    void resetPriceSortIcons() {
        sortType = 0;
        iv_price_right_icon_up.setImageResource(R.drawable.role_game_sel_up_gra);
        iv_price_right_icon.setImageResource(R.drawable.role_game_sel_down_gra);
        // reset filter colors etc
        mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_gray2);
        tv_price.setTextColor(getResources().getColor(unselectedTextColor));
    }

    /**
     * Shown for sortType 2: the up arrow is dimmed to 0.2 alpha and the down arrow stays fully
     * opaque.
     */
    void selectPriceAscending() {
        // highlight price tab and the down arrow
        tv_price.setTextColor(getResources().getColor(selectedTextColor));
        mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_yellow);
        iv_price_right_icon_up.setImageResource(R.drawable.role_game_sel_up_black);
        iv_price_right_icon.setImageResource(R.drawable.role_game_sel_down_black);
        iv_price_right_icon_up.setAlpha(0.2f);
        iv_price_right_icon.setAlpha(1.0f);
    }

    /**
     * Shown for sortType 3: the down arrow is dimmed to 0.2 alpha and the up arrow stays fully
     * opaque.
     */
    void selectPriceDescending() {
        // highlight price tab and the up arrow
        tv_price.setTextColor(getResources().getColor(selectedTextColor));
        mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_yellow);
        iv_price_right_icon_up.setImageResource(R.drawable.role_game_sel_up_black);
        iv_price_right_icon.setImageResource(R.drawable.role_game_sel_down_black);
        iv_price_right_icon.setAlpha(0.2f);
        iv_price_right_icon_up.setAlpha(1.0f);
    }

    @Override
    public String getKeyword() {
        // The keyword is not an argument of getRoleSaleList, so this is how it leaves the
        // activity; it stays empty until search sets it.
        return keyword;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /***
     * 重置价格选中状态
     *
     * @param clearEditTexts
     * @param shouldLoad
     */
    void resetPriceRange(boolean clearEditTexts, boolean shouldLoad) {
        // Grays all four price chips and turns OK white, then zeroes both bounds below.
        tv_price_fzz.setBackgroundResource(R.drawable.bg_round_100_gray);
        tv_price_fzozz.setBackgroundResource(R.drawable.bg_round_100_gray);
        tv_price_ozzozzz.setBackgroundResource(R.drawable.bg_round_100_gray);
        tv_price_ozzzz.setBackgroundResource(R.drawable.bg_round_100_gray);
        tv_ok.setBackgroundColor(getResources().getColor(R.color.white));

        // With both fields emptied, the price watcher finds nothing to act on, so clearing here
        // does not loop back into this method.
        if (clearEditTexts) {
            et_price_custom_hight.setText("");
            et_price_custom_low.setText("");
            et_price_custom_hight.clearFocus();
            et_price_custom_low.clearFocus();
        }

        priceLow = 0;
        priceHigh = 0;
    }

    void clearPriceRange() {
        resetPriceRange(true, false);
    }

    void addPriceTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // One watcher serves both fields, so it reads both texts instead of relying on
                // charSequence.
                String min = et_price_custom_low.getText().toString();
                String max = et_price_custom_hight.getText().toString();
                // Typing a custom price deselects every chip and zeroes the bounds, so a chip's
                // range never mixes with custom input. This is skipped while priceRangeSwapped is
                // true, so the OK handler can rewrite swapped values without losing the bounds it
                // just parsed.
                if ((!TextUtils.isEmpty(min) || !TextUtils.isEmpty(max)) && !priceRangeSwapped) {
                    resetPriceRange(false, false);

                }
                // OK turns yellow only when both bounds are filled in.
                if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                    tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        et_price_custom_low.addTextChangedListener(textWatcher);
        et_price_custom_hight.addTextChangedListener(textWatcher);
    }

    /**
     * Padding is in pixels, and setTextSize(float) takes scaled pixels, so the tag text is 15 sp.
     */
    TextView createTagView(String text, boolean highlight) {
        TextView tv = new TextView(this);
        if (highlight) {
            tv.setBackgroundResource(R.drawable.bg_round_100_yellow);
        } else {
            tv.setBackgroundResource(R.drawable.bg_round_100_gray);
        }
        tv.setPadding(40, 12, 40, 12);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(getResources().getColor(R.color.txt_black1));
        return tv;
    }

    /**
     * Returns the category to none and rebuilds the tags so "全部" is highlighted; no reload happens
     * until OK.
     */
    void resetCategory() {
        selectedCategory = null;
        categoryId = 0;
        refreshCategoryTags();

        tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
    }

    private void refreshCategoryTags() {
        // Returns early if the tag container is not bound.
        if (olTag == null) {
            return;
        }
        // Every call removes and recreates all tag views, so the highlight and listeners always
        // match the current selection.
        olTag.removeAllViews();
        if (categoryList != null && categoryList.size() > 0) {
            olTag.setVisibility(View.VISIBLE);
            // "全部" is highlighted exactly when no category is selected.
            TextView tvAll = createTagView("全部", selectedCategory == null);
            olTag.addView(tvAll);
            tvAll.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                resetCategory();
            });
            for (ClassifyCategoryResult.DataListBean category : categoryList) {
                int categoryid = category.getCategoryid();
                // The match is by category id, so a selection stays highlighted after
                // showCategories replaces categoryList with fresh objects carrying the same id.
                TextView textView = createTagView(category.getCategoryName(), selectedCategory != null && categoryid == selectedCategory.getCategoryid());
                olTag.addView(textView);
                // A tap only records the category and redraws; the list reloads later when OK is
                // pressed.
                textView.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    selectedCategory = category;
                    categoryId = selectedCategory.getCategoryid();

                    refreshCategoryTags();

                    tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
                });
            }
        } else {
            olTag.setVisibility(View.GONE);
        }
    }

    void toggleTagFilter() {
        // Opens the panel and highlights the filter tab when it is closed; otherwise closes it
        // through hideTagFilter.
        if (!tagFilterShown) {
            rlGame.setBackgroundResource(R.drawable.bg_round_2_yellow);
            iv_tag_updown.setImageResource(R.drawable.role_game_sel_up_black);
            tv_tag.setTextColor(getResources().getColor(selectedTextColor));
            tagFilterShown = true;
            mPriceFilterPopView.setVisibility(View.VISIBLE);
        } else {
            hideTagFilter();
        }
    }

    void hideTagFilter() {
        // Closes the panel and restores the tab look; the category and price selections stay as
        // they are.
        mPriceFilterPopView.setVisibility(View.GONE);
        rlGame.setBackgroundResource(R.drawable.bg_round_2_gray2);
        iv_tag_updown.setImageResource(R.drawable.role_game_sel_down_gra);
        tv_tag.setTextColor(getResources().getColor(unselectedTextColor));
        tagFilterShown = false;
    }

    void togglePriceSort() {
        // The newest tab is cleared first because a price sort replaces it, and sortType is
        // overwritten below.
        resetNewSort();
        hideTagFilter();
        // Transitions are 0→3, 1→3, 2→3 and 3→2. For example, the first tap gives 3
        // (selectPriceDescending), the next gives 2 and a third gives 3 again.
        if (sortType == 0 || sortType == 2) {
            selectPriceDescending();
            sortType = 3;

        } else if (sortType == 1) {
            selectPriceDescending();
            sortType = 3;

        } else if (sortType == 3) {
            selectPriceAscending();
            sortType = 2;

        }

        // Any sort change restarts the list from page 1.
        page = 1;
        loadRoleList();
    }

    void loadRoleList() {
        if (mPresenter != null) {
            // Sends the current state; the keyword travels separately through getKeyword.
            mPresenter.getRoleSaleList(page, categoryId, sortType, priceLow, priceHigh);
        }
    }


    @OnClick({R.id.view_price_s_cancel, R.id.iv_del, R.id.rl_game, R.id.rl_new, R.id.rl_price, R.id.title_backImgV,
            R.id.tv_clear, R.id.tv_serach_cancle, R.id.tv_price_fzz, R.id.tv_price_fzozz, R.id.tv_price_ozzozzz,
            R.id.tv_price_ozzzz, R.id.tv_reset, R.id.tv_ok, R.id.top_search_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Clears the search text and shows the history block only when stored history
                // exists.
                iv_del.setVisibility(View.GONE);
                et_search.setText("");
                List<String> list = getSearchHistory();
                if (list == null || list.size() <= 0) {
                    ll_sear_his.setVisibility(View.GONE);
                } else {
                    ll_sear_his.setVisibility(View.VISIBLE);
                    refreshSearchHistoryView();
                }
                break;
            case R.id.tv_serach_cancle:
                // Leaving search clears the keyword and reloads page 1 without it before hiding
                // the search UI.
                KeyboardUtils.hideSoftInput(et_search);
                et_search.setText("");
                keyword = "";
                page = 1;
                loadRoleList();
                layout_serach_top.setVisibility(View.GONE);
                rl_search.setVisibility(View.GONE);
                break;
            case R.id.top_search_icon:
                iv_del.setVisibility(View.GONE);
                rl_search.setVisibility(View.VISIBLE);
                layout_serach_top.setVisibility(View.VISIBLE);
                // Adds the search listeners on each tap of the icon; the text watchers share
                // lastSearch.
                setupSearchListeners();
                et_search.requestFocus();
                KeyboardUtils.showSoftInput(et_search);
                List<String> list1 = getSearchHistory();
                if (list1 == null || list1.size() <= 0) {
                    ll_sear_his.setVisibility(View.GONE);
                } else {
                    ll_sear_his.setVisibility(View.VISIBLE);
                    refreshSearchHistoryView();
                }
                break;
            case R.id.rl_game:
                toggleTagFilter();
                break;
            case R.id.rl_new:
                toggleNewSort();
                break;
            case R.id.title_backImgV:
                finish();
                break;
            case R.id.tv_reset: //重置
                // Clears category and price choices but neither reloads nor closes the panel; OK
                // applies them.
                resetCategory();
                resetPriceRange(true, true);
                break;
            case R.id.rl_price:
                togglePriceSort();
                break;
            // Each chip clears the custom fields and other chips first, so exactly one chip is
            // highlighted. It then sets fixed bounds that OK sends.
            case R.id.tv_price_fzz:
                clearPriceRange();
                tv_price_fzz.setBackgroundResource(R.drawable.bg_round_100_yellow);
                tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
                priceLow = 0;
                priceHigh = 50;

                break;
            case R.id.tv_price_fzozz:
                clearPriceRange();
                tv_price_fzozz.setBackgroundResource(R.drawable.bg_round_100_yellow);
                tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
                priceLow = 50;
                priceHigh = 100;
                break;
            case R.id.tv_price_ozzozzz:
                clearPriceRange();
                tv_price_ozzozzz.setBackgroundResource(R.drawable.bg_round_100_yellow);
                tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
                priceLow = 100;
                priceHigh = 1000;
                break;
            case R.id.tv_price_ozzzz:
                clearPriceRange();
                tv_price_ozzzz.setBackgroundResource(R.drawable.bg_round_100_yellow);
                tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
                priceLow = 1000;
                // This chip stores 1000 as the low bound and -1 as the high value.
                priceHigh = -1;
                break;
            case R.id.view_price_s_cancel: //关闭弹窗
                // The empty space under the panel closes it, keeping any unapplied choices and
                // without reloading.
                toggleTagFilter();
                break;
            case R.id.tv_clear:
                KeyboardUtils.hideSoftKeyboard(this);
                KeyboardUtils.hideSoftInput(this);
                // Clearing history waits for confirmation in a popup; cancel only hides the
                // keyboard.
                DialogUtils.showTipPopup(RoleMarketActivity.this, R.layout.pop_search_clear_tip, "是否确认清除搜索记录", et_search, new ConfirmCallback() {
                    @Override
                    public void onCancel() {
                        KeyboardUtils.hideSoftKeyboard(RoleMarketActivity.this);
                    }

                    @Override
                    public void onConfirm() {
                        clearSearchHistory();
                    }
                }, false, "");
                break;
            case R.id.tv_ok:
                // Custom bounds replace chip bounds only when both fields are filled. If one field
                // has text, the watcher has already zeroed the bounds, so no range is sent.
                String min_value = et_price_custom_low.getText().toString().trim();
                String max_value = et_price_custom_hight.getText().toString().trim();
                if (!TextUtils.isEmpty(min_value) && !TextUtils.isEmpty(max_value)) {
                    priceLow = Integer.parseInt(min_value);
                    priceHigh = Integer.parseInt(max_value);

                    // A reversed range is swapped. For example, low "500" and high "100" become
                    // priceLow 100 and priceHigh 500, and the fields are rewritten to match.
                    if (priceLow > priceHigh) {
                        int temp = priceHigh;
                        priceHigh = priceLow;
                        priceLow = temp;
                        // Set before setText so the price watcher does not zero the bounds just
                        // parsed.
                        priceRangeSwapped = true;
                        et_price_custom_low.setText("" + priceLow);
                        et_price_custom_hight.setText("" + priceHigh);
                    }
                }
                // Cleared afterwards so later typing deselects chips again.
                priceRangeSwapped = false;
                page = 1;
                // OK closes the panel and reloads page 1 with the chosen category and price range.
                hideTagFilter();
                loadRoleList();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //BACK键
        if (keyCode == 4) {
            // keyCode 4 is KeyEvent.KEYCODE_BACK. Back closes the search UI first, then the filter
            // panel, and only otherwise falls through to the default handling.
            if (rl_search.getVisibility() == View.VISIBLE) {
                layout_serach_top.setVisibility(View.GONE);
                rl_search.setVisibility(View.GONE);
                et_search.setText("");
                return true;
            } else if (tagFilterShown) {
                // Closes the panel without reloading and clears the newest-tab flag.
                resetFilters();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showRoleList(RoleSaleListResult roleSaleListResult) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // totalPages is kept for onLoadMoreRequested. Load more is re-enabled because an earlier
        // loadMoreEnd may have switched it off.
        totalPages = roleSaleListResult.getDataPage().getTotalPages();
        marketAdapter.setNewData(roleSaleListResult.getDataPage().getResult());
        marketAdapter.setEnableLoadMore(true);
        marketAdapter.setEmptyView(R.layout.role_market_empty_view);
    }

    @Override
    public void appendRoleList(RoleSaleListResult roleSaleListResult) {
        // Adds the next page's rows and ends the adapter's loading state so it can request again.
        marketAdapter.addData(roleSaleListResult.getDataPage().getResult());
        marketAdapter.loadMoreComplete();
    }

    @Override
    public void showError(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A failed later page rolls page back so the next load-more asks for the same page. For
        // example, a failed page 3 leaves page at 2, and the retry raises it to 3 again. A failed
        // page 1 only shows the message.
        if (page > 1) {
            page--;
            marketAdapter.loadMoreFail();
        }
        ToastUtils.show(this, msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPages 3, pages 1 and 2 request the next page, while at page 3 the
        // adapter is told there is nothing more.
        if (page < totalPages) {
            marketAdapter.setEnableLoadMore(true);
            page++;
            if (mPresenter != null) {
                loadRoleList();
            }
        } else {
            marketAdapter.loadMoreEnd();
        }
    }

    /**
     * 保存搜索历史
     *
     * @param newHistory
     */
    void saveSearchHistory(String newHistory) {
        // Stored order is oldest first, but getSearchHistory returns newest first, so the list is
        // reversed back before appending. For example, stored ["a","b"] is read as ["b","a"],
        // reversed to ["a","b"] and saved as ["a","b","c"].
        List<String> list = getSearchHistory();
        if (list == null) {
            list = new ArrayList<>();
        }
        // A keyword already in history is neither added again nor moved to the front.
        if (list.contains(newHistory)) {
            return;
        }
        Collections.reverse(list);
        list.add(newHistory);
        String json = new Gson().toJson(list);
        PreferencesUtils.putString(RoleMarketActivity.this, "search_gamerole_his", json);
    }

    /**
     * 清除搜索历史
     */
    void clearSearchHistory() {
        // Overwrites the stored JSON and hides the history block; getSearchHistory then yields an
        // empty list.
        PreferencesUtils.putString(RoleMarketActivity.this, "search_gamerole_his", "");
        ll_sear_his.setVisibility(View.GONE);
    }

    /**
     * 获取搜索历史列表
     *
     * @return
     */
    List<String> getSearchHistory() {
        List<String> list;
        String string = PreferencesUtils.getString(RoleMarketActivity.this, "search_gamerole_his");
        // A null parse result is replaced with an empty list, so callers never receive null.
        list = new Gson().fromJson(string, new com.google.gson.reflect.TypeToken<List<String>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // Reversed so the most recent search comes first in the returned list.
        Collections.reverse(list);
        return list;
    }

    /**
     * 刷新搜索历史列表
     */
    private void refreshSearchHistoryView() {
        List<String> his = getSearchHistory();
        // Rebuilds every history chip from storage each time, newest first.
        ol_sear_his.removeAllViews();
        if (his == null || his.size() <= 0) {
            return;
        }
        for (String history : his) {
            TextView tv = new TextView(this);
            tv.setBackgroundResource(R.drawable.btn_round_33_gray);
            tv.setPadding(40, 12, 40, 12);
            tv.setText(history);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.txt_gray1));
            ol_sear_his.addView(tv);
            // Tapping a history chip runs that keyword as a new search.
            tv.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                search(history);
            });
        }
    }

    /**
     * 监听搜索按钮
     */
    void setupSearchListeners() {
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // An IME action that arrives without a key event is not handled here.
            if (event == null) {
                return false;
            }
            // Only the send action or the Enter key triggers a search; anything else returns
            // false.
            if (actionId != EditorInfo.IME_ACTION_SEND && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            } else {
                // The key-down is consumed and the search runs on key-up, so one press searches
                // once.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                final String keyword = et_search.getText().toString().trim();
                // A single trimmed character is rejected with a toast instead of searching.
                if (et_search.getText().toString().trim().length() == 1) {
                    ToastUtils.show(RoleMarketActivity.this, "请输入更多内容");
                } else {
                    search(keyword);
                }
                return true;
            }
            return false;
        });
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String keyword = et_search.getText().toString().trim();
                // Text that trims to the last seen value is ignored. Because lastSearch is a
                // field, when several watchers are attached only the first to see new text gets
                // past this check.
                if (TextUtils.equals(lastSearch, keyword)) {
                    return;
                } else {
                    lastSearch = keyword;
                }

                // Each change cancels the previous pending search, so only text left unchanged for
                // 500 ms is searched.
                handler.removeCallbacksAndMessages(null);
                if (!TextUtils.isEmpty(keyword)) {
                    iv_del.setVisibility(View.VISIBLE);
                    // A single character shows the delete icon but schedules no search.
                    if (et_search.getText().toString().trim().length() == 1) {

                    } else {
                        handler.postDelayed(() -> search(keyword), 500);
                    }
                } else {
                    // Emptied text brings back the history block so a past keyword can be picked.
                    layout_serach_top.setVisibility(View.VISIBLE);
                    refreshSearchHistoryView();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Empty keywords are ignored.
     */
    private void search(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // Closes the filter panel and clears the price range before the keyword is applied.
            // Category and sortType are kept and still sent with the search.
            resetFilters();
            resetPriceRange(true, true);
            et_search.setText(keyword);
            this.keyword = keyword;
            // Saved before loading, so history records every keyword that was searched.
            saveSearchHistory(this.keyword);
            page = 1;
            loadRoleList();
            // The history block is hidden once results for the keyword are requested.
            layout_serach_top.setVisibility(View.GONE);
        }
    }

    void resetFilters() {
        // Resets tab visuals and the newest flag but leaves the price range and sortType alone.
        resetFilterState(false);
    }

    /**
     * 重置筛选项状态
     *
     * @param includePrice 是否包括价格
     */
    void resetFilterState(boolean includePrice) {
        // Every tab is grayed first; the price tab may be highlighted again at the end.
        rlGame.setBackgroundResource(R.drawable.bg_round_2_gray2);
        iv_tag_updown.setImageResource(R.drawable.role_game_sel_down_gra);
        tv_tag.setTextColor(getResources().getColor(unselectedTextColor));
        tv_new.setTextColor(getResources().getColor(unselectedTextColor));
        rl_new.setBackgroundResource(R.drawable.bg_round_2_gray2);

        // With includePrice false only the newest flag is cleared; otherwise the price range and
        // custom fields are cleared and the newest flag is kept.
        if (!includePrice) {
            newSortSelected = false;
        } else {
            resetPriceRange(true, true);
        }
        // The panel is always closed here, with its state kept in step.
        mPriceFilterPopView.setVisibility(View.GONE);
        tagFilterShown = false;

        tv_price.setTextColor(getResources().getColor(unselectedTextColor));
        mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_gray2);
        iv_price_right_icon.setImageResource(R.drawable.role_game_sel_down_gra);

        //价格筛选是否有效
        if (isPriceFilterActive()) {
            // The price tab stays highlighted if a range or a price sort is still in effect after
            // the reset.
            mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_yellow);
            tv_price.setTextColor(getResources().getColor(selectedTextColor));
        }
    }

    void toggleNewSort() {

        // Closes the panel and clears any price sort, setting sortType to 0 before the choice
        // below.
        hideTagFilter();

        resetPriceSortIcons();

        // Selecting the newest tab sets sortType 1, and deselecting it returns to 0; either way
        // page 1 reloads.
        if (!newSortSelected) {
            tv_new.setTextColor(getResources().getColor(selectedTextColor));
            rl_new.setBackgroundResource(R.drawable.bg_round_2_yellow);
            sortType = 1;
        } else {
            tv_new.setTextColor(getResources().getColor(unselectedTextColor));
            rl_new.setBackgroundResource(R.drawable.bg_round_2_gray2);
            sortType = 0;
        }
        newSortSelected = !newSortSelected;
        page = 1;
        loadRoleList();
    }

    void resetNewSort() {
        // Clears only the newest tab's flag and look; sortType is left to the caller.
        newSortSelected = false;
        tv_new.setTextColor(getResources().getColor(unselectedTextColor));
        rl_new.setBackgroundResource(R.drawable.bg_round_2_gray2);
    }


    /**
     * 根据价格排序，价格是否生效
     *
     * @return
     */
    boolean isPriceFilterActive() {
        // Either bound set counts as active. For example, the last chip gives priceLow 1000.
        // Without a range, a price sort of 2 or 3 still counts.
        if (priceLow != 0 || priceHigh != 0) {
            return true;
        } else {
            return sortType == 3 || sortType == 2;
        }
    }

    /**
     * Last measured panel height; it stays 0 until the panel has been laid out with a real size.
     */
    int priceFilterHeight = 0;
    /**
     * Runs on each global layout until the panel has a nonzero height, then sizes it once and
     * unregisters itself.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mPriceFilterPopView == null) {
                return;
            }
            priceFilterHeight = mPriceFilterPopView.getHeight();
            if (priceFilterHeight > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The method name changed at API 16, so the older name is used below that
                    // level.
                    mPriceFilterPopView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                } else {
                    mPriceFilterPopView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                }

                //手动布局
                int h = (int) (priceFilterHeight * 0.7);
                // The scroll area gets 70% of the panel height, for example 700 px of a 1000 px
                // panel.
                price_filter_scroview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                int cancelHeight = layout_filter_on_cancel.getHeight();
                // The tap-to-close space takes what remains after the scroll area and the cancel
                // row. For example, a 1000 px panel with a 120 px row leaves 1000 − (700 + 120) =
                // 180 px.
                int spaceHeight = priceFilterHeight - (h + cancelHeight);
                view_price_s_cancel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeight));
            }
        }
    };

    /**
     * True only while the OK handler rewrites swapped price fields, so the price watcher leaves
     * the bounds alone.
     */
    boolean priceRangeSwapped = false;
    // shared by every search TextWatcher added in setupSearchListeners
    String lastSearch = "";

}
