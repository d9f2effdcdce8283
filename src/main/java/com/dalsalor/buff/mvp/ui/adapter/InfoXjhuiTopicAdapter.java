/*
 * Shows one topic's mixed content list in a RecyclerView. setSubjectResult stores the topic and
 * hands its content list to the download base class. getItemViewType turns each item's type string
 * into a view type, and onCreateViewHolder inflates a matching holder. onBindViewHolder then
 * decodes the item's payload into a bean for that kind and fills the row, with one extra footer
 * row after the items. Row clicks send analytics events and open detail screens. Game rows also
 * carry download state, set in fillDownloadBean through initDownloadBean, and growinIo reports
 * download-button clicks.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dalsalor.buff.app.utils.ActivityCallback;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.buff.mvp.model.entity.AccountTransactionResult;
import com.dalsalor.buff.mvp.model.entity.MarketPropListResult;
import com.dalsalor.buff.mvp.model.entity.NewSubjectResult;
import com.dalsalor.buff.mvp.model.entity.SubjectResult;
import com.dalsalor.buff.mvp.model.entity.TopicToActiveEntity;
import com.dalsalor.buff.mvp.model.entity.TopicToTopicEntity;
import com.dalsalor.buff.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.buff.mvp.ui.activity.BuyAccountActivity;
import com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.GoodsDetailActivity;
import com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.RebateInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.WebActivity;
import com.dalsalor.buff.mvp.ui.adapter.viewholder.ViewGameHolder;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏合集
 */
public class InfoXjhuiTopicAdapter extends ADownloadAdapter {

    /**
     * The topic being shown, null until setSubjectResult is called. getItemCount guards against
     * null at each level, but the bind and type methods assume the topic, its data and its content
     * list are all set.
     */
    XjhuiSubjectResult subjectResult;

    Context context;
    /**
     * One Gson instance, reused for every JSON round-trip that turns an item's payload into a
     * typed bean.
     */
    Gson gson;
    private ActivityCallback listener;

    /**
     * A value of 0 selects the multi-game topic events when a game row is opened; any other value
     * selects the game collection events.
     */
    int pageType;
    RequestOptions requestOptions;
    private com.jess.arms.a.a.a_2 appComponent;
    /**
     * Fetched once in the constructor and used to load the game, trade and prop icons; topic and
     * h5 images go through Glide instead.
     */
    private com.jess.arms.http.a.c imageLoader;
    private DownloadTaskManager downloadTaskManager;

    /**
     * The cast requires each bean to be a NewSubjectResult, or ClassCastException is thrown.
     */
    @Override
    protected void initDownloadBean(DownloadTask bean) {
        fillDownloadBean((NewSubjectResult)bean);
    }

    /**
     * The application context must be a com.jess.arms.base.a_2, or the cast below throws
     * ClassCastException. The component obtained from it supplies the image loader used by the
     * bind methods.
     */
    public InfoXjhuiTopicAdapter(Context context, int pageType, ActivityCallback listener) {
        super(context);
        this.context = context;
        this.pageType = pageType;
        requestOptions = new RequestOptions();
        requestOptions.
                transform(new ImageTransform(context)).
                placeholder(R.drawable.ic_game_loading).
                error(R.drawable.classify_list_default);
        this.listener = listener;
        gson = new Gson();
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        imageLoader = appComponent.e();
        downloadTaskManager = new DownloadTaskManager();
    }

