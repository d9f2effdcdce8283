/*
 * Shows one game topic screen. initViews sets up the title bar, the list and tracking, then asks
 * the presenter to load the topic by subjectId, and the presenter answers through showSubjects,
 * which fills the header, the media area and the list. EventBus events tagged for this screen
 * arrive here and are handled here: reserving a game stores its row index in selectedPosition, and
 * showBaseResult later reads that index against subjectResult to find the same game. Download
 * progress is passed on to the adapter, and rebate accounts are fetched and shown in a popup. The
 * resumed flag, kept by onPause and onResume, gates toasts.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.common_component.utils.NetworkUtil;
import com.dalsalor.common_component.utils.bridge.GameNotifyBridge;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ActivityUtils;
import com.dalsalor.compat_component.app.utils.WeChatPublicUtils;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.GameCollectionTopicModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.NewSubjectResult;
import com.dalsalor.compat_component.mvp.model.entity.SubjectResult;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.GameCollectionTopicPresenter;
import com.dalsalor.compat_component.mvp.presenter.OrderGameConsumer;
import com.dalsalor.compat_component.mvp.presenter.OrderGameErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.OrderStateConsumer;
import com.dalsalor.compat_component.mvp.presenter.OrderStateErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RebateAccountConsumer;
import com.dalsalor.compat_component.mvp.presenter.RebateAccountErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.adapter.InfoXjhuiTopicAdapter;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;
import com.dalsalor.data_component.bean.DownloadRecord;
import com.dalsalor.player.DkPlayerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.contract.GameCollectionTopicContractModel;
import app.contract.GameCollectionTopicContractView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import app.popup.AccountCopyPopup;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Reached through this router path, with the topic id carried in the "id" extra.
 */
