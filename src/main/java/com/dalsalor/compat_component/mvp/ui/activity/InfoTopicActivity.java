/*
 * Shows one topic page: the subject named by the intent's "id" extra, its list of games, a like
 * counter and a paged comment list, plus a reusable popup for writing a comment or reply with at
 * most one uploaded picture. The activity asks the presenter for data and gets the answers back
 * through the view callbacks, which fill widgets and keep the shared state in fields
 * (subjectResult, commentListResult, uploadedImageIds, scrollState, pageIndex). The order matters:
 * initData reads the id and requests the subject, showSubject fills the header and 500 ms later
 * asks for the comment page, and showCommentList then replaces or appends pages. Pictures go from
 * the picker result to uploadImages, then to showCommentUpload, which stores the server ids, and
 * the submit button sends the first id. Event-bus subscribers handle game ordering, rebate
 * accounts, H5 game launch and list refreshes, and download progress reaches the game adapter only
 * while canDrawProgress allows it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.contract.InfoTopicView;
import app.popup.AccountCopyPopup;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.AssetsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common_component.utils.NetworkUtil;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.common_component.utils.bridge.GameNotifyBridge;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ActivityUtils;
import com.dalsalor.compat_component.app.utils.WeChatPublicUtils;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.InfoTopicModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CommentListResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.compat_component.mvp.model.entity.NewSubjectResult;
import com.dalsalor.compat_component.mvp.model.entity.SubjectResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.compat_component.mvp.presenter.InfoTopicPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.H5GameActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.InfoXjhuiTopicAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.TopicCommentAdapter;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;
import com.dalsalor.data_component.bean.DownloadRecord;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.player.DkPlayerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import tracking.TrackingHelper;

/**
 * Registered with the router under this path so other modules can open it by path; it builds on
 * the download-aware base activity and also receives the comment adapter's reply and avatar
 * clicks.
 */
