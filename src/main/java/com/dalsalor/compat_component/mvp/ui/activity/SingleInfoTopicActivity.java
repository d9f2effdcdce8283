/*
 * Renders a single-game topic page and its comment thread, with like, comment, image-upload and
 * download actions. initData requests the subject. showSubject stores it, converts the first
 * content entry into the game bean, and fills the header, tags, discount badges, media, article
 * body and welfare list; it then asks for comment page 1 and wires both download buttons.
 * showComments merges pages into commentResult, and the scroll listener asks for later pages while
 * currentPage, totalPages and loadingMore allow it. The comment popup needs subjectResult for its
 * title, and it shares uploadedImageIds, imagePaths and the preview views with showCommentUpload
 * and onActivityResult.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.contract.CommentView;
import app.ui.adapter.HtmlContentAdapter;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.AssetsUtils;
import com.dalsalor.common.utils.Che;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.utils.NetworkUtil;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.SingleInfoTopicModel;
import com.dalsalor.compat_component.mvp.model.entity.ActivityTag;
import com.dalsalor.compat_component.mvp.model.entity.CommentListResult;
import com.dalsalor.compat_component.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.compat_component.mvp.model.entity.NewSubjectResult;
import com.dalsalor.compat_component.mvp.model.entity.SubjectResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.compat_component.mvp.presenter.SingleInfoTopicPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.H5GameActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.TopicCommentAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.TopicGiftAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.TopicRebateAdapter;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.player.DkPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import numbers.DecimalUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import tracking.TrackingHelper;

/**
 * Opened through its ARouter path with the subject id in the string extra "id". The presenter gets
 * this activity as its view, and the show* callbacks below render what it delivers. Task lookup,
 * click handling and progress drawing for downloads use helpers inherited from ADownloadActivity;
 * this class only decides which game and which two buttons they act on.
 */
@Route(path = "/topic_compat/single_game")
public class SingleInfoTopicActivity extends ADownloadActivity<SingleInfoTopicPresenter> implements ItemActionListener, ItemClickListener, CommentView, TopicCommentAdapter.TopicCommentActionListener {

