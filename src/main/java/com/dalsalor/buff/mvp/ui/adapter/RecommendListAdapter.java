package com.dalsalor.buff.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.app.utils.GameDownloadListener;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.transform.BlurTransformation;
import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.buff.mvp.model.entity.NewbieWelfareResult;
import com.dalsalor.buff.mvp.model.entity.RecomTopResult;
import com.dalsalor.buff.mvp.model.entity.RecommendListResult;
import com.dalsalor.buff.mvp.ui.activity.ActiveListActivity;
import com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.GameOpenServerActivity;
import com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.LimitTimeDiscountActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeQQCoinActivity;
import com.dalsalor.buff.mvp.ui.activity.SelectGameActivity;
import com.dalsalor.buff.mvp.ui.activity.SelectRoleGameActivity;
import com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.TopicListActivity;
import com.dalsalor.buff.mvp.ui.activity.WebActivity;
import com.dalsalor.buff.mvp.ui.activity.WebNeteaseActivity;
import com.dalsalor.buff.mvp.ui.adapter.viewholder.LimitTimeViewHolder;
import com.dalsalor.buff.mvp.ui.view.FixedSpeedScroller;
import com.dalsalor.buff.mvp.ui.view.ScalePageTransformer;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.AlwaysMarqueeTextView;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Download buttons on single-game cards are set up through the base class using the list index p.
 * The base gets the same result list that listResult holds, so that index lines up with each row.
 */
public class RecommendListAdapter extends ADownloadAdapter {

    /**
     * Each adapter keeps the listener passed to its own constructor.
     * Nested game-list adapters receive this same listener.
     */
    private GameDownloadListener downloadListener;
    /**
     * Receives row taps with the list index p, which is the adapter position minus the banner and
     * header rows, rather than the raw adapter position.
     */
    private ItemClickListener clickListener;

    /**
     * Kept alongside the base class's mContext. Several bind branches cast it to Activity to read
     * the window width, so the adapter needs an Activity context.
     */
    Context context;

    /**
     * Current card list, replaced whole by setListResult and read by index in every bind, click
     * handler and tracking call.
     */
    RecommendListResult listResult;
    /**
     * Header data. When it is null, no header rows exist beyond the banner, which keeps
     * getItemCount and getHeadTypeList in step.
     */
    RecomTopResult topResult;
    /**
     * Built in setTopResult only when the banner list is non-empty. If a later result has no
     * banners, the earlier adapter stays here, but the banner bind returns early without using it.
     */
    BannerPagerAdapter bannerAdapter;
    BannerIndicatorAdapter indicatorAdapter;
    /**
     * Rebuilt only when the subject list is non-empty; getHeadTypeList drops the topic row when
     * that list is missing.
     */
    TopicListAdapter topicAdapter;
    /**
     * Wraps the single key game in a one-item list and also receives download progress from
     * notifyProgress.
     */
    RecommendFocusAdapter focusAdapter;

    private int loadState = 0; // 0：上拉加载更多； 1：正在加载； 2：加载完毕
    /**
     * Banner row plus header rows, recomputed as count - 1 on every getItemCount call and returned
     * unchanged by getHeadCount.
     */
    private int headCount = 0;
    /**
     * Header view types in display order: 6 is the topic strip, 8 the newbie-welfare card and 7
     * the focus game. getItemViewType reads at most three of them, at positions 1 to 3.
     */
    int[] headTypes = new int[]{6, 8, 7}; // 头部item的type为5
    private int pendingCount = 0;

    /**
     * Only ever set to false in this class, in setListResult. While it is false, each game-list
     * bind re-attaches the layout manager and the adapter.
     */
    private boolean isNewData;
    private boolean listLoaded;
    /**
     * Glide options for game icons. DiskCacheStrategy.ALL keeps both the downloaded source and the
     * decoded result on disk.
     */
    RequestOptions cacheOptions;
    /**
     * Glide options that run BlurTransformation on card background pictures.
     */
    RequestOptions roundOptions;
    /**
     * The banner holder bound most recently. scrollBannerNext advances its pager, so auto-scroll
     * does nothing until the banner row has been bound once.
     */
    HeadBannerViewHolder headBannerHolder;
    private int tabId = 1;
    private String tabName = "", sortTabId;
    /**
     * Nested adapters for game-list cards, keyed by list index. A recycled row reuses the adapter
     * for its index, and notifyProgress can reach every nested list.
     */
    private Map<Integer,RecomGameListItemAdapter> gameListAdapters = new HashMap<>();
    /**
     * Cleared while the user touches or drags the banner, and set again on touch release or when
     * the pager settles; scrollBannerNext checks it before moving.
     */
    private boolean autoScrollEnabled = true;
    /**
     * Chooses the footer text once loading has finished: a plain end message, or a coloured link
     * that jumps to the sort tab.
     */
    private boolean showMoreLink = false;
    /**
     * A single timer for the whole adapter. Binding a limited-time card cancels the previous
     * timer, so only the countdown bound most recently keeps ticking.
     */
    CountDownTimer countDownTimer;
    /**
     * Data for the welfare header row; when it is null or has no game list, bindNewbieWelfare
     * hides the row.
     */
    private NewbieWelfareResult welfareResult;
    /**
     * Called by the base with tasks from its data list. The cast throws ClassCastException for any
     * task that is not a recommend result bean.
     */
    @Override
    protected void initDownloadBean(DownloadTask task) {
        fillDownloadBean((RecommendListResult.DataPageBean.ResultBean) task);
    }

    /**
     * Both listeners are required: clickListener is called on row taps, and downloadListener is
     * handed to every nested game-list adapter.
     */
    public RecommendListAdapter(Context context, ItemClickListener clickListener, GameDownloadListener downloadListener) {
        super(context);
        this.clickListener = clickListener;
        this.downloadListener = downloadListener;
        this.context = context;

        // A single options object, created once here, is shared by every icon load.
        cacheOptions = new RequestOptions();
        cacheOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Uses mContext from the base constructor, which is already set by the time super(context)
        // returns.
        roundOptions = RequestOptions.bitmapTransform(new BlurTransformation(mContext));
    }

    /**
     * Sets the count to zero only until the next getItemCount call, which recomputes it.
     */
    public void resetHeadCount() {
        headCount = 0;
    }

    /**
     * Ignores position and returns whatever the last getItemCount call computed, so it is current
     * only after RecyclerView has asked for the item count.
     */
    @Override
    protected int getHeadCount(int position) {
        return headCount;
    }

    /**
     * Triggers a full refresh because the welfare card is a header row, and its position depends
     * on which other headers are present.
     */
    public void setNewbieWelfare(NewbieWelfareResult welfareResult) {
        this.welfareResult = welfareResult;
        notifyDataSetChanged();
    }

    /**
     * A null result is ignored and the previous list stays on screen.
     */
    public void setListResult(RecommendListResult listResult) {

        if (listResult != null) {
            // The base download list is fed before listResult is swapped, so that both index the
            // same cards when the refresh below rebinds download buttons.
            setDataList(listResult.getDataPage().getResult());
            this.listResult = null;
            this.listResult = listResult;

            // With isNewData false, the next bind of each game-list row re-attaches its nested
            // adapter and reloads its games.
            isNewData = false;
            notifyDataSetChanged();
        }


    }

    /**
     * Only stores the values. Header adapters already built by setTopResult keep the tab they were
     * given, and tracking calls read these fields at click time.
     */
    public void setTab(int position, String tabName) {
        this.tabId = position;
        this.tabName = tabName;
    }

    /**
     * Updates the base's own buttons first, then passes the same event to every cached nested list
     * and to the focus list, because their buttons are not rows of this adapter.
     */
    @Override
    public void notifyProgress(int type, int status, long downloadByte, long totalByte, int progress) {
        super.notifyProgress(type, status, downloadByte, totalByte, progress);
        for (RecomGameListItemAdapter adapter : gameListAdapters.values()) {
            if (adapter != null) {
                adapter.notifyProgress(type, status, downloadByte, totalByte, progress);
            }
        }

        if (focusAdapter != null)
            focusAdapter.notifyProgress(type, status, downloadByte, totalByte, progress);
    }

