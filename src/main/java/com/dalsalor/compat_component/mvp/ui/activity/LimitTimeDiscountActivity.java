/*
 * Runs the limited-time discount screen. initViews fills activityId from the intent and asks the
 * presenter to load the activity. The presenter answers through showLimitTimeDiscount, which logs
 * a GrowingIO view event, builds a CountdownRecordAdapter from the game list and remaining time,
 * loads the header image and wires the list. Download progress and the "get_subpackage" event
 * reach the adapter only after it exists, and onDestroy stops its countdown timer. Scrolling the
 * list slides the header image up by the total distance scrolled.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.LimitTimeDiscountResult;
import com.dalsalor.compat_component.mvp.presenter.LimitTimeDiscountPresenter;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import app.contract.LimitTimeDiscountView;
import app.ui.adapter.CountdownRecordAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.LimitTimeDiscountModel;
import tracking.TrackingHelper;

import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/discount_compat/limit_discount")
public class LimitTimeDiscountActivity extends ADownloadActivity<LimitTimeDiscountPresenter> implements LimitTimeDiscountView {

    public static final int INITIAL_SCROLL = 0;
    /**
     * Running sum of every vertical scroll delta since the list was set up. For example, scrolling
     * down 30, down 20, then up 10 leaves 40, and the header is drawn 40 px higher.
     */
    public int scrollY = INITIAL_SCROLL;

    /**
     * ARouter injection sets this field first, but initViews then reads the same extra again, and
     * that later read is the value the request uses.
     */
    @Autowired(name = "activityId")
    public String activityId;

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.top_img)
    ImageView top_img;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays null until showLimitTimeDiscount runs, so every other method that uses it checks for
     * null first.
     */
    public CountdownRecordAdapter adapter;
    public List<LimitTimeDiscountResult.DataBean.GameListBean> gameList;
    public LimitTimeDiscountResult.DataBean data;
    @BindView(R2.id.ll_comment_empty)
    View ll_comment_empty;
    @BindView(R2.id.tv_comment_empty)
    TextView tv_comment_empty;

    @Override
    public final void initViews() {
        // Injection must run before activityId is read.
        ARouter.getInstance().inject(this);
        ScreenTools.setCustomDensity(this, this.getApplication());
        Eyes.setStatusBarLightMode(this, -1);

        titleLayout.setOnTitleListener(new LimitTimeDiscountTitleListener(LimitTimeDiscountActivity.this));

        // getStringExtra returns null when the extra is absent, replacing whatever the injection
        // set.
        activityId = getIntent().getStringExtra("activityId");

        // 请求活动数据
        mPresenter.loadLimitTimeDiscount(activityId);
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_limit_time_discount;
    }

    /**
     * Reveals the empty-state view and puts the message in its text. Concatenating with "" turns a
     * null message into the text "null" rather than throwing.
     */
    @Override
    public final void showMessage(String message) {
        ll_comment_empty.setVisibility(View.VISIBLE);
        tv_comment_empty.setText("" + message);
    }

    @Override
    public final boolean canDrawProgress() {
        return true;
    }

    /**
     * 领取成功回来刷新状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_subpackage")
    public void getSubPackge(String event) {
        // The event can arrive before any data has loaded; in that case there is nothing to
        // refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void showLimitTimeDiscount(LimitTimeDiscountResult result) {
        // The result must carry non-null data, because every later step reads from it.
        data = result.getData();

        String name = data.getName(); //标题
        // This local id comes from the server response and shadows the field. Tracking, the
        // adapter and the callback all use it, and the field is left unchanged.
        String activityId = data.getActivityId(); //限时折扣活动id

        // 限时折扣页-浏览数
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject mJSONObject = new JSONObject();
        TrackingHelper.addCommonProperties(this, mJSONObject);
        // JSONObject.put declares a checked JSONException. Catching it here means a tracking
        // failure only logs, and the rest of the screen still gets built.
        try {
            mJSONObject.put("limit_discount_name", name);
            mJSONObject.put("limit_discount_activity_id", activityId);
            instance.track("limit_discount_look_count", mJSONObject);
            LogUtils.d("GrowIO", "限时折扣页_浏览数");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String pic = data.getPic();
        // Long.parseLong throws if the surplus time is null or not a plain integer string, which
        // aborts the rest of the setup.
        long surplusTime = Long.parseLong(data.getSurplusTime());
        gameList = data.getGameList();

        adapter = new CountdownRecordAdapter(gameList, this, surplusTime, activityId);

        Glide.with(titleLayout).load(pic).into(top_img);
        titleLayout.setTitleText(name);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        // The callback is attached after setAdapter, so it is set before any user click can reach
        // it.
        adapter.callback = new BankPasswordCallback(LimitTimeDiscountActivity.this, activityId);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                // A negative translation moves the image up by exactly the accumulated scroll, so
                // it tracks the list.
                top_img.setTranslationY(-scrollY);
            }
        });

    }

    @Override
    public final void notifyProgress(int position, int visibility, long alreadyDown, long total, int progress) {
        // Progress that arrives before the list exists is dropped.
        if (adapter != null) {
            adapter.notifyProgress(position, visibility, alreadyDown, total, progress);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the adapter's countdown so it no longer ticks after the screen is gone, and clears
        // its running flag.
        if (adapter != null) {
            CountDownTimer t = adapter.countDownTimer;
            if (t != null) {
                t.cancel();
            }
            adapter.running = false;
        }
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // The presenter is built by hand from a model backed by the app's repository manager, with
        // this activity as its view.
        mPresenter = new LimitTimeDiscountPresenter(new LimitTimeDiscountModel(appComponent.repositoryManager()), this);
    }

}
