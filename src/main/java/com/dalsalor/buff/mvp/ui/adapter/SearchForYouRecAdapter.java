/*
 * Fills the rows of a search-page recommendation list, one game per row, using the download
 * machinery inherited from ADownloadAdapter. createItemViewHolder inflates a row and bindItemView
 * fills it: the row's width and offset come from its position, then the icon, name, discount, tags
 * or intro and the download button are set. A click on the row sends a GrowingIO event and opens
 * GameInfoActivity. growinIo sends the download-button event. initDownloadBean passes each
 * DownloadTask to prepareDownloadBean, which sets its status code and download fields before the
 * base class uses it.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dalsalor.buff.app.utils.ActivityCallback;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.buff.mvp.model.entity.SearchForYouRecResult;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchForYouRecAdapter extends ADownloadAdapter {

    /**
     * The data list goes to the base class, and bindItemView later reads it as dataList.
     */
    public SearchForYouRecAdapter(Context context, List<SearchForYouRecResult.DataListBean> data, ActivityCallback activity) {
        super(context, data);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder comes from createItemViewHolder, whatever the view type, so the cast in
        // onBindViewHolder always holds.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((VViewHolder) holder, position);
    }

    @NonNull
    public VViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; true would add it to
        // parent twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recom_new_search, parent, false);
        return new VViewHolder(view);
    }

    public void bindItemView(@NonNull final VViewHolder holder, final int position) {
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException on every bind.
        int width = ScreenTools.getWindowsWidth((Activity) mContext);
        // Every row is 17dp narrower than the window. From position 2 on, each row also gets a
        // -17dp left margin. Example: a 1080px window at density 3 gives 51px, so the row is
        // 1029px wide, and rows from index 2 start 51px further left.
        if (position < 2) {
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            linearParams.width = width - ScreenTools.dip2px(mContext, 17);
            holder.itemView.setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            linearParams.setMargins(-ScreenTools.dip2px(mContext, 17),0,0,0);
            linearParams.width = width - ScreenTools.dip2px(mContext, 17);
            holder.itemView.setLayoutParams(linearParams);
        }
        // Even positions show the divider and odd ones hide it. The last row is always hidden, so
        // with 5 rows the divider shows at 0 and 2 but not at 4.
        if (position%2 == 0){
            holder.v_line.setVisibility(View.VISIBLE);
        }else {
            holder.v_line.setVisibility(View.GONE);
        }
        if (position == dataList.size() -1){
            holder.v_line.setVisibility(View.GONE);
        }

        // Only the first tag is shown; a null or empty list clears the text so a recycled row
        // drops its old tag.
        List<String> tags = dataList.get(position).getTagList();
        if (tags != null && tags.size() > 0) {
            holder.tvTag1.setText(tags.get(0));
        } else {
            holder.tvTag1.setText("");
        }

        // The icon loads through the image loader only when the URL is non-empty. Otherwise the
        // default drawable is set directly, so a recycled row does not keep the previous game's
        // icon.
        if (!StringUtil.isEmpty(dataList.get(position).getGameicon())) {
            mImageLoader.a(  mAppComponent.b().b() == null ? mAppComponent.a() :  mAppComponent.b().b(),
                    com.jess.arms.http.a.a.i.o()
                            .a(dataList.get(position).getGameicon())
                            .a(R.drawable.ic_game_loading)//占位图
                            .b(R.drawable.classify_list_default)//加载失败
                            .c(0)
                            .a(holder.ivImg)
                            .a()
            );
        } else {
            holder.ivImg.setImageResource(R.drawable.classify_list_default);
        }
        // The null check comes first; TextUtils.isEmpty already treats null as empty, so a null
        // name ends up as "".
        if (dataList.get(position).getGamename() != null && !TextUtils.isEmpty(dataList.get(position).getGamename()))
            holder.tvName.setText(dataList.get(position).getGamename());
        else holder.tvName.setText("");
        // Any non-zero openServerFirst shows the server badge.
        if (dataList.get(position).getOpenServerFirst() != 0)
            holder.ivServer.setVisibility(View.VISIBLE);
        else
            holder.ivServer.setVisibility(View.GONE);

        // The server time text is set as given, with no empty check.
        holder.tvNewServer.setText(dataList.get(position).getOpenServerTimeStr());
        // Discounts of 0 and 1 hide the discount block. Any other value is shown multiplied by 10,
        // using one decimal when DiscountUtils.hasSingleDecimal says so and two otherwise; for
        // example, 0.85 with two decimals shows "8.50". String.format uses the default locale, so
        // the decimal separator follows the device.
        if (dataList.get(position).getDiscount() != 0 && dataList.get(position).getDiscount() != 1) {
            holder.llDiscount.setVisibility(View.VISIBLE);
            if (DiscountUtils.hasSingleDecimal(dataList.get(position).getDiscount()))
                holder.tvDiscount.setText(String.format("%.1f",dataList.get(position).getDiscount() * 10));
            else
                holder.tvDiscount.setText(String.format("%.2f",dataList.get(position).getDiscount() * 10));
        } else
            holder.llDiscount.setVisibility(View.GONE);
        //游戏内标签
        if (dataList.get(position).getActivityTagList() != null && dataList.get(position).getActivityTagList().size() > 0) {
            holder.olTag.setVisibility(View.VISIBLE);
            holder.tvIntro.setVisibility(View.GONE);
            // Recycled rows keep the tag views added by an earlier bind, so these must be cleared
            // first or tags would pile up.
            holder.olTag.removeAllViews();
            for (SearchForYouRecResult.DataListBean.ActivityTagListBean label : dataList.get(position).getActivityTagList()) {
                // The check runs before each add, so at most three tag views are added however
                // long the list is.
                if (holder.olTag.getChildCount() > 2)
                    break;
                TextView tv = new TextView(mContext);
                // Tag type 1 gets the red style; every other type, unknown values included, gets
                // the gray one.
                if (label.getActivityTagType() == 1) {
                    tv.setBackgroundResource(R.drawable.bg_round_2_red);
                    tv.setTextColor(mContext.getResources().getColor(R.color.red5));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_round_2_gray5);
                    tv.setTextColor(mContext.getResources().getColor(R.color.txt_gray1));
                }
                // setPadding takes raw pixels, so this spacing does not scale with screen density.
                tv.setPadding(14, 0, 14, 3);
                tv.setGravity(Gravity.CENTER);
                tv.setText(label.getActivityTagName());
                // On tablets the text size is the window width divided by 107 with integer
                // division. For example, a 1280px window gives 11, a size in sp. Phones use a
                // fixed 10sp.
                if (ActivityNavigator.isTabletLayout()) {
                    tv.setTextSize(ScreenTools.getWindowsWidth((Activity) mContext) / 107);
                } else {
                    tv.setTextSize(10);
                }
                holder.olTag.addView(tv);
            }
        } else {
            // Without tags the short description fills the space instead; it is set as given, even
            // when null.
            holder.tvIntro.setVisibility(View.VISIBLE);
            holder.tvIntro.setText(dataList.get(position).getShortdesc());
            holder.olTag.setVisibility(View.GONE);
        }

        // 初始化下载状态
        setUpDownloadStatus(holder.btnDownload, position);
        // 设置下载按钮点击事件
        holder.btnDownload.setOnClickListener(getOnClickListener(position));

        // The listener keeps the position from this bind and reads dataList at click time. The
        // tracking call goes first, then the navigation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jo = new JSONObject();
                // A JSONException here only prints its stack trace; the detail page still opens
                // below.
                try {
                    TrackingUtils.addCommonProperties(mContext, jo);
                    jo.put("Buff_search_pageRecommand_position", position);
                    jo.put("Buff_detail_page_template_type", dataList.get(position).getIsBtGame());
                    jo.put("Buff_classified_id", dataList.get(position).getClassifygameId());
                    jo.put("Buff_classifed_name", dataList.get(position).getGamename());
                    growingIO.track("search_page_recommand_enter_game_detail_btn_clicks", jo);
                    LogUtils.d("GrowIO", "搜索页-搜索推荐-进入游戏详情页按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The game id is always sent with platformId 0.
                Intent intent = new Intent(mContext, GameInfoActivity.class);
                intent.putExtra("gameId", dataList.get(position).getClassifygameId());
                intent.putExtra("platformId", 0);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void growinIo(DownloadTask item, int position, String isCancel) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jo = new JSONObject();
        try {
            TrackingUtils.addCommonProperties(mContext, jo);
            jo.put("Buff_download_button_operation_type", isCancel);
            jo.put("Buff_classified_id", item.getClassifygameId());
            jo.put("Buff_classifed_name", item.getGamename());
            jo.put("Buff_game_id", item.getPfGameId());
            jo.put("Buff_game_name", item.getPfgamename());
            jo.put("Buff_platfromId", item.getPlatformId());
            jo.put("Buff_search_pageRecommand_position", position);
            growingIO.track("search_page_recommend_download_btn_clicks", jo);
            LogUtils.d("GrowIO", "搜索页-搜索推荐-下载按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initDownloadBean(DownloadTask download) {
        // Every DownloadTask handed in must really be a SearchForYouRecResult.DataListBean, or
        // this cast throws ClassCastException.
        prepareDownloadBean((SearchForYouRecResult.DataListBean) download);
    }

    /**
     * Sets the status code from the shelf state and download info. The order matters: onlineStatus
     * 1 or 2 gives 9 or 10 first. Then, if there is a download object, its platform, game id and
     * URL are copied, and gameType 3 sets 8, overriding the earlier code; any other type goes to
     * initDbBean. Without a download object the status becomes 9, 10 or, for any other
     * onlineStatus such as 0, 12.
     */
    protected void prepareDownloadBean(SearchForYouRecResult.DataListBean bean) {
        //根据上架状态设置下载状态
        if (bean.getOnlineStatus() == 1)
            bean.setStatus(9);
        else if (bean.getOnlineStatus() == 2)
            bean.setStatus(10);
        // The icon is copied from gameicon whether or not download info exists.
        bean.setIcon(bean.getGameicon());
        if (bean.getGameDownObj() != null) {
            bean.setPlatformId(bean.getGameDownObj().getPlatformId());
            bean.setPfGameId(bean.getGameDownObj().getPfgameId());
            bean.setUrl(bean.getGameDownObj().getGameDownUrl());
            if (bean.getGameDownObj().getGameType() == 3)
                bean.setStatus(8);
            else
                initDbBean(bean);
        } else {
            if (bean.getOnlineStatus() == 1)
                bean.setStatus(9);
            else if (bean.getOnlineStatus() == 2)
                bean.setStatus(10);
            else
                bean.setStatus(12);
        }
    }

    @Override
    public boolean canDrawProgress() {
        // Always true, so the download button on every row can show progress.
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so binding never runs against it.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The row's views; ButterKnife fills the fields in the constructor, so they are usable as soon
     * as the holder exists.
     */
    static class VViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.iv_server)
        ImageView ivServer;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.ll_discount)
        LinearLayout llDiscount;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_new_server)
        TextView tvNewServer;
        @BindView(R.id.btn_download)
        DownloadProgressButton btnDownload;
        @BindView(R.id.ol_tag)
        OrderLayout olTag;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.v_line)
        View v_line;

        VViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
