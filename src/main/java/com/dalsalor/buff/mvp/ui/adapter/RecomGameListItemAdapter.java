/*
 * Shows the games of one recommendation card as rows and reports taps on them to GrowingIO.
 * getItemViewType puts position 0 into the top layout, which also carries a blurred background
 * from bgUrl, and every later position into the bottom layout. onBindViewHolder fills both layouts
 * from the same fields of gameList. The download button's state and click action come from the
 * ADownloadAdapter base through setUpDownloadStatus and getOnClickListener. prepareDownloadBean,
 * reached through initDownloadBean, copies a game's card fields into its download-task fields. The
 * card, tab and background values used by binding and tracking are set by the constructor and
 * replaced together by updateData.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.app.utils.GameDownloadListener;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.transform.BlurTransformation;
import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.buff.mvp.model.entity.RecommendListResult;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.AlwaysMarqueeTextView;
import com.dalsalor.common.widget.AutoWeightImageView;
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
 * 推荐页面卡片列表
 */
public class RecomGameListItemAdapter extends ADownloadAdapter {

    /**
     * Kept alongside the base class's mContext. This one inflates rows, feeds tracking and starts
     * the detail activity.
     */
    Context context;
    /**
     * Read by getItemCount and by every bind. updateData also hands the new list to setDataList,
     * so the base adapter gets the same list.
     */
    List<RecommendListResult.DataPageBean.ResultBean.CardGameListBean> gameList;

    /**
     * Card, tab and background values are read at bind or click time. After updateData, both
     * redrawn rows and later tap events therefore use the new values.
     */
    int cardId;
    /**
     * Icon loads use options, which set an error drawable and cache all variants on disk.
     * bgOptions only blurs the top row's background.
     */
    RequestOptions options;
    RequestOptions bgOptions;
    long initTime;

    private GameDownloadListener downloadListener;
    String bgUrl;
    /**
     * The constructor always overwrites the initial 1 and the empty name.
     */
    private int tabId = 1;
    private String tabName = "";

    /**
     * Returns 0 for every type. onBindViewHolder indexes gameList directly by adapter position,
     * which matches having no head rows.
     */
    @Override
    protected int getHeadCount(int type) {
        return 0;
    }

    /**
     * Every task the base class passes here must be a CardGameListBean, or the cast throws
     * ClassCastException.
     */
    @Override
    protected void initDownloadBean(DownloadTask task) {
        prepareDownloadBean((RecommendListResult.DataPageBean.ResultBean.CardGameListBean) task);
    }