    /**
     * Replaces the topic and passes its content list to setDataList, so the positions the base
     * class reads through getDataList match the positions used here. Then it redraws every row.
     * subjectResult and its data must be non-null.
     */
    public void setSubjectResult(XjhuiSubjectResult subjectResult) {
        this.subjectResult = subjectResult;
        setDataList(subjectResult.getData().getContentList());
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows against the current data without replacing it.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Logs the requested type and the item count, using 0 when the topic, its data or its list
        // is missing.
        LogUtils.d("onCreateViewHolder:","viewType:"+viewType+"size:"+(subjectResult != null ? (subjectResult.getData() != null ? subjectResult.getData().getContentList() != null ? subjectResult.getData().getContentList().size():0 : 0) : 0));
        // Types come from getItemViewType: 1 game, 2 welfare activity, 3 HTML text, 4 account
        // trade, 5 market prop and any unknown type string, 6 footer, 7 linked topic, 8 h5 link.
        if (viewType == 1) {
            // Game rows use the shared ViewGameHolder, which is created with the inherited
            // mContext rather than the context field.
            return ViewGameHolder.create(mContext, parent) ;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_margin_rebate, parent, false);
            return new InfoXjhuiTopicAdapter.ViewActivityHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_text, parent, false);
            return new InfoXjhuiTopicAdapter.ViewTextHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_account_transaction, parent, false);
            return new InfoXjhuiTopicAdapter.ViewTradeHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_market_prop, parent, false);
            return new InfoXjhuiTopicAdapter.ViewPropHolder(view);
        } else if(viewType == 7){
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_topic, parent, false);
            return new InfoXjhuiTopicAdapter.ViewTopicHolder(view);
        } else if(viewType == 8){
            // Types 7 and 8 inflate the same layout. They differ only in the holder class, which
            // decides how onBindViewHolder fills the row and handles its clicks.
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_topic, parent, false);
            return new InfoXjhuiTopicAdapter.ViewActiveHolder(view);
        }else if (viewType == 6){
            View view = LayoutInflater.from(context).inflate(R.layout.topic_foot, parent,false);
            return new InfoXjhuiTopicAdapter.ViewFootHolder(view);
        }
        // getItemViewType returns only values from 1 to 8, and every one of them is handled above.
        return null;
    }

    /**
     * Chooses a branch by holder class rather than by view type and reads the item at position
     * from subjectResult's content list. Most branches then re-serialize the item's getData()
     * payload with Gson and parse it as the bean class for that kind. The footer holder matches no
     * branch and is left as inflated. Listeners are set again on every bind, so a recycled
     * holder's listeners capture the item it now shows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewGameHolder) {
            List<NewSubjectResult> contentList = subjectResult.getData().getContentList();
            // The payload is turned into JSON and parsed again as SubjectRelGameVoListBean, which
            // converts whatever object getData() returns into the game bean.
            String json = gson.toJson(contentList.get(position).getData());
            final SubjectResult.SubjectRelGameVoListBean bean = gson.fromJson(json, SubjectResult.SubjectRelGameVoListBean.class);
            ViewGameHolder viewGameHolder = (ViewGameHolder) holder;
            viewGameHolder.bind(bean);
            // An empty or null icon URL skips the loader and sets classify_list_default directly.
            if(!TextUtils.isEmpty(bean.getGameicon())){
                // The loader's first argument is appComponent.b().b() when that is non-null and
                // appComponent.a() otherwise; the trade and prop branches repeat the same choice.
                imageLoader.a(appComponent.b().b()  == null ? appComponent.a() : appComponent.b().b(),com.jess.arms.http.a.a.i.o()
                        .a(bean.getGameicon())
                        .a(R.drawable.ic_game_loading)
                        .b(R.drawable.classify_list_default)
                        .c(0)
                        .a(viewGameHolder.ivIcon)
                        .a());
            }else {
                viewGameHolder.ivIcon.setImageResource(R.drawable.classify_list_default);
            }
            viewGameHolder.itemView.setOnClickListener(new android.view.View.OnClickListener(){
                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this, view);
                    // gameId is always put, and platformId only when the bean has a download
                    // object.
                    Intent intent = new Intent(context, GameInfoActivity.class);
                    intent.putExtra("gameId", bean.getClassifygameId());
                    if(bean!=null && bean.getGameDownObj()!=null){
                        intent.putExtra("platformId", bean.getGameDownObj().getPlatfgameId());
                    }
                    GrowingIO instance = GrowingIO.getInstance();
                    JSONObject object = new JSONObject();
                    // Records the login state as 1 or 0, the platform game id (0 when there is no
                    // download object), and the topic's type and id.
                    try {
                        //是否登录
                        if(AppParamsUtils.isLogin()){
                            object.put("Buff_isLogin", 1);
                        }else {
                            object.put("Buff_isLogin", 0);
                        }
                        //游戏ID
                        if(bean != null){
                            if(bean.getGameDownObj()!=null){
                                object.put("Buff_pfgameId",bean.getGameDownObj().getPfgameId());
                            }else {
                                object.put("Buff_pfgameId",0);
                            }
                        }else {
                            object.put("Buff_pfgameId",0);
                        }
                        //专题类型
                        object.put("Buff_subjectType",subjectResult.getData().getType());
                        //专题ID
                        object.put("Buff_subjectId",subjectResult.getData().getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This track call sits outside the try, so after a JSONException it still
                    // sends the fields put so far; in the pageType events below the track call is
                    // inside the try and an exception skips it.
                    instance.track("topic_to_game_info",object);

                    /*
                     * 多游戏专题-进入游戏详情页按钮-点击数
                     * 游戏合集-进入游戏详情按钮-点击数
                     */
                    if(pageType == 0){

                        GrowingIO instance1 = GrowingIO.getInstance();
                        JSONObject object1 = new JSONObject();
                        try {

                            TrackingUtils.fillCommonParams(context,object1);

                            //游戏详情页模板类型
                            object1.put("Buff_detail_page_template_type",bean.getIsBtGame());
                            //分类游戏Id
                            object1.put("Buff_classified_id",bean.getClassifygameId());
                            //专题页ID
                            object1.put("Buff_topic_page_id",subjectResult.getData().getId());
                            instance1.track("more_games_topic_entrance_game_detail_btn_clicks", object1);
                            LogUtils.d("GrowIO", "多游戏专题-进入游戏详情页按钮-点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{

                        GrowingIO instance1 = GrowingIO.getInstance();
                        JSONObject object1 = new JSONObject();
                        try {

                            TrackingUtils.fillCommonParams(context,object1);

                            //游戏详情页模板类型
                            object1.put("Buff_detail_page_template_type",bean.getIsBtGame());
                            //分类游戏Id
                            object1.put("Buff_classified_id",bean.getClassifygameId());
                            //分类游戏名称
                            object1.put("Buff_classifed_name",bean.getGamename());
                            //专题页ID
                            object1.put("Buff_topic_page_id",subjectResult.getData().getId());
                            instance1.track("games_set_entrance_game_detail_btn_clicks", object1);
                            LogUtils.d("GrowIO", "游戏合集-进入游戏详情按钮-点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The screen opens only after the tracking calls above.
                    context.startActivity(intent);

                }
            });
            // Download button state and click handling come from the base class, keyed by the row
            // position.
            setUpDownloadStatus(viewGameHolder.downloadButton, position);
            viewGameHolder.downloadButton.setOnClickListener(getOnClickListener(position));

        } else if (holder instanceof ViewTextHolder) {
            // The text payload is taken with toString() instead of a Gson round-trip and is
            // wrapped by ActivityNavigator.toHtml before loading.
            String content = ((NewSubjectResult) subjectResult.getData().getContentList().get(position)).getData().toString();
            ViewTextHolder viewTextHolder = (ViewTextHolder) holder;
            viewTextHolder.webView.setHorizontalScrollBarEnabled(false);//水平不显示
            viewTextHolder.webView.getSettings().c(true);
            viewTextHolder.webView.getSettings().b(false);
            WebView webView = viewTextHolder.webView;
            String data = ActivityNavigator.toHtml(content);
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            // Passes the same null base URL, HTML and encoding to the analytics agent as the load
            // call above.
            VdsAgent.loadDataWithBaseURL(webView, null, data, "text/html", "UTF-8", null);//加载网页
            viewTextHolder.webView.a();
            // Exposes this adapter to the page's scripts under the name App, which the script run
            // in the client callback calls as App.resize.
            viewTextHolder.webView.addJavascriptInterface(this,"App");
            viewTextHolder.webView.getSettings().a(true);
            viewTextHolder.webView.setWebViewClient(new com.tencent.smtt.sdk.r() {
                @Override
                public void a(WebView view, String url) {
                    // In this callback the page's body height is passed to App.resize. The view is
                    // then re-measured with size-0 UNSPECIFIED specs, so its measured height can
                    // follow the content rather than an earlier measurement.
                    view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    VdsAgent.loadUrl(view, "javascript:App.resize(document.body.getBoundingClientRect().height)");
                    super.a(view, url);
                    // The null check covers the case where unbind has already cleared the holder's
                    // field before the callback runs.
                    if(viewTextHolder.webView!=null){
                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        //重新测量
                        viewTextHolder.webView.measure(w, h);
                    }
                }
            });
        } else if (holder instanceof ViewActivityHolder) {
            List<NewSubjectResult> contentList = subjectResult.getData().getContentList();
            String json = gson.toJson(contentList.get(position).getData());
            final SubjectResult.SubjectRelWelfareList bean = gson.fromJson(json, SubjectResult.SubjectRelWelfareList.class);
            ViewActivityHolder viewActivityHolder = (ViewActivityHolder) holder;
            viewActivityHolder.tvContent.setText(bean.getWelfareContent());
            viewActivityHolder.tvTitle.setText(bean.getActivityName());

            // The join layout, not the whole row, takes the click. It sends the welfare detail
            // event with the welfare and topic ids and opens RebateInfoActivity with the game and
            // welfare ids. It then sends topic_to_welfare with the login flag, the welfare id and
            // the topic's type and id.
            viewActivityHolder.rl_join.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(android.view.View View) {
                    VdsAgent.onClick(this, View);
                    GrowingIO instance1 = GrowingIO.getInstance();
                    JSONObject object1 = new JSONObject();
                    try {
                        TrackingUtils.fillCommonParams(context,object1);
                        //福利Id
                        object1.put("Buff_welfareId", bean.getWelfareId());
                        //专题页ID
                        object1.put("Buff_topic_page_id", subjectResult.getData().getId());
                        instance1.track("more_games_entrance_welfare_detail_btn_clicks", object1);
                        LogUtils.d("GrowIO", "多游戏专题-进入福利详情页按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, RebateInfoActivity.class);
                    intent.putExtra("classifygameId", bean.getClassifygameId());
                    intent.putExtra("welfareId", bean.getWelfareId());
                    context.startActivity(intent);
                    GrowingIO instance = GrowingIO.getInstance();
                    JSONObject object = new JSONObject();
                    try {
                        //是否登录
                        if(AppParamsUtils.isLogin()){
                            object.put("Buff_isLogin", 1);
                        }else {
                            object.put("Buff_isLogin", 0);
                        }
                        //福利Id
                        object.put("Buff_welfareId",bean.getWelfareId());
                        //专题类型
                        object.put("Buff_subjectType",subjectResult.getData().getType());
                        //专题ID
                        object.put("Buff_subjectId",subjectResult.getData().getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    instance.track("topic_to_welfare",object);
                }
            });
        } else if (holder instanceof ViewTradeHolder) {
            List<NewSubjectResult> contentList = subjectResult.getData().getContentList();
            String json = gson.toJson(contentList.get(position).getData());
            final AccountTransactionResult.DataPageBean.ResultBean trade = gson.fromJson(json, AccountTransactionResult.DataPageBean.ResultBean.class);
            final ViewTradeHolder viewTradeHolder = (ViewTradeHolder) holder;
            // The listing time is formatted by TimeUtils.second5String and followed by a fixed
            // text suffix.
            viewTradeHolder.tv_time.setText(TimeUtils.second5String(trade.getChecktime()) + " 上架");
            viewTradeHolder.tv_name.setText(trade.getPfgamename());
            // Only the first account image is shown; a null or empty image list shows
            // ic_game_loading instead.
            if (trade.getAccountimg() != null && trade.getAccountimg().size() > 0) {
                imageLoader.a(appComponent.b().b()  == null ? appComponent.a() : appComponent.b().b(),com.jess.arms.http.a.a.i.o()
                        .a(trade.getAccountimg().get(0))
                        .a(R.drawable.ic_game_loading)
                        .b(R.drawable.classify_list_default)
                        .c(0)
                        .a(viewTradeHolder.ivImg)
                        .a());
            }else {
                viewTradeHolder.ivImg.setImageResource(R.drawable.ic_game_loading);
            }
            // The amount is prefixed with the yuan sign, while the sale price is turned into text
            // with no prefix.
            viewTradeHolder.tvAmount.setText("¥" + trade.getAccountamount());
            viewTradeHolder.tvPrice.setText("" + trade.getSalemoney());
            viewTradeHolder.tvTitle.setText(trade.getSaletradetitle());
            viewTradeHolder.tv_server.setText("区服  " + trade.getAccountzone());
            // A click sends the trade detail event with the trade number and topic id, opens
            // BuyAccountActivity with the trade id, and then sends topic_to_trade with the login
            // flag and the same id.
            viewTradeHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this, view);

                    GrowingIO instance1 = GrowingIO.getInstance();
                    JSONObject object1 = new JSONObject();
                    try {
                        TrackingUtils.fillCommonParams(context,object1);
                        //交易商品编号
                        object1.put("Buff_trade_goods_number", trade.getSaletradeno());
                        //专题页ID
                        object1.put("Buff_topic_page_id", subjectResult.getData().getId());
                        instance1.track("more_games_topic_entrance_trade_detail_btn_clicks", object1);
                        LogUtils.d("GrowIO", "多游戏专题-进入交易号详情页按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(context, BuyAccountActivity.class);
                    intent.putExtra("id", trade.getId());
                    context.startActivity(intent);


                    GrowingIO instance = GrowingIO.getInstance();
                    JSONObject object = new JSONObject();
                    try {
                        //是否登录
                        if(AppParamsUtils.isLogin()){
                            object.put("Buff_isLogin", 1);
                        }else {
                            object.put("Buff_isLogin", 0);
                        }
                        //交易ID
                        object.put("Buff_tradeId",trade.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    instance.track("topic_to_trade",object);
                }
            });
        } else if (holder instanceof ViewPropHolder) {
            List<NewSubjectResult> contentList = subjectResult.getData().getContentList();
            String json = gson.toJson(contentList.get(position).getData());
            final MarketPropListResult.DataPageBean.ResultBean prop = gson.fromJson(json, MarketPropListResult.DataPageBean.ResultBean.class);
            // Joins server names with commas, then deletes the last character to drop the trailing
            // comma: ["S1", "S2"] gives "S1,S2," and then "S1,S2". A null or empty list leaves the
            // buffer empty, so tv_server shows only its label.
            StringBuffer server = new StringBuffer();
            if (prop.getServerNameList() != null && prop.getServerNameList().size() > 0) {
                for (String serverName : prop.getServerNameList()) {
                    server.append(serverName + ",");
                }
                server.delete(server.length() - 1, server.length());
            }
            final ViewPropHolder viewPropHolder = (ViewPropHolder) holder;


            // Only rl_father opens the prop. After the prop detail event with the goods number and
            // topic id, GoodsDetailActivity receives goodsNo.
            viewPropHolder.rl_father.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(android.view.View view) {
                    VdsAgent.onClick(this, view);

                    GrowingIO instance1 = GrowingIO.getInstance();
                    JSONObject object1 = new JSONObject();
                    try {
                        TrackingUtils.fillCommonParams(context,object1);
                        //道具商品编号
                        object1.put("Buff_prop_goods_number", prop.getGoodsNo());
                        //专题页ID
                        object1.put("Buff_topic_page_id", subjectResult.getData().getId());
                        instance1.track("more_games_topic_entrance_prop_detail_btn_clicks", object1);
                        LogUtils.d("GrowIO", "多游戏专题-进入道具详情页按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodsNo", prop.getGoodsNo());
                    context.startActivity(intent);



                }
            });
            if(!TextUtils.isEmpty(prop.getClassifygameIcon())){
                imageLoader.a(appComponent.b().b()  == null ? appComponent.a() : appComponent.b().b(),com.jess.arms.http.a.a.i.o()
                        .a(prop.getClassifygameIcon())
                        .a(R.drawable.ic_game_loading)
                        .b(R.drawable.classify_list_default)
                        .c(0)
                        .a(viewPropHolder.iv_img)
                        .a());
            }else {
                viewPropHolder.iv_img.setImageResource(R.drawable.classify_list_default);
            }

            // The game name is prefixed by device: 0 general, 1 Android, 2 Apple, 3 H5. Other
            // values set no text.
            if (prop.getGoodsDevice()==0){
                viewPropHolder.tv_game_name.setText("通用-" + prop.getClassifygameName());
            }else if (prop.getGoodsDevice()==1){
                viewPropHolder.tv_game_name.setText("安卓-" + prop.getClassifygameName());
            }else if (prop.getGoodsDevice()==2){
                viewPropHolder.tv_game_name.setText("苹果-" + prop.getClassifygameName());
            }else if (prop.getGoodsDevice()==3){
                viewPropHolder.tv_game_name.setText("H5-" + prop.getClassifygameName());
            }
            viewPropHolder.tv_title.setText(prop.getGoodsName());
            viewPropHolder.tv_server.setText("区服 " + server);
            viewPropHolder.tv_price.setText("" + prop.getSalesPrice());
            viewPropHolder.tv_scale.setText(prop.getChangeName());
            // A zero cost price clears the original price text, so a recycled row does not keep an
            // earlier item's value.
            if (prop.getCostPrice() != 0) {
                viewPropHolder.tv_original_price.setText("¥" + prop.getCostPrice());
            } else {
                viewPropHolder.tv_original_price.setText("");
            }
        } else if(holder instanceof ViewTopicHolder){
            List<NewSubjectResult> contentList = subjectResult.getData().getContentList();
            String json = gson.toJson(contentList.get(position).getData());
            final TopicToTopicEntity topic = gson.fromJson(json, TopicToTopicEntity.class);
            ViewTopicHolder viewTopicHolder = (ViewTopicHolder) holder;
            Glide.with(context).load(topic.getPic()).into(viewTopicHolder.iv_bg);
            holder.itemView.setOnClickListener(new android.view.View.OnClickListener(){
                @Override
                @Instrumented
                public void onClick(android.view.View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    // The target screen depends on subjectType: 1 opens SingleInfoTopicActivity, 2
                    // or 4 opens InfoTopicActivity, and 3 opens GameCollectionTopicActivity. The
                    // id extra is sent as a string, so 15 becomes "15".
                    if(topic.getSubjectType() == 1){
                        intent.setClass(context, SingleInfoTopicActivity.class);
                    }else if(topic.getSubjectType() == 2 || topic.getSubjectType() == 4){
                        intent.setClass(context, InfoTopicActivity.class);
                    } else if (topic.getSubjectType() == 3){
                        intent.setClass(context, GameCollectionTopicActivity.class);
                    }
                    intent.putExtra("id",topic.getSubjectId()+"");
                    context.startActivity(intent);
                }
            });
        } else if(holder instanceof ViewActiveHolder){
            List<NewSubjectResult> contentList = subjectResult.getData().getContentList();
            String json = gson.toJson(contentList.get(position).getData());
            // h5 rows parse the payload as TopicToActiveEntity, and a click opens WebActivity with
            // its url.
            final TopicToActiveEntity active = gson.fromJson(json, TopicToActiveEntity.class);
            ViewActiveHolder viewActiveHolder = (ViewActiveHolder) holder;
            Glide.with(context).load(active.getPic()).into(viewActiveHolder.iv_bg);
            holder.itemView.setOnClickListener(new android.view.View.OnClickListener(){
                @Instrumented
                @Override
                public void onClick(android.view.View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url",active.getUrl());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to the list size, one past the last item, which
        // matches the extra row counted by getItemCount. With 3 items, position 3 returns 6.
        if(position==subjectResult.getData().getContentList().size()){
            return  6;// footer
        }
        // Any type string other than the six listed falls through to 5, the market prop row.
        String type = ((NewSubjectResult) subjectResult.getData().getContentList().get(position)).getType();
        if (type.equals("game")) {
            return 1;
        } else if (type.equals("activity")) {
            return 2;
        } else if (type.equals("text")) {
            return 3;
        } else if (type.equals("trade")) {
            return 4;
        } else if (type.equals("subject")) {
            return 7;
        } else if (type.equals("h5")) {
            return 8;
        } else {
            return 5;
        }
    }

    /**
     * Footer row. onBindViewHolder matches no branch for it, so it shows the layout as inflated.
     */
    static class ViewFootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewFootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the background image and title views of a linked-topic row, bound by ButterKnife.bind
     * in the constructor.
     */
    static class ViewTopicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView iv_bg;

        @BindView(R.id.tv_title)
        TextView tv_title;

        ViewTopicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same views and layout as ViewTopicHolder, but is a separate class so
     * onBindViewHolder can tell h5 rows apart with instanceof.
     */
    static class ViewActiveHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView iv_bg;

        @BindView(R.id.tv_title)
        TextView tv_title;

        ViewActiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the WebView that renders a text item's HTML.
     */
    static class ViewTextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.webView)
        WebView webView;

        ViewTextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of a welfare activity row; rl_join is the click target.
     */
    static class ViewActivityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_join)
        RelativeLayout rl_join;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewActivityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of an account trade row; the whole itemView handles clicks.
     */
    static class ViewTradeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.v)
        View v;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_server)
        TextView tv_server;
        @BindView(R.id.tv_buy)
        TextView tv_buy;



        ViewTradeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of a market prop row; rl_father is the click target.
     */
    static class ViewPropHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_name)
        TextView tv_game_name;

        @BindView(R.id.rl_father)
        RelativeLayout rl_father;

        @BindView(R.id.iv_img)
        RoundImageView iv_img;
        @BindView(R.id.tv_buy)
        TextView tv_buy;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_server)
        TextView tv_server;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_scale)
        TextView tv_scale;
        @BindView(R.id.rl_original)
        RelativeLayout rl_original;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        ViewPropHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the content size, to make room for the footer. It is 0 while the topic,
        // its data or its list is null, so no footer shows before data arrives.
        return subjectResult == null || subjectResult.getData() == null || subjectResult.getData().getContentList() == null ? 0 : subjectResult.getData().getContentList().size() + 1;
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    /**
     * Fills download fields on a game item; null beans or payloads and non-game items are left
     * untouched. The status is first set from onlineStatus (1 gives 9, 2 gives 10). When a
     * download object exists, its details are copied, and a game type of 3 sets 8 while other
     * types go to initDbBean. Without a download object the status is 9, 10 or, for any other
     * onlineStatus, 12. For example, onlineStatus 1 with game type 3 ends at 8.
     */
    protected void fillDownloadBean(NewSubjectResult bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        if ("game".equals(bean.getType())) {
            String json = gson.toJson(bean.getData());
            SubjectResult.SubjectRelGameVoListBean gameBean = gson.fromJson(json, SubjectResult.SubjectRelGameVoListBean.class);
            if (gameBean.getOnlineStatus() == 1) {
                bean.setStatus(9);
            }else if (gameBean.getOnlineStatus() == 2) {
                bean.setStatus(10);
            }
            //在initDbBean之前设置好分类Id
            bean.setClassifygameId(gameBean.getClassifygameId());
            //游戏下载对象
            if (gameBean.getGameDownObj() != null) {
                bean.setIcon(gameBean.getGameicon());
                bean.setGamename(gameBean.getGamename());
                bean.setPlatformId(gameBean.getGameDownObj().getPlatfgameId());
                bean.setPfGameId(gameBean.getGameDownObj().getPfgameId());
                bean.setUrl(gameBean.getGameDownObj().getGameDownUrl());
                //游戏包类型
                if (gameBean.getGameDownObj().getGameType() == 3) {
                    bean.setStatus(8);
                } else {
                    // initDbBean runs only for packages whose game type is not 3, and only after
                    // the classify id, platform ids and URL above are set on the bean.
                    initDbBean(bean);
                }
                //游戏下载对象为null
            }else if (gameBean.getOnlineStatus() == 1) {
                bean.setStatus(9);
            }else if (gameBean.getOnlineStatus() == 2) {
                bean.setStatus(10);
            }else {
                bean.setStatus(12);
            }
        }
    }

    @Override
    public void growinIo(DownloadTask bean, int position, String op) {
        // Sends the game collection download-button event for the row at position, with op as the
        // operation type; rows whose type is not game send nothing. The payload is decoded from
        // getDataList, the list handed over in setDataList.
        if(!"game".equals(((NewSubjectResult) getDataList().get(position)).getType())){
            return;
        }


        String json = gson.toJson(((NewSubjectResult)getDataList().get(position)).getData());
        final SubjectResult.SubjectRelGameVoListBean gameBean = gson.fromJson(json, SubjectResult.SubjectRelGameVoListBean.class);

        /*
         * 游戏合集-下载按钮-点击数
         */
        GrowingIO instance = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        // The common fields are filled before the try, so only the puts below fall under the
        // JSONException handler.
        TrackingUtils.fillCommonParams(context,object);
        try {
            //分类游戏ID
            object.put("Buff_classified_id",gameBean.getClassifygameId());
            //分类游戏名称
            object.put("Buff_classified_name", gameBean.getGamename());
            //下载按钮操作类型
            object.put("Buff_download_button_operation_type",op);
            //专题ID
            object.put("Buff_topic_page_id",subjectResult.getData().getId());
            //游戏下载对象不为null
            if(gameBean.getGameDownObj()!=null){
                //游戏ID
                object.put("Buff_game_id",gameBean.getGameDownObj().getPfgameId());
                //游戏名称
                object.put("Buff_game_name",gameBean.getGameDownObj().getPfgamename());
                //平台游戏ID
                object.put("Buff_platfromId",gameBean.getGameDownObj().getPlatfgameId());
                // With a download object, the event is skipped while the task's status is 6.
                // Without one, it is always sent with zero and empty game fields.
                if (bean.getStatus() != 6) {
                    instance.track("games_Set_download_btn_clicks", object);
                    LogUtils.d("GrowIO","游戏合集-下载按钮-点击数"+op);
                }
            }else{
                //游戏ID
                object.put("Buff_game_id",0);
                //游戏名称
                object.put("Buff_game_name","");
                //平台游戏ID
                object.put("Buff_platfromId",0);
                //游戏下载对象为null 不判断下载状态
                instance.track("games_Set_download_btn_clicks", object);
                LogUtils.d("GrowIO","游戏合集-下载按钮-点击数"+op);
            }
        } catch (JSONException e) {
            // A JSONException from any put is printed, and the track call that had not yet run is
            // skipped.
            e.printStackTrace();
        }
    }
}
