/*
 * Fills the single highlighted game row on the home recommendation tab, building on
 * ADownloadAdapter's download handling. prepareBean first normalises each KeygameVoBean: it copies
 * download fields from the bean's nested download object and sets a status code. bindItem then
 * writes titles, tags, images, discount, activity labels and buttons into a ViewHolder. Clicks
 * open GameInfoActivity, pass link actions to the shared RecommendListAdapter, and send tracking
 * events tagged with tabId and tabName. Download-button clicks are reported through growinIo, and
 * getItemCount exposes at most one row.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.buff.mvp.model.entity.RecomTopResult;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.AlwaysMarqueeTextView;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：首页-->推荐的重点游戏 <br>
 */
public class RecommendFocusAdapter extends ADownloadAdapter<RecommendFocusAdapter.ViewHolder, RecomTopResult.KeygameVoBean> {

    /**
     * Stored separately from the base class's mContext, and only inflateViewHolder uses it.
     */
    Context context;
    /**
     * tabId and tabName are added to every click and download tracking event this adapter sends.
     */
    int tabId;
    String tabName;
    /**
     * One RequestOptions, set to cache both source and transformed images on disk, is reused for
     * every Glide load in bindItem.
     */
    RequestOptions requestOptions;
    /**
     * Receives the active button's link actions; this adapter does not interpret link types
     * itself.
     */
    RecommendListAdapter listAdapter;