    /**
     * Sends the download-button tap event with the card, tab and game fields. The position goes in
     * as given, whereas the row-tap event adds 1. If any put throws JSONException, the stack trace
     * is printed and the event is not tracked.
     */
    @Override
    public void growinIo(DownloadTask item, int position, String downloadName) {  //埋点
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            TrackingUtils.putCommonProperties(context, jsonObject);

            jsonObject.put("Buff_list_card_position", position);//卡片列表区-卡片的position
            jsonObject.put("Buff_download_button_operation_type", downloadName);//点击类型
            jsonObject.put("Buff_card_id", cardId);//卡片id
            jsonObject.put("Buff_homePage_TAB_id", tabId);//首页tab id
            jsonObject.put("Buff_homePage_TAB_name", tabName);//首页tab名
            jsonObject.put("Buff_classified_id", item.getClassifygameId());//**游戏ID
            jsonObject.put("Buff_classifed_name", item.getGamename());//游戏名
            LogUtils.d("GrowIO", "首页-卡片列表区-卡片列表-点击数");
            growingIO.track("home_page_card_list_download_btn_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides storing the arguments, builds both Glide option sets once so that every bind reuses
     * them.
     */
    public RecomGameListItemAdapter(Context context, List<RecommendListResult.DataPageBean.ResultBean.CardGameListBean> gameList, GameDownloadListener downloadListener, int cardId, int tabId, String tabName, String bgUrl) {
        super(context, gameList);
        this.context = context;
        this.cardId = cardId;
        this.gameList = gameList;
        this.downloadListener = downloadListener;
        this.tabId = tabId;
        this.tabName = tabName;
        this.bgUrl = bgUrl;
        options = new RequestOptions();
        bgOptions = RequestOptions.bitmapTransform(
                new BlurTransformation(mContext));
        // Glide's RequestOptions setters modify this object in place, so their return values need
        // not be assigned.
        options.error(R.drawable.classify_list_default).diskCacheStrategy(DiskCacheStrategy.ALL);
        initTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Replaces the list, listener, card, tab and background together, then redraws every row. The
     * context and Glide options stay as the constructor set them.
     */
    public void updateData(List<RecommendListResult.DataPageBean.ResultBean.CardGameListBean> gameList, GameDownloadListener downloadListener, int cardId, int tabId, String tabName, String bgUrl) {
        this.cardId = cardId;
        this.gameList = gameList;
        this.downloadListener = downloadListener;
        this.tabId = tabId;
        this.tabName = tabName;
        this.bgUrl = bgUrl;
        setDataList(gameList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return gameList != null ? gameList.size() : 0;
    }


    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns 0 only for position 0.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recom_game_list_top_item, parent, false);
            return new TopViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recom_game_list_bottom_item, parent, false);
            return new BottomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopViewHolder) {
            final TopViewHolder viewHolder = (TopViewHolder) holder;
            // bgUrl belongs to the whole card, so the same blurred image loads regardless of
            // position, but only the top row shows it.
            Glide.with(context).load(bgUrl).apply(bgOptions).into(viewHolder.ivBg);
            viewHolder.tvName.setText(gameList.get(position).getGamename());
            // Both tags are cleared first. Otherwise a recycled holder would keep the previous
            // game's tags when the new game has fewer than two.
            viewHolder.tvTag1.setText("");
            viewHolder.tvTag2.setText("");
            // Only the first two tags are shown, and the second gets the separator prefix. For
            // example, tags [RPG, Card] show RPG and '  |  Card'.
            if (gameList.get(position).getTagList() != null && gameList.get(position).getTagList().size() > 0) {
                viewHolder.tvTag1.setText(gameList.get(position).getTagList().get(0));
                if (gameList.get(position).getTagList().size() > 1) {
                    viewHolder.tvTag2.setText("  |  " + gameList.get(position).getTagList().get(1));
                }
            }

            viewHolder.tvNewServer.setText(gameList.get(position).getOpenServerTimeStr());
            // An empty icon URL loads the default drawable directly. A URL that fails to load gets
            // the same drawable through options.error.
            if (StringUtil.isEmpty(gameList.get(position).getGameicon())) {
                Glide.with(mContext).load(R.drawable.classify_list_default).apply(options).into(viewHolder.ivImg);
            } else {
                Glide.with(mContext).load(gameList.get(position).getGameicon()).apply(options).into(viewHolder.ivImg);

            }
            // A discount of 0 or 1 hides the discount block. Any other value is shown multiplied
            // by ten, with one decimal when DiscountUtils.isOneDecimal says so and two decimals
            // otherwise. For example, 0.85 formatted with two decimals prints 8.50.
            if (gameList.get(position).getDiscount() == 0 || gameList.get(position).getDiscount() == 1) {
                viewHolder.ll_discount.setVisibility(View.GONE);
            } else {
                viewHolder.ll_discount.setVisibility(View.VISIBLE);
                if (DiscountUtils.isOneDecimal((float) gameList.get(position).getDiscount()))
                    viewHolder.tvDiscount.setText(String.format("%.1f", gameList.get(position).getDiscount() * 10));
                else
                    viewHolder.tvDiscount.setText(String.format("%.2f", gameList.get(position).getDiscount() * 10));
            }

            // When activity tags exist they replace the short description, and otherwise the
            // description shows, so exactly one of the two is visible.
            if (gameList.get(position).getActivityTagList() != null && gameList.get(position).getActivityTagList().size() > 0) {
                viewHolder.olTag.setVisibility(View.VISIBLE);
                viewHolder.tvIntro.setVisibility(View.GONE);
                // Old tag views from a recycled row are removed before new ones are added. The
                // loop stops once three are present, so any further tags are dropped.
                viewHolder.olTag.removeAllViews();
                for (RecommendListResult.DataPageBean.ResultBean.CardGameListBean.ActivityTagListBean activityTagListBean : gameList.get(position).getActivityTagList()) {
                    if (viewHolder.olTag.getChildCount() >= 3) {
                        break;
                    }
                    TextView textView = new TextView(mContext);
                    // Type 1 gets red styling. Every other type, including unknown ones, gets
                    // gray.
                    if (activityTagListBean.getActivityTagType() == 1) {
                        textView.setBackgroundResource(R.drawable.bg_round_2_red);
                        textView.setTextColor(mContext.getResources().getColor(R.color.red5));
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_round_2_gray5);
                        textView.setTextColor(mContext.getResources().getColor(R.color.txt_gray1));
                    }
                    // These padding values are in pixels, not dp.
                    textView.setPadding(14, 0, 14, 3);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(activityTagListBean.getActivityTagName());
                    // With scaling on, the size is the window width divided by 107. A
                    // 1080-pixel-wide window gives about 10, the same as the fixed size. The cast
                    // requires mContext to be an Activity.
                    if (ActivityNavigator.shouldScaleTextSize()) {
                        textView.setTextSize(ScreenTools.getWindowsWidth((Activity) mContext) / 107);
                    } else {
                        textView.setTextSize(10);
                    }
                    viewHolder.olTag.addView(textView);
                }
            } else {
                viewHolder.olTag.setVisibility(View.GONE);
                viewHolder.tvIntro.setVisibility(View.VISIBLE);
                viewHolder.tvIntro.setText(gameList.get(position).getShortdesc());
            }

            // Any non-zero openServerFirst shows the server badge.
            if (gameList.get(position).getOpenServerFirst() != 0) {
                viewHolder.ivServer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivServer.setVisibility(View.GONE);
            }
            // Both the button's appearance and its click action for this position come from the
            // base class.
            setUpDownloadStatus(viewHolder.btnDownload, position);
            viewHolder.btnDownload.setOnClickListener(getOnClickListener(position));

        } else {
            final BottomViewHolder viewHolder = (BottomViewHolder) holder;
            // Bottom rows repeat the top-row binding except for the background image and the
            // empty-icon check.
            viewHolder.tvName.setText(gameList.get(position).getGamename());
            viewHolder.tvTag1.setText("");
            viewHolder.tvTag2.setText("");
            if (gameList.get(position).getTagList() != null && gameList.get(position).getTagList().size() > 0) {
                viewHolder.tvTag1.setText(gameList.get(position).getTagList().get(0));
                if (gameList.get(position).getTagList().size() > 1) {
                    viewHolder.tvTag2.setText("  |  " + gameList.get(position).getTagList().get(1));
                }
            }

            viewHolder.tvNewServer.setText(gameList.get(position).getOpenServerTimeStr());

            // There is no empty-URL check here, so the default drawable appears only through
            // options.error.
            Glide.with(mContext).load(gameList.get(position).getGameicon()).apply(options).into(viewHolder.ivImg);
            if (gameList.get(position).getDiscount() == 0 || gameList.get(position).getDiscount() == 1) {
                viewHolder.ll_discount.setVisibility(View.GONE);
            } else {
                viewHolder.ll_discount.setVisibility(View.VISIBLE);
                if (DiscountUtils.isOneDecimal((float) gameList.get(position).getDiscount()))
                    viewHolder.tvDiscount.setText("" + String.format("%.1f", gameList.get(position).getDiscount() * 10));
                else
                    viewHolder.tvDiscount.setText("" + String.format("%.2f", gameList.get(position).getDiscount() * 10));
            }

            if (gameList.get(position).getActivityTagList() != null && gameList.get(position).getActivityTagList().size() > 0) {
                viewHolder.olTag.setVisibility(View.VISIBLE);
                viewHolder.tvIntro.setVisibility(View.GONE);
                viewHolder.olTag.removeAllViews();
                for (RecommendListResult.DataPageBean.ResultBean.CardGameListBean.ActivityTagListBean activityTagListBean : gameList.get(position).getActivityTagList()) {
                    if (viewHolder.olTag.getChildCount() >= 3) {
                        break;
                    }
                    TextView textView = new TextView(mContext);
                    if (activityTagListBean.getActivityTagType() == 1) {
                        textView.setBackgroundResource(R.drawable.bg_round_2_red);
                        textView.setTextColor(mContext.getResources().getColor(R.color.red5));
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_round_2_gray5);
                        textView.setTextColor(mContext.getResources().getColor(R.color.txt_gray1));
                    }
                    textView.setPadding(14, 0, 14, 3);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(activityTagListBean.getActivityTagName());
                    if (ActivityNavigator.shouldScaleTextSize()) {
                        textView.setTextSize(ScreenTools.getWindowsWidth((Activity) mContext) / 107);
                    } else {
                        textView.setTextSize(10);
                    }
                    viewHolder.olTag.addView(textView);
                }
            } else {
                viewHolder.olTag.setVisibility(View.GONE);
                viewHolder.tvIntro.setVisibility(View.VISIBLE);
                viewHolder.tvIntro.setText(gameList.get(position).getShortdesc());
            }

