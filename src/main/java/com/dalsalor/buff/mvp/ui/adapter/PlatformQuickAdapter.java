/*
 * Lists game platform entries from a download list as rows, each with an icon, names, up to two
 * tags, one of three discount displays and a download button. Each entry's platformpush value is
 * its view type and picks between two row layouts that share one ViewHolder. bindItem fills a row
 * through BaseViewHolder lookups by id, then hands the button to the inherited download logic
 * through setUpDownloadStatus and getOnClickListener. initDownloadBean copies the entry's fields,
 * plus the adapter's classifyId and iconUrl, into the task fields. growinIo turns a button
 * operation label into a GrowingIO event.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.buff.mvp.model.entity.GameDownloadListResult;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.common.utils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformQuickAdapter extends ADownloadAdapter {
    DecimalFormat integerFormat = new DecimalFormat("0");
    List<GameDownloadListResult.DataListBean> games;
    /**
     * Receives onVipClick when an entry's VIP rebate row is tapped.
     */
    RechargeGameSearchAdapter.VipClickListener listener;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder that createHolder builds is a BaseViewHolder subclass, so the cast holds
        // for rows this adapter creates.
        bindItem((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 inflates pop_item_download and 2 inflates pop_item_download_recommend. Both
        // are wrapped in the same ViewHolder, so both layouts must contain every id that bindItem
        // and ButterKnife look up.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_item_download, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_item_download_recommend, parent, false);
            return new ViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's platformpush value is returned unchanged, so it has to be 1 or 2 for
        // createHolder to build a row.
        return ((GameDownloadListResult.DataListBean) getDataList().get(position)).getPlatformpush();
    }

    public void bindItem(@NonNull BaseViewHolder bHolder, int position) {
        GameDownloadListResult.DataListBean bean = (GameDownloadListResult.DataListBean) getDataList().get(position);
        ImageView iv_game_icon = bHolder.getView(R.id.iv_game_icon);
        DownloadProgressButton button = bHolder.getView(R.id.progress_bar_download_item);
        LinearLayout ll_tag = bHolder.getView(R.id.ll_tag);
        TextView text_game_tag;
        // At most two explains become tags: index starts at 2 and drops to the list size when that
        // is smaller. Five explains give two tags, and one gives one.
        if (bean.getExplains() != null && bean.getExplains().size() > 0) {
            bHolder.setGone(R.id.ll_tag, true);
            int index = 2;
            if (bean.getExplains().size() <= 2) {
                index = bean.getExplains().size();
            }
            // Old tag views are removed first because a recycled holder still carries the tags
            // added for its previous entry.
            ll_tag.removeAllViews();
            for (int i = 0; i < index; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_game_recharge_tag, ll_tag, false);
                text_game_tag = view.findViewById(R.id.tv_game_tag);
                text_game_tag.setText(bean.getExplains().get(i));
                ll_tag.addView(view);
            }

        } else {
            bHolder.setGone(R.id.ll_tag, false);
        }
        // The three display modes exclude each other: isVipDis 1 shows only the VIP row; otherwise
        // isLad 1 shows only the lad row; otherwise the first-charge and refill rows show. Each
        // branch sets every row's visibility, so a recycled holder never keeps a row from its
        // previous entry.
        if (bean.getIsVipDis() == 1) {
            bHolder.getView(R.id.ll_vip_rebate).setVisibility(View.VISIBLE);
            bHolder.getView(R.id.ll_game_frist_rebate).setVisibility(View.GONE);
            bHolder.getView(R.id.ll_game_rebate).setVisibility(View.GONE);
            bHolder.getView(R.id.ll_game_lad).setVisibility(View.GONE);
            // Discounts arrive as strings and are multiplied by 10 before
            // ConvertUtils.FloatToString formats them. A stored 0.8 becomes 8.0, which is then
            // shown followed by 折.
            bHolder.setText(R.id.tv_vip, "首充" + ConvertUtils.FloatToString(Float.valueOf(Float.valueOf(bean.getFristDiscount()) * 10)) + "折 " +
                    "续充" + ConvertUtils.FloatToString(Float.valueOf(Float.valueOf(bean.getRefillDiscont()) * 10)) + "折");
            // The handler calls listener without a null check, so the constructor must receive a
            // listener whenever any entry has isVipDis 1.
            bHolder.getView(R.id.ll_vip_rebate).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onVipClick();
                }
            });
        } else {
            bHolder.getView(R.id.ll_vip_rebate).setVisibility(View.GONE);
            if (bean.getIsLad() == 1) {
                bHolder.getView(R.id.ll_game_frist_rebate).setVisibility(View.GONE);
                bHolder.getView(R.id.ll_game_rebate).setVisibility(View.GONE);
                bHolder.getView(R.id.ll_game_lad).setVisibility(View.VISIBLE);
                bHolder.setText(R.id.tv_lad_tips, bean.getLadText());
                bHolder.setText(R.id.tv_lad_first, ConvertUtils.FloatToString(Float.valueOf(Float.valueOf(bean.getFristDiscount()) * 10)) + "折");
            } else {
                // An empty value clears the view's text.
                if (!TextUtils.isEmpty(bean.getFristDiscount())) {
                    bHolder.setText(R.id.tv_game_frist_rebate, ConvertUtils.FloatToString(Float.valueOf(Float.valueOf(bean.getFristDiscount()) * 10)) + "折");
                } else {
                    bHolder.setText(R.id.tv_game_frist_rebate, "");
                }
                if (!TextUtils.isEmpty(bean.getRefillDiscont())) {
                    bHolder.setText(R.id.tv_game_rebate, ConvertUtils.FloatToString(Float.valueOf(Float.valueOf(bean.getRefillDiscont()) * 10)) + "折");
                } else {
                    bHolder.setText(R.id.tv_game_rebate, "");
                }
                bHolder.getView(R.id.ll_game_frist_rebate).setVisibility(View.VISIBLE);
                bHolder.getView(R.id.ll_game_rebate).setVisibility(View.VISIBLE);
                bHolder.getView(R.id.ll_game_lad).setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(bean.getPlatformicon())) {
            // The loader gets the current activity when one exists and the application otherwise.
            // An empty icon URL skips loading and shows the default list image directly.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), ImageConfigImpl.builder()
                    .url(bean.getPlatformicon())
                    .placeholder(R.drawable.ic_game_loading)        //设置正在加载中的图片
                    .errorPic(R.drawable.classify_list_default)   //设置加载失败的图片
                    .cacheStrategy(0)           //设置使用缓存的策略
                    .imageView(iv_game_icon)
                    .build());
        } else {
            iv_game_icon.setImageResource(R.drawable.classify_list_default);
        }
        bHolder.setText(R.id.tv_download_name, bean.getPfgamename())
                .setText(R.id.tv_platform_name, bean.getPlatformname());
        // Registers the download button id with BaseViewHolder for child-click handling.
        bHolder.addOnClickListener(R.id.progress_bar_download_item);

        // Both calls are inherited and keyed by position, so the button shows and acts on the
        // download state of the entry at this position.
        setUpDownloadStatus(button, position);
        button.setOnClickListener(getOnClickListener(position));

    }

    /**
     * 是否需要绘制progress
     *
     * @return 返回true，则绘制progress
     */
    @Override
    public boolean canDrawProgress() {
        return true;
    }
    @Override
    protected void initDownloadBean(DownloadTask bean) {
        // Every task passed here must be a GameDownloadListResult.DataListBean, or the cast throws
        // ClassCastException.
        prepareBean((GameDownloadListResult.DataListBean) bean);
    }

    private int classifyId;
    private String iconUrl;
    private Context context;
    private DownloadTaskManager taskManager;
    /**
     * The application context must be an App, because its AppComponent supplies the image loader
     * and the current-activity lookup that bindItem uses.
     */
    public PlatformQuickAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GameDownloadListResult.DataListBean> data,
                                int classifyId, String iconUrl, RechargeGameSearchAdapter.VipClickListener listener) {
        super(context, data);
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        this.listener = listener;
        this.iconUrl = iconUrl;
        this.context = context;
        this.classifyId = classifyId;
        this.games = data;
        this.taskManager = new DownloadTaskManager();
    }

    /**
     * Maps entry fields onto task fields: the download URL from gameDownUrl and the game name from
     * pfgamename. The classify id and icon come from the values this adapter was built with, so
     * every task from one adapter shares them.
     */
    protected void prepareBean(GameDownloadListResult.DataListBean bean) {
        bean.setPlatformId(bean.getPlatformId());
        bean.setPfGameId(bean.getPfgameId());
        bean.setUrl(bean.getGameDownUrl());
        bean.setClassifygameId(classifyId);
        bean.setIcon(iconUrl);
        bean.setGamename(bean.getPfgamename());
        // gameType 3 gets status 8 directly and skips initDbBean; every other type goes through
        // initDbBean.
        if (bean.getGameType() == 3) {
            bean.setStatus(8);
        } else {
            initDbBean(bean);
        }

    }



    /**
     * string is the operation label sent as Buff_download_button_operation_type. Common parameters
     * go in first, then the classify id and the game and platform fields. A JSONException from any
     * put skips the track call, because tracking sits inside the same try.
     */
    @Override
    public void growinIo(DownloadTask bean, int position, String string) {
        GrowingIO growingIo = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            TrackingUtils.putCommonParams(context, jsonObject);
            jsonObject.put("Buff_download_button_operation_type", string);
            jsonObject.put("Buff_classified_id", classifyId);
            // Buff_classifed_name is filled from getGamename, which prepareBean sets from
            // pfgamename.
            jsonObject.put("Buff_classifed_name", bean.getGamename());
            jsonObject.put("Buff_game_id", bean.getPfGameId());
            jsonObject.put("Buff_game_name", bean.getPfgamename());
            jsonObject.put("Buff_platfromId", bean.getPlatformId());
            growingIo.track("game_detail_page_game_download_btn_clicks", jsonObject);
            LogUtils.d("GrowIO", "游戏详情页-游戏下载按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Position getPostion() {
        return Position.GAME_INFO;
    }

    /**
     * ButterKnife.bind fills these fields when the holder is built and throws if a layout lacks
     * any of the ids. bindItem itself reads views through getView by id.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_platform_name)
        TextView tvPlatformName;
        @BindView(R.id.progress_bar_download_item)
        DownloadProgressButton progressBarDownloadItem;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.tv_download_name)
        TextView tvDownloadName;
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.ll_vip_rebate)
        LinearLayout llVipRebate;
        @BindView(R.id.tv_game_frist_rebate)
        TextView tvGameFristRebate;
        @BindView(R.id.ll_game_frist_rebate)
        LinearLayout llGameFristRebate;
        @BindView(R.id.tv_game_rebate)
        TextView tvGameRebate;
        @BindView(R.id.ll_game_rebate)
        LinearLayout llGameRebate;
        @BindView(R.id.tv_lad_tips)
        TextView tvLadTips;
        @BindView(R.id.tv_lad_first)
        TextView tvLadFirst;
        @BindView(R.id.ll_game_lad)
        LinearLayout llGameLad;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
