/*
 * Feeds a RecyclerView of search results whose rows come from resultList plus two extra rows: a
 * NothingViewHolder row at index headCount, or just after the data when the list is shorter, and a
 * footer at the end. getItemViewType picks which of the three holders createHolder inflates.
 * bindHolder shifts positions past the NothingViewHolder row before reading resultList, so item
 * rows, download buttons and click targets all use the list index. replaceData sets headCount to
 * the new list size while setResults keeps it, so later results appear below that row. The footer
 * text follows loadState, and the download base class is fed through setDataList, initDownloadBean
 * and growinIo.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.buff.mvp.model.entity.SearchGameListResult;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.SearchActivity;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.Che;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGameListAdapter extends ADownloadAdapter {
    /**
     * Rows are read from this list, and it is also handed to the base adapter through setDataList;
     * both update methods refill it in place rather than replace it.
     */
    List<SearchGameListResult.DataPageBean.ResultBean> resultList = new ArrayList<>();
    private String logTag = "--ClassifyListFragmentAdapter--";
    /**
     * Footer mode read in bindHolder: 0 and 1 show the spinner and 2 hides it, while any other
     * value leaves the footer as it was last bound.
     */
    private int loadState = 0;
    /**
     * Adapter position of the NothingViewHolder row whenever resultList holds at least this many
     * items; it starts at 10 and is reset by replaceData.
     */
    private int headCount = 10;
    private RequestOptions requestOptions;
    private ItemClickListener clickListener;

    /**
     * Gives the base adapter an empty list until replaceData or setResults swaps in resultList,
     * and prepares Glide options with ImageTransform for ctx.
     */
    public SearchGameListAdapter(Context ctx, ItemClickListener clickListener) {
        super(ctx);
        setDataList(new ArrayList<>());
        this.clickListener = clickListener;
        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(ctx));
    }

    /**
     * Moves the NothingViewHolder row to just after the new data. With 6 results headCount becomes
     * 6, so rows 0–5 are items, row 6 is that row and row 7 the footer. data must be non-null.
     */
    public void replaceData(List<SearchGameListResult.DataPageBean.ResultBean> data) {
        resultList.clear();
        resultList.addAll(data);
        setDataList(resultList);
        headCount = resultList.size();
        notifyDataSetChanged();
    }

    /**
     * Keeps headCount, so with headCount 6 and 9 results, rows 0–5 show results 0–5, row 6 the
     * NothingViewHolder row, rows 7–9 results 6–8 and row 10 the footer.
     */
    public void setResults(List<SearchGameListResult.DataPageBean.ResultBean> results) {
        resultList.clear();
        resultList.addAll(results);
        setDataList(resultList);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, the footer included, so its text reflects the new state.
     */
    public void setLoadState(int state) {
        this.loadState = state;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Type 1 inflates a result row, 0 the load-more footer and 2 the NothingViewHolder row;
     * getItemViewType only yields these three.
     */
    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_game_list, parent, false);
            return new ItemHolder(v);
        }
        if (viewType == 0) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);
        }
        if (viewType == 2) {
            final View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_game_list_nothing, parent, false);
            return new NothingViewHolder(v);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {

        // The shift applies only when that row sits at headCount; with fewer results it follows
        // the data and no item comes after it. Example: headCount 10 and 12 results, so position
        // 11 reads index 10.
        if (resultList.size() > headCount - 1) {
            if (position > headCount) { //跳过提示项所占的位置
                position--;
            }
        }

        if (holder instanceof ItemHolder) {
            List<SearchGameListResult.DataPageBean.ResultBean> data = resultList;
            //tag
            List<String> tagList = data.get(position).getTagList();
            // Only the first tag is shown, and an empty or null list clears text left over from a
            // recycled row.
            if (tagList != null && tagList.size() > 0) {
                ((ItemHolder) holder).tvTag1.setText(tagList.get(0));
            } else {
                ((ItemHolder) holder).tvTag1.setText("");
            }
            // A non-empty icon URL is handed to the image loader; otherwise the default drawable
            // is set directly, so a recycled row doesn't keep another game's picture.
            if (!StringUtil.isEmpty(data.get(position).getGameicon())) {
                mImageLoader.a(mAppComponent.b().b() == null ? mAppComponent.a() : mAppComponent.b().b(), com.jess.arms.http.a.a.i.o().a(data.get(position).getGameicon()).a(R.drawable.ic_game_loading).b(R.drawable.classify_list_default).c(0).a(((ItemHolder) holder).ivImg).a());

            } else {
                ((ItemHolder) holder).ivImg.setImageResource(R.drawable.classify_list_default);
            }
            // A missing or empty name shows a fixed text for an unknown name.
            if (data.get(position).getGamename() != null && !TextUtils.isEmpty(data.get(position).getGamename())) {
                ((ItemHolder) holder).tvName.setText(data.get(position).getGamename());
            } else {
                ((ItemHolder) holder).tvName.setText("未知名字");
            }
            if (data.get(position).getOpenServerFirst() != 0) {
                ((ItemHolder) holder).ivServer.setVisibility(View.VISIBLE);
            } else {
                ((ItemHolder) holder).ivServer.setVisibility(View.GONE);
            }
            ((ItemHolder) holder).tvNewServer.setText(data.get(position).getOpenServerTimeStr());
            //折扣
            if (data.get(position).getDiscount() != 0 && data.get(position).getDiscount() != 1) {
                ((ItemHolder) holder).llDiscount.setVisibility(View.VISIBLE);
                // Discounts of 0 and 1 hide the badge. Other values are multiplied by ten and
                // printed with one decimal when DiscountUtils.isOneDecimal is true (0.8 → 8.0),
                // else with two (0.85 → 8.50). String.format uses the default locale, so the
                // separator may be a comma.
                if (DiscountUtils.isOneDecimal(data.get(position).getDiscount())) {
                    ((ItemHolder) holder).tvDiscount.setText(String.format("%.1f", data.get(position).getDiscount() * 10));
                } else {
                    ((ItemHolder) holder).tvDiscount.setText(String.format("%.2f", data.get(position).getDiscount() * 10));
                }
            } else {
                ((ItemHolder) holder).llDiscount.setVisibility(View.GONE);
            }
            //活动tag
            if (data.get(position).getActivityTagList() != null && data.get(position).getActivityTagList().size() > 0) {
                ((ItemHolder) holder).olTag.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tvIntro.setVisibility(View.GONE);
                ((ItemHolder) holder).olTag.removeAllViews();

                // olTag is emptied just before this loop because recycled holders keep views from
                // their last bind. The loop adds at most three tags: once the child count reaches
                // 3, it stops before a fourth.
                for (SearchGameListResult.DataPageBean.ResultBean.ActivityTagListBean a : data.get(position).getActivityTagList()) {
                    if (((ItemHolder) holder).olTag.getChildCount() > 2) {
                        break;
                    }
                    TextView t = new TextView(mContext);
                    //判断tag类型,更改背景
                    if (a.getActivityTagType() == 1) {
                        t.setBackgroundResource(R.drawable.bg_round_2_red);
                        t.setTextColor(mContext.getResources().getColor(R.color.red5));
                    } else {
                        t.setBackgroundResource(R.drawable.bg_round_2_gray5);
                        t.setTextColor(mContext.getResources().getColor(R.color.txt_gray1));
                    }
                    // These padding values are raw pixels, not scaled by screen density.
                    t.setPadding(14, 0, 14, 3);
                    t.setGravity(Gravity.CENTER);
                    t.setText(a.getActivityTagName());

                    // Scaled sizes are the window width divided by 107, about 10 for a 1080-pixel
                    // width; mContext must be an Activity here or the cast throws.
                    if (ActivityNavigator.shouldScaleTextSize()) {
                        t.setTextSize(ScreenTools.getWindowsWidth((Activity) mContext) / 107);
                    } else {
                        t.setTextSize(10);
                    }
                    ((ItemHolder) holder).olTag.addView(t);

                }
            } else {
                ((ItemHolder) holder).tvIntro.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tvIntro.setText(data.get(position).getShortdesc());
                ((ItemHolder) holder).olTag.setVisibility(View.GONE);
            }

            // Both calls take the shifted list index, the same one used for resultList, rather
            // than the adapter position.
            setUpDownloadStatus(((ItemHolder) holder).btnDownload, position);
            ((ItemHolder) holder).btnDownload.setOnClickListener(getOnClickListener(position));

            // The role and prop counters each show only when positive, and the divider line shows
            // when at least one of them does.
            if (data.get(position).getTradeNum() > 0) {
                ((ItemHolder) holder).rl_role.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_role.setText(data.get(position).getTradeNum() + "");
            } else {
                ((ItemHolder) holder).rl_role.setVisibility(View.GONE);
            }

            if (data.get(position).getGoodsNum() > 0) {
                ((ItemHolder) holder).rl_prop.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_prop.setText(data.get(position).getGoodsNum() + "");
            } else {
                ((ItemHolder) holder).rl_prop.setVisibility(View.GONE);
            }

            if (data.get(position).getTradeNum() > 0 || data.get(position).getGoodsNum() > 0) {
                ((ItemHolder) holder).v_list_line.setVisibility(View.VISIBLE);
            } else {
                ((ItemHolder) holder).v_list_line.setVisibility(View.GONE);
            }

            // Captured after the shift, so each listener reads resultList at the index this row
            // was bound with; notifyDataSetChanged rebinds rows and refreshes it.
            final int itemPosition = position;
            ((ItemHolder) holder).tv_role_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (Che.ck(data, itemPosition).NK()) return;
                    Intent intent = new Intent(mContext, GameInfoActivity.class);
                    // Both arrows open GameInfoActivity for the same game with platformId 0,
                    // differing only in the gameTab text (role trading versus item trading).
                    intent.putExtra("gameId", data.get(itemPosition).getClassifygameId());
                    intent.putExtra("platformId", 0);
                    intent.putExtra("gameTab", "角色交易");
                    mContext.startActivity(intent);
                }
            });
            ((ItemHolder) holder).tv_prop_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(mContext, GameInfoActivity.class);
                    intent.putExtra("gameId", data.get(itemPosition).getClassifygameId());
                    intent.putExtra("platformId", 0);
                    intent.putExtra("gameTab", "道具交易");
                    mContext.startActivity(intent);
                }
            });
            ((ItemHolder) holder).rl_small.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The clicked view's id is overwritten with R.id.iv_game_icon before the
                    // callback, so the listener can tell this click apart by id; the new id stays
                    // on the view.
                    v.setId(R.id.iv_game_icon);
                    clickListener.onItemClick(v, itemPosition);
                }
            });
        } else if (holder instanceof NothingViewHolder) {
            // This row is never shifted, so itemPosition is its adapter position: headCount, or
            // resultList.size() when there are fewer results.
            final int itemPosition = position;
            ((NothingViewHolder) holder).rl_click_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Same id rewrite as the game row, here to R.id.tv_click_apply.
                    v.setId(R.id.tv_click_apply);
                    clickListener.onItemClick(v, itemPosition);
                }
            });

        }
        else if (holder instanceof FootViewHolder) {
            // Modes 0 and 1 keep the spinner visible, with a pull-up-to-load or a loading text;
            // mode 2 hides it and says there is no more content.
            switch (this.loadState) {
                case 1:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("没有更多内容");
                    break;
                case 0:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("上拉加载更多...");
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Two rows beyond the data, the NothingViewHolder row and the footer, so an empty list
        // still shows both.
        return resultList != null ? resultList.size() + 2 : 2;
    }

    //headCount及之后的位置返回1
    @Override
    protected int getHeadCount(int position) {
        // With headCount 10, positions 0–9 give 0 and positions 10 onward give 1.
        if (position < headCount) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (resultList != null) {
            // The last row is always the footer. With an empty list, position 0 becomes the
            // NothingViewHolder row and position 1 the footer.
            if (position + 1 == getItemCount()) {
                return 0;
            }
            // With enough results the NothingViewHolder row sits at headCount; otherwise it
            // follows the last result.
            if (resultList.size() > headCount - 1) {
                if (position == headCount) {
                    return 2;
                }
            } else {
                if (position == resultList.size()) {
                    return 2;
                }
            }

            return 1;
        } else {
            return 0;
        }
    }


    static class ItemHolder extends BaseViewHolder {
        @BindView(R.id.rl_role)
        RelativeLayout rl_role;
        @BindView(R.id.tv_role)
        TextView tv_role;
        @BindView(R.id.tv_role_arrow)
        TextView tv_role_arrow;
        @BindView(R.id.rl_prop)
        RelativeLayout rl_prop;
        @BindView(R.id.tv_prop)
        TextView tv_prop;
        @BindView(R.id.tv_prop_arrow)
        TextView tv_prop_arrow;
        @BindView(R.id.v_list_line)
        View v_list_line;
        @BindView(R.id.rl_small)
        RelativeLayout rl_small;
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

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the load-more footer, whose spinner and text bindHolder sets from loadState.
     */
    static class FootViewHolder extends BaseViewHolder {
        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for the row at headCount, whose click area reports to clickListener.
     */
    static class NothingViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_click_apply)
        TextView tv_click_apply;
        @BindView(R.id.rl_click_apply)
        RelativeLayout rl_click_apply;

        NothingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    protected void initDownloadBean(DownloadTask task) {
        // Tasks passed in by the base adapter must be ResultBean instances, or the cast throws
        // ClassCastException.
        prepareBean((SearchGameListResult.DataPageBean.ResultBean) task);
    }


    /**
     * Sets the download status from the bean's fields. onlineStatus 1 gives 9 and 2 gives 10. Then
     * a present gameDownObj copies its platform, game id and URL, and either forces 8 for gameType
     * 3 or defers to initDbBean. Without gameDownObj the status is 9, 10, or 12 for any other
     * onlineStatus. Example: onlineStatus 2 with gameType 3 ends at 8.
     */
    protected void prepareBean(SearchGameListResult.DataPageBean.ResultBean dataBean) {
        if (dataBean.getOnlineStatus() == 1) {
            dataBean.setStatus(9);
        } else if (dataBean.getOnlineStatus() == 2) {
            dataBean.setStatus(10);
        }

        dataBean.setIcon(dataBean.getGameicon());
        if (dataBean.getGameDownObj() != null) {
            dataBean.setPlatformId(dataBean.getGameDownObj().getPlatformId());
            dataBean.setPfGameId(dataBean.getGameDownObj().getPfgameId());
            dataBean.setUrl(dataBean.getGameDownObj().getGameDownUrl());
            if (dataBean.getGameDownObj().getGameType() == 3) {
                dataBean.setStatus(8);
            } else {
                initDbBean(dataBean);
            }
        } else if (dataBean.getOnlineStatus() == 1) {
            dataBean.setStatus(9);
        } else if (dataBean.getOnlineStatus() == 2) {
            dataBean.setStatus(10);
        } else
            dataBean.setStatus(12);

    }


    /**
     * Sends one GrowingIO event per download-button press, carrying the common properties, the
     * game and platform fields and the current search text; mContext must be a SearchActivity. A
     * JSONException skips the event and only prints its trace.
     */
    @Override
    public void growinIo(DownloadTask item, int position, String status) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject json = new JSONObject();
        try {
            TrackingUtils.putCommonProperties(mContext, json);
            json.put("Buff_download_button_operation_type", status);
            json.put("Buff_classified_id", item.getClassifygameId());
            json.put("Buff_classifed_name", item.getGamename());
            json.put("Buff_game_id", item.getPfGameId());
            json.put("Buff_game_name", item.getPfgamename());
            json.put("Buff_platfromId", item.getPlatformId());
            json.put("Buff_search_word", ((SearchActivity) mContext).getSearchText());

            growingIO.track("search_page_result_list_contentType_downBtn_clicks", json);
            LogUtils.d("GrowIO", "搜索结果页-结果列表-有内容样式-下载按钮-点击数  " + status);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }
}