    /**
     * Each header adapter is rebuilt only when its data is present; otherwise the previous adapter
     * object stays. The refresh at the end recomputes which header rows exist.
     */
    public void setTopResult(RecomTopResult topResult) {
        this.topResult = topResult;

        if (topResult != null && topResult.getSubjectList() != null && topResult.getSubjectList().size() > 0)
            topicAdapter = new TopicListAdapter(context, topResult.getSubjectList());

        if (topResult != null && topResult.getBannerList() != null && topResult.getBannerList().size() > 0) {
            // The banner adapter receives this adapter and the current tab values, so setTab must
            // come before this call for banner tracking to use the right tab.
            bannerAdapter = new BannerPagerAdapter(mContext, topResult.getBannerList(), this, tabId, tabName);
            indicatorAdapter = new BannerIndicatorAdapter(topResult, mContext);
        }

        if (topResult != null && topResult.getKeygameVo() != null) {
            // The focus adapter expects a list, so the single key game is wrapped in a list of
            // one.
            List<RecomTopResult.KeygameVoBean> keygameVoBeanList = new ArrayList<>();
            keygameVoBeanList.add(topResult.getKeygameVo());
            focusAdapter = new RecommendFocusAdapter(mContext, keygameVoBeanList, tabId, tabName, this);
        }


        // Header rows may appear or disappear, which shifts every list row, so only a full refresh
        // keeps the positions right.
        notifyDataSetChanged();
    }

    /**
     * Skips the refresh when the state is unchanged. States follow the loadState field: 0 means
     * pull to load more, 1 loading, 2 finished.
     */
    public void setLoadState(int state) {

        if (state == loadState)
            return;

        loadState = state;
        notifyDataSetChanged();
    }