            if (gameList.get(position).getOpenServerFirst() != 0) {
                viewHolder.ivServer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivServer.setVisibility(View.GONE);
            }
            setUpDownloadStatus(viewHolder.btnDownload, position);
            viewHolder.btnDownload.setOnClickListener(getOnClickListener(position));

        }
        // Set on every bind, so a recycled row opens the game that was at this position when the
        // row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before the custom event below is built.
                VdsAgent.onClick(this, view);
                //埋点
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    TrackingUtils.putCommonProperties(context, jsonObject);

                    // Logged 1-based here, unlike the download-button event.
                    jsonObject.put("Buff_list_card_position", position + 1);//卡片列表区-卡片的position
                    jsonObject.put("Buff_card_id", cardId);//卡片id
                    jsonObject.put("Buff_homePage_TAB_id", tabId);//首页tab id
                    jsonObject.put("Buff_homePage_TAB_name", tabName);//首页tab名
                    // The template type is added only for games that have a download object.
                    if (gameList.get(position).getGameDownObj() != null)
                        jsonObject.put("Buff_detail_page_template_type", gameList.get(position).getIsBtGame());//详情页模板类型
                    jsonObject.put("Buff_classified_id", gameList.get(position).getClassifygameId());//**游戏ID
                    jsonObject.put("Buff_classifed_name", gameList.get(position).getGamename());//游戏名
                    LogUtils.d("GrowIO", "首页-卡片列表区-卡片列表-点击数");
                    growingIO.track("home_page_card_list_clicks", jsonObject);
                } catch (JSONException e) {
                    // A failed put skips the event but still opens the detail screen below.
                    e.printStackTrace();
                }

                // platformId is always 0 from this list. gameId is the same id sent as
                // Buff_classified_id.
                Intent intent = new Intent(context, GameInfoActivity.class);
                intent.putExtra("gameId", gameList.get(position).getClassifygameId());
                intent.putExtra("platformId", 0);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Holder for position 0. ButterKnife.bind fills these package-private fields through the
     * generated binding, and every annotated id must exist in the top layout.
     */
    static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        AutoWeightImageView ivBg;
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.iv_server)
        ImageView ivServer;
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
        @BindView(R.id.ol_tag)
        OrderLayout olTag;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for all later positions. It has the same fields as the top holder minus the
     * background image.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.iv_server)
        ImageView ivServer;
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
        @BindView(R.id.ol_tag)
        OrderLayout olTag;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Sets the status from onlineStatus (1 gives 9, 2 gives 10) and copies the icon. With a
     * download object, it copies the platform id, game id and URL, then either forces status 8 for
     * game type 3 or leaves the rest to initDbBean. Without one, it sets the status from
     * onlineStatus again and uses 12 for any other value. For example, onlineStatus 1 with game
     * type 3 ends at 8, not 9.
     */
    protected void prepareDownloadBean(RecommendListResult.DataPageBean.ResultBean.CardGameListBean data) {
        if(data.getOnlineStatus() == 1) {
            data.setStatus(9);
        } else if(data.getOnlineStatus() == 2) {
            data.setStatus(10);
        }
        data.setIcon(data.getGameicon());
        if(data.getGameDownObj() != null) {
            data.setPlatformId(data.getGameDownObj().getPlatformId());
            data.setPfGameId(data.getGameDownObj().getPfgameId());
            data.setUrl(data.getGameDownObj().getGameDownUrl());

            // Type 3 overrides the status set above and skips initDbBean.
            if (data.getGameDownObj().getGameType() == 3)
                data.setStatus(8);
            else
                initDbBean(data);
        }else{         // 兼容该游戏无安卓包
            if(data.getOnlineStatus() == 1){
                data.setStatus(9);
            } else if(data.getOnlineStatus() == 2){
                data.setStatus(10);
            } else {
                data.setStatus(12);
            }
        }
    }

    /**
     * Only the first row gets type 0 and the top layout. Every other position is 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