    /**
     * Shown with the subject picture when there is no video path, or when the spread type is not
     * 2; hidden while the video plays.
     */
    @BindView(R2.id.iv_bg)
    ImageView ivBg;//图片背景
    @BindView(R2.id.iv_newhome_icon)
    RoundImageView ivIcon;
    @BindView(R2.id.tv_game_name)
    TextView tvName;
    /**
     * Swapped between the like and unlike drawables by showLikedState and showUnlikedState.
     */
    @BindView(R2.id.iv_heart)
    ImageView iv_heart;
    /**
     * Together with tv_heart_add_one, forms the +1 overlay; both stay visible for 1000 ms after a
     * new like and are then set to GONE.
     */
    @BindView(R2.id.iv_heart_add_one)
    ImageView iv_heart_add_one;
    @BindView(R2.id.tv_comment_num)
    TextView tv_comment_num;
    /**
     * Made visible only for a subject with a video path and spread type 2. Its inner videoView
     * follows the activity lifecycle: resumed in onResume, paused in onPause, released in
     * onDestroy.
     */
    @BindView(R2.id.video)
    DkPlayerView video;
    /**
     * Inline download button; it shares one task and one click listener with btnDownload_top, and
     * notifyProgress draws on both.
     */
    @BindView(R2.id.btn_download)
    DownloadProgressButton btnDownload;
    @BindView(R2.id.btn_download_top)
    DownloadProgressButton btnDownload_top;
    /**
     * Parent of ll_comment and rl_game, so their getTop() values are relative to it; scroll
     * offsets add ll_topic.getTop() to reach scroll-view coordinates.
     */
    @BindView(R2.id.ll_topic)
    LinearLayout ll_topic;//文章部分
    @BindView(R2.id.ll_rebate)
    LinearLayout llRebate;//福利部分
    @BindView(R2.id.rv_rebate_list)
    RecyclerView rvRebateList;//福利列表
    @BindView(R2.id.v_line1)
    View v_line1;//线条
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;//标题
    @BindView(R2.id.sv_content)
    ObservableScrollView sv_content;//滑动的scrollview
    /**
     * Placeholder covering the content until showSubject finishes; it is hidden there whether or
     * not the subject was parsed.
     */
    @BindView(R2.id.iv_content_bg)
    ImageView iv_content_bg;//点击后的加载图
    @BindView(R2.id.tv_heart_num)
    TextView tv_heart_num;//显示点赞数量
    @BindView(R2.id.ll_comment)
    LinearLayout ll_comment;//评论部分
    /**
     * Icon of the jump tab; updateCommentTab switches it between the comment icon (mode 1) and the
     * article icon (mode 2).
     */
    @BindView(R2.id.iv_card)
    ImageView iv_card;//往下跳转的图片
    @BindView(R2.id.tv_look_card)
    TextView tv_look_card;//往下锁转文字显示
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_intro_kkk)
    TextView tvIntrokkk;//简介
    @BindView(R2.id.tv_heart_add_one)
    TextView tv_heart_add_one;//加一显示
    /**
     * Bottom-bar slot for the first sorted activity tag; showActivityTags hides it before filling.
     */
    @BindView(R2.id.tv_tag_left)
    public TextView mTvTagLeft;
    /**
     * Bottom-bar slot for the second sorted activity tag.
     */
    @BindView(R2.id.tv_tag_right)
    public TextView mTvTagRight;
    /**
     * Discount badge suffix of the inline bar; hidden together with tv_discount_num for a discount
     * of 0 or 1.
     */
    @BindView(R2.id.tv_zhe)
    TextView tv_discount_zhe;
    @BindView(R2.id.tv_discoun)
    TextView tv_discount_num;
    /**
     * Short description of the game, shown only when the game has an empty (not null) activity tag
     * list.
     */
    @BindView(R2.id.tv_bottom_des)
    public TextView mBottom_des;
    /**
     * Filled with the first entry of the game's tagList when the check on that list passes;
     * otherwise it keeps its layout visibility.
     */
    @BindView(R2.id.tv_tag)
    public TextView mid_tag;//中间的标签
    /**
     * Shown only for a non-empty open-server time string, with a spacing prefix when mid_tag is
     * filled.
     */
    @BindView(R2.id.tv_open_server_time)
    public TextView open_server_time;//开服时间显示
    @BindView(R2.id.tv_time)
    TextView tvTime;

    /**
     * Inline game bar; once the scroll position passes its top, the sticky rl_game_top is shown
     * instead. Clicks on it open the game details.
     */
    @BindView(R2.id.rl_game)
    RelativeLayout rl_game;//游戏部分
    @BindView(R2.id.iv_icon_top)
    ImageView new_ivIcon_top;
    @BindView(R2.id.tv_name_top)
    TextView tvName_top;
    @BindView(R2.id.tv_tag_left_top)
    TextView tv_tag_left_top;
    @BindView(R2.id.tv_tag_mid_top)
    TextView tv_tag_mid_top;
    @BindView(R2.id.tv_tag_bottom_top)
    TextView tv_tag_bottom_top;
    @BindView(R2.id.tv_discount_zhe_top)
    TextView tv_discount_zhe_top;
    @BindView(R2.id.tv_discount_num_top)
    TextView tv_discount_num_top;
    @BindView(R2.id.tv_bottom_des_top)
    TextView tv_bottom_des_top;
    /**
     * Bottom-bar slot for the third sorted activity tag; any further tags are not displayed.
     */
    @BindView(R2.id.tv_tag_right_custom)
    TextView tv_tag_right_custom;

    /**
     * Marker shown when the game's openServerFirst flag equals 1, hidden for any other value.
     */
    @BindView(R2.id.iv_shoufu)
    View iv_shoufu;
    /**
     * Its visibility also tells growinIo which bar the download click came from: GONE gives bar
     * type 1, anything else gives 2.
     */
    @BindView(R2.id.rl_game_top)
    RelativeLayout rl_game_top;//顶部的游戏部分

    /**
     * Hosts the article body through HtmlContentAdapter as a single-item list; the adapter is
     * rebuilt on every showSubject call.
     */
    @BindView(R2.id.rv_web)
    RecyclerView rv_web;
    HtmlContentAdapter webAdapter;


    /**
     * Null until showSubject runs. The comment button and both game-bar clicks return early while
     * it is null, and the popup title and growinIo read it.
     */
    XjhuiSubjectResult subjectResult;
    /**
     * Shown instead of rv_comment when the merged comment result reports a total count of 0.
     */
    @BindView(R2.id.ll_comment_empty)
    LinearLayout ll_comment_empty;
    @BindView(R2.id.rv_comment)
    RecyclerView rv_comment;//评论的列表

    /**
     * Total pages reported by the latest comment response; the scroll listener stops paging once
     * currentPage reaches it.
     */
    int totalPages;
    /**
     * Reads its data from the commentListResult field assigned in showComments, followed by a full
     * notifyDataSetChanged.
     */
    TopicCommentAdapter commentAdapter;
    TopicRebateAdapter rebateAdapter;
    LinearLayoutManager commentLayoutManager;
    /**
     * -1 until a game with a download object is loaded.
     */
    int downloadGameId = -1;
    /**
     * Accumulated comment data: page 1 replaces it, later pages append their results to its list,
     * so its total count always comes from page 1.
     */
    CommentListResult commentResult;
    /**
     * Set from the intent in initData and reused for subject, comment, like and comment-post
     * requests.
     */
    String subjectId;
    TopicGiftAdapter giftAdapter;
    /**
     * 1-based page index of the last requested comment page.
     */
    int currentPage = 1;
    /**
     * Tracks the foreground state for the event-bus handlers.
     */
    private boolean resumed = false;

    /**
     * Caches all variants on disk; used for the header picture when there is no video path.
     */
    RequestOptions requestOptions;

    /**
     * The presenter is built directly from the app's repository manager, with this activity passed
     * as its view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mPresenter = new SingleInfoTopicPresenter(new SingleInfoTopicModel(appComponent.repositoryManager()), this);
    }

    /**
     * Records a not-yet-loaded page-load event on entry; onSubjectLoaded records the loaded
     * counterpart with "是".
     */
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        //页面加载总时间（进入专题页-加载完）
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject json = new JSONObject();
        TrackingHelper.addCommonProperties(this, json);
        try {
            json.put("Buff_is_loading_success", "否");
            // Reads the intent extra directly, because subjectId is only assigned later in
            // initData.
            json.put("Buff_subjectId", getIntent().getStringExtra("id"));
            growingIO.track("topic_page_loading_time", json);
            LogUtils.d("GrowIO", "专题页-加载总时间（进入专题页-加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return R.layout.activity_single_info_topic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(SingleInfoTopicActivity.this, Color.WHITE);

        // Built once and reused by showSubject for the header picture.
        requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        // The enter event carries only a login flag, 1 when logged in and 0 otherwise.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject json = new JSONObject();
        try {
            if (AppParamsUtils.isLogin()) {
                json.put("Buff_isLogin", 1);
            } else {
                json.put("Buff_isLogin", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        growingIO.track("enter_topic", json);

        // Must exist before any popup is shown, since the popup listeners clear it.
        uploadedImageIds = new ArrayList<>();

        // The subject id arrives as the "id" extra and is reused for comments, likes and sharing.
        subjectId = getIntent().getStringExtra("id");
        titleLayout.setTitleText("游戏推荐");
        // The first right-hand slot gets the share drawable with empty text; its clicks go to
        // SingleInfoTopicTitleListener.
        titleLayout.setRight1Style(R.drawable.ic_share_black, "");
        titleLayout.setOnTitleListener(new SingleInfoTopicTitleListener(this));

        // Only the subject is requested here; comments follow from onSubjectLoaded.
        mPresenter.loadXjhuiList(subjectId);
        // The comment list gets its own layout manager, kept in a field; the welfare list gets a
        // fresh one on the next lines.
        commentLayoutManager = new LinearLayoutManager(this);
        giftAdapter = new TopicGiftAdapter(this, this, this);
        rvRebateList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new TopicCommentAdapter(this, this);
        rv_comment.setLayoutManager(commentLayoutManager);
        rv_comment.setAdapter(commentAdapter);
        // With nested scrolling off, the outer scroll view drives comment paging.
        rv_comment.setNestedScrollingEnabled(false);
        // Every scroll change drives three things: comment paging at the bottom, the jump tab
        // mode, and whether the sticky game bar shows.
        sv_content.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (scrollView == null) return;
                int scrollY = scrollView.getScrollY();
                // off is the bottom edge of the viewport in content coordinates; for example, a
                // height of 1800 and scrollY of 3200 give 5000, which equals a scroll range of
                // 5000 exactly at the bottom.
                int off = scrollView.getHeight() + scrollY;
                // 滚动到底部时加载下一页评论
                if (off == scrollView.computeVerticalScrollRange() && currentPage < totalPages && !loadingMore) {

                    // The page is bumped before the request and loadingMore is set right after, so
                    // repeated scroll events at the bottom send only one request until
                    // showComments or showMessage clears the flag.
                    currentPage++;
                    mPresenter.loadComments(subjectId, currentPage);
                    loadingMore = true;
                }
                //如果滚动到大于滚动条的位置了,并且在下面
                if (scrollY >= ll_comment.getTop() + ll_topic.getTop()) {
                    commentMode = 2;
                    updateCommentTab();
                } else if (ll_comment.getHeight() >= sv_content.getHeight() || lastScrollY >= scrollY) {
                    commentMode = 1;
                    updateCommentTab();
                }

                // The sticky game bar appears once the inline game bar has scrolled past the top.
                if (scrollY >= rl_game.getTop() + ll_topic.getTop()) {
                    rl_game_top.setVisibility(View.VISIBLE);
                } else {
                    rl_game_top.setVisibility(View.GONE);
                }
                // Updated last because the mode check above compares against the previous
                // position.
                lastScrollY = scrollY;
            }

            public void onScrollStop(boolean isEndPage) {
            }
        });
        // Needed by showSubject to convert the content entries.
        gson = new Gson();
    }

    /**
     * Scroll position from the previous listener call; compared with the current one to detect
     * scrolling up.
     */
    int lastScrollY;

    /**
     * Mode 1 shows the comment count, or "0" when nothing is loaded or the list is empty. Mode 2
     * shows the label for jumping back to the article. Any other mode leaves the tab unchanged.
     */
    public void updateCommentTab() {
        if (commentMode == 1) {
            iv_card.setImageResource(R.drawable.icon_look_comment);
            if (commentResult == null || commentResult.getDataPage().getResult().size() == 0) {
                tv_look_card.setText("0");
            } else {
                // Shows the server's total count, not the number of comments loaded so far.
                tv_look_card.setText(commentResult.getDataPage().getTotalCount() + "");
            }
        } else if (commentMode == 2) {
            iv_card.setImageResource(R.drawable.icon_look_card);
            tv_look_card.setText("看帖");
        }
    }

    @Override
    public void hideLoading() {
        AppParamsUtils.loginOut(SingleInfoTopicActivity.this);
        ToastUtils.showToast(SingleInfoTopicActivity.this, "您的登录信息已失效，请重新登录!");
        //重新登录
        launchActivity(new Intent(SingleInfoTopicActivity.this , MainActivity.class));
    }

    @Override
    public void showTopicPraise(InfoTopicPraiseResult result) {
        // Type 0 in the result means the like was removed. Only a new like plays the +1 animation.
        tv_heart_num.setText("" + result.getData().getLikeShow());
        if (result.getData().getType() == 0) {//取消赞
            showUnlikedState();
        } else {
            showLikedState();
            showLikeAnimation();
        }
    }

    @Override
    public void showCommentEmpty() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showComments(CommentListResult commentResult, int pageToLoad) {
        // Cleared first so the next time the bottom is reached another page can be requested.
        loadingMore = false;
        totalPages = commentResult.getDataPage().getTotalPages();

        // Appending needs this.commentResult from an earlier page 1; for example, pages of 20 and
        // 20 leave 40 entries in the list with page 1's total count.
        if (pageToLoad > 1) {
            this.commentResult.getDataPage().getResult().addAll(commentResult.getDataPage().getResult());
        } else {
            this.commentResult = commentResult;
        }
        // Runs after the merge so the tab count reflects the new data.
        updateCommentTab();
        // A total count of 0 shows the empty view instead of the list.
        if (this.commentResult.getDataPage().getTotalCount() == 0) {
            tv_comment_num.setText("");
            rv_comment.setVisibility(View.GONE);
            ll_comment_empty.setVisibility(View.VISIBLE);
        } else {
            tv_comment_num.setText("(" + this.commentResult.getDataPage().getTotalCount() + "条)");
            rv_comment.setVisibility(View.VISIBLE);
            ll_comment_empty.setVisibility(View.GONE);
            // The adapter holds the same merged object, so later appends are visible to it after
            // the next notify.
            commentAdapter.commentListResult = this.commentResult;
            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showCommentRetry() {
        ToastUtils.showToast(this, "发送成功");
        // Reloading page 1 replaces the whole list, so the new comment appears and paging
        // restarts.
        currentPage = 1;
        mPresenter.loadComments(subjectId, currentPage);
    }

    @Override
    public void showCommentUpload(UploadResult uploadResult) {
        // The server must return exactly one id per selected path. An empty or mismatched list
        // leaves the previous ids untouched. Only the first path is previewed, matching the
        // single-selection picker.
        if (uploadResult == null || uploadResult.getDataList().size() <= 0 || uploadResult.getDataList().size() != imagePaths.size()) {
            ToastUtils.showToast(this, "上传失败");
            return;
        }
        // Cleared before adding, so a new upload replaces the previous ids instead of accumulating
        // them.
        uploadedImageIds.clear();
        uploadedImageIds.addAll(uploadResult.getDataList());
        // The preview loads the local compressed path, not anything returned by the server.
        Glide.with(this)
                .load(imagePaths.get(0))
                .into(ivPreview);
        ivDeleteImage.setVisibility(View.VISIBLE);
        ivPreview.setVisibility(View.VISIBLE);
    }

    /**
     * Server ids of uploaded images. Cleared by the delete button, by a successful commit and by
     * each accepted upload; only its first entry is posted.
     */
    List<Integer> uploadedImageIds;
    /**
     * Local paths of the latest pick, rebuilt on every gallery result; showCommentUpload compares
     * the server's id count against its size.
     */
    List<String> imagePaths;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives the keyboard back after the gallery returns; it was toggled off before the picker
        // opened.
        KeyboardUtils.toggleSoftInput(this);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Must match the request code passed to forResult when the gallery is opened.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A fresh list for each pick, so the size check in showCommentUpload only
                    // counts this selection.
                    imagePaths = new ArrayList<>();
                    // With an empty selection an empty list is still passed to the upload.
                    if (selectList != null && selectList.size() > 0) {
                        imagePaths.add(selectList.get(0).getCompressPath());
                    }
                    // Triggers showCommentUpload, which needs ivPreview and ivDeleteImage; these
                    // are set because the picker is opened from the comment popup.
                    mPresenter.uploadImages(imagePaths);
                    break;
            }
        }
    }

    /**
     * Article body taken from the second content entry; it stays "" when the subject has only one
     * entry.
     */
    String webContent = "";
    /**
     * Created on the first showCommentPopup call and reused afterwards; its dismiss listener is
     * set again on each call.
     */
    PopupWindow commentPopup;
    /**
     * Inflated once with a null parent and reused, so any text typed stays in the same EditText
     * between openings.
     */
    View commentPopupView;

    /**
     * The popup view is inflated once and reused. Listeners are set again on every call so they
     * capture the current replyId and replyName. ivPreview and ivDeleteImage are re-pointed to the
     * views of this popup.
     */
    public void showCommentPopup(final int replyId, final String replyName) {
        // Click listeners set below replace earlier ones on reuse, but text watchers add up, so
        // this flag gates the watcher.
        boolean isNewView = commentPopupView == null;
        if (isNewView) {
            commentPopupView = LayoutInflater.from(this).inflate(R.layout.pop_comment, null);
        }
        TextView tvTitle = commentPopupView.findViewById(R.id.tv_title);
        TextView tvBar = commentPopupView.findViewById(R.id.tv);
        final TextView tvCount = commentPopupView.findViewById(R.id.tv_num);
        ImageView ivPhoto = commentPopupView.findViewById(R.id.iv_img);
        TextView tvCommit = commentPopupView.findViewById(R.id.tv_commit);
        final EditText etComment = commentPopupView.findViewById(R.id.et_comment);
        ivPreview = commentPopupView.findViewById(R.id.iv_img_preview);
        // Re-pointed on every call; they stay null until the popup has been opened once.
        ivDeleteImage = commentPopupView.findViewById(R.id.iv_img_delete);

        // A reply needs both a non-zero id and a name. Otherwise this is a top-level comment
        // titled with the subject title, which needs subjectResult to be loaded.
        if(replyId != 0 && !StringUtil.isEmpty(replyName)){
            tvBar.setText("回复");
            tvTitle.setText(replyName);
        }else{
            tvBar.setText("评论");
            // Safe to dereference here only because the comment button returns early while
            // subjectResult is null, and replies come from comments loaded after the subject.
            tvTitle.setText(subjectResult.getData().getTitle());
        }


        ivPhoto.setOnClickListener(new SingleInfoPictureListener(this));
        // Removing the image clears only the ids and hides the preview; imagePaths keeps the last
        // pick.
        ivDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadedImageIds.clear();
                ivDeleteImage.setVisibility(View.GONE);
                ivPreview.setVisibility(View.GONE);
            }
        });
        //填充上一次输入框内容
        if(!StringUtil.isEmpty(PreferencesUtils.getString(this,"topic_comment"))){
            etComment.setText(PreferencesUtils.getString(this,"topic_comment"));
        }

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment needs text or an uploaded image; either one alone is enough.
                if (StringUtil.isEmpty(etComment.getText().toString()) && uploadedImageIds.size() == 0) {
                    ToastUtils.showToast(SingleInfoTopicActivity.this, "评论内容不能为空！");
                    return;
                }
                if (AppParamsUtils.isLogin()) {
                    // Only the first uploaded image id is sent; 0 means no image.
                    mPresenter.postComment(replyId, subjectId, etComment.getText().toString(), uploadedImageIds.size() > 0 ? uploadedImageIds.get(0) : 0);
                    // Clearing the text fires the watcher, which also stores an empty draft before
                    // the explicit write below.
                    etComment.setText("");
                    // Scrolls to the comment section so the refreshed list is in view.
                    sv_content.scrollTo(0, ll_comment.getTop() + ll_topic.getTop());
                    PreferencesUtils.putString(SingleInfoTopicActivity.this, "topic_comment", "");
                    uploadedImageIds.clear();
                    ivDeleteImage.setVisibility(View.GONE);
                    ivPreview.setVisibility(View.GONE);
                    // Dismissal runs the listener set below, which restores window alpha and hides
                    // the keyboard.
                    commentPopup.dismiss();
                } else {
                    // When not logged in, the popup stays open and the text, draft and uploaded
                    // ids are all kept.
                    Intent intent = new Intent(SingleInfoTopicActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        // Added only on the first inflation; a watcher per call would write the draft and counter
        // several times.
        if (isNewView) etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 200; this watcher does not itself cut the text.
                tvCount.setText(s.toString().length() + "/" + 200);
                PreferencesUtils.putString(SingleInfoTopicActivity.this, "topic_comment", s.toString());
            }
        });

        // The window is dimmed while the popup is up; the dismiss listener restores full alpha and
        // hides the keyboard.
        AssetsUtils.setBackgroundAlpha(this, 0.5f);
        // Reused windows are just shown again at the bottom; their size and style were fixed when
        // created.
        if (commentPopup != null) {
            commentPopup.showAtLocation(commentPopupView, Gravity.BOTTOM, 0, 0);
        } else {
            // Created once at full window width. The fourth argument makes it focusable so the
            // EditText can take input. The null-bitmap background draws nothing.
            commentPopup = new PopupWindow(commentPopupView, ScreenTools.getWindowsWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            commentPopup.setAnimationStyle(R.style.Animation);
            commentPopup.setTouchable(true);
            commentPopup.setOutsideTouchable(false);
            commentPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            commentPopup.showAtLocation(commentPopupView, Gravity.BOTTOM, 0, 0);
        }
        // Called right after showing so the EditText of the focusable popup can take input at
        // once.
        KeyboardUtils.showSoftInput(this);
        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AssetsUtils.setBackgroundAlpha(SingleInfoTopicActivity.this, 1f);
                KeyboardUtils.hideSoftKeyboard(SingleInfoTopicActivity.this);
            }
        });
    }

    /**
     * Preview and delete views inside the comment popup; showCommentUpload and the delete listener
     * toggle them together.
     */
    ImageView ivPreview, ivDeleteImage;

    public void onShareInfoLoaded(String result) {
        // A null or empty result is stored as "", so shareContent is never null.
        shareContent = TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Butter Knife binds these R2 ids; the switch compares against R ids.
     */
    @OnClick({R2.id.tv_empty, R2.id.tv_comment, R2.id.ll_jump, R2.id.ll_heart, R2.id.rl_game, R2.id.rl_game_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment:
                // The top-level popup titles itself with the subject title, so it cannot open
                // before the subject loads.
                if (subjectResult == null) {
                    return;
                }
                // A reply id of 0 with an empty name makes the popup a top-level comment.
                showCommentPopup(0,"");
                break;
            case R.id.tv_empty:
                finish();
                break;
            case R.id.rl_game:
                // Both the subject and the parsed game are required before opening game details.
                if ((subjectResult == null) || this.gameBean == null) {
                    return;
                }

                //游戏详情跳转
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject detailJson = new JSONObject();
                try {
                    TrackingHelper.addCommonProperties(this, detailJson);
                    detailJson.put("Buff_detail_page_template_type", this.gameBean.getIsBtGame());
                    detailJson.put("Buff_classified_id", this.gameBean.getClassifygameId());
                    // Bar type 1 marks the inline bottom bar; rl_game_top sends 2.
                    detailJson.put("Buff_single_game_topic_mesage_bar_type", 1);
                    detailJson.put("Buff_topic_page_id", subjectResult.getData().getId());
                    growingIO.track("single_game_topic_enterInto_game_detail_btn_clicks", detailJson);
                    LogUtils.d("GrowIO", "单游戏专题-进入游戏详情按钮-点击数");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(this, GameInfoActivity.class);
                intent.putExtra("gameId", gameBean.getClassifygameId());
                // The platform id extra is added only when the game has a download object; gameId
                // is always sent.
                if (gameBean.getGameDownObj() != null) {
                    intent.putExtra("platformId", gameBean.getGameDownObj().getPlatfgameId());
                }
                startActivity(intent);

                //进入游戏详情播报
                AbstractGrowingIO infoGrowingIO = AbstractGrowingIO.getInstance();
                JSONObject infoJson = new JSONObject();
                try {
                    infoJson.put("Buff_isLogin", AppParamsUtils.isLogin() ? 1 : 0);
                    if (gameBean.getGameDownObj() != null) {
                        infoJson.put("Buff_pfgameId", gameBean.getGameDownObj().getPfgameId());
                    }
                    infoJson.put("Buff_subjectType", subjectResult.getData().getType());
                    infoJson.put("Buff_subjectId", subjectResult.getData().getId());
                    infoJson.put("Buff_checkPosition", "固定底部");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                infoGrowingIO.track("topic_to_game_info", infoJson);
                break;
            // Same navigation as rl_game, but tracked with bar type 2 and the position label
            // "吸附顶部".
            case R.id.rl_game_top:
                if ((subjectResult == null) || this.gameBean == null) {
                    return;
                }
                Intent intentTop = new Intent(this, GameInfoActivity.class);
                intentTop.putExtra("gameId", gameBean.getClassifygameId());
                if (gameBean.getGameDownObj() != null) {
                    intentTop.putExtra("platformId", gameBean.getGameDownObj().getPlatfgameId());
                }
                startActivity(intentTop);

                AbstractGrowingIO growingIO1 = AbstractGrowingIO.getInstance();
                JSONObject detailJsonTop = new JSONObject();
                try {
                    TrackingHelper.addCommonProperties(this, detailJsonTop);
                    detailJsonTop.put("Buff_detail_page_template_type", this.gameBean.getIsBtGame());
                    detailJsonTop.put("Buff_classified_id", this.gameBean.getClassifygameId());
                    detailJsonTop.put("Buff_single_game_topic_mesage_bar_type", 2);
                    detailJsonTop.put("Buff_topic_page_id", subjectResult.getData().getId());
                    growingIO1.track("single_game_topic_enterInto_game_detail_btn_clicks", detailJsonTop);
                    LogUtils.d("GrowIO", "单游戏专题-进入游戏详情按钮-点击数");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //进入游戏详情播报
                AbstractGrowingIO infoGrowingIOTop = AbstractGrowingIO.getInstance();
                JSONObject infoJsonTop = new JSONObject();
                try {
                    if (AppParamsUtils.isLogin()) {
                        infoJsonTop.put("Buff_isLogin", 1);
                    } else {
                        infoJsonTop.put("Buff_isLogin", 0);
                    }
                    if (gameBean.getGameDownObj() != null) {
                        infoJsonTop.put("Buff_pfgameId", gameBean.getGameDownObj().getPfgameId());
                    }
                    infoJsonTop.put("Buff_subjectType", subjectResult.getData().getType());
                    infoJsonTop.put("Buff_subjectId", subjectResult.getData().getId());
                    infoJsonTop.put("Buff_checkPosition", "吸附顶部");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                infoGrowingIOTop.track("topic_to_game_info", infoJsonTop);
                break;
            case R.id.ll_heart:
                // No login check here; the request goes out with subjectId as it is.
                mPresenter.praiseInfoTopic(subjectId);
                break;
            case R.id.ll_jump:
                //往下滑到指定位置
                JSONObject json;
                // Toggles between jumping to the comments and back to the top. The scroll listener
                // may reset the mode again once the view settles.
                if (commentMode == 1) {
                    commentMode = 2;
                    // Same offset as the scroll listener uses to switch modes, so the jump lands
                    // where mode 2 begins.
                    sv_content.scrollTo(0, ll_comment.getTop() + ll_topic.getTop());
                    json = new JSONObject();
                    try {
                        if (AppParamsUtils.isLogin()) {
                            json.put("Buff_isLogin", 1);
                        } else {
                            json.put("Buff_isLogin", 0);

                        }
                        json.put("Buff_look_article_status", "评论");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AbstractGrowingIO.getInstance().track("look_article", json);

                } else if (commentMode == 2) {
                    commentMode = 1;
                    sv_content.scrollTo(0, 0);

                    json = new JSONObject();
                    try {
                        if (AppParamsUtils.isLogin()) {
                            json.put("Buff_isLogin", 1);
                        } else {
                            json.put("Buff_isLogin", 0);

                        }
                        json.put("Buff_look_article_status", "看帖");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AbstractGrowingIO.getInstance().track("look_article", json);
                }
                // Refreshes the tab for the new mode right away, before any scroll event arrives.
                updateCommentTab();
                break;

        }
    }

    /**
     * Parsed from the first content entry in showSubject; it stays null before then, and every
     * click, download and tracking path checks it.
     */
    SubjectResult.SubjectRelGameVoListBean gameBean;
    //专题二级页面 游戏数据
    void setupDownloadButtons() {
        if (gameBean == null) return;
        // Without a download object this empty task is used, so it carries only the game metadata
        // set below and no URL or platform ids.
        DownloadTaskEntity downloadTask = new DownloadTaskEntity();
        if (gameBean != null && gameBean.getGameDownObj() != null) {
            int gameId = gameBean.getGameDownObj().getPfgameId();
            int platformId = gameBean.getGameDownObj().getPlatfgameId();
            // The inherited lookup reuses an existing task for this platform and game pair or
            // makes a new one, and the current URL is written over it.
            downloadTask = getOrCreateTask(platformId, gameId);
            downloadTask.setUrl(gameBean.getGameDownObj().getGameDownUrl());
        }
        // Metadata is always written from gameBean, overwriting whatever the looked-up task held.
        downloadTask.setClassifygameId(gameBean.getClassifygameId());
        downloadTask.setGamename(gameBean.getGamename());
        downloadTask.setIcon(gameBean.getGameicon());


        // When onlineStatus is neither 1 nor 2, the task keeps the status it came with.
        if (gameBean.getOnlineStatus() == 1) {//预约
            downloadTask.setStatus(9);
        }

        if (gameBean.getOnlineStatus() == 2) {//开始下载
            downloadTask.setStatus(10);
        }

        // One shared listener and task, so both buttons act on the same download.
        View.OnClickListener listener = createClickListener(downloadTask);
        // Both buttons share one listener and task, so a click on either starts the same download.
        findViewById(R.id.btn_download).setOnClickListener(listener);
        findViewById(R.id.btn_download_top).setOnClickListener(listener);
        // Both buttons are drawn from the same task state so they start out identical.
        updateDownloadStatus(btnDownload, downloadTask);
        updateDownloadStatus(btnDownload_top, downloadTask);
    }

    public void onError(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Errors are shown as a snackbar, unlike showMessage, which uses a toast.
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Routes through ArmsUtils rather than this activity's own startActivity.
        ArmsUtils.startActivity(intent);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showSubject(XjhuiSubjectResult result) {
        // Stored before the delete check, so a deleted subject still leaves subjectResult set
        // while gameBean stays null.
        subjectResult = result;
        // A subject with isDelete == 2 shows only the empty view. It returns before comments are
        // requested and before the download buttons get a task or listener.
        if (result.getData().getIsDelete() == 2) {
            sv_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            rl_game.setVisibility(View.GONE);
            rl_game_top.setVisibility(View.GONE);
            return;
        }

        if (result != null) {
            List<NewSubjectResult> childer = result.getData().getContentList();
            // The first content entry is always taken as the game and converted into
            // SubjectRelGameVoListBean by a Gson round trip, so contentList must hold at least one
            // entry. A second entry, if present, carries the article body as a string in its
            // "data" field.
            String object = gson.toJson(childer.get(0).getData());
            gameBean = gson.fromJson(object, SubjectResult.SubjectRelGameVoListBean.class);
            if (childer.size() > 1) {
                // The whole second entry is serialized, not just its data, and "data" is then read
                // as a string from that JSON.
                String webJson = gson.toJson(childer.get(1));
                try {
                    JSONObject jsonObject = new JSONObject(webJson);
                    // optString yields "" when "data" is absent.
                    webContent = jsonObject.optString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Everything below needs the parsed game; without it only the placeholder is hidden,
        // comments are requested and the load event is sent.
        if (result != null && this.gameBean != null) {
            //专题页浏览数
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject viewJson = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(this, viewJson);
                viewJson.put("Buff_topic_page_id", result.getData().getId());
                viewJson.put("Buff_topic_name", result.getData().getTitle());
                growingIO.track("topic_page_views_counts", viewJson);
                LogUtils.d("GrowIO", "专题页浏览数");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A discount of 0 or 1 hides the badge. Otherwise it is shown times ten, e.g. 0.85
            // gives "8.5" with one decimal or "8.50" with two.
            if (gameBean.getDiscount() == 0.0f || gameBean.getDiscount() == 1f) {
                tv_discount_num_top.setVisibility(View.GONE);
                tv_discount_zhe_top.setVisibility(View.GONE);
            } else {
                tv_discount_num_top.setVisibility(View.VISIBLE);
                tv_discount_zhe_top.setVisibility(View.VISIBLE);
                if (DecimalUtils.hasOneDecimal(gameBean.getDiscount())) {
                    tv_discount_num_top.setText(String.format("%.1f", gameBean.getDiscount() * 10));
                } else {
                    tv_discount_num_top.setText(String.format("%.2f", gameBean.getDiscount() * 10));
                }
            }
            // The flag is compared with 1 only; any other value hides the marker.
            if (gameBean.getOpenServerFirst() == 1) {//有首服类型
                iv_shoufu.setVisibility(View.VISIBLE);
            } else {
                iv_shoufu.setVisibility(View.GONE);
            }
            List<String> tagList = gameBean.getTagList();
            // When the check fails mid_tag is not touched, so it keeps whatever visibility the
            // layout gave it.
            if (Che.ck(tagList, 0).OK()) {//显示中间的tag
                mid_tag.setText(tagList.get(0));
                mid_tag.setVisibility(View.VISIBLE);
            }
            String openServerTime = gameBean.getOpenServerTimeStr();
            //显示开服时间
            if (!TextUtils.isEmpty(openServerTime)) {
                open_server_time.setVisibility(View.VISIBLE);
                // The leading spaces separate the time from the middle tag when that tag is shown.
                if (Che.ck(tagList, 0).OK()) {
                    // The three leading spaces appear only when mid_tag was filled from the same
                    // list.
                    open_server_time.setText("   " + openServerTime);
                } else {
                    open_server_time.setText(openServerTime);
                }
            }

            // Fills all six tag slots across both bars, or the short descriptions when the tag
            // list is empty.
            showActivityTags(gameBean);

            // Same discount rule as the sticky top bar above; keep the two in step.
            if (gameBean.getDiscount() == 0.0f || gameBean.getDiscount() == 1f) {
                tv_discount_num.setVisibility(View.GONE);
                tv_discount_zhe.setVisibility(View.GONE);
            } else {
                tv_discount_num.setVisibility(View.VISIBLE);
                tv_discount_zhe.setVisibility(View.VISIBLE);

                if (DecimalUtils.hasOneDecimal(gameBean.getDiscount())) {
                    tv_discount_num.setText(String.format("%.1f", gameBean.getDiscount() * 10));
                } else {
                    tv_discount_num.setText(String.format("%.2f", gameBean.getDiscount() * 10));
                }
            }
            List<String> activityList = gameBean.getActivityList();
            if (activityList != null) {
                int size = activityList.size();
            }
            //游戏图标和名称
            Glide.with(this)
                    .load(gameBean.getGameicon())
                    .apply(new RequestOptions()
                            .transform(new RoundedCornersTransformation())
                            .placeholder(R.drawable.ic_game_loading)
                            .error(R.drawable.classify_list_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivIcon);
            tvName.setText(gameBean.getGamename());
            Glide.with(this)
                    .load(gameBean.getGameicon())
                    .apply(new RequestOptions()
                            .transform(new RoundedCornersTransformation())
                            .placeholder(R.drawable.ic_game_loading)
                            .error(R.drawable.classify_list_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new_ivIcon_top);
            tvName_top.setText(gameBean.getGamename());

            tvTitle.setText(result.getData().getTitle());
            tvIntrokkk.setText(result.getData().getDescbe());
            tv_heart_num.setText("" + result.getData().getLikeShow());
            // A praise type of 0 shows the unliked state; any other value shows the liked one.
            if (result.getData().getPraiseType() == 0) {
                showUnlikedState();
            } else {
                showLikedState();
            }
            tvTime.setText(TimeUtils.second4String(result.getData().getCreateTime()));
            // The article body is passed as a single-item list.
            ArrayList<String> dataWeb = new ArrayList<>();
            dataWeb.add(webContent);
            // A new adapter is built on each call, so the previous article body is replaced rather
            // than merged.
            webAdapter = new HtmlContentAdapter(R.layout.item_topic_text, dataWeb);
            rv_web.setLayoutManager(new LinearLayoutManager(SingleInfoTopicActivity.this));
            rv_web.setAdapter(webAdapter);

            // 专题二级页面福利
            if (result.getData().getSubjectRelWelfareList() != null && result.getData().getSubjectRelWelfareList().size() > 0) {
                v_line1.setVisibility(View.VISIBLE);
                llRebate.setVisibility(View.VISIBLE);
                rebateAdapter = new TopicRebateAdapter(this, gameBean.getClassifygameId(), result);
                rvRebateList.setAdapter(rebateAdapter);
            } else {
                v_line1.setVisibility(View.GONE);
                llRebate.setVisibility(View.GONE);
            }

            //判断视频的逻辑
            //1。没有视频，显示默认图片
            //2.有视频 spreadtype
            if(TextUtils.isEmpty(result.getData().getVideoPath())){
                ivBg.setVisibility(View.VISIBLE);
                Glide.with(this).load(result.getData().getPic())
                        .apply(requestOptions).into(ivBg);
                video.setVisibility(View.INVISIBLE);
            }else {
                // Spread type 2 plays the video inline; any other type shows the picture even
                // though a video path exists.
                if(result.getData().getSpreadType() == 2){
                    ivBg.setVisibility(View.GONE);
                    video.setVisibility(View.VISIBLE);
                    // 网络类型为4时不自动播放
                    boolean autoPlay = NetworkUtil.INSTANCE.isWifi();
                    video.playUrl(result.getData().getVideoPath(), autoPlay);
                    video.setThumbView(result.getData().getPic());
                }else{
                    ivBg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(result.getData().getPic()).into(ivBg);
                    video.setVisibility(View.INVISIBLE);
                }
            }
            if (gameBean.getGameDownObj() != null) {
                // Stored for the progress filter in notifyProgress.
                downloadGameId = gameBean.getGameDownObj().getPfgameId();
            }
        }
        // Hides the placeholder shown while the subject loads.
        iv_content_bg.setVisibility(View.GONE);
        // The first comment page is requested only after the subject loads, so commentResult is
        // never set before subjectResult.
        mPresenter.loadComments(subjectId, currentPage);

        //页面加载总时间（进入专题页-加载完）
        AbstractGrowingIO loadGrowingIO = AbstractGrowingIO.getInstance();
        JSONObject loadJson = new JSONObject();
        TrackingHelper.addCommonProperties(this, loadJson);
        try {
            loadJson.put("Buff_is_loading_success", "是");
            loadJson.put("Buff_subjectId", subjectId);
            loadGrowingIO.track("topic_page_loading_time", loadJson);
            LogUtils.d("GrowIO", "专题页-加载总时间（进入专题页-加载完）");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs last, after gameBean has been parsed above.
        setupDownloadButtons();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
        // Clearing the flag lets the scroll listener send another page request after a failed one.
        loadingMore = false;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Only handles the login redirect; a logged-in click does nothing here.
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
    }

    /**
     * True while a next-page comment request is pending.
     */
    boolean loadingMore;

    @Override
    public void onItemAction(int position, View view) {
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // If the main screen is no longer alive, it is launched before this activity finishes, so
        // going back does not end the task with no main screen.
        super.onBackPressed();
        //主页面不存在时重新启动主页面
        if (AppParamsUtils.isExistMainActivity(this, MainActivity.class)) {
            finish();
        } else {
            launchActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }


    private void showLikeAnimation() {
        //点赞后播放动画
        tv_heart_add_one.setVisibility(View.VISIBLE);
        iv_heart_add_one.setVisibility(View.VISIBLE);
        // The text and the heart image get separate animations that start together.
        Animation tv_add_one = AnimationUtils.loadAnimation(SingleInfoTopicActivity.this, R.anim.add_one_animation);
        tv_heart_add_one.startAnimation(tv_add_one);
        Animation iv_add_one = AnimationUtils.loadAnimation(SingleInfoTopicActivity.this, R.anim.png_big_animation);
        iv_heart_add_one.startAnimation(iv_add_one);
        // Hides the +1 views after 1000 ms; the Handler is created on the main thread, so the
        // Runnable runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_heart_add_one.setVisibility(View.GONE);
                iv_heart_add_one.setVisibility(View.GONE);
            }
        }, 1000);
    }

    private void showUnlikedState() {
        LogUtils.e(tag, "nolikeui");
        // Unliked state: lighter gray count and the outline heart icon.
        tv_heart_num.setTextColor(getResources().getColor(R.color.txt_gray1));

        iv_heart.setImageResource(R.drawable.icon_unlike);
    }

    private void showLikedState() {
        LogUtils.e(tag, "likeui");
        // Liked state: darker gray count and the filled heart icon.
        tv_heart_num.setTextColor(getResources().getColor(R.color.txt_gray3));

        iv_heart.setImageResource(R.drawable.icon_like);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read by the two event-bus handlers, so they only open screens or show toasts while in
        // the foreground.
        resumed = true;
        video.videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        video.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so its resources go before the activity is
        // torn down.
        video.videoView.release();
        super.onDestroy();
    }


    /**
     * 获取h5游戏地址
     *
     * @param downloadTask
     */
    @Subscriber(tag = "get_h5_game_url", mode = ThreadMode.MAIN)
    public void getH5GameUrl(DownloadTaskEntity downloadTask) {
        LogUtils.d(tag, "getH5GameUrl=======");
        // Any exception is printed and swallowed, so a bad event cannot crash the handler.
        try {
            if (GameLoadingDialog.isLoading()) {//关闭loading
                GameLoadingDialog.dismissLoading();
            }

            // Opens the H5 game only while this activity is in the foreground. The loading dialog
            // is dismissed either way.
            if (resumed) {
                Intent intent = new Intent(this, H5GameActivity.class);
                // URL and game id come straight from the delivered task, not from this page's
                // gameBean.
                intent.putExtra("url", downloadTask.getUrl());
                intent.putExtra("gameId", downloadTask.getGameId());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载框
     */
    @Subscriber(tag = "network_close_dialog", mode = ThreadMode.MAIN)
    public void closeGameLoading(String msg) {
        LogUtils.d(tag, "closeGameLoading--------------");
        // Exceptions are printed and swallowed, as in getH5GameUrl.
        try {
            if (GameLoadingDialog.isLoading()) {//关闭loading
                GameLoadingDialog.dismissLoading();
            }

            // The toast is shown only in the foreground and only for a non-empty message; both
            // dialogs are closed regardless.
            if (resumed) {
                if (!StringUtil.isEmpty(msg)) {
                    ToastUtils.showToast(getApplicationContext(), msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 means the tab offers a jump to the comments; 2 means it offers a jump back to the article.
     */
    int commentMode = 1;

    /**
     * 回复
     *
     * @param replyId
     * @param replyName
     */
    @Override
    public void onCommentReplyClick(String replyId, String replyName) {
        // A non-numeric id makes parseInt throw; an id of "0" opens a top-level comment even with
        // a name.
        showCommentPopup(Integer.parseInt(replyId), replyName);

    }

    /**
     * A commenter's avatar opens nothing on this page.
     */
    @Override
    public void onCommentUserClick(String id, String appUserId) {
    }

    @Override
    public void notifyProgress(int pfPlatformId, int pfGameId, long current, long total, int status) {
        // Progress is drawn only when both the platform id and the game id match this page's game.
        // Both buttons are redrawn together so they stay in sync. Before the subject loads,
        // downloadGameId is -1 and nothing matches.
        if (gameBean != null && gameBean.getGameDownObj() != null) {
            // For example, platform 5 with game 12 draws only when this page's download object has
            // platform 5 and downloadGameId is 12.
            if (gameBean.getGameDownObj().getPlatfgameId() == pfPlatformId &&
                    pfGameId == downloadGameId) {
                drawProgress(btnDownload, pfPlatformId, pfGameId, current, total, status);
                drawProgress(btnDownload_top, pfPlatformId, pfGameId, current, total, status);
            }
        }
    }

    @Override
    public void growinIo(DownloadTaskEntity downloadTask, int operateType, String operationType) {
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject json = new JSONObject();
        try {

            // No event is tracked before the game has been parsed.
            if (gameBean == null) {
                return;
            }
            TrackingHelper.addCommonProperties(this, json);
            json.put("Buff_download_button_operation_type", operationType);
            json.put("Buff_classifed_name", gameBean.getGamename());
            json.put("Buff_classified_id", gameBean.getClassifygameId());
            if (gameBean.getGameDownObj() != null) {
                json.put("Buff_game_id", gameBean.getGameDownObj().getPfgameId());
                json.put("Buff_game_name", gameBean.getGameDownObj().getPfgamename());
                // Platform and game fields are added only when the game has a download object.
                json.put("Buff_platfromId", gameBean.getGameDownObj().getPlatfgameId());
            }
            //增加游戏详情按钮，判断是否为吸附顶部或者固定底部 判断rl_game_top（吸附顶部）的状态
            json.put("Buff_single_game_topic_mesage_bar_type", rl_game_top.getVisibility() == View.GONE ? 1 : 2);
            // Set whenever gameBean is, because showSubject stores subjectResult before parsing
            // the game.
            json.put("Buff_topic_page_id", subjectResult.getData().getId());
            growingIO.track("single_game_topic_download_btn_clicks", json);
            LogUtils.d("GrowIO", "单游戏专题下载按钮点击数");


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    int scrollCount = 0;

    /**
     * Shown in place of the content for a subject whose isDelete flag is 2.
     */
    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R2.id.rl_parent)
    RelativeLayout llParent;


    Gson gson;
    /**
     * Starts as "" and is replaced by onShareInfoLoaded, which never stores null.
     */
    private String shareContent = "";

    /**
     * Type-1 tags are drawn orange, all others gray.
     */
    void styleTagView(TextView tag, boolean isType1) {
        if (isType1) {
            tag.setBackgroundResource(R.drawable.bg_round_2_orange2_tag2);
            tag.setTextColor(Color.parseColor("#EE7744"));
        } else {
            tag.setBackgroundResource(R.drawable.bg_round_2_gray_tag3);
            tag.setTextColor(Color.parseColor("#8A8A8F"));
        }
    }

    /**
     * Orders tags with all type-1 tags first, then type-2, each keeping its original order.
     * Indexes 0, 1 and 2 fill the left, right and custom slots of the bottom bar and the left, mid
     * and bottom slots of the top bar. Later tags are not shown. For example, [B(2), A(1), C(2),
     * D(1)] becomes A, D, B, and C is dropped.
     */
    void showActivityTags(SubjectResult.SubjectRelGameVoListBean item) {
        ArrayList<String> mTypeOneList = new ArrayList<>();
        ArrayList<String> mTypeTwoList = new ArrayList<>();
        List<ActivityTag> activityTagList = item.getActivityTagList();
        if (activityTagList != null) {
            // Two passes keep each type's original order while putting type-1 names first; tags of
            // any other type are dropped.
            for (ActivityTag tag : activityTagList) {
                if (tag.getActivityTagType() == 1) {
                    mTypeOneList.add(tag.getActivityTagName());
                }
            }
            for (ActivityTag tag : activityTagList) {
                if (tag.getActivityTagType() == 2) {
                    mTypeTwoList.add(tag.getActivityTagName());
                }
            }
            // All six tag views are hidden first, so tags from an earlier call do not linger.
            mTvTagLeft.setVisibility(View.GONE);
            mTvTagRight.setVisibility(View.GONE);
            tv_tag_right_custom.setVisibility(View.GONE);

            tv_tag_left_top.setVisibility(View.GONE);
            tv_tag_mid_top.setVisibility(View.GONE);
            tv_tag_bottom_top.setVisibility(View.GONE);

            // The names are wrapped again with their type so the styling below knows which color
            // to use.
            List<ActivityTag> tagList = new ArrayList<>();
            for (String mTag : mTypeOneList) {
                ActivityTag tag = new ActivityTag(mTag, 1);
                tagList.add(tag);
            }
            for (String mTag : mTypeTwoList) {
                ActivityTag tag = new ActivityTag(mTag, 2);
                tagList.add(tag);
            }
            for (int i = 0; i < tagList.size(); i++) {
                ActivityTag mTag = tagList.get(i);
                String tagName = mTag.getActivityTagName();
                boolean isTypeOne = mTag.isTypeOne();
                // Indexes 3 and up match no case and are skipped.
                switch (i) {
                    case 0:
                        styleTagView(mTvTagLeft, isTypeOne);
                        mTvTagLeft.setVisibility(View.VISIBLE);
                        mTvTagLeft.setText(tagName);

                        styleTagView(tv_tag_left_top, isTypeOne);
                        tv_tag_left_top.setVisibility(View.VISIBLE);
                        tv_tag_left_top.setText(tagName);
                        break;
                    case 1:
                        styleTagView(mTvTagRight, isTypeOne);
                        mTvTagRight.setVisibility(View.VISIBLE);
                        mTvTagRight.setText(tagName);

                        styleTagView(tv_tag_mid_top, isTypeOne);
                        tv_tag_mid_top.setVisibility(View.VISIBLE);
                        tv_tag_mid_top.setText(tagName);
                        break;
                    case 2:
                        styleTagView(tv_tag_right_custom, isTypeOne);
                        tv_tag_right_custom.setVisibility(View.VISIBLE);
                        tv_tag_right_custom.setText(tagName);

                        styleTagView(tv_tag_bottom_top, isTypeOne);
                        tv_tag_bottom_top.setVisibility(View.VISIBLE);
                        tv_tag_bottom_top.setText(tagName);
                        break;
                }
            }

            // The short description is shown only for an empty tag list; a null list leaves all
            // tag and description views untouched.
            if (activityTagList.size() == 0) {
                //显示简短的描述
                mBottom_des.setText(item.getShortdesc());
                // Both bars show the same short description so they stay in step.
                mBottom_des.setVisibility(View.VISIBLE);
                tv_bottom_des_top.setText(item.getShortdesc());
                tv_bottom_des_top.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The picture button of the comment popup: hides the keyboard, asks for storage permission and
     * then opens the single-image picker (PublishCommentPermissionCallback 3, request code 188).
     */
    public static final class SingleInfoPictureListener implements View.OnClickListener {
        /**
         * Activity whose keyboard is toggled and on whose behalf the permission is requested.
         */
        public final SingleInfoTopicActivity activity;

        public SingleInfoPictureListener(SingleInfoTopicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Toggled off before the gallery opens; onActivityResult toggles it again when the
            // picker returns.
            KeyboardUtils.toggleSoftInput(activity);
            // The callback is given 3 and this listener; the code shown does not explain the 3.
            Permission.requestStoragePermission(activity, new PublishCommentPermissionCallback(3, this));
        }
    }
}