    /**
     * Types 1 and -1 are single-game cards without and with video, and 3 and -3 are half-height
     * activity cards without and with video. 2 is a game list, 4 a limited-time card, 0 the
     * footer, 5 the banner, and 6, 8 and 7 the header rows. Any other type falls through to null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_single_game_no_xiaomi, parent, false);
            return new SingleGameViewHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_single_game_video_no_xiaomi, parent, false);
            return new SingleGameVideoViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recom_game_list_no_xiaomi, parent, false);
            return new GameListViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_half_active, parent, false);
            return new HalfActiveViewHolder(view);
        } else if (viewType == -3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_half_active_video, parent, false);
            return new HalfActiveVideoViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_header_no_xiaomi, parent, false);
            return new HeadBannerViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recom_topic_no_xiaomi, parent, false);
            return new HeadTopicViewHolder(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_newbie_welfare, parent, false);
            return new NewbieWelfareVH(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_focus_game, parent, false);
            return new FocusViewHolder(view);
        } else if (viewType == 4) {
            return LimitTimeViewHolder.create(mContext, parent);
        }

        return null;
    }

    /**
     * All data is read straight from listResult and topResult on each bind, so a recycled holder
     * must have every view reset here, which explains the explicit clears in each branch.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Turns the adapter position into the list index. With all three headers present, size is
        // 3, so position 4 gives p = 0 and position 9 gives p = 5.
        int p = position - getHeadTypeList().size() - 1;

        // Every holder type except the footer, game list, focus, banner, limited-time and topic
        // holders gets a new row click listener on each bind, so the captured p always matches the
        // row's current position.
        if (!(viewHolder instanceof FootViewHolder) && !(viewHolder instanceof GameListViewHolder) && !(viewHolder instanceof FocusViewHolder) && !(viewHolder instanceof HeadBannerViewHolder) && !(viewHolder instanceof LimitTimeViewHolder) && !(viewHolder instanceof HeadTopicViewHolder))
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before the adapter's own handling.
                    VdsAgent.onClick(this, v);
                    // Cards that are not single-game cards are tracked as activity cards, with
                    // card id, link type and landing page.
                    if (!(viewHolder instanceof SingleGameViewHolder) && !(viewHolder instanceof SingleGameVideoViewHolder)) {
                        //growInIo
                        GrowingIO growingIO = GrowingIO.getInstance();
                        JSONObject json = new JSONObject();
                        try {
                            TrackingUtils.addCommonParams(context, json);
                            json.put("Buff_card_id", listResult.getDataPage().getResult().get(p).getKeyId());
                            json.put("Buff_skipType", listResult.getDataPage().getResult().get(p).getLinkType());
                            json.put("Buff_landing_page_id", listResult.getDataPage().getResult().get(p).getJumpurl());
                            json.put("Buff_homePage_TAB_id", tabId);
                            json.put("Buff_homePage_TAB_name", tabName);
                            LogUtils.d("GrowIO","首页-卡片列表区-活动类卡片-点击数");
                            growingIO.track("home_page_card_list_active_class_clicks",json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Single-game cards add download availability, template type and the
                    // classified game id and name to the same base fields.
                    if (viewHolder instanceof SingleGameViewHolder || viewHolder instanceof SingleGameVideoViewHolder) {
                        //growInIo
                        GrowingIO growingIO = GrowingIO.getInstance();
                        JSONObject json = new JSONObject();
                        try {
                            TrackingUtils.addCommonParams(context, json);
                            json.put("Buff_card_id", listResult.getDataPage().getResult().get(p).getKeyId());
                            json.put("Buff_skipType", listResult.getDataPage().getResult().get(p).getLinkType());
                            json.put("Buff_landing_page_id", listResult.getDataPage().getResult().get(p).getJumpurl());
                            json.put("Buff_homePage_TAB_id", tabId);
                            json.put("Buff_homePage_TAB_name", tabName);
                            json.put("can_download", listResult.getDataPage().getResult().get(p).getShowDown());
                            json.put("Buff_detail_page_template_type", listResult.getDataPage().getResult().get(p).getSingleGameVo().getIsBtGame());
                            json.put("Buff_classified_id", listResult.getDataPage().getResult().get(p).getSingleGameVo().getClassifygameId());
                            json.put("Buff_classifed_name", listResult.getDataPage().getResult().get(p).getSingleGameVo().getGamename());
                            LogUtils.d("GrowIO","首页-卡片列表区-单游戏可下载卡片-点击数");
                            growingIO.track("home_page_card_list_singleGame_downloadable_clicks",json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Tracking runs first, then the host handles navigation using the list index.
                    clickListener.onItemClick(v, p);
                }
            });

        // Plain single-game card: blurred background picture with title and intro, icon, tags,
        // discount badge and an optional download button.
        if (viewHolder instanceof SingleGameViewHolder) {
            // On large screens the row is forced to the full screen width from ScreenTools.
            if (ActivityNavigator.isLargeScreen()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewHolder.itemView.getLayoutParams());
                layoutParams.width = ScreenTools.getWidth();
                viewHolder.itemView.setLayoutParams(layoutParams);
            }
            //growingio
            GrowingIO.setViewContent(viewHolder.itemView, "gamecard");
            RecommendListResult.DataPageBean.ResultBean.SingleGameVoBean vo;
            vo = listResult.getDataPage().getResult().get(p).getSingleGameVo();
            if (vo != null) {
                // Online status 1 or 2 hides the discount badge. Only other statuses reach the
                // discount check.
                if (vo.getOnlineStatus() == 1) {
                    ((SingleGameViewHolder) viewHolder).ll_discount.setVisibility(View.GONE);
                } else if (vo.getOnlineStatus() == 2) {
                    ((SingleGameViewHolder) viewHolder).ll_discount.setVisibility(View.GONE);
                } else {
                    //已经上线
                    LogUtils.e("RecommendListAdapter", "已经上线");
                    // A discount of 0 or 1 means no badge; any other value is shown scaled by 10.
                    if (listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount() == 0 ||
                            listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount() == 1) {
                        ((SingleGameViewHolder) viewHolder).ll_discount.setVisibility(View.GONE);
                    } else {
                        ((SingleGameViewHolder) viewHolder).ll_discount.setVisibility(View.VISIBLE);

                        // A discount of 0.85 becomes 8.5. It prints as "8.5" with one decimal or
                        // "8.50" with two, depending on DiscountUtils.isOneDecimal.
                        if (DiscountUtils.isOneDecimal((float) listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount())) {
                            ((SingleGameViewHolder) viewHolder).tvDiscount.setText(String.format("%.1f", listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount() * 10));
                        } else {
                            ((SingleGameViewHolder) viewHolder).tvDiscount.setText(String.format("%.2f", listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount() * 10));
                        }
                    }

                }
            }

            // The download button appears only when showDown is 1. It uses the list index p, which
            // matches the list given to setDataList.
            if (listResult.getDataPage().getResult().get(p).getShowDown() == 1) {
                setUpDownloadStatus(((SingleGameViewHolder) viewHolder).btnDownload, p);
                ((SingleGameViewHolder) viewHolder).btnDownload.setOnClickListener(getOnClickListener(p));
                ((SingleGameViewHolder) viewHolder).btnDownload.setVisibility(View.VISIBLE);
            } else {
                ((SingleGameViewHolder) viewHolder).btnDownload.setVisibility(View.GONE);
            }


            ((SingleGameViewHolder) viewHolder).tvName.setText(listResult.getDataPage().getResult().get(p).getSingleGameVo().getGamename());

            ((SingleGameViewHolder) viewHolder).tvNewServer.setText(listResult.getDataPage().getResult().get(p).getSingleGameVo().getOpenServerTimeStr());
            ((SingleGameViewHolder) viewHolder).tvBgIntro.setText(listResult.getDataPage().getResult().get(p).getDescbe());


            // With showTitle other than 1, the title is blanked so that a recycled row does not
            // keep an old title.
            if (listResult.getDataPage().getResult().get(p).getShowTitle() == 1)
                ((SingleGameViewHolder) viewHolder).tvBgTitle.setText(listResult.getDataPage().getResult().get(p).getTitle());
            else
                ((SingleGameViewHolder) viewHolder).tvBgTitle.setText("");

            // A card with no icon URL shows the default list icon instead of a leftover image.
            if (!TextUtils.isEmpty(listResult.getDataPage().getResult().get(p).getSingleGameVo().getGameicon())) {
                Glide.with(context).load(listResult.getDataPage().getResult().get(p).getSingleGameVo().getGameicon())
                        .apply(cacheOptions)
                        .into(((SingleGameViewHolder) viewHolder).ivImg);
            } else {
                ((SingleGameViewHolder) viewHolder).ivImg.setImageResource(R.drawable.classify_list_default);
            }

            // The background picture is always loaded through the blur options, even when its URL
            // is empty.
            Glide.with(context).load(listResult.getDataPage().getResult().get(p).getPic())
                    .apply(roundOptions)
                    .into(((SingleGameViewHolder) viewHolder).ivBg);

            // Both tag views are blanked first. With one tag only the first is filled, and with
            // two the second gets a separator prefix.
            List<String> tagList = listResult.getDataPage().getResult().get(p).getSingleGameVo().getTagList();

            ((SingleGameViewHolder) viewHolder).tvTag1.setText("");
            ((SingleGameViewHolder) viewHolder).tvTag2.setText("");
            if (tagList != null && tagList.size() > 0) {
                //标签
                ((SingleGameViewHolder) viewHolder).tvTag1.setText(tagList.get(0));
                if (tagList.size() > 1)
                    ((SingleGameViewHolder) viewHolder).tvTag2.setText("  |  " + tagList.get(1));
            }

            // When activity tags exist they replace the short intro line; otherwise the intro is
            // shown and the tag layout is hidden.
            if (listResult.getDataPage().getResult().get(p).getSingleGameVo().getActivityTagList() != null
                    && listResult.getDataPage().getResult().get(p).getSingleGameVo().getActivityTagList().size() > 0) {
                ((SingleGameViewHolder) viewHolder).olTag.setVisibility(View.VISIBLE);
                ((SingleGameViewHolder) viewHolder).tvIntro.setVisibility(View.GONE);
                ((SingleGameViewHolder) viewHolder).olTag.removeAllViews();
                for (RecommendListResult.DataPageBean.ResultBean.SingleGameVoBean.ActivityTagListBean bean : listResult.getDataPage().getResult().get(p).getSingleGameVo().getActivityTagList()) {


                    // The check runs before each add, so at most three tags are shown: with 0, 1
                    // or 2 children a tag is added, and with 3 the loop stops.
                    if (((SingleGameViewHolder) viewHolder).olTag.getChildCount() > 2) {
                        break;
                    }

                    TextView tvTag = new TextView(mContext);
                    if (bean.getActivityTagType() == 1) {
                        tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_round_2_red));
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.red5));
                    } else {
                        tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_round_2_gray5));
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.txt_gray1));
                    }
                    // Padding values are raw pixels, not dp.
                    tvTag.setPadding(14, 0, 14, 3);
                    tvTag.setGravity(Gravity.CENTER);
                    tvTag.setText(bean.getActivityTagName());
                    if (ActivityNavigator.isLargeScreen()) {
                        // Text size scales with the window width using integer division: 1080 px
                        // gives 10 sp and 1600 px gives 14 sp.
                        tvTag.setTextSize(ScreenTools.getWindowsWidth((Activity) mContext) / 107);
                    } else
                        tvTag.setTextSize(10);

                    ((SingleGameViewHolder) viewHolder).olTag.addView(tvTag);
                }
            } else {
                ((SingleGameViewHolder) viewHolder).tvIntro.setVisibility(View.VISIBLE);
                ((SingleGameViewHolder) viewHolder).tvIntro.setText(listResult.getDataPage().getResult().get(p).getSingleGameVo().getShortdesc());
                ((SingleGameViewHolder) viewHolder).olTag.setVisibility(View.GONE);
            }
            // Any non-zero openServerFirst shows the server icon.
            if (listResult.getDataPage().getResult().get(p).getSingleGameVo().getOpenServerFirst() != 0) {
                ((SingleGameViewHolder) viewHolder).ivServer.setVisibility(View.VISIBLE);
            } else
                ((SingleGameViewHolder) viewHolder).ivServer.setVisibility(View.GONE);

        } else if (viewHolder instanceof SingleGameVideoViewHolder) {
            // Video single-game card, bound with the same rules as the plain card. The blurred
            // background is replaced by a DkPlayerView that uses the card picture as its thumbnail
            // and videoPath as its source, and there is no background title or intro.
            if (ActivityNavigator.isLargeScreen()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewHolder.itemView.getLayoutParams());
                layoutParams.width = ScreenTools.getWidth();
                viewHolder.itemView.setLayoutParams(layoutParams);
            }
            //growingio
            GrowingIO.setViewContent(viewHolder.itemView, "gamecard");
            RecommendListResult.DataPageBean.ResultBean.SingleGameVoBean vo;
            vo = listResult.getDataPage().getResult().get(p).getSingleGameVo();
            // Unlike the plain card, this branch reads the online status without a null check on
            // the game object.
            if (vo.getOnlineStatus() == 1) {
                ((SingleGameVideoViewHolder) viewHolder).ll_discount.setVisibility(View.GONE);
            } else if (vo.getOnlineStatus() == 2) {
                ((SingleGameVideoViewHolder) viewHolder).ll_discount.setVisibility(View.GONE);
            } else {
                if (listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount() == 0 ||
                        listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount() == 1) {
                    ((SingleGameVideoViewHolder) viewHolder).ll_discount.setVisibility(View.GONE);
                } else {
                    ((SingleGameVideoViewHolder) viewHolder).ll_discount.setVisibility(View.VISIBLE);
                    if (DiscountUtils.isOneDecimal((float) listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount())) {
                        ((SingleGameVideoViewHolder) viewHolder).tvDiscount.setText(String.format("%.1f", listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount() * 10));
                    } else {
                        ((SingleGameVideoViewHolder) viewHolder).tvDiscount.setText(String.format("%.2f", listResult.getDataPage().getResult().get(p).getSingleGameVo().getDiscount() * 10));
                    }
                }


            }
            if (listResult.getDataPage().getResult().get(p).getShowDown() == 1) {
                setUpDownloadStatus(((SingleGameVideoViewHolder) viewHolder).btnDownload, p);
                ((SingleGameVideoViewHolder) viewHolder).btnDownload.setOnClickListener(getOnClickListener(p));
                ((SingleGameVideoViewHolder) viewHolder).btnDownload.setVisibility(View.VISIBLE);
            } else {
                ((SingleGameVideoViewHolder) viewHolder).btnDownload.setVisibility(View.GONE);
            }
            ((SingleGameVideoViewHolder) viewHolder).tvName.setText(listResult.getDataPage().getResult().get(p).getSingleGameVo().getGamename());

            ((SingleGameVideoViewHolder) viewHolder).tvNewServer.setText(listResult.getDataPage().getResult().get(p).getSingleGameVo().getOpenServerTimeStr());

            if (!TextUtils.isEmpty(listResult.getDataPage().getResult().get(p).getSingleGameVo().getGameicon())) {

                Glide.with(context).load(listResult.getDataPage().getResult().get(p).getSingleGameVo().getGameicon())
                        .apply(cacheOptions)
                        .into(((SingleGameVideoViewHolder) viewHolder).ivImg);
            } else {
                ((SingleGameVideoViewHolder) viewHolder).ivImg.setImageResource(R.drawable.classify_list_default);
            }


            ((SingleGameVideoViewHolder) viewHolder).video.setThumbView(listResult.getDataPage().getResult().get(p).getPic());

            ((SingleGameVideoViewHolder) viewHolder).video.setUp(listResult.getDataPage().getResult().get(p).getVideoPath());


            List<String> tagList = listResult.getDataPage().getResult().get(p).getSingleGameVo().getTagList();

            ((SingleGameVideoViewHolder) viewHolder).tvTag1.setText("");
            ((SingleGameVideoViewHolder) viewHolder).tvTag2.setText("");
            if (tagList != null && tagList.size() > 0) {
                //标签
                ((SingleGameVideoViewHolder) viewHolder).tvTag1.setText(tagList.get(0));
                if (tagList.size() > 1)
                    ((SingleGameVideoViewHolder) viewHolder).tvTag2.setText("  |  " + tagList.get(1));
            }


            if (listResult.getDataPage().getResult().get(p).getSingleGameVo().getActivityTagList() != null
                    && listResult.getDataPage().getResult().get(p).getSingleGameVo().getActivityTagList().size() > 0) {
                ((SingleGameVideoViewHolder) viewHolder).olTag.setVisibility(View.VISIBLE);
                ((SingleGameVideoViewHolder) viewHolder).tvIntro.setVisibility(View.GONE);
                ((SingleGameVideoViewHolder) viewHolder).olTag.removeAllViews();
                for (RecommendListResult.DataPageBean.ResultBean.SingleGameVoBean.ActivityTagListBean bean : listResult.getDataPage().getResult().get(p).getSingleGameVo().getActivityTagList()) {




                    if (((SingleGameVideoViewHolder) viewHolder).olTag.getChildCount() > 2) {
                        break;
                    }

                    TextView tvTag = new TextView(mContext);
                    if(bean.getActivityTagType()==1)
                    {
                        tvTag.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_round_2_red));
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.red5));
                    }
                    else
                    {
                        tvTag.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_round_2_gray5));
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.txt_gray1));
                    }
                    tvTag.setPadding(14, 0, 14, 3);
                    tvTag.setGravity(Gravity.CENTER);
                    tvTag.setText(bean.getActivityTagName());
                    if (ActivityNavigator.isLargeScreen()) {
                        tvTag.setTextSize(ScreenTools.getWindowsWidth((Activity) mContext) / 107);
                    } else
                        tvTag.setTextSize(10);

                    ((SingleGameVideoViewHolder) viewHolder).olTag.addView(tvTag);
                }
            } else {
                ((SingleGameVideoViewHolder) viewHolder).tvIntro.setVisibility(View.VISIBLE);
                ((SingleGameVideoViewHolder) viewHolder).tvIntro.setText(listResult.getDataPage().getResult().get(p).getSingleGameVo().getShortdesc());
                ((SingleGameVideoViewHolder) viewHolder).olTag.setVisibility(View.GONE);
            }

            if (listResult.getDataPage().getResult().get(p).getSingleGameVo().getOpenServerFirst() != 0) {
                ((SingleGameVideoViewHolder) viewHolder).ivServer.setVisibility(View.VISIBLE);
            } else
                ((SingleGameVideoViewHolder) viewHolder).ivServer.setVisibility(View.GONE);

        } else if (viewHolder instanceof GameListViewHolder) {

            // The game list width comes from the window width, which requires an Activity context.
            if (ActivityNavigator.isLargeScreen()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewHolder.itemView.getLayoutParams());
                layoutParams.width = ScreenTools.getWindowsWidth((Activity) context);
                viewHolder.itemView.setLayoutParams(layoutParams);
            }
            //growingio
            GrowingIO.setViewContent(viewHolder.itemView, "gamecard");

            ((GameListViewHolder) viewHolder).rvList.setNestedScrollingEnabled(false);
            // Change animations are turned off so that item change notifications, such as download
            // progress, redraw nested rows in place instead of cross-fading them.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) ((GameListViewHolder) viewHolder).rvList.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
            // The adapter for this list index is reused when cached and only given the new games,
            // card id, tab and picture. This keeps the one notifyProgress reaches in step with the
            // row.
            RecomGameListItemAdapter gameListItemAdapter = gameListAdapters.get(p);
            if (gameListItemAdapter == null) {
                gameListItemAdapter = new RecomGameListItemAdapter(context, listResult.getDataPage().getResult().get(p).getCardGameList()
                        , downloadListener, listResult.getDataPage().getResult().get(p).getKeyId(), tabId, tabName,listResult.getDataPage().getResult().get(p).getPic());
                gameListAdapters.put(p,gameListItemAdapter);
            } else {
                gameListItemAdapter.updateData(listResult.getDataPage().getResult().get(p).getCardGameList()
                        , downloadListener, listResult.getDataPage().getResult().get(p).getKeyId(), tabId, tabName,listResult.getDataPage().getResult().get(p).getPic());
            }

            ((GameListViewHolder) viewHolder).tv_desc.setText(listResult.getDataPage().getResult().get(p).getDescbe());
            // Because isNewData stays false, each bind attaches a new LinearLayoutManager and the
            // cached adapter, then reloads its games.
            if (!isNewData) {
                ((GameListViewHolder) viewHolder).rvList.setLayoutManager(new LinearLayoutManager(mContext));
                ((GameListViewHolder) viewHolder).rvList.setAdapter(gameListItemAdapter);

                gameListItemAdapter.setDataList(listResult.getDataPage().getResult().get(p).getCardGameList());
            } else if (!listLoaded) {
                gameListItemAdapter.setDataList(listResult.getDataPage().getResult().get(p).getCardGameList());
            }
            // The title shows only when it is non-empty and showTitle is 1.
            if (!TextUtils.isEmpty(listResult.getDataPage().getResult().get(p).getTitle()) &&listResult.getDataPage().getResult().get(p).getShowTitle()==1 ) {
                ((GameListViewHolder) viewHolder).tv_title.setVisibility(View.VISIBLE);
                ((GameListViewHolder) viewHolder).tv_title.setText(listResult.getDataPage().getResult().get(p).getTitle());
            } else {
                ((GameListViewHolder) viewHolder).tv_title.setVisibility(View.GONE);
            }
            // Link type 0 means the card has no "more" target, so the link is hidden.
            if (listResult.getDataPage().getResult().get(p).getLinkType() == 0) {
                ((GameListViewHolder) viewHolder).tv_more.setVisibility(View.GONE);
            } else {
                ((GameListViewHolder) viewHolder).tv_more.setVisibility(View.VISIBLE);
                ((GameListViewHolder) viewHolder).tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // The listener reads the card at click time, so it follows whatever
                        // listResult holds by then.
                        VdsAgent.onClick(this, v);
                        // linkType : 1:专题，2：游戏详情，3：外链，4：标签，5：游戏列表
                        handleLinkAction(listResult.getDataPage().getResult().get(p).getLinkType(),
                                listResult.getDataPage().getResult().get(p).getJumpurl(), listResult.getDataPage().getResult().get(p).getSubjectType());

                        //growingio埋点
                        AccountUtils.trackMoreClick(mContext, listResult.getDataPage().getResult().get(p).getKeyId(), tabId, tabName);

                    }
                });
            }


        } else if (viewHolder instanceof HalfActiveViewHolder) {
            //growingio
            GrowingIO.setViewContent(viewHolder.itemView, "gamecard");
            // Half-height activity card: a blurred picture plus an optional title. Row taps go
            // through the shared click listener.
            Glide.with(context).load(listResult.getDataPage().getResult().get(p).getPic())
                    .apply(roundOptions)
                    .into(((HalfActiveViewHolder) viewHolder).ivBg);
            if (listResult.getDataPage().getResult().get(p).getShowTitle() == 1)
                ((HalfActiveViewHolder) viewHolder).tvTitle.setText(listResult.getDataPage().getResult().get(p).getTitle());
            else
                ((HalfActiveViewHolder) viewHolder).tvTitle.setText("");

        } else if (viewHolder instanceof HalfActiveVideoViewHolder) {
            //growingio
            GrowingIO.setViewContent(viewHolder.itemView, "gamecard");
            // Video variant: the title follows the same showTitle rule, and the player gets the
            // video path plus the loading drawable as placeholder and error thumbnail.
            if (listResult.getDataPage().getResult().get(p).getShowTitle() == 1)
                ((HalfActiveVideoViewHolder) viewHolder).tvTitle.setText(listResult.getDataPage().getResult().get(p).getTitle());
            else
                ((HalfActiveVideoViewHolder) viewHolder).tvTitle.setText("");

            ((HalfActiveVideoViewHolder) viewHolder).video.setUp(listResult.getDataPage().getResult().get(p).getVideoPath());

            ((HalfActiveVideoViewHolder) viewHolder).video.loadThumb(listResult.getDataPage().getResult().get(p).getPic(), R.drawable.bg_home_loading, R.drawable.bg_home_loading);

        } else if (viewHolder instanceof LimitTimeViewHolder) {
            // Limited-time card. surplusTime is in seconds and drives the countdown shown by the
            // holder.
            RecommendListResult.DataPageBean.ResultBean limitTimeTabVosBean = listResult.getDataPage().getResult().get(p);
            LimitTimeViewHolder limitTimeHolder = (LimitTimeViewHolder) viewHolder;
            long surplusTime = limitTimeTabVosBean.getSurplusTime();

            // Only one countdown runs at a time, so the previous timer is stopped before a new one
            // starts.
            if (countDownTimer != null)
                countDownTimer.cancel();

            // Runs for surplusTime seconds with one-second ticks; a surplusTime of 90 gives 90000
            // ms and about 90 ticks.
            countDownTimer = new CountDownTimer(surplusTime * 1000, 1000) {
                // Counts down in seconds, once per tick, rather than from millisUntilFinished.
                long timeMillis = surplusTime;

                @Override
                public void onTick(long millisUntilFinished) {
                    // Stops ticking once the host activity is finishing, so the holder is not
                    // updated after the screen closes.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        cancel();
                        return;
                    }
                    // Each tick removes one second from the value passed to updateTime.
                    timeMillis = timeMillis - 1;
                    if (limitTimeHolder != null)
                        limitTimeHolder.updateTime(timeMillis);//更新时间，刷新倒计时
                }

                @Override
                public void onFinish() {
                    // Forces the display to zero when the timer ends, whatever rounding the ticks
                    // left.
                    timeMillis = 0;
                    if (limitTimeHolder != null)
                        limitTimeHolder.updateTime(timeMillis);//更新时间，刷新倒计时
                }
            }.start();
            // The holder is bound after the timer starts, and the tick callbacks keep updating
            // this same holder object.
            limitTimeHolder.bind(limitTimeTabVosBean);


            // A new listener is set on each bind so that it reads the card at the current index p.
            limitTimeHolder.setLimitTimeClickListener(new LimitTimeViewHolder.LimitTimeClickListener() {
                @Override
                public void onGameClick(int gameId, int platformId, int buttonstate, int linkType, String jumpurl) {
                    // A game tap opens game details with the game and platform ids and tracks the
                    // tap along with the card id and the current tab.
                    Intent intent = new Intent(context, GameInfoActivity.class);
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("platformId", platformId);
                    AccountUtils.trackLimitTimeGameClick(mContext, buttonstate, listResult.getDataPage().getResult().get(p).getKeyId(), tabId, tabName, linkType, jumpurl);
                    mContext.startActivity(intent);
                }

                @Override
                public void onDiscountClick(int seckillGameId) {
                    // A discount tap opens the discount screen for the seckill game id, passed as
                    // a string.
                    LimitTimeDiscountActivity.start(context, seckillGameId + "");

                    AccountUtils.trackLimitTimeDiscountClick(mContext, seckillGameId, listResult.getDataPage().getResult().get(p).getKeyId(), tabId, tabName);
                }
            });
        } else if (viewHolder instanceof HeadBannerViewHolder) {
            /*
             * 得到banner
             * */
            headBannerHolder = (HeadBannerViewHolder) viewHolder;

