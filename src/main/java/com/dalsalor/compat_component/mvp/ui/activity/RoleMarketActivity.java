/*
 * Shows a paged, filterable list of sale listings and lets the user narrow it by category tag, a
 * price range (preset chips or custom bounds), a sort mode and a search keyword. Click handlers
 * and the back key change the filter fields and UI state, reset pageNo to 1 and call
 * requestRoleList. requestRoleList turns those fields into a query map and subscribes to the model
 * on the io scheduler. Results come back on the main thread through the view contract:
 * showMoreRoleSaleList replaces the list, showRoleSaleList appends to it, and showError rolls back
 * a failed page. initViews reads presenter.mModel without a null check, so setupActivityComponent
 * must have created mPresenter before it runs.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.graphics.Color;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.RoleMarketModel;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.click.ClickHandler;
import com.dalsalor.common.click.ViewClickDispatcher;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.common_component.utils.paging.CallbackDispatcher;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.view.OrderLayout;
import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult;
import com.dalsalor.compat_component.mvp.model.entity.RoleSaleListResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.ErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RoleMarketPresenter;
import com.dalsalor.compat_component.mvp.presenter.RoleSaleListConsumer;
import com.dalsalor.compat_component.mvp.ui.view.LastInputEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import app.contract.RoleMarketContractModel;
import app.contract.RoleMarketContractView;
import app.ui.adapter.RoleMarketAdapter;
import com.dalsalor.compat_component.mvp.presenter.PresenterConsumer;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/user_compat/role_market")
public class RoleMarketActivity extends BuffBaseActivity<RoleMarketPresenter> implements RoleMarketContractView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Zero means "no bound" for both price fields; requestRoleList sends no price parameters only
     * while priceStart and priceEnd both hold this value.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Main-thread Handler; onDestroy removes all of its pending callbacks and messages so none
     * runs after the activity is gone.
     */
    public final Handler handler = new Handler();
    /**
     * Page count taken from the last response passed to showMoreRoleSaleList; onLoadMoreRequested
     * stops paging once pageNo reaches it.
     */
    public int totalPages;


    @BindView(R2.id.price_filter_scroview)
    ScrollView price_filter_scroview;

    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.iv_del)
    View iv_del;
    @BindView(R2.id.tv_ok)
    TextView tv_ok;
    @BindView(R2.id.rl_game)
    RelativeLayout rlGame;
    @BindView(R2.id.rl_price)
    View mPriceFilterTagView;
    @BindView(R2.id.rl_new)
    RelativeLayout rl_new;
    @BindView(6813)
    OrderLayout olTag;

    @BindView(R2.id.tv_price)
    TextView tv_price;
    @BindView(R2.id.iv_price_right_icon)
    ImageView iv_price_right_icon;
    @BindView(R2.id.iv_price_right_icon_up)
    ImageView iv_price_right_icon_up;
    @BindView(6396)
    View mPriceFilterPopView;
    @BindView(R2.id.view_price_s_cancel)
    View view_price_s_cancel;
    @BindView(R2.id.layout_filter_on_cancel)
    View layout_filter_on_cancel;


    @BindView(R2.id.tv_price_fzz)
    TextView tv_price_fzz;
    @BindView(R2.id.tv_price_fzozz)
    TextView tv_price_fzozz;
    @BindView(R2.id.tv_price_ozzozzz)
    TextView tv_price_ozzozzz;
    @BindView(R2.id.tv_price_ozzzz)
    TextView tv_price_ozzzz;
    @BindView(R2.id.tv_reset)
    TextView tv_reset;


    @BindView(7584)
    TextView tv_tag;
    @BindView(R2.id.iv_tag_updown)
    ImageView iv_tag_updown;
    @BindView(R2.id.tv_new)
    TextView tv_new;
    @BindView(R2.id.top_line)
    View top_line;

    @BindView(R2.id.rl_search)
    View rl_search;

    @BindView(R2.id.top_search_icon)
    ImageView top_search_icon;
    @BindView(R2.id.layout_serach_top)
    View layout_serach_top;
    @BindView(R2.id.et_search)
    LastInputEditText et_search;

    @BindView(R2.id.ol_sear_his)
    OrderLayout ol_sear_his;
    @BindView(R2.id.ll_sear_his)
    LinearLayout ll_sear_his;

    @BindView(R2.id.et_price_custom_low)
    EditText et_price_custom_low;
    @BindView(R2.id.et_price_custom_hight)
    EditText et_price_custom_hight;

    public RoleMarketAdapter roleAdapter;
    /**
     * Null means the "全部" tag is drawn as selected; resetCategory sets this back to null together
     * with categoryId.
     */
    public ClassifyCategoryResult.DataListBean selectedCategory = null;
    /**
     * Final list whose contents showCategories replaces in place; refreshCategoryTags rebuilds the
     * tag row from it.
     */
    public final ArrayList<ClassifyCategoryResult.DataListBean> categories = new ArrayList<>();
    /**
     * These hold color resource ids, not color values, so every use passes them through
     * getResources().getColor.
     */
    public final int selectedTextColor = R.color.txt_gray3;
    public final int normalTextColor = R.color.txt_gray1;
    /**
     * One-based page sent with each request. Every filter change resets it to 1, load-more
     * advances it, and showError steps it back after a later page fails.
     */
    public int pageNo = 1;
    /**
     * Zero means no category filter, so requestRoleList sends no "categoryid" parameter.
     */
    public int categoryId = 0;
    /**
     * Zero sends no "sort" parameter; the rl_new tab sets 1, and the rl_price tab alternates
     * between 3 and 2.
     */
    public int sortType = 0;
    public boolean gameFilterVisible = false, newSortSelected = false;
    /**
     * priceEnd of -1 is set only by the tv_price_ozzzz chip, and it makes requestRoleList send
     * priceStart alone.
     */
    public int priceStart = DEFAULT_VALUE, priceEnd = DEFAULT_VALUE;
    /**
     * getSearchText returns this and requestRoleList reads it back through the presenter; an empty
     * value means no "pfgameName" parameter.
     */
    public String searchKeyword = "";

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_role_market;
    }

    @Override
    public final void initViews() {
        new ArrayList();

        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        {
            JSONObject o = new JSONObject();
            TrackingHelper.addCommonProperties(this, o);
            growingIO.track("account_mall_home_pge_views", o);
        }

        // The adapter registers this activity as its load-more listener, so scrolling to the end
        // calls onLoadMoreRequested.
        roleAdapter = new RoleMarketAdapter(this, R.layout.item_role_market);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(roleAdapter);
        roleAdapter.bindToRecyclerView(rvList);
        roleAdapter.setOnLoadMoreListener(this, rvList);
        roleAdapter.setOnItemChildClickListener(new CallbackDispatcher(16, this));

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(com.dalsalor.compat_component.R.color.appColor);
        // Moves the refresh spinner's end position to 24dp, converted to pixels for the current
        // display.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // Pull-to-refresh restarts from page 1 but keeps the current category, price range, sort
        // and keyword.
        refreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            if (mPresenter != null) {
                requestRoleList();
            }
        });

        // loads the category tags
        RoleMarketPresenter presenter = mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        // The category response goes to a presenter-side callback, which feeds showCategories.
        // Failures go to ErrorConsumer after RetryWithDelay(2, 0) stops retrying.
        presenter.mModel.getclassifyGameCategorie(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new CallbackDispatcher(9, presenter), new ErrorConsumer(6));

        tv_tag.setText("筛选");
        rlGame.setBackgroundResource(R.drawable.bg_round_2_gray2);

        // First list load, made with every filter at its default value.
        pageNo = 1;

        if (mPresenter != null) {
            requestRoleList();
        }

        // A single watcher instance serves both custom price boxes.
        RoleMarketTextWatcher roleMarketTextWatcher = new RoleMarketTextWatcher(RoleMarketActivity.this);
        et_price_custom_low.addTextChangedListener(roleMarketTextWatcher);
        et_price_custom_hight.addTextChangedListener(roleMarketTextWatcher);


        // The popup has no height until it is first laid out, so its inner views are sized from
        // this listener.
        mPriceFilterPopView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Starts the price tab in its neutral state with sortType 0.
        resetPriceSort();
    }

    /**
     * Builds the query from the current fields on every call, so callers only change fields and
     * pageNo first. For example, categoryId 5, range 50 to 100, pageNo 2 and sortType 3 send
     * categoryid "5", priceStart "50", priceEnd "100", pageNo 2, pageSize 10 and sort 3, plus the
     * device and user fields.
     */
    public final void requestRoleList() {
        if (mPresenter != null) {
            RoleMarketPresenter presenter = mPresenter;
            HashMap<String, Object> map = new HashMap<>();
            String keyword = presenter.mRootView.getSearchText();
            if (!TextUtils.isEmpty(keyword)) {
                map.put("pfgameName", keyword);
            }
            if (categoryId != 0) {
                map.put("categoryid", "" + categoryId);
            }
            // Range 0 to 50 still sends priceStart "0" because priceEnd is nonzero, while 1000
            // with -1 sends only priceStart "1000".
            if (priceStart != 0 || priceEnd != 0) {
                map.put("priceStart", "" + priceStart);
                if (priceEnd != -1) {
                    map.put("priceEnd", "" + priceEnd);
                }
            }
            // paging parameters
            map.put("pageNo", pageNo);
        map.put("pageSize", 10);
            if (sortType != 0) {
                map.put("sort", sortType);
            }
            RoleMarketContractModel model = presenter.mModel;
            // The timestamp is in seconds from BasePresenter, not in milliseconds.
            long timestamp = BasePresenter.currentTimeSeconds();
            if (BuffFlavorChecks.isBt()) {
                map.put("client", "android-bt");
            }
            map.put("os", 1);
            map.put("timestamp", timestamp);
            map.put("versionCode", BuffApplication.versionCode);
            map.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
            map.put("deviceVersion", Build.VERSION.RELEASE);
            // The user id fields are added only for a logged-in session; otherwise the request
            // carries only the device fields.
            if (AppParamsUtils.isLogin()) {
                map.put("userId", AppParamsUtils.getUserid());
                map.put("appUserId", AppParamsUtils.getAppUserId());
            }
            LogUtils.d("", "Buff GetMap:" + map);
            // The network call runs on io and results arrive on the main thread.
            // RoleSaleListConsumer receives the value of pageNo at the moment the request is
            // built, and an int is copied, so later changes to pageNo do not reach this response.
            model.getRoleSaleList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new RoleSaleListConsumer(presenter, pageNo), new PresenterConsumer(3, presenter));
        }
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Until this runs mPresenter is null, which is why the refresh listener, requestRoleList
        // and onLoadMoreRequested check it first.
        mPresenter = new RoleMarketPresenter(new RoleMarketModel(appComponent.repositoryManager()), this);
    }


    @Override
    public final void showMessage(String message) {

        // Stops the refresh spinner first so that a message shown after a failure does not leave
        // it spinning.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        ToastUtils.show(Toast.LENGTH_SHORT, message, this);
    }


    @Override
    public final void showMoreRoleSaleList(RoleSaleListResult data) {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        totalPages = data.getDataPage().getTotalPages();

        roleAdapter.setNewData(data.getDataPage().getResult());
        roleAdapter.setEnableLoadMore(true);
        roleAdapter.setEmptyView(R.layout.role_market_empty_view);
    }


    @Override
    public final String getSearchText() {
        return searchKeyword;
    }

    @Override
    public final void showRoleSaleList(RoleSaleListResult data) {
        roleAdapter.addData(data.getDataPage().getResult());
        roleAdapter.loadMoreComplete();
    }

    @Override
    public final void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        AppParamsUtils.loginOut(this);
    }

    /**
     * Stored history is a JSON string list, oldest first. A missing preference or a null parse
     * gives an empty list, and the list is then reversed so the newest entry comes first: stored
     * ["a","b"] returns ["b","a"].
     */
    public final List<String> loadSearchHistory() {
        String searchHis = PreferencesUtils.getString(RoleMarketActivity.this, "search_gamerole_his");
        Gson gson = new Gson();
        SearchHistoryTypeToken typeToken = new SearchHistoryTypeToken();
        java.lang.reflect.Type listType = typeToken.getType();
        List<String> list = searchHis == null ? null : gson.fromJson(new StringReader(searchHis), listType);
        if (list == null) {
            list = new ArrayList<>();
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * An empty keyword does nothing. Otherwise it closes the filter popup, clears the price chips
     * and range, stores the keyword, records it in history, reloads from page 1 and hides the
     * search overlay. The selected category is kept.
     */
    public final void applySearch(String s) {
        if (!TextUtils.isEmpty(s)) {
            resetFilterState();
            resetPriceFilter(true);

            et_search.setText(s);
            searchKeyword = s;

            List<String> keylist = loadSearchHistory();
            // A keyword already in history is neither added again nor moved.
            if (!keylist.contains(s)) {
                // Puts the newest-first list back into stored order before appending: ["b","a"]
                // becomes ["a","b"], then ["a","b","c"].
                Collections.reverse(keylist);
                keylist.add(s);
                PreferencesUtils.putString(RoleMarketActivity.this, "search_gamerole_his", new Gson().toJson(keylist));
            }

            pageNo = 1;
            requestRoleList();
            layout_serach_top.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the history chips newest first. Each chip's ClickHandler receives that chip's own
     * keyword.
     */
    public final void showSearchHistory() {
        List<String> keylist = loadSearchHistory();
        ol_sear_his.removeAllViews();
        if (keylist.size() > 0) {
            for (String sears : keylist) {
                TextView view = new TextView(this);
                view.setBackgroundResource(com.dalsalor.compat_component.R.drawable.btn_round_33_gray);
                view.setPadding(40, 12, 40, 12);
                view.setText(sears);
                view.setTextSize(14);
                view.setTextColor(getResources().getColor(com.dalsalor.compat_component.R.color.txt_gray1));
                ol_sear_his.addView(view);
                view.setOnClickListener(new ClickHandler(RoleMarketActivity.this, 1, sears));
            }
        }
    }

    /**
     * Does nothing before the views are bound. Otherwise it rebuilds the whole row, with a leading
     * "全部" tag and then one tag per category; an empty list hides the row.
     */
    public final void refreshCategoryTags() {
        if (olTag == null) {
            return;
        }
        olTag.removeAllViews();


        if (categories != null && categories.size() > 0) {
            olTag.setVisibility(View.VISIBLE);
            int categoryid = DEFAULT_VALUE;
            TextView tagView = createTagView("全部", selectedCategory == null);
            olTag.addView(tagView);
            tagView.setOnClickListener(new ViewClickDispatcher(15, RoleMarketActivity.this));

            for (ClassifyCategoryResult.DataListBean categorie : categories) {

                categoryid = categorie.getCategoryid();

                // The selection is matched by categoryid, not by object identity, so a reloaded
                // category list still highlights a category with id 7 if the selected one has id
                // 7.
                boolean selected = selectedCategory != null && categoryid == selectedCategory.getCategoryid();
                tagView = createTagView(categorie.getCategoryName(), selected);
                olTag.addView(tagView);
                tagView.setOnClickListener(new TagClickListener(this, 2, categorie));
            }
        } else {
            olTag.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showCategories(List<ClassifyCategoryResult.DataListBean> categories) {
        // A null list is ignored and the current tags are kept. An empty list hides the tag row.
        if (categories == null) {
            return;
        }
        RoleMarketActivity.this.categories.clear();
        RoleMarketActivity.this.categories.addAll(categories);
        refreshCategoryTags();
    }

    /**
     * Selected and unselected tags differ only in their background; padding, size and text color
     * are the same.
     */
    public final TextView createTagView(String text, boolean selected) {
        TextView tagView = new TextView(this);
        if (selected) {
            tagView.setBackgroundResource(R.drawable.bg_round_100_yellow);
        } else {
            tagView.setBackgroundResource(R.drawable.bg_round_100_gray);
        }
        tagView.setPadding(40, 12, 40, 12);
        tagView.setText(text);
        tagView.setTextSize(15);
        tagView.setTextColor(getResources().getColor(R.color.txt_black1));
        return tagView;
    }

    /**
     * Both the rl_game tab and view_price_s_cancel call this, so either one opens the popup or,
     * when it is already open, closes it.
     */
    public final void toggleGameFilter() {
        if (!gameFilterVisible) {
            rlGame.setBackgroundResource(R.drawable.bg_round_2_yellow);
            iv_tag_updown.setImageResource(R.drawable.role_game_sel_up_black);
            tv_tag.setTextColor(getResources().getColor(selectedTextColor));
            gameFilterVisible = true;
            mPriceFilterPopView.setVisibility(View.VISIBLE);
        } else {
            hideFilterPopup();
        }
    }

    /**
     * 重置筛选状态
     */
    public final void resetFilterState() {
        // Closes the popup and turns all three tabs back to their normal look, but changes none of
        // sortType, categoryId or the price range.
        rlGame.setBackgroundResource(R.drawable.bg_round_2_gray2);
        iv_tag_updown.setImageResource(R.drawable.role_game_sel_down_gra);
        tv_tag.setTextColor(getResources().getColor(normalTextColor));
        tv_new.setTextColor(getResources().getColor(normalTextColor));
        rl_new.setBackgroundResource(R.drawable.bg_round_2_gray2);
        newSortSelected = false;
        mPriceFilterPopView.setVisibility(View.GONE);
        gameFilterVisible = false;
        tv_price.setTextColor(getResources().getColor(normalTextColor));
        mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_gray2);
        iv_price_right_icon.setImageResource(R.drawable.role_game_sel_down_gra);

        //有过按价格查询的
        if (priceStart != DEFAULT_VALUE || priceEnd != DEFAULT_VALUE || sortType == 3 || sortType == 2) {
            mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_yellow);
            tv_price.setTextColor(getResources().getColor(selectedTextColor));
        }
    }

    /**
     * Changes only the popup and the filter tab; the sort and price tabs keep their look.
     */
    public final void hideFilterPopup() {
        mPriceFilterPopView.setVisibility(View.GONE);
        rlGame.setBackgroundResource(R.drawable.bg_round_2_gray2);
        iv_tag_updown.setImageResource(R.drawable.role_game_sel_down_gra);
        tv_tag.setTextColor(getResources().getColor(normalTextColor));
        gameFilterVisible = false;
    }

    @OnClick({R2.id.view_price_s_cancel, R2.id.iv_del, R2.id.rl_game, R2.id.rl_new, R2
            .id.rl_price, R2.id.title_backImgV, R2.id.tv_clear, R2.id.tv_serach_cancle, R2.id.tv_price_fzz, R2.id.tv_price_fzozz, R2.id.tv_price_ozzozzz, R2.id.tv_price_ozzzz, R2.id.tv_reset, R2.id.tv_ok,
            R2.id.top_search_icon})
    public void onViewClicked(View view) {
        // The views are bound through R2 ids, but the comparisons below use R.id values at run
        // time.
        int id = view.getId();
        if (id == R.id.iv_del) {
            // Clears the search box, then shows the history block again only if any history is
            // stored.
            iv_del.setVisibility(View.GONE);
            et_search.setText("");
            List<String> histories = loadSearchHistory();
            if (histories.size() <= 0) {
                ll_sear_his.setVisibility(View.GONE);
            } else {
                ll_sear_his.setVisibility(View.VISIBLE);
                showSearchHistory();
            }

        } else if (id == R.id.title_backImgV) {
            finish();

            /*
             * 点击标签
             * */
        } else if (id == R.id.view_price_s_cancel) {
            toggleGameFilter();

        } else if (id == R.id.rl_game) {
            toggleGameFilter();

        } else if (id == R.id.rl_new) {
            // resetPriceSort sets sortType to 0 first, so choosing the new sort always drops a
            // price sort, and deselecting it leaves sortType 0.
            hideFilterPopup();
            resetPriceSort();
            if (!newSortSelected) {
                tv_new.setTextColor(getResources().getColor(selectedTextColor));
                rl_new.setBackgroundResource(R.drawable.bg_round_2_yellow);
                sortType = 1;
            } else {
                tv_new.setTextColor(getResources().getColor(normalTextColor));
                rl_new.setBackgroundResource(R.drawable.bg_round_2_gray2);
                sortType = 0;
            }
            newSortSelected = !newSortSelected;
            pageNo = 1;
            requestRoleList();

        } else if (id == R.id.rl_price) {
            // Clears the new-sort selection. Any sortType other than 3 becomes 3 with the up arrow
            // fully opaque, and 3 becomes 2 with the down arrow opaque, so repeated taps go 0 to 3
            // to 2 to 3.
            newSortSelected = false;
            tv_new.setTextColor(getResources().getColor(normalTextColor));
            rl_new.setBackgroundResource(R.drawable.bg_round_2_gray2);
            hideFilterPopup();
            switch (sortType) {
                case 0:
                case 2:
                case 1:
                    tv_price.setTextColor(getResources().getColor(selectedTextColor));
                    mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_yellow);
                    iv_price_right_icon_up.setImageResource(R.drawable.role_game_sel_up_black);
                    iv_price_right_icon.setImageResource(R.drawable.role_game_sel_down_black);
                    iv_price_right_icon.setAlpha(0.2f);
                    iv_price_right_icon_up.setAlpha(1f);
                    sortType = 3;
                    break;
                case 3:
                    tv_price.setTextColor(getResources().getColor(selectedTextColor));
                    mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_yellow);
                    iv_price_right_icon_up.setImageResource(R.drawable.role_game_sel_up_black);
                    iv_price_right_icon.setImageResource(R.drawable.role_game_sel_down_black);
                    iv_price_right_icon_up.setAlpha(0.2f);
                    iv_price_right_icon.setAlpha(1f);
                    sortType = 2;
                    break;
            }
            // A change of sort restarts from the first page.
            pageNo = 1;
            requestRoleList();
            /*
             * 售价  0 到 50
             * */
        } else if (id == R.id.tv_price_fzz) {
            // Each preset chip first clears the other chips, the custom boxes and the range, then
            // sets its own bounds; nothing is requested until tv_ok is tapped.
            resetPriceFilter(true);
            tv_price_fzz.setBackgroundResource(R.drawable.bg_round_100_yellow);
            tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
            priceStart = 0;
            priceEnd = 50;
            /*
             * 售价  50 到 100
             * */
        } else if (id == R.id.tv_price_fzozz) {
            resetPriceFilter(true);
            tv_price_fzozz.setBackgroundResource(R.drawable.bg_round_100_yellow);
            tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
            priceStart = 50;
            priceEnd = 100;

            /*
             *售价  100 到 1000
             * */
        } else if (id == R.id.tv_price_ozzozzz) {
            resetPriceFilter(true);
            tv_price_ozzozzz.setBackgroundResource(R.drawable.bg_round_100_yellow);
            tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
            priceStart = 100;
            priceEnd = 1000;

            /*
             * 售价  1000以上
             * */
        } else if (id == R.id.tv_price_ozzzz) {
            resetPriceFilter(true);
            tv_price_ozzzz.setBackgroundResource(R.drawable.bg_round_100_yellow);
            tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
            priceStart = 1000;
            priceEnd = -1;

            /*
             * 重置
             * */
        } else if (id == R.id.tv_reset) {
            //重置角色
            resetCategory();
            //重置自定义售价
            resetPriceFilter(true);

            /*
             * 确定
             * */
        } else if (id == R.id.tv_ok) {
            // When both custom boxes hold text, their values replace the range and override any
            // preset chip.
            String low = et_price_custom_low.getText().toString();
            String high = et_price_custom_hight.getText().toString();
            // If either box is empty, the range from a preset chip, or 0 to 0, stays in force.
            if (TextUtils.isEmpty(low) || TextUtils.isEmpty(high)) {
            } else {
                priceStart = Integer.parseInt(low);
                priceEnd = Integer.parseInt(high);

                // Swaps reversed bounds and writes them back, so entering 300 and 100 gives
                // priceStart 100 and priceEnd 300.
                if (priceStart > priceEnd) {
                    int temp = priceStart;
                    priceStart = priceEnd;
                    priceEnd = temp;
                    priceRangeSwapped = true;
                    et_price_custom_low.setText(priceStart + "");
                    et_price_custom_hight.setText(priceEnd + "");
                }
            }
            priceRangeSwapped = false;
            // The whole filter is applied at once: back to page 1, popup closed, list requested.
            pageNo = 1;

            hideFilterPopup();
            requestRoleList();
        } else if (id == R.id.tv_clear) {
            KeyboardUtils.hideSoftKeyboard(RoleMarketActivity.this);
            KeyboardUtils.hideSoftInput(RoleMarketActivity.this);
            // History is cleared only from onConfirm; cancelling only hides the keyboard again.
            PopupUtils.showTitlePopup(this, com.dalsalor.compat_component.R.layout.pop_search_clear_tip, "是否确认清除搜索记录", et_search, new ActionCallback() {
                @Override
                public void onConfirm() {
                    PreferencesUtils.putString(RoleMarketActivity.this, "search_gamerole_his", "");
                    ll_sear_his.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    KeyboardUtils.hideSoftKeyboard(RoleMarketActivity.this);
                }
            });

        } else if (id == R.id.top_search_icon) {
            // Opens the search overlay, attaches the editor-action and text listeners, focuses the
            // box with the keyboard shown, and lists any stored history.
            iv_del.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
            layout_serach_top.setVisibility(View.VISIBLE);

            //搜索按钮点击
            et_search.setOnEditorActionListener(new EditorActionHandler(0, this));

            et_search.addTextChangedListener(new SearchTextWatcher(this));

            et_search.requestFocus();
            KeyboardUtils.showSoftInput(et_search);

            //查询搜索历史
            List<String> histories = loadSearchHistory();
            if (histories.size() <= 0) {
                ll_sear_his.setVisibility(View.GONE);
            } else {
                ll_sear_his.setVisibility(View.VISIBLE);
                showSearchHistory();
            }

        } else if (id == R.id.tv_serach_cancle) {
            // Clears both the box and the stored keyword before reloading, so the list returns
            // unfiltered by keyword.
            KeyboardUtils.hideSoftInput(et_search);
            et_search.setText("");
            searchKeyword = "";
            pageNo = 1;
            requestRoleList();
            layout_serach_top.setVisibility(View.GONE);
            rl_search.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadMoreRequested() {

        // With pageNo 2 and totalPages 3 this requests page 3; with pageNo 3 it calls loadMoreEnd
        // and stops paging.
        if (pageNo < totalPages) {
            roleAdapter.setEnableLoadMore(true);
            pageNo = pageNo + 1;
            if (mPresenter != null) {
                requestRoleList();
            }
        } else {
            roleAdapter.loadMoreEnd();
        }

    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the search overlay, then the filter popup, and only otherwise goes to
        // the default handling. Closing the overlay clears the box but not searchKeyword, so the
        // list stays filtered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rl_search.getVisibility() == View.VISIBLE) {
                layout_serach_top.setVisibility(View.GONE);
                rl_search.setVisibility(View.GONE);
                et_search.setText("");
                return true;
            } else if (gameFilterVisible) {
                resetFilterState();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 重置tag
     */
    public final void resetCategory() {
        // Clears the category filter and redraws the tags with "全部" selected; no request is made
        // until tv_ok is tapped.
        selectedCategory = null;
        categoryId = 0;
        refreshCategoryTags();
        tv_ok.setBackgroundColor(getResources().getColor(R.color.bt_yellow2));
    }

    /**
     * 重置sortType
     */
    public final void resetPriceSort() {
        // Resets only the sort and the price tab's look; any price range already set stays.
        sortType = 0;
        iv_price_right_icon_up.setImageResource(R.drawable.role_game_sel_up_gra);
        iv_price_right_icon.setImageResource(R.drawable.role_game_sel_down_gra);
        mPriceFilterTagView.setBackgroundResource(R.drawable.bg_round_2_gray2);
        tv_price.setTextColor(getResources().getColor(normalTextColor));
    }

    /**
     * 重置价格筛选的信息
     */
    public final void resetPriceFilter(boolean clearText) {
        // With clearText false the custom box text is kept; the chip highlights and the range are
        // always cleared.
        tv_price_fzz.setBackgroundResource(R.drawable.bg_round_100_gray);
        tv_price_fzozz.setBackgroundResource(R.drawable.bg_round_100_gray);
        tv_price_ozzozzz.setBackgroundResource(R.drawable.bg_round_100_gray);
        tv_price_ozzzz.setBackgroundResource(R.drawable.bg_round_100_gray);
        tv_ok.setBackgroundColor(getResources().getColor(R.color.white));

        if (clearText) {
            et_price_custom_hight.setText("");
            et_price_custom_low.setText("");
            et_price_custom_hight.clearFocus();
            et_price_custom_low.clearFocus();
        }

        priceStart = DEFAULT_VALUE;
        priceEnd = DEFAULT_VALUE;
    }


    /**
     * Height of the filter popup as last measured by the layout listener.
     */
    public int pricePopHeight = 0;
    public final PriceFilterLayoutListener globalLayoutListener = new PriceFilterLayoutListener();

    /**
     * Splits the popup's height once it is known: the scroll area gets 70 percent, and
     * view_price_s_cancel gets what is left after layout_filter_on_cancel.
     */
    private final class PriceFilterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            View view = mPriceFilterPopView;
            if (view == null) {
                return;
            }
            int height = view.getHeight();
            pricePopHeight = height;
            // The height is 0 before the first layout, so the listener stays registered until a
            // nonzero height arrives, then removes itself.
            if (pricePopHeight > 0) {
                mPriceFilterPopView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                // For a popup height of 1000 and a button bar of 150, the scroll view gets 700 and
                // the cancel area gets 150.
                double serachSize = pricePopHeight * 0.7;
                price_filter_scroview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) serachSize));
                int juexHeight = layout_filter_on_cancel.getHeight();

                int surHeight = pricePopHeight - ((int) serachSize + juexHeight);
                view_price_s_cancel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, surHeight));
            }
        }
    }


    public boolean priceRangeSwapped = false;
    public String lastInput = "";

    @Override
    public final void showError(String message) {
        if (pageNo > 1) {
            pageNo--;
            roleAdapter.loadMoreFail();
        }
        showMessage(message);
    }

    @Override
    public void onDestroy() {
        // Drops every pending callback and message before the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