@Route(path = "/topic_compat/multi_game")
public class InfoTopicActivity extends ADownloadActivity<InfoTopicPresenter> implements InfoTopicView, TopicCommentAdapter.TopicCommentActionListener {
    /**
     * Index into the subject's content list, set by newGameOrder; showCommentResult reads it to
     * rebuild the same game bean.
     */
    private int selectedGamePosition;
    /**
     * Null until showSubject runs; the comment button checks it because showCommentPopup and
     * newGameOrder dereference it.
     */
    XjhuiSubjectResult subjectResult;
    String subjectId;
    InfoXjhuiTopicAdapter topicAdapter;
    Gson gson;
    LinearLayoutManager commentLayoutManager;
    /**
     * The merged comment pages: page 1 replaces it and later pages append to its result list; the
     * comment adapter holds the same object.
     */
    CommentListResult commentListResult;
    /**
     * Total page count from the last successful comment response.
     */
    int pageCount;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_card)
    ImageView iv_card;
    @BindView(R2.id.iv_content_bg)
    ImageView iv_content_bg;
    @BindView(R2.id.iv_heart)
    ImageView iv_heart;
    @BindView(R2.id.iv_heart_add_one)
    ImageView iv_heart_add_one;
    TopicCommentAdapter commentAdapter;
    int lastScrollY;
    @BindView(R2.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R2.id.ll_comment_empty)
    LinearLayout ll_comment_empty;
    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;
    SubjectResult.SubjectRelGameVoListBean selectedGame;
    @BindView(R2.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.rv_comment)
    RecyclerView rv_comment;
    /**
     * Server ids of uploaded pictures; only the first is sent with a comment, and the list is
     * cleared on delete or submit.
     */
    List<Integer> uploadedImageIds;
    @BindView(R2.id.sv_content)
    ObservableScrollView sv_content;
    /**
     * Local compressed path of the picked picture, rebuilt on each picker result;
     * showCommentUpload compares its size with the number of returned ids.
     */
    List<String> selectedImagePaths;
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.tv_intro)
    TextView tvIntro;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R2.id.tv_heart_add_one)
    TextView tv_heart_add_one;
    @BindView(R2.id.tv_heart_num)
    TextView tv_heart_num;
    @BindView(R2.id.tv_look_card)
    TextView tv_look_card;
    /**
     * The popup and its view are built once and reused on every later open.
     */
    PopupWindow commentPopup;
    View popupView;
    @BindView(R2.id.video)
    DkPlayerView video;
    /**
     * Looked up again from popupView on every open, so they always point into the current popup
     * view.
     */
    ImageView previewImage;
    ImageView deleteImage;
    AccountCopyPopup rebateAccountPopup;
    /**
     * Tracks onResume/onPause; the H5 launch and the network toast only happen while it is true.
     */
    private boolean isResumed = false;
    /**
     * Comment page to request next; resetComments sets it back to 1.
     */
    int pageIndex = 1;
    /**
     * Drives the jump button: onClick switches between the two values and updateScrollState
     * redraws the icon and label to match.
     */
    int scrollState = 1;   // 1：评论 2：看帖
    /**
     * Cleared again by both the success path and the error path of a comment request.
     */
    boolean isLoading = false;

    /**
     * While true, canDrawProgress returns false and download progress updates are dropped.
     */
    boolean userScrolling = false;

    @Override
    public void showCommentError(String message) {
        // Clearing isLoading lets a later scroll request the page again after a failure.
        ToastUtils.showToast(this, message);
        isLoading = false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter over a model backed by the app's repository manager; mPresenter
        // must exist before initData calls it.
        mPresenter = new InfoTopicPresenter(new InfoTopicModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // Sends the load-time event with the not-loaded flag when the layout is requested;
        // showSubject sends the same event name with "是" once data arrives.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject track = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(this, track);
            track.put("Buff_is_loading_success", "否");
            track.put("Buff_subjectId", subjectId);
            growingIO.track("topic_page_loading_time", track);
            LogUtils.d("GrowIO", "专题页-加载总时间（进入专题页-加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return R.layout.activity_info_topic;
    }

    /**
     * Keeps shareUrl non-null: a null or empty url is stored as "".
     */
    public void onShareUrlLoaded(String url) {
        if (TextUtils.isEmpty(url)) {
            shareUrl = "";
        } else {
            shareUrl = url;
        }
    }

    /**
     * Reached through the event bus when a game is picked; subjectResult and gson must already be
     * set and position must be a valid index.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "topic_game_list_order")
    public void newGameOrder(int position) {
        selectedGamePosition = position;
        List<NewSubjectResult> contentList = subjectResult.getData().getContentList();
        // The item data is turned into JSON and read back as a game bean, which converts the
        // generic payload into the typed class so its classifygameId can be used.
        String gameString = gson.toJson(contentList.get(position).getData());
        selectedGame = gson.fromJson(gameString, SubjectResult.SubjectRelGameVoListBean.class);
        mPresenter.loadOrderGame(selectedGame.getClassifygameId());

    }

    @Override
    public void showCommentResult(BaseResult result) {
        // Stops the loader and then rebuilds the selected game from selectedGamePosition in the
        // same way as newGameOrder.
        UpingLoader.stopLoading();

        List<NewSubjectResult> contentList = subjectResult.getData().getContentList();
        String gameString = gson.toJson(contentList.get(selectedGamePosition).getData());
        SubjectResult.SubjectRelGameVoListBean selectedGame = gson.fromJson(gameString, SubjectResult.SubjectRelGameVoListBean.class);
        // Code 0 refreshes the game info and the whole subject and marks the game reserved for
        // other screens; code 5 shows the message and still reloads the subject; any other code
        // only shows the message.
        if (result.getCode() == 0) {
            mPresenter.loadClassifyGameInfo(selectedGame.getClassifygameId());//刷新
            mPresenter.loadTopicSubject(subjectId);
            GameNotifyBridge.INSTANCE.markGameReserved(selectedGame.getClassifygameId());
        } else if (result.getCode() == 5) {
            ToastUtils.showToast(getApplicationContext(), result.getMessage());
            mPresenter.loadTopicSubject(subjectId);
        } else {
            ToastUtils.showToast(getApplicationContext(), result.getMessage());
        }
    }

    @Override
    public void showCommentCount(BaseIntResult result) {
        // Stores the count in intResult, then hands the title layout to WeChatPublicUtils.
        intResult = result.getData();
        WeChatPublicUtils.runWithView(this, titleLayout);
    }

    @Override
    public void onCommentEnd() {
        //退出登录
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        Intent intent = new Intent(this, MainActivity.class);
        startActivityLogged(intent);
    }

    @Override
    public void onCommentEmpty() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Starts empty, and onShareUrlLoaded never sets it to null.
     */
    String shareUrl = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Density and status bar are set before any view is touched.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        Intent intent = getIntent();
        // A missing extra leaves subjectId null, and it is passed to the presenter as it is.
        subjectId = intent.getStringExtra("id");

        // Entry event with a login flag of 1 or 0.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject track = new JSONObject();
        try {
            if (AppParamsUtils.isLogin()) {
                track.put("Buff_isLogin", 1);
            } else {
                track.put("Buff_isLogin", 0);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        growingIO.track("enter_topic", track);
        // Created before the popup can open, because its click handlers read and clear this list.
        uploadedImageIds = new ArrayList<>();

        //----------------------初始化--------------------------------
        titleLayout.setTitleText("游戏推荐");
        titleLayout.setRight1Style(R.drawable.ic_share_black, "");
        titleLayout.setOnTitleListener(new InfoTopicTitleListener(this));

        // The answer comes back through showSubject, which also starts the comment load.
        mPresenter.loadTopicSubject(subjectId);    //获取话题详情

        topicAdapter = new InfoXjhuiTopicAdapter(this, 0);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(topicAdapter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);

        //评论列表
        commentLayoutManager = new LinearLayoutManager(this);
        commentAdapter = new TopicCommentAdapter(this, this);
        rv_comment.setLayoutManager(commentLayoutManager);
        rv_comment.setAdapter(commentAdapter);
        // The comment list does not scroll on its own; it moves with the outer scroll view.
        rv_comment.setNestedScrollingEnabled(false);

        //----------------------------滚动监听----------------------------------------
        sv_content.setScrollViewListener(new InfoTopicScrollListener(this));

        rvList.addOnScrollListener(new InfoTopicRecyclerScrollListener(this));

        // Created last; only the event handlers and result callbacks use it, and they run after
        // initData.
        gson = new Gson();
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showSubject(XjhuiSubjectResult result) {
        // Stored before the deletion check, so later handlers still have the result for a deleted
        // subject.
        subjectResult = result;
        // A deleted subject gets the empty view only: no view event is sent, no media loads and no
        // comment request is made.
        if (result.getData().getIsDelete() == 2) {  //被删除
            sv_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(this, jsonObject);
            jsonObject.put("Buff_topic_page_id", result.getData().getId());
            jsonObject.put("Buff_topic_name", result.getData().getTitle());
            growingIO.track("topic_page_views_counts", jsonObject);
            LogUtils.d("GrowIO", "专题页浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter data is replaced only for a non-empty list; otherwise it keeps what it had.
        if (result.getData().getContentList() != null && result.getData().getContentList().size() > 0) {
            topicAdapter.subject = result;
            topicAdapter.setDataList(result.getData().getContentList());
            topicAdapter.notifyDataSetChanged();
        }

        tvTitle.setText(result.getData().getTitle());
        tvIntro.setText(result.getData().getDescbe());

        tv_heart_num.setText(result.getData().getLikeShow() + "");

        // Any praiseType other than 0 shows the liked icon and colour.
        if (result.getData().getPraiseType() == 0) {    //0没点赞
            showUnlikedState();
        } else {
            showLikedState();
        }


        tvTime.setText(TimeUtils.second4String(result.getData().getCreateTime()));

        // Media choice: with no video path the picture is shown; a video path plays only when
        // spreadType is 2, and otherwise the picture is shown anyway.
        if (TextUtils.isEmpty(result.getData().getVideoPath())) {
            ivBg.setVisibility(View.VISIBLE);
            video.setVisibility(View.INVISIBLE);
            Glide.with(this).load(result.getData().getPic()).into(ivBg);
        } else {
            if (result.getData().getSpreadType() == 2) {
                //视频
                video.setVisibility(View.VISIBLE);
                // The player is told whether the device is on Wi-Fi.
                video.playUrl(result.getData().getVideoPath(), NetworkUtil.INSTANCE.isWifi());
                video.setThumbView(result.getData().getPic());
                ivBg.setVisibility(View.GONE);
            } else {
                ivBg.setVisibility(View.VISIBLE);
                video.setVisibility(View.INVISIBLE);
                Glide.with(this).load(result.getData().getPic()).into(ivBg);
            }
        }
        AbstractGrowingIO growingIO1 = AbstractGrowingIO.getInstance();
        JSONObject track = new JSONObject();
        TrackingHelper.addCommonProperties(this, track);
        try {
            track.put("Buff_is_loading_success", "是");
            track.put("Buff_subjectId", subjectId);
            growingIO1.track("topic_page_loading_time", track);
            LogUtils.d("GrowIO", "专题页-加载总时间（进入专题页-加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Hides the placeholder background now that content is filled.
        iv_content_bg.setVisibility(View.GONE);
        // Message 1 reaches the handler after 500 ms and loads comment page pageIndex.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Created with the activity on the main thread, so messages run there; the mPresenter check
     * drops a message that arrives after the presenter is gone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && mPresenter != null) {
                mPresenter.loadPage(pageIndex, subjectId);
            }
        }
    };

    /**
     * In state 1 it shows the comment icon and the total count, for example 37 gives "37", or "0"
     * when no list is loaded or it holds no items; in state 2 it shows the 看帖 label.
     */
    public void updateScrollState() {
        if (scrollState == 1) {
            iv_card.setImageResource(R.drawable.icon_look_comment);
            if (commentListResult == null || commentListResult.getDataPage().getResult().size() == 0) {
                tv_look_card.setText("0");
            } else {
                tv_look_card.setText(commentListResult.getDataPage().getTotalCount() + "");
            }
        } else if (scrollState == 2) {
            iv_card.setImageResource(R.drawable.icon_look_card);
            tv_look_card.setText("看帖");
        }
    }

    @Override
    public void showCommentList(CommentListResult result, int page) {
        // The comment section becomes visible even when the response carries an error code.
        ll_comment.setVisibility(View.VISIBLE);
        if (result.getCode() != 0) {
            ToastUtils.showToast(this, result.getMessage());
            return;
        }

        // Cleared only on a successful response. Together with pageCount, this decides whether
        // the next bottom scroll requests another page.
        isLoading = false;
        pageCount = result.getDataPage().getTotalPages();


        // Page 1 must have set commentListResult before any later page arrives; for example 10
        // items on page 1 plus 10 on page 2 leave 20 in the same list.
        if (page > 1) {
            commentListResult.getDataPage().getResult().addAll(result.getDataPage().getResult());
        } else {
            commentListResult = result;
        }

        updateScrollState();
        // The count uses totalCount from the server, for example 12 gives "(12条)"; a count of 0
        // hides the list and shows the empty view.
        if (commentListResult.getDataPage().getTotalCount() == 0) {
            tv_comment_num.setText("");
            rv_comment.setVisibility(View.GONE);
            ll_comment_empty.setVisibility(View.VISIBLE);
        } else {
            tv_comment_num.setText("(" + commentListResult.getDataPage().getTotalCount() + "条)");
            rv_comment.setVisibility(View.VISIBLE);
            ll_comment_empty.setVisibility(View.GONE);
            // Passing the same object means later appends reach the adapter on the next notify.
            commentAdapter.commentListResult = commentListResult;
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resetComments() {
        // After a successful send, page 1 is loaded again, which replaces the whole merged list.
        ToastUtils.showToast(this, "发送成功");
        pageIndex = 1;
        mPresenter.loadPage(pageIndex, subjectId);
    }

    @Override
    public void showCommentUpload(UploadResult result) {
        // The upload is accepted only when the returned ids are non-empty and match the selected
        // paths in number (one path needs one id); otherwise the earlier ids stay.
        if (result == null || result.getDataList().size() <= 0 || result.getDataList().size() != selectedImagePaths.size()) {
            ToastUtils.showToast(this, "上传失败");
            return;
        }
        uploadedImageIds.clear();
        uploadedImageIds.addAll(result.getDataList());
        // Previews the local file, not the uploaded copy.
        Glide.with(this).load(selectedImagePaths.get(0)).into(previewImage);
        deleteImage.setVisibility(View.VISIBLE);
        previewImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard is toggled for every result, including cancelled ones.
        KeyboardUtils.toggleSoftInput(this);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    selectedImagePaths = new ArrayList<>();
                    if (selectList != null && selectList.size() > 0) {
                        // Only the first picked item's compressed path is kept; with no selection
                        // an empty list is still passed to uploadImages.
                        selectedImagePaths.add(selectList.get(0).getCompressPath());
                    }

                    mPresenter.uploadImages(selectedImagePaths);
                    break;
            }
        }
    }

    /**
     * Mode 0 or an empty name writes a comment on the subject and shows its title; otherwise it is
     * a reply headed by the name. The mode is passed on unchanged as submitComment's first
     * argument.
     */
    public void showCommentPopup(int mode, String name) {
        // The text watcher is added only when the view is new; adding it on every open would stack
        // watchers that each save the draft.
        boolean isNewView = popupView == null;
        if (isNewView) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_comment, null);
        }
        TextView view = popupView.findViewById(R.id.tv_title);
        TextView tv = popupView.findViewById(R.id.tv);
        TextView tv_num = popupView.findViewById(R.id.tv_num);
        ImageView iv_img = popupView.findViewById(R.id.iv_img);
        previewImage = popupView.findViewById(R.id.iv_img_preview);
        deleteImage = popupView.findViewById(R.id.iv_img_delete);
        TextView tv_commit = popupView.findViewById(R.id.tv_commit);
        EditText et_comment = popupView.findViewById(R.id.et_comment);
        //回复或者评论
        if (mode == 0 || StringUtil.isEmpty(name)) {   //评论
            tv.setText("评论");
            view.setText(subjectResult.getData().getTitle());
        } else {
            tv.setText("回复");
            view.setText(name);
        }

        // Restores the unsent draft kept under "topic_comment".
        if (!StringUtil.isEmpty(PreferencesUtils.getString(this, "topic_comment"))) {
            et_comment.setText(PreferencesUtils.getString(this, "topic_comment"));
        }
        iv_img.setOnClickListener(new InfoTopicPictureListener(this));

        // Removing the picture clears only the uploaded ids and hides the preview;
        // selectedImagePaths is left as it was.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadedImageIds.clear();
                deleteImage.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
            }
        });

        //提交
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is allowed when a picture has been uploaded; with neither, it shows
                // an error and stops.
                if (StringUtil.isEmpty(et_comment.getText().toString())) {
                    if (uploadedImageIds.size() == 0) {
                        ToastUtils.showToast(InfoTopicActivity.this, "评论内容不能为空！");
                        return;
                    }
                }
                if (AppParamsUtils.isLogin()) {
                    // 0 stands for no picture.
                    mPresenter.submitComment(mode, subjectId, et_comment.getText().toString(), uploadedImageIds.size() > 0 ? uploadedImageIds.get(0) : 0);
                    PreferencesUtils.putString(InfoTopicActivity.this, "topic_comment", "");
                    //滚轮
                    sv_content.scrollTo(0, (ll_comment.getTop() + rl_content.getTop()));
                    et_comment.setText("");
                    uploadedImageIds.clear();
                    deleteImage.setVisibility(View.GONE);
                    previewImage.setVisibility(View.GONE);

                    commentPopup.dismiss();
                } else {
                    Intent intent = new Intent(InfoTopicActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        if (isNewView) et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against 200, for example 15 characters gives "15/200"; this
                // counter does not stop input past 200.
                tv_num.setText(s.toString().length() + "/200");

                //保存
                PreferencesUtils.putString(InfoTopicActivity.this, "topic_comment", s.toString());
            }
        });
        // Dims the window to half alpha; the dismiss listener sets it back to 1.
        AssetsUtils.setBackgroundAlpha(this, 0.5f);
        if (commentPopup != null) {
            commentPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        } else {
            // Built once at full window width and focusable so the text field gets input; the
            // background drawable made from a null bitmap is set before the first show.
            commentPopup = new PopupWindow(popupView, ScreenTools.getWindowsWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            commentPopup.setAnimationStyle(R.style.Animation);
            commentPopup.setTouchable(true);
            commentPopup.setOutsideTouchable(false);
            commentPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            commentPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }

        KeyboardUtils.showSoftInput(this);
        // Set again on each open; it restores the window alpha and hides the keyboard.
        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AssetsUtils.setBackgroundAlpha(InfoTopicActivity.this, 1f);
                KeyboardUtils.hideSoftKeyboard(InfoTopicActivity.this);
            }
        });
    }

    @Override
    public void showTopicPraise(InfoTopicPraiseResult result) {
        // Type 0 shows the unliked state; any other type shows the liked state and plays the +1
        // animation.
        tv_heart_num.setText(result.getData().getLikeShow() + "");
        if (result.getData().getType() == 0) {
            showUnlikedState();
        } else {
            showLikedState();
            showHeartAddOneAnimation();
        }
    }

    @OnClick({R2.id.tv_comment, R2.id.ll_jump, R2.id.ll_heart, R2.id.tv_empty})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_comment) {
            // Ignored until the subject has loaded, since the popup reads its title.
            if (subjectResult == null) return;
            showCommentPopup(0, "");
        } else if (i == R.id.ll_jump) {
            // State 1 goes to 2 and scrolls to the comments; state 2 goes back to 1 and scrolls to
            // the top. Each sends a look_article event, and updateScrollState then redraws the
            // button for the new state.
            if (scrollState == 1) {
                scrollState = 2;
                sv_content.scrollTo(0, (ll_comment.getTop() + rl_content.getTop()));

                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject track = new JSONObject();
                try {
                    if (AppParamsUtils.isLogin()) {
                        track.put("Buff_isLogin", 1);
                    } else {
                        track.put("Buff_isLogin", 0);
                    }
                    track.put("Buff_look_article_status", "评论");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                growingIO.track("look_article", track);

            } else if (scrollState == 2) {
                scrollState = 1;
                sv_content.scrollTo(0, 0);

                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject track = new JSONObject();
                try {
                    if (AppParamsUtils.isLogin()) {
                        track.put("Buff_isLogin", 1);
                    } else {
                        track.put("Buff_isLogin", 0);
                    }
                    track.put("Buff_look_article_status", "看帖");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                growingIO.track("look_article", track);
            }
            updateScrollState();
        } else if (i == R.id.ll_heart) {
            // The result returns through showTopicPraise.
            mPresenter.praiseTopic(subjectId);
        } else if (i == R.id.tv_empty) {   //被删除
            finish();
        }
    }

    /**
     * Holds the count delivered by showCommentCount.
     */
    int intResult = 0;

    private void showHeartAddOneAnimation() {
        //加一动画
        tv_heart_add_one.setVisibility(View.VISIBLE);
        iv_heart_add_one.setVisibility(View.VISIBLE);
        tv_heart_add_one.startAnimation(AnimationUtils.loadAnimation(this, R.anim.add_one_animation));
        iv_heart_add_one.startAnimation(AnimationUtils.loadAnimation(this, R.anim.png_big_animation));

        // InfoTopicHideHeartRunnable runs after 1000 ms on a new Handler created on the main
        // thread.
        new Handler().postDelayed(new InfoTopicHideHeartRunnable(this), 1000);
    }

    private void showUnlikedState() {
        //取消点赞
        LogUtils.e(tag, "nolikeui");
        tv_heart_num.setTextColor(getResources().getColor(R.color.txt_gray1));
        iv_heart.setImageResource(R.drawable.icon_unlike);
    }

    private void showLikedState() {
        //点赞
        LogUtils.e(tag, "likeui");
        tv_heart_num.setTextColor(getResources().getColor(R.color.txt_gray3));
        iv_heart.setImageResource(R.drawable.icon_like);
    }

    public void onError(@NonNull String message) {
        // A null message is rejected before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void startActivityLogged(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void onBackClicked() {
        finish();
    }

    @Override
    public void showCommentRebate(GetRebateAccountResult result, int mode) {
        showRebateAccount(result, mode);
    }

    public void showRebateAccount(GetRebateAccountResult result, int mode) {
        // A new popup is built for every result, centred over the title layout, and replaces the
        // earlier reference.
        rebateAccountPopup = new AccountCopyPopup(this, result, mode);

        rebateAccountPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "download_get_account")
    public void getAccount(DownloadRecord event) {
        // Only the activity on top handles the event, so several open instances do not all load
        // the account.
        if (ActivityUtils.isActivityOnTop(this)) mPresenter.loadRebateAccount(event.getGameid(), event.getPlatformid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Player playback follows the activity lifecycle together with isResumed.
        video.videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        video.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down.
        video.videoView.release();
        super.onDestroy();
    }

    @Subscriber(tag = "get_h5_game_url", mode = ThreadMode.MAIN)
    public void getH5GameUrl(DownloadTaskEntity downloadTask) {
        LogUtils.d(tag, "getH5GameUrl=======");
        try {
            if (GameLoadingDialog.isLoading())
                GameLoadingDialog.dismissLoading();
            if (isResumed) {
                Intent intent = new Intent(this, H5GameActivity.class);
                intent.putExtra("url", downloadTask.getUrl());
                intent.putExtra("gameId", downloadTask.getGameId());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "network_close_dialog", mode = ThreadMode.MAIN)
    public void closeGameLoading(String message) {
        LogUtils.d(tag, "closeGameLoading--------------");
        try {
            if (GameLoadingDialog.isLoading())
                GameLoadingDialog.dismissLoading();
            if (isResumed) {
                ToastUtils.showToast(this.getApplicationContext(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "get_subpackage", mode = ThreadMode.MAIN)
    public void getSubPackge(String message) {
        if (topicAdapter != null) {
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentReplyClick(String id, String nickname) {
        // The comment id is parsed and used as the popup mode, so id "0" opens a plain comment and
        // any other number opens a reply; an id that is not a number throws a
        // NumberFormatException.
        showCommentPopup(Integer.parseInt(id), nickname);
    }

    /**
     * A commenter's avatar opens nothing on this page.
     */
    @Override
    public void onCommentUserClick(String id, String appUserId) {
    }

    @Override
    public boolean canDrawProgress(){
        return !userScrolling;
    }

    @Override
    public void notifyProgress(int taskId, int status, long speedBps, long finishedBytes, int percent) {
        if(topicAdapter != null && canDrawProgress()){
            topicAdapter.notifyProgress(taskId,status,speedBps,finishedBytes,percent);
        }
    }

    /**
     * The picture button of the comment popup: hides the keyboard, asks for storage permission and
     * then opens the single-image picker (PublishCommentPermissionCallback 1, request code 188).
     */
    public static final class InfoTopicPictureListener implements View.OnClickListener {
        /**
         * The activity whose keyboard is toggled and which asks for the permission.
         */
        public final InfoTopicActivity activity;

        public InfoTopicPictureListener(InfoTopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            KeyboardUtils.toggleSoftInput(activity);
            Permission.requestStoragePermission(activity, new PublishCommentPermissionCallback(1, this));
        }
    }
}