            // The holder is stored before this check, so scrollBannerNext can still move an empty
            // pager.
            if (topResult == null || topResult.getBannerList() == null || topResult.getBannerList().size() == 0)
                return;

            ((HeadBannerViewHolder) viewHolder).viewPager.setAdapter(bannerAdapter);
            //Indicator
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // The indicator is a horizontal RecyclerView placed under the banner pager.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((HeadBannerViewHolder) viewHolder).rv_i.setLayoutManager(linearLayoutManager);
            ((HeadBannerViewHolder) viewHolder).rv_i.setAdapter(indicatorAdapter);

            //设置item宽高
            RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(headBannerHolder.viewPager.getLayoutParams());
            // The pager is 9/10 of the window width and centred, and its page margin is minus 1/15
            // of the width. For 1080 px that gives a 972 px pager with a -72 px margin, so
            // neighbouring pages overlap and peek in at the sides.
            bannerLayoutParams.width = (ScreenTools.getWindowsWidth((Activity) context)) * 9 / 10;
            bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ((HeadBannerViewHolder) viewHolder).viewPager.setLayoutParams(bannerLayoutParams);

            //设置ViewPage之间的间距
            ((HeadBannerViewHolder) viewHolder).viewPager.setPageMargin(-ScreenTools.getWindowsWidth((Activity) context) * 1 / 15);
            ((HeadBannerViewHolder) viewHolder).viewPager.setPageTransformer(true, new ScalePageTransformer());


