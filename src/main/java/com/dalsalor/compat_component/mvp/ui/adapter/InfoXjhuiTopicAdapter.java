/*
 * Feeds a RecyclerView on a topic page from one XjhuiSubjectResult: each entry of
 * subject.getData().getContentList() becomes a row chosen by its type string, and one footer row
 * follows the last entry. getItemViewType maps the type to a number, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder turns the entry's untyped data into a bean through a
 * Gson round trip, then fills the views and the click handlers. Game rows also feed the download
 * logic inherited from ADownloadAdapter through initDownloadBean, setUpDownloadStatus and
 * getOnClickListener, and many taps send analytics events through AbstractGrowingIO. The subject
 * field must be set from outside before the list shows any rows; the code here never assigns it.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Che;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.mvp.model.entity.AccountTransactionResult;
import com.dalsalor.compat_component.mvp.model.entity.ActivityTag;
import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import com.dalsalor.compat_component.mvp.model.entity.NewSubjectResult;
import com.dalsalor.compat_component.mvp.model.entity.SubjectResult;
import com.dalsalor.compat_component.mvp.model.entity.TopicToActiveEntity;
import com.dalsalor.compat_component.mvp.model.entity.TopicToTopicEntity;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.compat_component.mvp.ui.activity.BuyAccountActivity;
import com.dalsalor.compat_component.mvp.ui.activity.GameCollectionTopicActivity;
import com.dalsalor.compat_component.mvp.ui.activity.GoodsDetailActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RebateInfoActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.GameItemViewHolder;
import com.dalsalor.data_component.bean.GameSource;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.jess.arms.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import navigator.GameNavigator;
import numbers.DecimalUtils;
import tracking.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoXjhuiTopicAdapter extends ADownloadAdapter {

    /**
     * 0 selects the multi-game topic event names in the game-row click tracking; any other value
     * selects the game-collection event names.
     */
    public final int listType;
    public final Context context;
    /**
     * Holds the page data that every row reads; getItemCount treats a null subject, a null data
     * object or a null content list as an empty list.
     */
    public XjhuiSubjectResult subject;
    /**
     * One Gson instance serves every toJson/fromJson round trip that turns a content entry's
     * untyped data into a typed bean.
     */
    public final Gson gson;
    public final AppComponent appComponent;
    /**
     * Taken from the app component once; game, trade and prop rows load their images through it,
     * while topic and h5 rows call Glide directly.
     */
    public final ImageLoader imageLoader;

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    /**
     * @param type 0:多游戏专题    1：游戏合集
     */
    public InfoXjhuiTopicAdapter(@NonNull BaseActivity context, int type) {
        super(context);
        // The context is used both to start activities from row taps and to inflate the rows other
        // than game rows.
        this.context = context;
        listType = type;
        new RequestOptions().transform(new RoundedCornersTransformation()).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);
        gson = new Gson();
        // The application context must be the App class, otherwise this cast throws
        // ClassCastException while the adapter is being built.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getItemCount() {
        // Counts one row per content entry plus the footer; for example, 5 entries give 6 rows,
        // with the footer at position 5. Any null link in the chain gives 0, so no footer is shown
        // either.
        if(subject!=null&&subject.getData()!=null&&subject.getData().getContentList()!=null) {
            return subject.getData().getContentList().size() + 1;
        }else{
            return 0;
        }
    }

    @Override
    public void growinIo(DownloadTaskEntity t, int pos, String operation) {
        // Only entries of type "game" are tracked; the entry is read from the inherited
        // getDataList() at the same position.
        if (!"game".equals(((NewSubjectResult)getDataList().get(pos)).getType())) return;
        // Serializing the entry's data and parsing it back maps the untyped data object onto a
        // SubjectRelGameVoListBean by field name.
        SubjectResult.SubjectRelGameVoListBean subjectRelGameVoListBean = gson.fromJson(gson.toJson(((NewSubjectResult)getDataList().get(pos)).getData()), SubjectResult.SubjectRelGameVoListBean.class);
        AbstractGrowingIO vdsAgent = AbstractGrowingIO.getInstance();
        JSONObject params = new JSONObject();
        TrackingHelper.addCommonProperties(context,params);
        // Both track calls sit inside this try, so one failed put skips the event completely.
        try {
            params.put("Buff_classified_id", subjectRelGameVoListBean.getClassifygameId());
            params.put("Buff_classified_name", subjectRelGameVoListBean.getGamename());
            params.put("Buff_download_button_operation_type", operation);
            // subject.getData() is dereferenced here, so this event path needs the subject to be
            // loaded.
            params.put("Buff_topic_page_id", subject.getData().getId());
            if (subjectRelGameVoListBean.getGameDownObj() != null) {
                params.put("Buff_game_id", subjectRelGameVoListBean.getGameDownObj().getPfgameId());
                params.put("Buff_game_name", subjectRelGameVoListBean.getGameDownObj().getPfgamename());
                params.put("Buff_platfromId", subjectRelGameVoListBean.getGameDownObj().getPlatfgameId());
                // With a download object, the click is tracked only when the task status is not 6;
                // without one, it is always tracked with ids of 0 and an empty name.
                if (t.getStatus() != 6) {
                    vdsAgent.track("games_Set_download_btn_clicks", params);
                    LogUtils.d("GrowIO", "游戏合集-下载按钮-点击数" + operation);
                }
            } else {
                params.put("Buff_game_id", 0);
                params.put("Buff_game_name", "");
                params.put("Buff_platfromId", 0);
                vdsAgent.track("games_Set_download_btn_clicks", params);
                LogUtils.d("GrowIO", "游戏合集-下载按钮-点击数" + operation);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDownloadBean(DownloadTaskEntity downloadTaskEntity) {
        // The cast requires every entity passed here to be a NewSubjectResult; entries that are
        // null, have no data or are not of type "game" keep their state untouched.
        NewSubjectResult newSubjectResult = (NewSubjectResult) downloadTaskEntity;
        if (newSubjectResult == null || newSubjectResult.getData() == null || !"game".equals(newSubjectResult.getType())) {
            return;
        }
        SubjectResult.SubjectRelGameVoListBean subjectRelGameVoListBean = gson.fromJson(gson.toJson(newSubjectResult.getData()),SubjectResult.SubjectRelGameVoListBean.class);
        // Online status 1 maps to status 9 and 2 maps to status 10 up front, so initDbBean below
        // runs with that status already set; other online values leave the status as it was.
        if (subjectRelGameVoListBean.getOnlineStatus() == 1) {
            newSubjectResult.setStatus(9);
        } else if (subjectRelGameVoListBean.getOnlineStatus() == 2) {
            newSubjectResult.setStatus(10);
        }
        newSubjectResult.setClassifygameId(subjectRelGameVoListBean.getClassifygameId());
        // With a download object, the entry copies the icon, name, ids and URL, and then game type
        // 3 forces status 8 whatever the online status; any other game type hands the entry to the
        // inherited initDbBean.
        if (subjectRelGameVoListBean.getGameDownObj() != null) {
            newSubjectResult.setIcon(subjectRelGameVoListBean.getGameicon());
            newSubjectResult.setGamename(subjectRelGameVoListBean.getGamename());
            newSubjectResult.setPlatformId(subjectRelGameVoListBean.getGameDownObj().getPlatfgameId());
            newSubjectResult.setPfGameId(subjectRelGameVoListBean.getGameDownObj().getPfgameId());
            newSubjectResult.setUrl(subjectRelGameVoListBean.getGameDownObj().getGameDownUrl());
            if (subjectRelGameVoListBean.getGameDownObj().getGameType() == 3) {
                newSubjectResult.setStatus(8);
            } else {
                initDbBean(newSubjectResult);
            }
        } else {
            // Without a download object, the status is settled here alone; for example, online
            // status 0 gives 12, 1 gives 9 and 2 gives 10.
            if (subjectRelGameVoListBean.getOnlineStatus() == 1) {
                newSubjectResult.setStatus(9);
            } else if (subjectRelGameVoListBean.getOnlineStatus() == 2) {
                newSubjectResult.setStatus(10);
            } else {
                newSubjectResult.setStatus(12);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last entry is the footer (type 6). The subject is not
        // null-checked here because RecyclerView asks only for positions below getItemCount, which
        // is 0 when any link in the chain is null.
        if (position == subject.getData().getContentList().size()) {
            return 6;
        } else {
            switch (subject.getData().getContentList().get(position).getType()) {
                case "game":
                    //游戏
                    return 1;

                case "activity":
                    //福利
                    return 2;

                case "text":
                    //文字
                    return 3;

                case "trade":
                    //交易区
                    return 4;

                case "subject":
                    //跳转专题
                    return 7;

                case "h5":
                    //跳转h5链接
                    return 8;
                // Any type string not listed falls back to 5, the market prop row, so a new
                // content type renders with the prop layout unless a case is added. A null type
                // string makes the switch throw NullPointerException.
                default:
                    return 5;
            }
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The size is guarded the same way getItemCount guards it, and prints 0 when any link in
        // the chain is null.
        LogUtils.d("onCreateViewHolder:", "viewType:" + viewType + "size:" + (subject != null && subject.getData() != null && subject.getData().getContentList() != null ? subject.getData().getContentList().size() : 0));
        if (viewType == 1) {
            // Game rows use the shared GameItemViewHolder and the inherited mContext; the other
            // rows inflate with the context field.
            return new GameItemViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_topic_more_list, parent, false));
        } else if (viewType == 2) {
            return new ViewActivityHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_margin_rebate, parent, false));
        } else if (viewType == 3) {
            return new ViewTextHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_text, parent, false));
        } else if (viewType == 4) {
            return new ViewTradeHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_account_transaction, parent, false));
        } else if (viewType == 5) {
            return new ViewPropHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_market_prop, parent, false));
        } else if (viewType == 7) {
            // Types 7 and 8 inflate the same item_topic_topic layout, into ViewTopicHolder and
            // ViewActiveHolder respectively, so both holders bind the same ids.
            return new ViewTopicHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_topic, parent, false));
        } else if (viewType == 8) {
            return new ViewActiveHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_topic, parent, false));
        } else if (viewType == 6) {
            return new ViewFootHolder(LayoutInflater.from(context).inflate(R.layout.topic_foot, parent, false));
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        // Holders are told apart with instanceof rather than by view type, so each branch below
        // matches exactly one holder class made in onCreateViewHolder.
        if (viewHolder instanceof GameItemViewHolder) {
            // gameBean is final because the click listener below captures it; a recycled holder
            // gets a new listener with the new bean on every bind.
            final SubjectResult.SubjectRelGameVoListBean gameBean = gson.fromJson(gson.toJson(subject.getData().getContentList().get(position).getData()), SubjectResult.SubjectRelGameVoListBean.class);
            GameItemViewHolder holder = (GameItemViewHolder) viewHolder;
            float discount = gameBean.getDiscount();
            // A discount of exactly 0 or 1 hides the badge; any other value is shown times ten,
            // for example 0.8 as 8.0 under the one-decimal format, or 0.85 as 8.50 under the
            // two-decimal format, with DecimalUtils.hasOneDecimal choosing which format applies.
            if (discount != 0 && discount != 1) {
                holder.discountText.setVisibility(View.VISIBLE);
                holder.discountLayout.setVisibility(View.VISIBLE);
                if (DecimalUtils.hasOneDecimal(discount)) {
                    holder.discountText.setText(String.format("%.1f", discount * 10));
                } else {
                    holder.discountText.setText(String.format("%.2f", discount * 10));
                }
            } else {
                holder.discountText.setVisibility(View.GONE);
                holder.discountLayout.setVisibility(View.GONE);
            }
            holder.gameName.setGameName(gameBean.getRealGamename(), gameBean.getSuffixGamename());
            if (gameBean.getOpenServerFirst() != 0) {
                holder.openServerFirst.setVisibility(View.VISIBLE);
            } else {
                holder.openServerFirst.setVisibility(View.GONE);
            }
            // These four views are reset to GONE on every bind because holders are recycled; later
            // steps show some of them again when this game needs them.
            holder.openServerTime.setVisibility(View.GONE);
            holder.tagText.setVisibility(View.GONE);
            holder.shortDesc.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
            // Tags of type 1 and type 2 are gathered in two passes, so every type 1 tag comes
            // before any type 2 tag; tags of any other type are dropped.
            List<String> typeOneTags = new ArrayList<>();
            List<String> typeTwoTags = new ArrayList<>();
            List<ActivityTag> activityTagList = gameBean.getActivityTagList();
            if (activityTagList != null) {
                for (ActivityTag tag : activityTagList) {
                    if (tag.getActivityTagType() == 1) {
                        typeOneTags.add(tag.getActivityTagName());
                    }
                }
                for (ActivityTag tag : activityTagList) {
                    if (tag.getActivityTagType() == 2) {
                        typeTwoTags.add(tag.getActivityTagName());
                    }
                }
                // All three slots start hidden, and only a slot that receives a tag is shown
                // again.
                holder.activityTag1.setVisibility(View.GONE);
                holder.activityTag2.setVisibility(View.GONE);
                holder.activityTag3.setVisibility(View.GONE);
                // type 1 tags first, then type 2 tags
                List<ActivityTag> sortedTags = new ArrayList<>();
                for (String name : typeOneTags) {
                    sortedTags.add(new ActivityTag(name, 1));
                }
                for (String name : typeTwoTags) {
                    sortedTags.add(new ActivityTag(name, 2));
                }
                String joinedTags = "";
                // Only the first three sorted tags get a slot; joinedTags grows by one name per
                // pass, so at the third slot it holds the first three names together.
                for (int j = 0; j < sortedTags.size(); j++) {
                    ActivityTag tag = sortedTags.get(j);
                    String tagName = tag.getActivityTagName();
                    joinedTags = joinedTags + tagName;
                    boolean typeOne = tag.isTypeOne();
                    if (j == 0) {
                        GameItemViewHolder.setTagStyle(holder.activityTag1, typeOne);
                        holder.activityTag1.setVisibility(View.VISIBLE);
                        holder.activityTag1.setText(tagName);
                    } else if (j == 1) {
                        GameItemViewHolder.setTagStyle(holder.activityTag2, typeOne);
                        holder.activityTag2.setVisibility(View.VISIBLE);
                        holder.activityTag2.setText(tagName);
                    } else if (j == 2) {
                        GameItemViewHolder.setTagStyle(holder.activityTag3, typeOne);
                        holder.activityTag3.setVisibility(View.VISIBLE);
                        holder.activityTag3.setText(tagName);
                        // hide the third tag when all tags together are too long
                        if (joinedTags.length() > 15) {
                            holder.activityTag3.setVisibility(View.GONE);
                        }
                    }
                }
                // The short description stands in for the tags only when the list is present but
                // empty; a list that holds only tags of other types shows neither.
                if (activityTagList.size() == 0) {
                    holder.shortDesc.setText(gameBean.getShortdesc());
                    holder.shortDesc.setVisibility(View.VISIBLE);
                }
            }
            List<String> tagList = gameBean.getTagList();
            // Only the first entry of tagList is shown, in tagText.
            if (Che.ck(tagList, 0).OK()) {
                holder.tagText.setText(tagList.get(0));
                holder.tagText.setVisibility(View.VISIBLE);
            }
            String openServerTimeStr = gameBean.getOpenServerTimeStr();
            if (!TextUtils.isEmpty(openServerTimeStr)) {
                holder.openServerTime.setVisibility(View.VISIBLE);
                // The three leading spaces are added only under the same check that shows tagText,
                // so the time is padded only when tagText is visible too.
                if (Che.ck(tagList, 0).OK()) {
                    holder.openServerTime.setText("   " + openServerTimeStr);
                } else {
                    holder.openServerTime.setText(openServerTimeStr);
                }
            }
            if (!TextUtils.isEmpty(gameBean.getGameicon())) {
                // Images load against the current activity when the app manager has one, and
                // otherwise against the application, so a load can start even with no activity in
                // front.
                Context main = appComponent.appManager().getCurrentActivity() == null ? appComponent.application(): appComponent.appManager().getCurrentActivity();
                imageLoader.loadImage(main, ImageConfigImpl.builder().url(gameBean.getGameicon()).placeholder(R.drawable.ic_game_loading).errorPic(R.drawable.classify_list_default).imageView(holder.gameIcon).build());
            } else {
                // An empty or null icon URL shows the default drawable directly instead of going
                // through the loader.
                holder.gameIcon.setImageResource(R.drawable.classify_list_default);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The platform game id stays 0 when the entry has no download object.
                    int platfgameId = 0;
                    if (gameBean.getGameDownObj() != null) {
                        platfgameId = gameBean.getGameDownObj().getPlatfgameId();
                    }
                    GameNavigator.openGameDetail(context, gameBean.getClassifygameId(), platfgameId, GameSource.Page.Activity.build());
                    AbstractGrowingIO vdsAgent = AbstractGrowingIO.getInstance();
                    JSONObject params = new JSONObject();
                    // The topic_to_game_info event is still sent when a put fails, because its
                    // track call comes after this try block.
                    try {
                        if (AppParamsUtils.isLogin()) {
                            params.put("Buff_isLogin", 1);
                        } else {
                            params.put("Buff_isLogin", 0);
                        }
                        if (gameBean.getGameDownObj() != null) {
                            params.put("Buff_pfgameId", gameBean.getGameDownObj().getPfgameId());
                        } else {
                            params.put("Buff_pfgameId", 0);
                        }
                        params.put("Buff_subjectType", subject.getData().getType());
                        params.put("Buff_subjectId", subject.getData().getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    vdsAgent.track("topic_to_game_info", params);
                    // listType 0 (multi-game topic) and every other value (game collection) send
                    // different event names; the collection event also carries the game name.
                    if (listType == 0) {
                        AbstractGrowingIO vdsAgent1 = AbstractGrowingIO.getInstance();
                        JSONObject params1 = new JSONObject();
                        TrackingHelper.addCommonProperties(context, params1);
                        try {
                            // getIsBtGame is sent as the detail page template type in both events.
                            params1.put("Buff_detail_page_template_type", gameBean.getIsBtGame());
                            params1.put("Buff_classified_id", gameBean.getClassifygameId());
                            params1.put("Buff_topic_page_id", subject.getData().getId());
                            vdsAgent1.track("more_games_topic_entrance_game_detail_btn_clicks", params1);
                            LogUtils.d("GrowIO", "多游戏专题-进入游戏详情页按钮-点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AbstractGrowingIO vdsAgent1 = AbstractGrowingIO.getInstance();
                        JSONObject params1 = new JSONObject();
                        TrackingHelper.addCommonProperties(context, params1);
                        try {
                            params1.put("Buff_detail_page_template_type", gameBean.getIsBtGame());
                            params1.put("Buff_classified_id", gameBean.getClassifygameId());
                            params1.put("Buff_classifed_name", gameBean.getGamename());
                            params1.put("Buff_topic_page_id", subject.getData().getId());
                            vdsAgent1.track("games_set_entrance_game_detail_btn_clicks", params1);
                            LogUtils.d("GrowIO", "游戏合集-进入游戏详情按钮-点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            DownloadProgressButton mDownload = holder.downloadButton;
            // Download state and the button's click handling come from the inherited
            // setUpDownloadStatus and getOnClickListener, both keyed by the position at bind time.
            setUpDownloadStatus(mDownload, position);
            mDownload.setOnClickListener(getOnClickListener(position));
        } else if (viewHolder instanceof ViewTextHolder) {

            // The entry's data is used as raw HTML through toString(); null data throws
            // NullPointerException here.
            String data = subject.getData().getContentList().get(position).getData().toString();
            ViewTextHolder textHolder = (ViewTextHolder) viewHolder;

            textHolder.webView.setHorizontalScrollBarEnabled(false);//水平不显示
            textHolder.webView.getSettings().setJavaScriptEnabled(true);

            textHolder.webView.getSettings().setBlockNetworkImage(false);

            // The stylesheet link carries the current time as a query value, so its URL differs on
            // every bind and a cached copy is not reused.
            String js = "<link href=\"https://static.example/hybrid/android.css?t=" + System.currentTimeMillis() + "\" rel=\"stylesheet\">";

            // The stylesheet link is prepended to the content, so it is parsed before the content
            // HTML.
            textHolder.webView.loadDataWithBaseURL(null, js + data, "text/html", "UTF-8", null);
            textHolder.webView.reload();
            // The adapter is exposed to page scripts under the name App, which is the name the
            // script run in TextWebViewClient.onPageFinished calls.
            textHolder.webView.addJavascriptInterface(this, "App");

            textHolder.webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
            //设置WebViewClient类
            textHolder.webView.setWebViewClient(new TextWebViewClient(viewHolder));

        } else if (viewHolder instanceof ViewActivityHolder) {
            // Welfare rows turn the entry's data into a SubjectRelWelfareList with the same Gson
            // round trip the game rows use.
            final SubjectResult.SubjectRelWelfareList welfare = gson.fromJson(gson.toJson(subject.getData().getContentList().get(position).getData()), SubjectResult.SubjectRelWelfareList.class);
            ViewActivityHolder activityHolder = (ViewActivityHolder) viewHolder;
            activityHolder.tvContent.setText(welfare.getWelfareContent());
            activityHolder.tvTitle.setText(welfare.getActivityName());

            // A tap sends the welfare-detail event, opens RebateInfoActivity with the
            // classifygameId and welfareId extras, and then sends topic_to_welfare with the login
            // flag; the first event is skipped if any of its puts fails.
            activityHolder.rl_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AbstractGrowingIO vdsAgent = AbstractGrowingIO.getInstance();
                    JSONObject params = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, params);
                        params.put("Buff_welfareId", welfare.getWelfareId());
                        params.put("Buff_topic_page_id", subject.getData().getId());
                        vdsAgent.track("more_games_entrance_welfare_detail_btn_clicks", params);
                        LogUtils.d("GrowIO", "多游戏专题-进入福利详情页按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, RebateInfoActivity.class);
                    intent.putExtra("classifygameId", welfare.getClassifygameId());
                    intent.putExtra("welfareId", welfare.getWelfareId());
                    context.startActivity(intent);
                    AbstractGrowingIO vdsAgent1 = AbstractGrowingIO.getInstance();
                    JSONObject params1 = new JSONObject();
                    try {
                        if (AppParamsUtils.isLogin()) {
                            params1.put("Buff_isLogin", 1);
                        } else {
                            params1.put("Buff_isLogin", 0);
                        }
                        params1.put("Buff_welfareId", welfare.getWelfareId());
                        params1.put("Buff_subjectType", subject.getData().getType());
                        params1.put("Buff_subjectId", subject.getData().getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    vdsAgent1.track("topic_to_welfare", params1);
                }
            });


        } else if (viewHolder instanceof ViewTradeHolder) {

            // Trade rows decode the entry's data into the account-trade ResultBean, so its getters
            // supply every field below.
            final AccountTransactionResult.DataPageBean.ResultBean trade = gson.fromJson(gson.toJson(subject.getData().getContentList().get(position).getData()), AccountTransactionResult.DataPageBean.ResultBean.class);
            ViewTradeHolder tradeHolder = (ViewTradeHolder) viewHolder;
            // TimeUtils.second5String formats the check time, and a fixed listing suffix follows
            // it.
            tradeHolder.tv_time.setText(TimeUtils.second5String(trade.getChecktime()) + " 上架");
            tradeHolder.tv_name.setText(trade.getPfgamename());
            // Only the first account image is shown; a null or empty list falls back to the
            // loading drawable, not to the default drawable the other rows use.
            if (trade.getAccountimg() != null && trade.getAccountimg().size() > 0) {

                Context main = appComponent.appManager().getCurrentActivity() == null ? appComponent.application(): appComponent.appManager().getCurrentActivity();
                imageLoader.loadImage(main, ImageConfigImpl.builder().url(trade.getAccountimg().get(0)).placeholder(R.drawable.ic_game_loading).errorPic(R.drawable.classify_list_default).imageView(tradeHolder.ivImg).build());

            } else {
                tradeHolder.ivImg.setImageResource(R.drawable.ic_game_loading);

            }

            tradeHolder.tvAmount.setText("¥" + trade.getAccountamount());
            // Appending "" turns the sale price into text, whatever its numeric type.
            tradeHolder.tvPrice.setText(trade.getSalemoney() + "");
            tradeHolder.tvTitle.setText(trade.getSaletradetitle());
            tradeHolder.tv_server.setText("区服  " + trade.getAccountzone());

            // A tap sends the trade-detail event, opens BuyAccountActivity with the trade id under
            // "id", and then sends topic_to_trade with the login flag.
            tradeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AbstractGrowingIO vdsAgent = AbstractGrowingIO.getInstance();
                    JSONObject params = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, params);
                        params.put("Buff_trade_goods_number", trade.getSaletradeno());
                        params.put("Buff_topic_page_id", subject.getData().getId());
                        vdsAgent.track("more_games_topic_entrance_trade_detail_btn_clicks", params);
                        LogUtils.d("GrowIO", "多游戏专题-进入交易号详情页按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, BuyAccountActivity.class);
                    intent.putExtra("id", trade.getId());
                    context.startActivity(intent);
                    AbstractGrowingIO vdsAgent1 = AbstractGrowingIO.getInstance();
                    JSONObject params1 = new JSONObject();
                    try {
                        if (AppParamsUtils.isLogin()) {
                            params1.put("Buff_isLogin", 1);
                        } else {
                            params1.put("Buff_isLogin", 0);
                        }
                        params1.put("Buff_tradeId", trade.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    vdsAgent1.track("topic_to_trade", params1);
                }
            });

        } else if (viewHolder instanceof ViewPropHolder) {

            final MarketPropListResult.DataPageBean.ResultBean prop = gson.fromJson(gson.toJson(subject.getData().getContentList().get(position).getData()), MarketPropListResult.DataPageBean.ResultBean.class);
            // Server names are joined with commas and the last comma is removed; for example, [A,
            // B] builds "A,B," and ends as "A,B". A null or empty list leaves the buffer empty, so
            // the row shows only the server label.
            StringBuffer serverNames = new StringBuffer();
            if (prop.getServerNameList() != null && prop.getServerNameList().size() > 0) {
                for (String serverName : prop.getServerNameList()) {
                    serverNames.append(serverName + ",");
                }
                serverNames.delete(serverNames.length() - 1, serverNames.length());
            }


            ViewPropHolder propHolder = (ViewPropHolder) viewHolder;
            propHolder.rl_father.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AbstractGrowingIO vdsAgent = AbstractGrowingIO.getInstance();
                    JSONObject params = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, params);
                        params.put("Buff_prop_goods_number", prop.getGoodsNo());
                        params.put("Buff_topic_page_id", subject.getData().getId());
                        vdsAgent.track("more_games_topic_entrance_prop_detail_btn_clicks", params);
                        LogUtils.d("GrowIO", "多游戏专题-进入道具详情页按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodsNo", prop.getGoodsNo());
                    context.startActivity(intent);
                }
            });

            if (!TextUtils.isEmpty(prop.getClassifygameIcon())) {


                Context main = appComponent.appManager().getCurrentActivity() == null ? appComponent.application(): appComponent.appManager().getCurrentActivity();
                imageLoader.loadImage(main, ImageConfigImpl.builder().url(prop.getClassifygameIcon()).placeholder(R.drawable.ic_game_loading).errorPic(R.drawable.classify_list_default).imageView(propHolder.iv_img).build());


            } else {
                propHolder.iv_img.setImageResource(R.drawable.classify_list_default);

            }

            // Device codes 0 to 3 choose the prefix before the game name; any other code leaves
            // tv_game_name showing whatever the holder last showed.
            if (prop.getGoodsDevice() == 0) {
                propHolder.tv_game_name.setText("通用" + "-" + prop.getClassifygameName());
            } else if (prop.getGoodsDevice() == 1) {
                propHolder.tv_game_name.setText("安卓" + "-" + prop.getClassifygameName());
            } else if (prop.getGoodsDevice() == 2) {
                propHolder.tv_game_name.setText("苹果" + "-" + prop.getClassifygameName());
            } else if (prop.getGoodsDevice() == 3) {
                propHolder.tv_game_name.setText("H5" + "-" + prop.getClassifygameName());
            }
            propHolder.tv_title.setText(prop.getGoodsName());
            propHolder.tv_server.setText("区服 " + serverNames);
            propHolder.tv_price.setText(prop.getSalesPrice() + "");
            propHolder.tv_scale.setText(prop.getChangeName());
            // A zero cost price clears the original-price text instead of showing ¥0.
            if (prop.getCostPrice() != 0) {
                propHolder.tv_original_price.setText("¥" + prop.getCostPrice());
            } else {
                propHolder.tv_original_price.setText("");
            }


        } else if (viewHolder instanceof ViewTopicHolder) {
            // Topic link rows decode into TopicToTopicEntity and load its picture with Glide into
            // iv_bg.
            final TopicToTopicEntity topic = gson.fromJson(gson.toJson(subject.getData().getContentList().get(position).getData()), TopicToTopicEntity.class);

            ViewTopicHolder topicHolder = (ViewTopicHolder) viewHolder;

            Glide.with(context).load(topic.getPic()).into(topicHolder.iv_bg);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Types 1, 2 and 4 name their activity by a string, so renaming those activity
                    // classes breaks the tap without a compile error; type 3 refers to its class
                    // directly.
                    if (topic.getSubjectType() == 1) {
                        //单游戏专题
                        intent.setClassName(context, "com.dalsalor.compat_component.mvp.ui.activity.SingleInfoTopicActivity");
                    } else if (topic.getSubjectType() == 2 || topic.getSubjectType() == 4) {
                        //多游戏专题
                        intent.setClassName(context, "com.dalsalor.compat_component.mvp.ui.activity.InfoTopicActivity");
                    } else if (topic.getSubjectType() == 3) {
                        //游戏合集
                        intent.setClass(context, GameCollectionTopicActivity.class);
                    }
                    // The subject id is passed as a string extra under "id" for every subject
                    // type.
                    intent.putExtra("id", topic.getSubjectId() + "");
                    context.startActivity(intent);
                }
            });

        } else if (viewHolder instanceof ViewActiveHolder) {
            // h5 rows share the topic layout: the picture loads into iv_bg, and a tap opens
            // WebActivity with the entry's URL under "url".
            final TopicToActiveEntity active = gson.fromJson(gson.toJson(subject.getData().getContentList().get(position).getData()), TopicToActiveEntity.class);

            ViewActiveHolder activeHolder = (ViewActiveHolder) viewHolder;

            Glide.with(context).load(active.getPic()).into(activeHolder.iv_bg);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", active.getUrl());
                    context.startActivity(intent);
                }
            });


        }
    }

    /**
     * Holds the trade row's views. ButterKnife.bind fills the annotated fields through the
     * generated binding class, so they must stay non-private; the annotations use R2 ids, while
     * that binding class looks views up by their R ids.
     */
    @SuppressLint("SetTextI18n")
    public static class ViewTradeHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_name)
        TextView tv_name;

        @BindView(R2.id.tv_time)
        TextView tv_time;

        @BindView(R2.id.v)
        View v;

        @BindView(R2.id.iv_img)
        ImageView ivImg;

        @BindView(R2.id.tv_title)
        TextView tvTitle;

        @BindView(R2.id.tv_amount)
        TextView tvAmount;

        @BindView(R2.id.tv_price)
        TextView tvPrice;

        @BindView(R2.id.tv_server)
        TextView tv_server;

        @BindView(R2.id.tv_buy)
        TextView tv_buy;

        public ViewTradeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the eleven views of the market prop row; ButterKnife.bind fills them in the
     * constructor and throws there if an id is missing.
     */
    @SuppressLint("SetTextI18n")
    public static class ViewPropHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_game_name)
        TextView tv_game_name;

        @BindView(R2.id.rl_father)
        RelativeLayout rl_father;

        @BindView(R2.id.iv_img)
        RoundImageView iv_img;

        @BindView(R2.id.tv_buy)
        TextView tv_buy;

        @BindView(R2.id.tv_title)
        TextView tv_title;

        @BindView(R2.id.tv_server)
        TextView tv_server;

        @BindView(R2.id.price)
        TextView price;

        @BindView(R2.id.tv_price)
        TextView tv_price;

        @BindView(R2.id.tv_scale)
        TextView tv_scale;

        @BindView(R2.id.rl_original)
        RelativeLayout rl_original;

        @BindView(R2.id.tv_original_price)
        TextView tv_original_price;

        public ViewPropHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the topic link row; ViewActiveHolder binds the same two ids from the same layout.
     */
    @SuppressLint("SetTextI18n")
    public static class ViewTopicHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_bg)
        ImageView iv_bg;


        @BindView(R2.id.tv_title)
        TextView tv_title;

        public ViewTopicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the welfare row; rl_join carries the tap handler set in onBindViewHolder.
     */
    public static class ViewActivityHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.rl_join)
        RelativeLayout rl_join;


        @BindView(R2.id.tv_title)
        TextView tvTitle;

        @BindView(R2.id.tv_content)
        TextView tvContent;

        public ViewActivityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer row that comes after the last content entry; onBindViewHolder sets nothing
     * on it.
     */
    public static class ViewFootHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ll)
        LinearLayout ll;

        public ViewFootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the HTML row; the bound WebView is configured and loaded again on every bind.
     */
    public static class ViewTextHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.webView)
        WebView webView;


        public ViewTextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the h5 link row, which inflates the same layout as ViewTopicHolder.
     */
    public static class ViewActiveHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_bg)
        ImageView iv_bg;


        @BindView(R2.id.tv_title)
        TextView tv_title;

        public ViewActiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fits an HTML row to its content once a page finishes: it runs a script that reports the body
     * height to App.resize, then measures the holder's WebView with no size limits. It keeps the
     * holder it was made for and casts that holder to ViewTextHolder, so it must be given only
     * such holders.
     */
    public static final class TextWebViewClient extends WebViewClient{
        public final RecyclerView.ViewHolder viewHolder;

        public TextWebViewClient(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            //注意调用的JS方法名要对应上
            webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
            VdsAgent.loadUrl(webView,"javascript:App.resize(document.body.getBoundingClientRect().height)");
            super.onPageFinished(webView, url);
            // The cast holds because onBindViewHolder creates this client only in its
            // ViewTextHolder branch.
            ViewTextHolder textHolder = (ViewTextHolder) viewHolder;
            if(textHolder.webView!=null){
                // UNSPECIFIED specs in both directions let the WebView report its full content
                // size rather than a size limited by the parent.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                textHolder.webView.measure(w,h);
            }
        }
    }
}