    public RecommendFocusAdapter(Context context, List<RecomTopResult.KeygameVoBean> keygameVoBeans, int tabId, String tabName, RecommendListAdapter listAdapter) {
        super(context,keygameVoBeans);
        this.context = context;
        this.tabId = tabId;
        this.tabName = tabName;
        this.listAdapter = listAdapter;
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Fields are filled through RecommendFocusAdapter$ViewHolder_ViewBinding. Their ids must exist
     * in item_recommend_focus_game_item, or binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        RoundImageView ivBg;
        @BindView(R.id.iv_server)
        ImageView ivServer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.ll_discount)
        LinearLayout ll_discount;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.tv_new_server)
        AlwaysMarqueeTextView tvNewServer;
        @BindView(R.id.btn_download)
        DownloadProgressButton btnDownload;
        @BindView(R.id.btn_active)
        LinearLayout btnActive;
        @BindView(R.id.ol_tag)
        OrderLayout ol_tag;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void initDownloadBean(DownloadTask bean) {
        // The base adapter passes a DownloadTask. The cast assumes each task here is a
        // KeygameVoBean and throws ClassCastException otherwise.
        RecomTopResult.KeygameVoBean keygameVoBean = (RecomTopResult.KeygameVoBean) bean;
        prepareBean(keygameVoBean);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Null items are ignored. Online status 1 maps to status 9 and 2 maps to 10. If a download
     * object exists, its platform, game id, name and URL are copied onto the item. Game type 3
     * then forces status 8; any other type calls initDbBean with the online-status code still set.
     * Without a download object, the online mapping applies and any other online status gives 12,
     * so online status 0 with no download object ends as 12.
     */
    protected void prepareBean(final RecomTopResult.KeygameVoBean item) {
        if (item == null) return;

        if (item.getOnlineStatus() == 1){
            item.setStatus(9);
        }else if (item.getOnlineStatus() == 2){
            item.setStatus(10);
        }
        item.setIcon(item.getGameicon());
        if (item.getGameDownObj() != null){
            item.setPlatformId(item.getGameDownObj().getPlatformId());
            item.setPfGameId(item.getGameDownObj().getPfgameId());
            item.setPfgamename(item.getGameDownObj().getPfgamename());
            item.setUrl(item.getGameDownObj().getGameDownUrl());
            if (item.getGameDownObj().getGameType() == 3){
                item.setStatus(8);
            }else {
                initDbBean(item);
            }
        }else if (item.getOnlineStatus() == 1){
            item.setStatus(9);
        }else if (item.getOnlineStatus() == 2){
            item.setStatus(10);
        }else {
            item.setStatus(12);
        }
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recommend_focus_game_item, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {

        // RecyclerView only binds positions below getItemCount, which is capped at one, so this
        // reads the first bean.
        final RecomTopResult.KeygameVoBean item = getDataList().get(position);

        holder.tvTitle.setText(item.getTitle());
        holder.tvName.setText(item.getGamename());
        // The second tag gets a separator prefix so both tags read as one line. With one tag,
        // tvTag2 is left empty.
        holder.tvTag1.setText("");
        holder.tvTag2.setText("");
        if (item.getTagList() != null && item.getTagList().size() > 0) {
            holder.tvTag1.setText(item.getTagList().get(0));
            if (item.getTagList().size() > 1){
                holder.tvTag2.setText("  |  "+item.getTagList().get(1));
            }
        }

        holder.tvNewServer.setText(item.getOpenServerTimeStr());
        // An empty icon URL loads the default drawable instead, so the row never shows an unset
        // icon.
        if (StringUtil.isEmpty(item.getGameicon())) {
            Glide.with(mContext)
                    .load_7(R.drawable.classify_list_default)
                    .apply(requestOptions)
                    .into(holder.ivImg);
        } else {
            Glide.with(mContext)
                    .load_4(item.getGameicon())
                    .apply(requestOptions)
                    .into(holder.ivImg);
        }
        // The background image has no fallback; whatever images returns is loaded as given.
        Glide.with(mContext)
                .load_4(item.getImages())
                .apply(requestOptions)
                .into(holder.ivBg);

        // A discount of 0 or 1 hides the badge. Other values are shown multiplied by ten, so 0.75
        // prints as 7.5 or 7.50 depending on DiscountUtils.isOneDecimalPlace.
        if (item.getDiscount() == 0 || item.getDiscount() == 1) {
            holder.ll_discount.setVisibility(View.GONE);
        } else {
            holder.ll_discount.setVisibility(View.VISIBLE);
            if (DiscountUtils.isOneDecimalPlace((float) item.getDiscount())){
                holder.tvDiscount.setText(String.format("%.1f", item.getDiscount()*10));
            }else {
                holder.tvDiscount.setText(String.format("%.2f", item.getDiscount()*10));
            }
        }

        // When activity tags exist, the tag row replaces the short description; otherwise the
        // description is shown and the tag row hidden.
        if (item.getActivityTagList() != null && item.getActivityTagList().size() > 0){
            holder.ol_tag.setVisibility(View.VISIBLE);
            holder.tvIntro.setVisibility(View.GONE);
            // Clears labels left by an earlier bind of this recycled row before adding new ones.
            holder.ol_tag.removeAllViews();
            for (RecomTopResult.KeygameVoBean.ActivityTagListBean tagListBean : item.getActivityTagList()) {
                // At most three labels are added, and later tags are dropped.
                if (holder.ol_tag.getChildCount() >= 3){
                    break;
                }
                TextView textView = new TextView(mContext);
                if (holder.ol_tag.getChildCount() >= 3){
                    break;
                }
                // Tag type 1 gets the red style, and every other type gets the gray one.
                if (tagListBean.getActivityTagType() == 1){
                    textView.setBackgroundResource(R.drawable.bg_round_2_red);
                    textView.setTextColor(mContext.getResources().getColor(R.color.red5));
                }else {
                    textView.setBackgroundResource(R.drawable.bg_round_2_gray5);
                    textView.setTextColor(mContext.getResources().getColor(R.color.txt_gray1));
                }
                // setPadding takes pixels, so this spacing does not scale with screen density.
                textView.setPadding(14, 0, 14, 3);
                textView.setGravity(Gravity.CENTER);
                textView.setText(tagListBean.getActivityTagName());
                if (ActivityNavigator.isLargeScreen()){
                    // On large screens the text size is the window width divided by 107, so a
                    // 1070-wide window gives 10. The cast requires mContext to be an Activity.
                    textView.setTextSize(ScreenTools.getWindowsWidth((Activity) mContext) / 107);
                }else {
                    textView.setTextSize(10);
                }
                holder.ol_tag.addView(textView);
            }
        }else {
            holder.tvIntro.setVisibility(View.VISIBLE);
            holder.tvIntro.setText(item.getShortdesc());
            holder.ol_tag.setVisibility(View.GONE);
        }

        // Any non-zero openServerFirst shows the server badge.
        if (item.getOpenServerFirst() != 0){
            holder.ivServer.setVisibility(View.VISIBLE);
        }else {
            holder.ivServer.setVisibility(View.GONE);
        }

        // The base adapter sets the download button's state and click handling, keyed by position.
        setUpDownloadStatus(holder.btnDownload, position);
        holder.btnDownload.setOnClickListener(getOnClickListener(position));
        // Link type 0 hides the active button. Any other type forwards the link type, jump URL and
        // subject type to listAdapter and records a focus-active click.
        if (item.getLinkType() == 0){
            holder.btnActive.setVisibility(View.GONE);
        }else {
            holder.btnActive.setVisibility(View.VISIBLE);
            holder.btnActive.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listAdapter.handleLinkAction(item.getLinkType(),item.getJumpurl(),item.getSubjectType());
                    AccountUtils.trackFocusActiveClick(mContext, item.getClassifygameId(), item.getGamename(), tabId, tabName);
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens game details with the classified game id and a fixed platformId of 0, then
                // records the game click.
                Intent intent = new Intent(mContext, GameInfoActivity.class);
                intent.putExtra("gameId", item.getClassifygameId());
                intent.putExtra("platformId", 0);
                mContext.startActivity(intent);
                if (item !=null){
                    AccountUtils.trackFocusGameClick(mContext, item.getClassifygameId(), item.getGamename(), tabId, item.getIsBtGame(),  tabName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 1 for any non-empty list and 0 for a null or empty one, so only the first bean
        // is ever displayed.
        return getDataList() != null && getDataList().size() > 0 ? 1 : 0;
    }

    @Override
    public void growinIo(DownloadTask tbean, int position, String btnAction) {
        // Builds one event from the common properties plus game, button action, tab and platform
        // fields. If any put throws JSONException, the trace is printed and track is never called.
        final GrowingIO growingIO = GrowingIO.getInstance();
        final JSONObject json = new JSONObject();
        try {
            TrackingUtils.putCommonProperties(mContext, json);
            json.put("Buff_classified_id", tbean.getClassifygameId());
            json.put("Buff_classifed_name", tbean.getGamename());
            json.put("Buff_download_button_operation_type", btnAction);
            json.put("Buff_homePage_TAB_id", tabId);
            json.put("Buff_homePage_TAB_name", tabName);
            json.put("Buff_platfromId", tbean.getPlatformId());
            growingIO.track("home_focus_game_donwload_clicks", json);
            LogUtils.d("GrowIO", "首页-重点游戏区-下载按钮-点击数" + btnAction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canDrawProgress() {
        // Fixed to true for this adapter, whatever the bean or download state.
        return true;
    }
}