            ((HeadBannerViewHolder) viewHolder).viewPager.setOnTouchListener(new View.OnTouchListener() {
                // Any touch action other than release stops auto-scroll and keeps two offscreen
                // pages alive during the gesture.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        autoScrollEnabled = true;
                    } else {
                        ((HeadBannerViewHolder) viewHolder).viewPager.setOffscreenPageLimit(2);

                        autoScrollEnabled = false;

                    }
                    // Returning false lets the ViewPager still handle the touch itself.
                    return false;
                }
            });

            ((HeadBannerViewHolder) viewHolder).rl_viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches in the container around the narrowed pager are passed to it, so
                    // swipes that start in the side margins still move the pages.
                    return ((HeadBannerViewHolder) viewHolder).viewPager.dispatchTouchEvent(event);
                }
            });


            ((HeadBannerViewHolder) viewHolder).viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ((HeadBannerViewHolder) viewHolder).pagePosition = position;
                    // The stored page position is updated before this check, even when there are
                    // no banners to index.
                    if (topResult == null || topResult.getBannerList() == null || topResult.getBannerList().size() == 0)
                        return;
                    // The modulo maps the pager position back onto the banner list. With 4
                    // banners, position 1073741821 selects banner index 1.
                    LogUtils.e("", "position:" + position + "realPositon" + position % topResult.getBannerList().size());
                    //设置选中位置
                    indicatorAdapter.setSelectedPosition(position % topResult.getBannerList().size());

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // Dragging stops auto-scroll; settling lowers the offscreen limit to 1 and
                    // allows auto-scroll again.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        autoScrollEnabled = false;
                    } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        ((HeadBannerViewHolder) viewHolder).viewPager.setOffscreenPageLimit(1);

                        autoScrollEnabled = true;


                    }
                }
            });


            // Alignment runs only while pagePosition is still at its starting value
            // Integer.MAX_VALUE / 2 (1073741823). With 4 banners the remainder 3 is subtracted,
            // giving 1073741820, so the first banner shows first; with 3 banners the remainder is
            // 0 and nothing changes.
            if (headBannerHolder.pagePosition == Integer.MAX_VALUE / 2) {
                if (topResult.getBannerList() == null || topResult.getBannerList().size() == 0)
                    return;

                int size = topResult.getBannerList().size();
                // Subtracting the remainder moves the pager to the nearest lower position that
                // maps to banner index 0.
                if (headBannerHolder.pagePosition % size != 0) {
                    headBannerHolder.pagePosition -= headBannerHolder.pagePosition % size;
                }
            }

            ((HeadBannerViewHolder) viewHolder).viewPager.setCurrentItem(headBannerHolder.pagePosition, true);


        } else if (viewHolder instanceof HeadTopicViewHolder) {

            // The topic header shows only when subjects exist, matching getHeadTypeList, which
            // drops type 6 in the same case.
            if (topResult == null || topResult.getSubjectList() == null || topResult.getSubjectList().size() == 0)
                return;

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((HeadTopicViewHolder) viewHolder).rvList.setLayoutManager(linearLayoutManager);
            ((HeadTopicViewHolder) viewHolder).rvList.setAdapter(topicAdapter);

            // Set on each bind. The click handler reads topResult at click time, so it uses the
            // current subject list by position.
            topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A topic tap navigates first, then tracks subject id, position, title, link
                    // type and landing page with the tab.
                    handleLinkAction(topResult.getSubjectList().get(position).getLinkType(),
                            topResult.getSubjectList().get(position).getJumpurl(), topResult.getSubjectList().get(position).getSubjectType());

                    //growingio
                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject json = new JSONObject();
                    try {
                        TrackingUtils.addCommonParams(context, json);
                        json.put("Buff_subjectId", topResult.getSubjectList().get(position).getId());
                        json.put("Buff_topic_position", position);
                        json.put("Buff_topic_name", topResult.getSubjectList().get(position).getTitle());
                        json.put("Buff_skipType", topResult.getSubjectList().get(position).getLinkType());
                        json.put("Buff_landing_page_id", topResult.getSubjectList().get(position).getJumpurl());
                        json.put("Buff_homePage_TAB_id", tabId);
                        json.put("Buff_homePage_TAB_name", tabName);
                        growingIO.track("home_page_topic_area_clicks", json);
                        LogUtils.d("GrowIO","首页-专题区-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else if (viewHolder instanceof FocusViewHolder) {
            // No key game means no focus row, since getHeadTypeList drops type 7; this check
            // guards a row that was bound before the data changed.
            if (topResult == null || topResult.getKeygameVo() == null)
                return;

            ((FocusViewHolder) viewHolder).rv_list.setNestedScrollingEnabled(false);

            ((FocusViewHolder) viewHolder).rv_list.setLayoutManager(new LinearLayoutManager(mContext));

            ((FocusViewHolder) viewHolder).rv_list.setAdapter(focusAdapter);


            // Change animations are turned off so that download progress updates in the focus list
            // do not cross-fade the row.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) ((FocusViewHolder) viewHolder).rv_list.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);

        } else if (viewHolder instanceof FootViewHolder) {

            ((FootViewHolder) viewHolder).loadNextPageText.setOnClickListener(null);
            // The click listener is cleared first, so only the finished state with showMoreLink on
            // leaves the footer clickable.
            switch (loadState) {
                case 0:
                    ((FootViewHolder) viewHolder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) viewHolder).loadNextPageText.setText("上拉加载更多...");
                    break;
                case 1:// 0：上拉加载更多； 1：正在加载； 2：加载完毕
                    ((FootViewHolder) viewHolder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) viewHolder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    ((FootViewHolder) viewHolder).loadNextPageProgress.setVisibility(View.GONE);
                    // Without the more link the footer only shows the end message; with it, the
                    // tip text becomes a link to the sort tab.
                    if (!showMoreLink) {
                        ((FootViewHolder) viewHolder).loadNextPageText.setText("没有更多内容");
                    } else {
                        String tips = "全部加载完毕，点击查看更多好玩游戏";
                        SpannableString ss = new SpannableString(tips);
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1A8EF1"));
                        // Index 7 is just past the comma in the tip, so only the clause after it
                        // is coloured blue.
                        ss.setSpan(span, 7, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((FootViewHolder) viewHolder).loadNextPageText.setText(ss);
                        ((FootViewHolder) viewHolder).loadNextPageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        ((FootViewHolder) viewHolder).loadNextPageText.setOnClickListener(this::onBottomLinkClick);
                    }
                    // Any state other than 0, 1 or 2 leaves the footer text as it was.
                    break;
                default:
                    break;
            }
        } else if (viewHolder instanceof NewbieWelfareVH) {
            bindNewbieWelfare((NewbieWelfareVH) viewHolder);
        }
    }

    /**
     * Does nothing unless a sort tab id has been set through setSortTabId.
     */
    private void onBottomLinkClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (!TextUtils.isEmpty(sortTabId)) {
            // Two posts in order: an empty string on "out_rocket", then the parsed tab id on
            // "home_bottom_to_sort" for whoever switches tabs.
            EventBus.getDefault().post("", "out_rocket");
            // Integer.parseInt requires sortTabId to be a decimal integer string and throws
            // NumberFormatException otherwise.
            EventBus.getDefault().post(Integer.parseInt(sortTabId), "home_bottom_to_sort");
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject json = new JSONObject();
            try {
                TrackingUtils.addCommonParams(context, json);
                json.put("Buff_homePage_TAB_id", tabId);
                json.put("Buff_homePage_TAB_name", tabName);
                LogUtils.d("GrowIO","首页-底部跳转链接-点击数");
                growingIO.track("home_bottom_click_type", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Builds the header types in display order. Its size must equal getItemCount's count minus 2,
     * because getItemViewType and onBindViewHolder use it to find where list rows start.
     */
    private ArrayList<Integer> getHeadTypeList() {
        ArrayList<Integer> headTypeList = new ArrayList<>();

        for (int i = 0; i < headTypes.length; i++) {
            headTypeList.add(headTypes[i]);
        }

        // 获取 BEAN 的值之后判断一下是否有 专题，有则添加
        if (topResult == null) {
            // Without top data no header rows exist, and list rows start right after the banner at
            // position 1.
            headTypeList.clear();
        } else {

            if (topResult.getSubjectList() == null || topResult.getSubjectList().size() == 0) {
                // Removing inside the index loop skips the next element. This only works because
                // each type appears once in headTypes.
                for (int i = 0; i < headTypeList.size(); i++) {
                    if (headTypeList.get(i) == 6)
                        headTypeList.remove(i);
                }
            }

            if (topResult.getKeygameVo() == null) {
                for (int i = 0; i < headTypeList.size(); i++) {
                    if (headTypeList.get(i) == 7)
                        headTypeList.remove(i);
                }
            }
        }

        return headTypeList;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }


    /**
     * linkAction is the card's subjectType and only matters for linkType 1. Link types not handled
     * here (such as 0, 6, 9, 14 and anything above 20) do nothing.
     */
    public void handleLinkAction(int linkType, String jumpurl, int linkAction) {
        LogUtils.d("RecommendListAdapter", "setClickAction linkType : " + linkType + " subjectType : " + linkAction + " jumpurl : " + jumpurl);

        // linkType : 1:专题，2：游戏详情，3：外链，4：标签，5：游戏列表
        if (linkType == 1) {
            // The subject id travels as the string extra "id"; subject types other than 1 to 4
            // start nothing.
            Intent intent = new Intent();
            intent.putExtra("id", jumpurl);
            if (linkAction == 1) {
                intent.setClass(context, SingleInfoTopicActivity.class);
                context.startActivity(intent);
            } else if (linkAction == 2 || linkAction == 4) {
                intent.setClass(context, InfoTopicActivity.class);
                context.startActivity(intent);
            } else if (linkAction == 3) {
                intent.setClass(context, GameCollectionTopicActivity.class);
                context.startActivity(intent);
            }
        } else if (linkType == 2) {
            // jumpurl must be a numeric game id here, and the platform is always sent as 0.
            Intent intent = new Intent(context, GameInfoActivity.class);
            intent.putExtra("gameId", Integer.parseInt(jumpurl));
            intent.putExtra("platformId", 0);
            context.startActivity(intent);
        } else if (linkType == 3) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", jumpurl);
            context.startActivity(intent);
        } else if (linkType == 4) {
            // Link types 4 and 7 both ask the home screen to switch to the sort tab with the
            // parsed id, or with 0 when jumpurl is empty.
            if (!StringUtil.isEmpty(jumpurl)) {
                EventBus.getDefault().post(Integer.parseInt(jumpurl), "home_to_sort");
            } else {
                EventBus.getDefault().post(0, "home_to_sort");
            }

        } else if (linkType == 5) {
            Intent intent = new Intent(context, SelectGameActivity.class);
            intent.putExtra("isForResult", false);
            context.startActivity(intent);
        } else if (linkType == 7) {
            if (!StringUtil.isEmpty(jumpurl)) {
                EventBus.getDefault().post(Integer.parseInt(jumpurl), "home_to_sort");
            } else {
                EventBus.getDefault().post(0, "home_to_sort");
            }
        } else if (linkType == 8) {
            // Recharge, open-server and the two select screens ignore jumpurl.
            context.startActivity(new Intent(context, RechargeQQCoinActivity.class));
        } else if (linkType == 9) {

        } else if (linkType == 10) {
            context.startActivity(new Intent(context, GameOpenServerActivity.class));
        } else if (linkType == 11) {//话题列表
            Intent intent = new Intent(context, TopicListActivity.class);
            // jumpurl must be a numeric tag id.
            intent.putExtra("tagId", Integer.parseInt(jumpurl));
            context.startActivity(intent);
        } else if (linkType == 12) {
            Intent intent = new Intent(context, SelectRoleGameActivity.class);
            intent.putExtra("isForResult", false);
            context.startActivity(intent);
        } else if (linkType == 13) {
            // The URL is saved before the login check, so it is kept even when the user is sent to
            // log in first.
            PreferencesUtils.putString(context, "netease_url", jumpurl);
            //判断是否登录
            if (!AppParamsUtils.isLogin()) {
                // A user who is not logged in gets only the login screen here; the web page is not
                // opened afterwards by this method.
                Intent loginIntent = new Intent(context, LoginActivity.class);
                context.startActivity(loginIntent);
                return;
            }
            Intent intent = new Intent(context, WebNeteaseActivity.class);
            intent.putExtra("url", jumpurl);
            context.startActivity(intent);
        } else if (linkType == 15) {
            Intent intent = new Intent(context, ActiveListActivity.class);
            intent.putExtra("id", jumpurl);
            context.startActivity(intent);
        } else if (linkType == 16) {
            // jumpurl is passed on as the discount screen's id without parsing.
            LimitTimeDiscountActivity.start(context, jumpurl);
        } else if (linkType == 17) {
            // Link types 17 to 20 each post their own link type on "home_to_new_class".
            EventBus.getDefault().post(linkType, "home_to_new_class");

        } else if (linkType == 18) {
            EventBus.getDefault().post(linkType, "home_to_new_class");

        } else if (linkType == 19) {
            EventBus.getDefault().post(linkType, "home_to_new_class");

        } else if (linkType == 20) {
            EventBus.getDefault().post(linkType, "home_to_new_class");

        }

    }

    /**
     * Prepares download fields only for single-game cards (type 7); all other card types pass
     * through unchanged.
     */
    protected void fillDownloadBean(RecommendListResult.DataPageBean.ResultBean bean) {
        // 单游戏卡片
        if (bean.getType() == 7) {
            if (bean == null || bean.getSingleGameVo() == null)
                return;
            RecommendListResult.DataPageBean.ResultBean.SingleGameVoBean vo = bean.getSingleGameVo();
            if (vo == null)
                return;
            // Copies the game id and icon from the nested game object onto the bean the base
            // tracks.
            bean.setClassifygameId(vo.getClassifygameId());
            bean.setIcon(vo.getGameicon());
            // Online statuses 1 and 2 map to bean statuses 9 and 10 first, so they are already in
            // place before the download object is read.
            if (vo.getOnlineStatus() == 1) {
                bean.setStatus(9);
            } else if (vo.getOnlineStatus() == 2) {
                bean.setStatus(10);
            }
            if (vo.getGameDownObj() != null) {
                bean.setPlatformId(vo.getGameDownObj().getPlatformId());
                bean.setGamename(vo.getGameDownObj().getPfgamename());
                bean.setPfGameId(vo.getGameDownObj().getPfgameId());
                bean.setUrl(vo.getGameDownObj().getGameDownUrl());
                // Game type 3 gets status 8 directly. Any other game type goes through initDbBean
                // with the download fields just copied and any online-status mapping already set.
                if (vo.getGameDownObj().getGameType() == 3) {
                    bean.setStatus(8);
                } else {
                    initDbBean(bean);
                }
            } else if (vo.getOnlineStatus() == 1) {
                // Without a download object, statuses 1 and 2 still map to 9 and 10, and every
                // other status becomes 12.
                bean.setStatus(9);
            } else if (vo.getOnlineStatus() == 2) {
                bean.setStatus(10);
            } else {
                bean.setStatus(12);
            }
        }
    }

    /**
     * Tracks a download button tap. position is the list index that was passed to
     * setUpDownloadStatus, which is used to look up the card id.
     */
    @Override
    public void growinIo(DownloadTask task, int position, String type) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject json = new JSONObject();
        try {
            TrackingUtils.addCommonParams(mContext, json);
            json.put("Buff_classified_id", task.getClassifygameId());
            json.put("Buff_classifed_name", task.getGamename());
            json.put("Buff_download_button_operation_type", type);
            json.put("Buff_homePage_TAB_id", tabId);
            json.put("Buff_homePage_TAB_name", tabName);
            json.put("Buff_game_id", task.getPfGameId());
            json.put("Buff_game_name", task.getPfgamename());
            json.put("Buff_platfromId", task.getPlatformId());
            // Reads listResult at that index, so it expects the list the button was bound from to
            // still be in place.
            json.put("Buff_card_id", listResult.getDataPage().getResult().get(position).getKeyId());
            growingIO.track("home_page_card_list_singleGame_download_btn_clicks", json);
            LogUtils.d("GrowIO", "首页-新游推荐-下载按钮-点击数" + type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at 2 for banner and footer. With top data it becomes headTypes.length + 2 = 5, minus
     * one each for missing subjects and a missing key game, and the list size is added on top.
     */
    @Override
    public int getItemCount() {
        // banner + 底部
        int count = 2;
        if (topResult != null) {
            count = headTypes.length + 2;
            if (topResult.getSubjectList() == null || topResult.getSubjectList().size() == 0)
                count--;
            if (topResult.getKeygameVo() == null)
                count--;
        }
        // Banner plus headers is count - 1, the footer being the one extra. With full top data
        // that is 4, and without top data it is 1.
        headCount = count - 1;
        if (listResult != null && listResult.getDataPage() != null && listResult.getDataPage().getResult() != null)
            return count + listResult.getDataPage().getResult().size();
        return count;
    }

    /**
     * Header rows can only sit at positions 1 to 3, so headTypes can hold no more than three
     * types.
     */
    @Override
    public int getItemViewType(int position) {
        ArrayList<Integer> headTypeList = getHeadTypeList();
        int size = headTypeList.size();
        // Position 0 is always the banner, even without top data.
        if (position == 0)
            return 5;
        // The last position is always the footer, and this check comes before the header checks.
        if (position + 1 == getItemCount())
            return 0;
        if (size > 0 && position == 1)
            return headTypeList.get(0);
        if (size > 1 && position == 2)
            return headTypeList.get(1);
        if (size > 2 && position == 3)
            return headTypeList.get(2);
        // Anything after the headers is a list card; with two headers, position 5 reads list index
        // 2.
        return getListItemType(position - size - 1);
    }

    /**
     * Type 7 is a single-game card, 2 a game list and 8 a limited-time card; every other type is a
     * half-height activity card. For single-game and activity cards, an empty videoPath picks the
     * plain layout and a non-empty one the video layout (negative type).
     */
    private int getListItemType(int index) {
        if (listResult.getDataPage().getResult().get(index).getType() == 7) {
            if (TextUtils.isEmpty(listResult.getDataPage().getResult().get(index).getVideoPath()))
                return 1;
            return -1;
        }
        if (listResult.getDataPage().getResult().get(index).getType() == 2)
            return 2;
        if (listResult.getDataPage().getResult().get(index).getType() == 8)
            return 4;
        if (TextUtils.isEmpty(listResult.getDataPage().getResult().get(index).getVideoPath()))
            return 3;
        return -3;
    }


    /**
     * Holds the nested game list, its title and description, and the "more" link.
     */
    static class GameListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tv_desc;

        @BindView(R.id.rv_list)
        RecyclerView rvList;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.ll_parent)
        RelativeLayout ll_parent;

        @BindView(R.id.tv_more)
        LinearLayout tv_more;

        GameListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Attached once per holder in the constructor. Calling attachToRecyclerView again on a
            // list that already has a fling listener throws IllegalStateException, so this must
            // not move into bind.
            final LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rvList);
        }
    }

    /**
     * Banner holder. pagePosition holds the pager's current page between binds, so it survives
     * rebinding and is advanced by scrollBannerNext.
     */
    static class HeadBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewPager)
        ViewPager viewPager;

        /**
         * indicatior
         */
        @BindView(R.id.rv_i)
        RecyclerView rv_i;

        @BindView(R.id.rl_viewPager)
        RelativeLayout rl_viewPager;


        /**
         * Starts in the middle of the int range, about 1.07 billion pages from either end, so the
         * pager can move forward or back that far without hitting zero or overflowing.
         */
        int pagePosition = Integer.MAX_VALUE / 2;

        HeadBannerViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // Swaps ViewPager's private scroller for FixedSpeedScroller through reflection. If the
            // field is missing or not accessible, the exception is ignored and the default
            // scroller stays.
            try {
                // 通过class对象的getDeclaredField()方法获取私有属性
                Field field = ViewPager.class.getDeclaredField("mScroller");
                // 暴力反射，private属性不允许访问，所以要异常处理
                field.setAccessible(true);
                // 创建自定义的 Scroller 对象
                FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext());
                // 将自定义的 Scroller 设置给 mViewPager
                field.set(viewPager, scroller);
            } catch (Exception e) {
                // Do nothing.
            }


        }
    }

    /**
     * Holds the vertical list that shows the focus game through focusAdapter.
     */
    static class FocusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        RecyclerView rv_list;

        FocusViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the horizontal subject strip that shows topicAdapter.
     */
    static class HeadTopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        HeadTopicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Half-height activity card with a video player in place of the blurred picture.
     */
    static class HalfActiveVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video)
        DkPlayerView video;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        HalfActiveVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HalfActiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        HalfActiveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Single-game card with a video player; it has the same fields as SingleGameViewHolder except
     * the background picture, title and intro.
     */
    static class SingleGameVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video)
        DkPlayerView video;

        @BindView(R.id.iv_img)
        RoundImageView ivImg;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_new_server)
        AlwaysMarqueeTextView tvNewServer;

        @BindView(R.id.tv_tag1)
        TextView tvTag1;

        @BindView(R.id.tv_tag2)
        TextView tvTag2;

        @BindView(R.id.ll_discount)
        LinearLayout ll_discount;

        @BindView(R.id.tv_intro)
        TextView tvIntro;

        @BindView(R.id.btn_download)
        DownloadProgressButton btnDownload;
        @BindView(R.id.ol_tag)
        OrderLayout olTag;

        @BindView(R.id.tv_discount)
        TextView tvDiscount;

        @BindView(R.id.iv_server)
        ImageView ivServer;

        SingleGameVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Plain single-game card, whose background picture, title and intro replace the video player.
     */
    static class SingleGameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;

        @BindView(R.id.iv_img)
        RoundImageView ivImg;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_new_server)
        AlwaysMarqueeTextView tvNewServer;

        @BindView(R.id.tv_tag1)
        TextView tvTag1;

        @BindView(R.id.tv_tag2)
        TextView tvTag2;

        @BindView(R.id.ll_discount)
        LinearLayout ll_discount;


        @BindView(R.id.tv_intro)
        TextView tvIntro;

        @BindView(R.id.tv_bg_intro)
        TextView tvBgIntro;

        @BindView(R.id.tv_bg_title)
        TextView tvBgTitle;

        @BindView(R.id.btn_download)
        DownloadProgressButton btnDownload;
        @BindView(R.id.ol_tag)
        OrderLayout olTag;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;

        @BindView(R.id.iv_server)
        ImageView ivServer;

        SingleGameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer row whose text and progress bar follow loadState in onBindViewHolder.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }




    /**
     * The value must be a decimal integer string, because onBottomLinkClick parses it before
     * posting the sort-tab event.
     */
    public void setSortTabId(String tabId) {
        this.sortTabId = tabId;
    }

    /**
     * Moves the banner forward one page with animation. It does nothing while the user is touching
     * or dragging the banner, or before the banner row has been bound.
     */
    public void scrollBannerNext() {
        if (autoScrollEnabled && headBannerHolder != null) {
            headBannerHolder.pagePosition++;
            headBannerHolder.viewPager.setCurrentItem(headBannerHolder.pagePosition, true);
        } else {
            LogUtils.d(TAG, "当前状态下不能滚动");
        }
    }

    /**
     * Takes effect the next time the footer is bound, since no refresh is triggered here.
     */
    public void setShowMoreLink(boolean showMoreLink) {
        this.showMoreLink = showMoreLink;
    }

    /**
     * Welfare card with room for two game coupons; the views with suffix 1 hold the first game.
     */
    static class NewbieWelfareVH extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_root)
        ConstraintLayout clRoot;
        @BindView(R.id.iv_read_packet)
        ImageView ivReadPacket;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.cl_coupon)
        ConstraintLayout clCoupon;
        @BindView(R.id.iv_game_icon_1)
        ImageView ivGameIcon1;
        @BindView(R.id.tv_game_name_1)
        TextView tvGameName1;
        @BindView(R.id.tv_amount_1)
        TextView tvAmount1;
        @BindView(R.id.cl_coupon_1)
        ConstraintLayout clCoupon1;

        NewbieWelfareVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Hides the whole card when the welfare data or its game list is missing; otherwise the card
     * is shown and filled.
     */
    private void bindNewbieWelfare(NewbieWelfareVH holder) {
        if (welfareResult == null || welfareResult.getData() == null || welfareResult.getData().getGames() == null || welfareResult.getData().getGames().size() < 0) {
            holder.clRoot.setVisibility(View.GONE);
            return;
        }
        holder.clRoot.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(welfareResult.getData().getIcon()).into(holder.ivReadPacket);

        // One game shows only clCoupon1 and two or more show both coupons; the count is capped at
        // 2.
        switch (Math.min(welfareResult.getData().getGames().size(), 2)) {
            case 0:
                holder.clCoupon.setVisibility(View.GONE);
                holder.clCoupon1.setVisibility(View.GONE);
                break;
            case 1:
                holder.clCoupon.setVisibility(View.GONE);
                holder.clCoupon1.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.clCoupon.setVisibility(View.VISIBLE);
                holder.clCoupon1.setVisibility(View.VISIBLE);
                break;
        }
        holder.tvTitle.setText(welfareResult.getData().getTitle());
        holder.tvDesc.setText(welfareResult.getData().getSection());
        // Index 0 fills the suffix-1 views and index 1 fills the unsuffixed ones, matching the
        // visibility above; games past index 1 are ignored.
        for (int i = 0; i < welfareResult.getData().getGames().size(); i++) {
            switch (i) {
                case 0:
                    Glide.with(mContext).load(welfareResult.getData().getGames().get(i).getIcon()).into(holder.ivGameIcon1);
                    holder.tvGameName1.setText(welfareResult.getData().getGames().get(i).getGame());
                    holder.tvAmount1.setText(welfareResult.getData().getGames().get(i).getReduceAmount());
                    break;
                case 1:
                    Glide.with(mContext).load(welfareResult.getData().getGames().get(i).getIcon()).into(holder.ivGameIcon);
                    holder.tvGameName.setText(welfareResult.getData().getGames().get(i).getGame());
                    holder.tvAmount.setText(welfareResult.getData().getGames().get(i).getReduceAmount());
                    break;
            }
        }
        // The listener is set on the card root, so a tap anywhere on the card opens the welfare
        // page.
        holder.clRoot.setOnClickListener(this::onWelfareClick);
    }

    /**
     * Tracks the tap with the current tab, then opens the fixed welfare URL in WebActivity.
     */
    private void onWelfareClick(View view) {
        VdsAgent.lambdaOnClick(view);
        AccountUtils.trackNewbieWelfareClick(mContext, tabId, tabName);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", AppUrls.NEWBIE_WELFARE_URL);
        mContext.startActivity(intent);
    }

    /**
     * Always returns true to the base download adapter.
     */
    @Override
    public boolean canDrawProgress() {
        return true;
    }

}
