/*
 * Shows one limited-time discount activity. It reads an activity id from its launch intent and
 * passes it to aK. When showDiscountData receives the result, it fills the title, header image and
 * game list, logs a page-view event to GrowingIO, and shifts the header image along with the
 * list's scroll. Tapping a game logs a click event and opens GameInfoActivity. Download progress
 * and get_subpackage events go to the list adapter, which exists only after data arrives, so each
 * of these paths checks it for null first.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilder10;
import com.dalsalor.buff.app.utils.ActivityCallback;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.LimitTimeDiscountContract;
import com.dalsalor.buff.mvp.model.entity.LimitTimeDiscountResult;
import com.dalsalor.buff.mvp.presenter.LimitTimeDiscountPresenter;
import com.dalsalor.buff.mvp.ui.adapter.LimitTimeGameAdapter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LimitTimeDiscountActivity extends ADownloadActivity<LimitTimeDiscountPresenter> implements ActivityCallback, LimitTimeDiscountContract.LimitTimeDiscountView {
    @BindView(R.id.titleLayout)
    TitleLayout                    titleLayout;
    @BindView(R.id.top_img)
    ImageView                      top_img;
    /**
     * The list is bound through an id from the com.luck.picture.lib R class, so the layout must
     * use that library's recyclerView id.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView                   recyclerView;
    @BindView(R.id.ll_comment_empty)
    View                           ll_comment_empty;
    @BindView(R.id.tv_comment_empty)
    TextView                       tv_comment_empty;
    /**
     * Null until showDiscountData builds it; onDestroy, getSubPackge and notifyProgress all guard
     * on that.
     */
    LimitTimeGameAdapter           adapter;
    private String                 activityId;
    private List<LimitTimeDiscountResult.DataBean.GameListBean> gameList;
    private LinearLayoutManager    layoutManager;
    private LimitTimeDiscountResult.DataBean discountData;


    /**
     * Launches the page; the extra key here must match the one read back in b.
     */
    public static void start(Context context,String activityId) {
        Intent intent = new Intent(context, LimitTimeDiscountActivity.class);
        intent.putExtra("activityId",activityId);
        context.startActivity(intent);
    }

    /**
     * Builds the injection component from the given app component, with this activity as the view,
     * and injects this instance's fields.
     */
    @Override
    public void a(a_2 appComponent) {
        ActivityComponentBuilder10.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_limit_time_discount;
    }
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickBack() {
                finish();
            }
        });

        // Read from the intent extra; if the activity was launched without start, this is null and
        // is passed on as null.
        activityId = getIntent().getStringExtra("activityId");
        aK.a(activityId);
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public void b_(String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @Override
    public void showEmptyView(String msg) {
        ll_comment_empty.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns a null msg into the text "null" rather than
        // failing.
        tv_comment_empty.setText(""+msg);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showDiscountData(LimitTimeDiscountResult limitTimeDiscountResult) {
        // Assumes getData() is non-null, since everything below reads from it.
        discountData = limitTimeDiscountResult.getData();
        String name = discountData.getName();
        // This local shadows the activityId field, so tracking, the adapter and detail clicks all
        // use the id from the response, not the one from the intent.
        String activityId = discountData.getActivityId();

        //限时折扣页-浏览数
        GrowingIO instance = GrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingUtils.fillCommonProperties(this, properties);
        try {
            properties.put("limit_discount_name", name);
            properties.put("limit_discount_activity_id", activityId);
            instance.track("limit_discount_look_count", properties);
            LogUtils.d("GrowIO","限时折扣页_浏览数");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String pic = discountData.getPic();
        // surplusTime must be a plain decimal number. A null or non-numeric string makes
        // Long.parseLong throw NumberFormatException before the list is built.
        long surplusTime = Long.parseLong(discountData.getSurplusTime());
        gameList = discountData.getGameList();
        adapter = new LimitTimeGameAdapter(gameList,this,surplusTime,this,activityId);

        Glide.with(titleLayout).load(pic).into(top_img);
        titleLayout.setTitleText(name);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, item) -> openGameDetail(activityId, position, item));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // the header image follows the list's scroll position
                scrollOffset += dy;
                top_img.setTranslationY(-scrollOffset);

            }
        });

    }
    /**
     * Running total of vertical scroll in pixels, starting at 0 and changed only by the scroll
     * listener.
     */
    int scrollOffset = 0;
    private void openGameDetail(String activityId, int position, LimitTimeDiscountResult.DataBean.GameListBean item) {
        String type = item.getIsBtGame();
        LimitTimeDiscountResult.DataBean.GameListBean.GameDownObjBean gameDownObj = item.getGameDownObj();
        GrowingIO instance = GrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingUtils.fillCommonProperties(this, properties);
        try {
            properties.put("Buff_classified_id", item.getClassifygameId());
            properties.put("Buff_classifed_name", item.getGamename());
            properties.put("limit_discount_activity_id", activityId);
            properties.put("Buff_detail_page_template_type", type);
            instance.track("limit_discount_list_into_detail_click", properties);
            LogUtils.d("GrowIO","限时折扣-游戏列表-进入详情页按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(LimitTimeDiscountActivity.this, GameInfoActivity.class);
        intent.putExtra("gameId", item.getClassifygameId());
        // platformId is added only when the game has download info; otherwise GameInfoActivity
        // receives just gameId.
        if(gameDownObj!=null){
            intent.putExtra("platformId", gameDownObj.getPlatformId());
        }
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is still null if the page closes before data arrives.
        if (adapter != null) {
            adapter.release();
        }
    }
    /**
     * Runs on the main thread for events tagged get_subpackage. The package name is ignored and
     * every row is redrawn.
     */
    @Subscriber(tag = "get_subpackage", mode = ThreadMode.MAIN)
    public void getSubPackge(String packageName) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void notifyProgress(int pos, int status, long downloadSize, long fileSize, int percent) {
        // Progress that arrives before the list exists is dropped.
        if (adapter != null)
            adapter.notifyProgress(pos, status, downloadSize, fileSize, percent);
    }
}
