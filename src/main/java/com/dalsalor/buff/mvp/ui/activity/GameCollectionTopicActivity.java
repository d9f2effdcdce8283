/*
 * Runs the game-topic screen: it reads the topic id from the launching intent, sends tracking
 * events, and asks the presenter for the topic detail, whose reply reaches showTopicData.
 * showTopicData stores the result in subjectResult, fills the header with either a cover image or
 * a video, and hands the content list to the adapter. The share button, game reservation
 * (newGameOrder, then onOrderResult) and showGameList all read subjectResult, so they depend on a
 * detail reply having arrived first. EventBus subscribers react to H5 game URLs, dialog closing,
 * rebate-account requests and sub-package downloads. Download progress is passed to the adapter
 * only while the list is not scrolling.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilder6;
import com.dalsalor.buff.di.module.ActivityModule2;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;
import com.dalsalor.buff.app.utils.AttentionGuide;
import com.dalsalor.buff.app.utils.ShareHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.AppContextHolder;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.ActivityCallback;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.GameCollectionTopicContract;
import com.dalsalor.buff.mvp.model.DownloadAccountEvent;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.NewSubjectResult;
import com.dalsalor.buff.mvp.model.entity.SubjectResult;
import com.dalsalor.buff.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.buff.mvp.presenter.GameCollectionTopicPresenter;
import com.dalsalor.buff.mvp.ui.adapter.InfoXjhuiTopicAdapter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.buff.mvp.ui.view.RebateAccountPopup;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.c.a_2;
import com.jess.arms.c.e;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GameCollectionTopicActivity  extends ADownloadActivity<GameCollectionTopicPresenter> implements ActivityCallback, GameCollectionTopicContract.View2 {

    @BindView(R.id.iv_content_bg)
    ImageView iv_content_bg;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.sv_content)
    ObservableScrollView sv_content;

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.video)
    DkPlayerView video;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Set in onResume and cleared in onPause. getH5GameUrl and closeGameLoading check it, so they
     * do not open a screen or show a toast while the activity is in the background.
     */
    private boolean resumed = false;

    /**
     * True for any non-idle scroll state of rvList. canDrawProgress reads it to hold back adapter
     * progress updates during a scroll.
     */
    boolean isScrolling = false;

    /**
     * Last detail reply given to showTopicData. Sharing, showGameList, newGameOrder and
     * onOrderResult read its data and content list.
     */
    private XjhuiSubjectResult subjectResult;
    String subjectId;
    InfoXjhuiTopicAdapter topicAdapter;
    Gson gson;
    /**
     * Position in the content list of the game last passed to newGameOrder. onOrderResult reads it
     * to look up the same entry again.
     */
    private int selectedIndex;
    SubjectResult.SubjectRelGameVoListBean selectedGame;

    /**
     * Created once with the activity, so every share from this screen goes through the same
     * helper.
     */
    final ShareHelper gameListHelper = new ShareHelper();

    int unreadCount = 0;
    /**
     * Code from the last showGameList call, normalised so that it is never null.
     */
    private String inviteCode = "";
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module that wraps this activity,
        // then injects this activity's dependencies. Those fields must be set before initData
        // calls mPresenter.
        ActivityComponentBuilder6.builder().appComponent(appComponent).activityModule2(new ActivityModule2(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // Records the loading event with the first status flag. subjectId is only set in initData,
        // so the id is read from the intent here. showTopicData sends the same event with the other
        // flag once content is shown.
        GrowingIO instance = GrowingIO.getInstance();
        JSONObject attributes = new JSONObject();
        TrackingUtils.putCommonParams(GameCollectionTopicActivity.this,attributes);
        try {
            attributes.put("Buff_is_loading_success","否");
            attributes.put("Buff_subjectId",getIntent().getStringExtra("id"));
            instance.track("topic_page_loading_time",attributes);
            LogUtils.d("GrowIO","专题页-加载总时间（进入专题页-加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return R.layout.activity_game_collection_topic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // The share button and showGameList parse this id with Integer.valueOf, so it has to be a
        // decimal integer string or those calls throw NumberFormatException.
        subjectId = getIntent().getStringExtra("id");

        GrowingIO instance = GrowingIO.getInstance();
        JSONObject attributes = new JSONObject();
        try {
            // The enter event carries 1 for a logged-in user and 0 otherwise.
            if (AppParamsUtils.isLogin()){
                attributes.put("Buff_isLogin", 1);
            }else {
                attributes.put("Buff_isLogin", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.track("enter_topic", attributes);

        titleLayout.setTitleText("游戏专题");
        titleLayout.setRight1Style(R.drawable.ic_share_black,"");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                onBackClicked();
            }

            @Override
            public void onClickRight1() {

                // Sharing does nothing until a detail reply with non-null data has been stored. It
                // sends "0", "2", the numeric topic id and the invite code saved in preferences.
                if(mPresenter == null)
                    return;

                if(subjectResult == null)
                    return;

                if(subjectResult.getData() == null) {
                    return;
                }

                mPresenter.getShareInfo("0", "2", Integer.valueOf(subjectId), PreferencesUtils.getString(BuffApplication.getContext(), "invite_code"));

            }

            @Override
            public void onClickRight2() {

            }
        });

        // The request is asynchronous: the page stays on its placeholder background until
        // showTopicData hides it.
        mPresenter.getSubjectDetail(subjectId);

        topicAdapter = new InfoXjhuiTopicAdapter(this, 1, this);

        // Change animations are turned off below, so frequent per-item progress updates rebind
        // rows in place instead of cross-fading them.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(topicAdapter);
        ((SimpleItemAnimator)rvList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Used to convert content-list entries into SubjectRelGameVoListBean objects in
        // newGameOrder and onOrderResult.
        gson = new Gson();

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as scrolling. Only SCROLL_STATE_IDLE lets
                // progress drawing start again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                } else {
                    isScrolling = true;
                }
            }

        });
    }

    @OnClick({R.id.tv_empty})
    public void onClick(View v) {
        // The button in the empty view for a removed topic just closes the screen.
        if (v.getId() == R.id.tv_empty) {
            finish();
        }
    }

    @Override
    public void showTopicData(XjhuiSubjectResult result) {
        // The placeholder background is hidden on every reply, including the removed-topic case
        // that returns early.
        iv_content_bg.setVisibility(View.GONE);
        this.subjectResult = result;
        if(result.getData().getIsDelete() == 2) { // topic removed: show the empty view

            sv_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }

        GrowingIO instance = GrowingIO.getInstance();
        JSONObject attributes = new JSONObject();
        try {
            TrackingUtils.putCommonParams(GameCollectionTopicActivity.this,attributes);
            attributes.put("Buff_topic_page_id",result.getData().getId());
            attributes.put("Buff_topic_name",result.getData().getTitle());
            instance.track("topic_page_views_counts",attributes);
            LogUtils.d("GrowIO","专题页浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty or null content list leaves the adapter untouched, so it keeps whatever items
        // it had before.
        if(result.getData().getContentList() != null && result.getData().getContentList().size() > 0)
            topicAdapter.setSubjectResult(result);

        tvTitle.setText(result.getData().getTitle());
        tvIntro.setText(result.getData().getDescbe());
        tvTime.setText(TimeUtils.second4String(result.getData().getCreateTime()));
        // Video is used only when a video path is present and spreadType is 2. For example, a path
        // with spreadType 1 still shows the cover picture through Glide.
        if(TextUtils.isEmpty(result.getData().getVideoPath())) {
            ivBg.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the player's space in the layout, so the header
            // height stays the same whether the image or the video is shown.
            video.setVisibility(View.INVISIBLE);
            Glide.with(this).load(result.getData().getPic()).into(ivBg);

        }else{
            if(result.getData().getSpreadType() == 2) {
                video.setVisibility(View.VISIBLE);
                // network type 4 is mobile data
                boolean isMobileNet = PlayerUtils.getNetworkType(GameCollectionTopicActivity.this) == 4;
                // The second argument is true on any network other than mobile data.
                video.playUrl(result.getData().getVideoPath(), !isMobileNet);
                video.setThumbView(result.getData().getPic());
                ivBg.setVisibility(View.GONE);

            }else{

                ivBg.setVisibility(View.VISIBLE);
                video.setVisibility(View.INVISIBLE);
                Glide.with(this).load(result.getData().getPic()).into(ivBg);
            }

        }

        // Unlike the matching event in getLayoutId, this one reads the id from the subjectId field
        // that initData set.
        GrowingIO instance1 = GrowingIO.getInstance();
        JSONObject attributes1 = new JSONObject();
        TrackingUtils.putCommonParams(GameCollectionTopicActivity.this,attributes1);
        try {
            attributes1.put("Buff_is_loading_success","是");
            attributes1.put("Buff_subjectId",subjectId);
            instance1.track("topic_page_loading_time",attributes1);
            LogUtils.d("GrowIO","专题页-加载总时间（进入专题页-加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGameList(String s) {
        // A null or empty code becomes "", so inviteCode is never null when it is passed to
        // ShareHelper.
        this.inviteCode = TextUtils.isEmpty(s) ? "" : s;
        LogUtils.e(tag, " result.getData().getTitle()" + subjectResult.getData().getTitle());
        LogUtils.e(tag, "result.getData().getDescbe()" + subjectResult.getData().getDescbe());
        // Sharing needs at least one content entry. Otherwise only an error is logged and nothing
        // is shared.
        if(subjectResult.getData().getContentList() != null && subjectResult.getData().getContentList().size() > 0) {
            // Title, description and picture come from the stored topic. The code from this call
            // and the preferences invite code are passed side by side, together with the topic id
            // parsed from subjectId.
            gameListHelper.share(this, llContent, mPresenter, subjectResult.getData().getTitle(), subjectResult.getData().getDescbe(), subjectResult.getData().getPic(), inviteCode,"2", PreferencesUtils.getString(BuffApplication.getContext(),"invite_code"), 0,0,Integer.valueOf(subjectId));
        }else{
            LogUtils.e(tag, "游戏数组不能为空");
        }
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "topic_game_list_order")
    public void newGameOrder(int gameId) {
        selectedIndex = gameId;
        List<NewSubjectResult> subjectRelGameVoList = subjectResult.getData().getContentList();
        String dataStr = gson.toJson(subjectRelGameVoList.get(gameId).getData());
        selectedGame = gson.fromJson(dataStr, SubjectResult.SubjectRelGameVoListBean.class);
        mPresenter.orderGame(selectedGame.getClassifygameId());
    }

    @Override
    public void onOrderResult(BaseResult result) {
        UpingLoader.stopLoading();
        // The entry is found again from selectedIndex in the current subjectResult. The
        // selectedGame field is not reused here.
        List<NewSubjectResult> subjectRelGameVoList = subjectResult.getData().getContentList();
        String dataStr = gson.toJson(subjectRelGameVoList.get(selectedIndex).getData());
        SubjectResult.SubjectRelGameVoListBean selectedGame = gson.fromJson(dataStr, SubjectResult.SubjectRelGameVoListBean.class);
        // Code 0 reloads the topic, fetches the unread count for that game and broadcasts
        // order_game_success. Code 5 shows the message and reloads. Any other code only shows the
        // message.
        if (result.getCode() == 0) {

            mPresenter.getSubjectDetail(subjectId);
            mPresenter.getUnreadCount(selectedGame.getClassifygameId());
            EventBus.getDefault().post("","order_game_success");

        } else if (result.getCode() == 5) {

            ToastUtils.show(getApplicationContext(), result.getMessage());
            mPresenter.getSubjectDetail(subjectId);

        } else {
            ToastUtils.show(getApplicationContext(),result.getMessage());
        }

    }

    @Override
    public void onCountResult(BaseIntResult result) {
        // The count is stored, and the attention guide is then shown anchored to the title bar.
        unreadCount = result.getData();
        AttentionGuide.show(this, titleLayout, true);
    }

    @Override
    public void registerDownloadReceiver() {
        // Signs the user out: it broadcasts login_out, clears the login state, shows the
        // expired-login toast and then starts MainActivity through launchIntent.
        EventBus.getDefault().post("login_out","login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchIntent(new Intent(this, MainActivity.class));

    }

    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        a_2.a(message);
    }

    /**
     * The intent is not started here. It is handed to e.a and then a_2.a.
     */
    public void launchIntent(@NonNull Intent intent) {
        e.a(intent);
        a_2.a(intent);
    }

    public void onBackClicked() {
       finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed and the player released before super.onDestroy, while the bound
        // views are still present.
        if (rebatePopup != null && rebatePopup.isShowing()) {
            rebatePopup.dismiss();
        }
        video.releasePlayer();
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask download) {
        LogUtils.d(tag, "getH5GameUrl=======");
        try{
            // The loading dialog is closed in every case, but H5GameActivity opens only while this
            // screen is resumed, with the task's url and gameId as extras. Any exception is
            // printed and swallowed.
            if(LoadingDialog.isShowing()){
                LoadingDialog.dismissDialog();
            }
            if (resumed){
                Intent intent = new Intent(this, H5GameActivity.class);
                intent.putExtra("url", download.getUrl());
                intent.putExtra("gameId", download.getGameId());
                startActivity(intent);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String msg){
        LogUtils.d(tag, "closeGameLoading--------------");
        try{
            if(LoadingDialog.isShowing()){
                LoadingDialog.dismissDialog();
            }
            if(NetworkDialog.isShowing()){
                NetworkDialog.dismissDialog();
            }
            // Both dialogs are closed in every case. The message toast appears only when the
            // screen is resumed and the message is not empty.
            if (resumed && !StringUtil.isEmpty(msg)){
                ToastUtils.show(getApplicationContext(), msg);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds the popup currently showing, if any. showRebateDialog replaces it and onDestroy
     * dismisses it.
     */
    RebateAccountPopup rebatePopup;

    @Override
    public void onRebateAccount(GetRebateAccountResult result, int type) {
        showRebateDialog(result,type);
    }
    public void showRebateDialog(GetRebateAccountResult result, int type) {
        // Any popup already showing is dismissed first, so at most one rebate popup is visible.
        // The new one is centred over the title bar.
        if (rebatePopup != null && rebatePopup.isShowing()) {
            rebatePopup.dismiss();
        }
        rebatePopup = new RebateAccountPopup(this, result,type);
        rebatePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);

    }
    @Subscriber(mode = ThreadMode.MAIN, tag = "download_get_account")
    public void getAccount(DownloadAccountEvent download) {
        // The rebate account is requested only when AppContextHolder.checkLogin returns true for
        // this activity.
        if(AppContextHolder.checkLogin(this))
            mPresenter.getRebateAccount(download.getGameId(), download.getType());
    }

    @Override
    public void onMessageIgnored(String message) {

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "get_subpackage")
    public void getSubPackge(String savePath) {
        if (topicAdapter != null) {
            topicAdapter.refresh();
        }
    }

    @Override
    public boolean canDrawProgress() {
        return !isScrolling;
    }

    @Override
    public void notifyProgress(int position, int downloadedPercent, long downloadedLength, long contentLength, int byteSpeed) {
        // Progress updates that arrive during a scroll, or before the adapter exists, are dropped
        // rather than queued.
        if (topicAdapter != null && canDrawProgress()) {
            topicAdapter.notifyProgress(position, downloadedPercent, downloadedLength, contentLength, byteSpeed);
        }
    }
}