@Route(path = "/topic_compat/game_collection")
public class GameCollectionTopicActivity extends ADownloadActivity<GameCollectionTopicPresenter> implements GameCollectionTopicContractView {
    public static final int DEFAULT_POSITION = 0;
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.video)
    DkPlayerView video;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_intro)
    TextView tvIntro;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.sv_content)
    ObservableScrollView sv_content;
    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R2.id.iv_content_bg)
    ImageView iv_content_bg;

    /**
     * Id of the topic to load; initViews, the tracking events and the reloads in showBaseResult
     * all use it.
     */
    @Autowired
    public String subjectId;

    /**
     * True between onResume and onPause; closeGameLoading shows its toast only while this holds.
     */
    public boolean resumed = false;
    /**
     * When true, canDrawProgress returns false and notifyProgress stops passing download progress
     * to the adapter.
     */
    public boolean progressDisabled = false;


    public InfoXjhuiTopicAdapter topicAdapter;
    public Gson gson;
    /**
     * Last loaded topic; newGameOrder and showBaseResult index its content list, so showSubjects
     * must have run before either of them.
     */
    public XjhuiSubjectResult subjectResult;
    /**
     * Row index of the game that newGameOrder last sent for reservation, read back in
     * showBaseResult to find that same game.
     */
    public int selectedPosition;

    @Override
    public final void initViews() {
        ARouter.getInstance();
        // Injection runs the Autowired helper, then the next line sets subjectId again straight
        // from the "id" extra, so it ends up null when that extra is missing.
        ARouter.getInstance().inject(this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        subjectId = getIntent().getStringExtra("id");

        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject property = new JSONObject();
        try {
            // The enter event records the login state as 1 or 0.
            if (AppParamsUtils.isLogin()) {
                property.put("Buff_isLogin", 1);
            } else {
                property.put("Buff_isLogin", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.track("enter_topic", property);

        titleLayout.setTitleText("游戏专题");
        titleLayout.setRight1Style(R.drawable.ic_share_black, "");
        // The share button is enabled only when the flavor check passes.
        titleLayout.setRight1Enable(BuffFlavorChecks.INSTANCE.isBuffLike());
        titleLayout.setOnTitleListener(new GameCollectionTopicTitleListener(this));
        // Starts the topic request; the result comes back through showSubjects.
        mPresenter.loadCollectionTopic(subjectId);

        topicAdapter = new InfoXjhuiTopicAdapter(this, 1);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(topicAdapter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        // One Gson instance serves the JSON round trips in newGameOrder and showBaseResult.
        gson = new Gson();
        rvList.addOnScrollListener(new GameCollectionTopicScrollListener(this));
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject property = new JSONObject();
        TrackingHelper.addCommonProperties(this, property);
        try {
            property.put("Buff_is_loading_success", "否");
            property.put("Buff_subjectId", getIntent().getStringExtra("id"));
            instance.track("topic_page_loading_time", property);
            LogUtils.d("GrowIO", "专题页-加载总时间（进入专题页-加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return R.layout.activity_game_collection_topic;
    }

    @Override
    public final void showSubjects(XjhuiSubjectResult subjectResult) {
        iv_content_bg.setVisibility(View.GONE);
        this.subjectResult = subjectResult;
        // An isDelete value of 2 hides the scroll content, shows the empty layout and returns
        // before any tracking or binding.
        if (subjectResult.getData().getIsDelete() == 2) {
            sv_content.setVisibility(View.GONE);
            // Each visibility change is also reported to the analytics agent with the same value.
            VdsAgent.onSetViewVisibility(sv_content, View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
            return;
        }
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject property = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(this, property);
            property.put("Buff_topic_page_id", subjectResult.getData().getId());
            property.put("Buff_topic_name", subjectResult.getData().getTitle());
            instance.track("topic_page_views_counts", property);
            LogUtils.d("GrowIO", "专题页浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list is replaced only when the content list is non-null and non-empty, so an empty
        // list leaves the rows the adapter already had; the adapter also keeps the whole result in
        // its subject field.
        if (subjectResult.getData().getContentList() != null && subjectResult.getData().getContentList().size() > 0) {
            topicAdapter.subject = subjectResult;
            topicAdapter.setDataList(subjectResult.getData().getContentList());
            topicAdapter.notifyDataSetChanged();
        }

        tvTitle.setText(subjectResult.getData().getTitle());
        tvIntro.setText(subjectResult.getData().getDescbe());
        tvTime.setText(TimeUtils.second4String(subjectResult.getData().getCreateTime()));

        // Video plays only when videoPath is non-empty and spreadType is 2; for example, a path
        // with spreadType 1 still shows the picture in ivBg. The video view goes INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        if (TextUtils.isEmpty(subjectResult.getData().getVideoPath())) {
            ivBg.setVisibility(View.VISIBLE);
            video.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(video, View.INVISIBLE);
            Glide.with(this).load(subjectResult.getData().getPic()).into(ivBg);
        } else {
            if (subjectResult.getData().getSpreadType() == 2) {
                video.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(video, View.VISIBLE);
                // The second argument tells the player whether the device is on Wi-Fi; the picture
                // becomes the video's thumbnail.
                video.playUrl(subjectResult.getData().getVideoPath(), NetworkUtil.INSTANCE.isWifi());
                video.setThumbView(subjectResult.getData().getPic());
                ivBg.setVisibility(View.GONE);
            } else {
                ivBg.setVisibility(View.VISIBLE);
                video.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(video, View.INVISIBLE);
                Glide.with(this).load(subjectResult.getData().getPic()).into(ivBg);
            }
        }
        AbstractGrowingIO instance4 = AbstractGrowingIO.getInstance();
        JSONObject property4 = new JSONObject();
        TrackingHelper.addCommonProperties(this, property4);
        try {
            property4.put("Buff_is_loading_success", "是");
            // Uses the subjectId field here, where getLayoutId read the extra directly.
            property4.put("Buff_subjectId", subjectId);
            instance4.track("topic_page_loading_time", property4);
            LogUtils.d("GrowIO", "专题页-加载总时间（进入专题页-加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void showBaseResult(BaseResult baseResult) {
        // Stops the loading indicator first, whatever the code.
        UpingLoader.stopLoading();
        List<NewSubjectResult> newSubjectResultsList = subjectResult.getData().getContentList();

        // The row's untyped data is written to JSON and read back as SubjectRelGameVoListBean to
        // reach classifygameId. selectedPosition must still point at the row newGameOrder used,
        // and subjectResult must be loaded.
        String gamejson = gson.toJson(newSubjectResultsList.get(selectedPosition).getData());
        SubjectResult.SubjectRelGameVoListBean subjectRelGameVoListBean = gson.fromJson(gamejson, SubjectResult.SubjectRelGameVoListBean.class);
        if (baseResult.getCode() == 0) {
            // 刷新专题数据
            mPresenter.loadCollectionTopic(subjectId);
            GameCollectionTopicPresenter presenter = mPresenter;
            int classifygameId = subjectRelGameVoListBean.getClassifygameId();
            HashMap<String, Object> map = new HashMap<>();
            map.put("classifygameId", classifygameId);
            GameCollectionTopicContractModel model = presenter.mModel;
            // Common GET parameters are added to the map before the request is built.
            BasePresenter.addGetParams(map);
            // The follow-state request runs on an IO thread, delivers on the main thread and is
            // retried up to twice with no delay; its result goes to OrderStateConsumer with the
            // presenter.
            model.getAttentionStatus(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new OrderStateConsumer(presenter), new OrderStateErrorConsumer());
            GameNotifyBridge.INSTANCE.markGameReserved(subjectRelGameVoListBean.getClassifygameId());
        } else if (baseResult.getCode() == 5) {
            ToastUtils.show(Toast.LENGTH_SHORT, baseResult.getMessage(), getApplicationContext());
            mPresenter.loadCollectionTopic(subjectId);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, baseResult.getMessage(), getApplicationContext());
        }
    }

    @Override
    public final void showIntResult(BaseIntResult baseIntResult) {
        baseIntResult.getData();
        WeChatPublicUtils.runWithView(this, titleLayout);
    }

    @Override
    public final void hideLoading() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void notifyProgress(int position, int status, long progress, long max, int speeds) {
        if (topicAdapter != null && canDrawProgress()) {
            topicAdapter.notifyProgress(position, status, progress, max, speeds);
        }
    }

    @Override
    public final boolean canDrawProgress() {
        return !progressDisabled;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String toast) {
        LogUtils.d(getClass().getSimpleName(), "closeGameLoading--------------");
        try {
            if (GameLoadingDialog.isLoading()) GameLoadingDialog.dismissLoading();
            if (resumed && !StringUtil.isEmpty(toast))
                ToastUtils.show(Toast.LENGTH_SHORT, toast, getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "download_get_account")
    public void getAccount(DownloadRecord downloadRecord) {
        if (ActivityUtils.isActivityOnTop(this)) {
            GameCollectionTopicPresenter presenter = mPresenter;
            int gameid = downloadRecord.getGameid();
            int platformid = downloadRecord.getPlatformid();
            HashMap<String, Object> map = new HashMap<>();
            map.put("pfgameId", gameid);
            map.put("platformId", platformid);
            map.put("appUserId", AppParamsUtils.getAppUserId());
            map.put("type", 1);
            GameCollectionTopicContractModel model = presenter.mModel;
            BasePresenter.addGetParams(map);
            model.getRebateAccount(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new RebateAccountConsumer(presenter, platformid), new RebateAccountErrorConsumer());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "get_subpackage")
    public void getSubPackge(String extraChannelId) {
        // 刷新所有
        if (topicAdapter != null) {
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showRebateAccount(GetRebateAccountResult getRebateAccountResult, int platformId) {
        // The popup is centered in the window; titleLayout only supplies the window to attach to,
        // and the analytics agent gets the same arguments.
        AccountCopyPopup copyPopup = new AccountCopyPopup(this, getRebateAccountResult, platformId);
        copyPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(copyPopup, titleLayout, Gravity.CENTER, 0, 0);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "topic_game_list_order")
    public void newGameOrder(int position) {
        selectedPosition = position;
        List<NewSubjectResult> newSubjectResultsList = subjectResult.getData().getContentList();

        String gamejson = gson.toJson(newSubjectResultsList.get(position).getData());
        SubjectResult.SubjectRelGameVoListBean subjectRelGameVoListBean = gson.fromJson(gamejson, SubjectResult.SubjectRelGameVoListBean.class);
        GameCollectionTopicPresenter presenter = mPresenter;
        int classifygameId = subjectRelGameVoListBean.getClassifygameId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);
        GameCollectionTopicContractModel model = presenter.mModel;
        BasePresenter.addGetParams(map);
        model.orderGame(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new OrderGameConsumer(presenter), new OrderGameErrorConsumer(presenter));
    }

    @OnClick(R2.id.tv_empty)
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dropping the flag stops closeGameLoading from showing toasts while the screen is in the
        // background; the video is paused along with it.
        resumed = false;
        video.videoView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Restores the flag and resumes the video.
        video.videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy runs.
        video.videoView.release();
        super.onDestroy();
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter with a model over the app's repository manager; initViews calls
        // mPresenter, so this must have run by then.
        mPresenter = new GameCollectionTopicPresenter(new GameCollectionTopicModel(appComponent.repositoryManager()), this);
    }
}
