/*
 * Shows recharge game search results in a RecyclerView, followed by one load-more footer row.
 * setSearchResult supplies the data and getItemCount adds one slot for the footer. getItemViewType
 * marks the last slot as type 0 and every other slot as type 1, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder. Item rows show an icon, name, discount,
 * tags and VIP marks; row taps go to the ItemActionListener and VIP taps go to the
 * ActivityCallback. setLoadState stores footState, which picks the footer's spinner and text, and
 * then rebinds the list.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.DiscountUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.app.view.OrderLayout;
import com.dalsalor.compat_component.mvp.model.entity.RechargeSearchResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RechargeGameSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of every item row; while it, its data page or its result list is null, the adapter
     * reports no rows at all, not even the footer.
     */
    public RechargeSearchResult searchResult;
    ItemActionListener clickListener;
    Context context;
    ActivityCallback vipListener;
    RequestOptions options;
    /**
     * Footer mode read in onBindViewHolder: 0 shows no spinner and empty text, 1 shows the spinner
     * with a loading text, 2 shows no spinner with an end-of-list text.
     */
    public int footState = 0;
    public RechargeGameSearchAdapter(Context context, ItemActionListener clickListener, ActivityCallback vipListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.vipListener = vipListener;
        options = new RequestOptions();
        // Shared Glide options for every icon: 8 dp corners converted to pixels by
        // ScreenTools.dip2px, all disk caching, a loading placeholder and a fallback image when
        // the load fails.
        options.transform(new RoundedCorners(ScreenTools.dip2px(context, 8)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);
    }

    /**
     * Replaces the whole result and redraws every row, so paging callers must pass a result whose
     * list already holds all pages shown.
     */
    public void setSearchResult(RechargeSearchResult searchResult) {
        this.searchResult = searchResult;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is every result row and type 0 the trailing footer, as set by getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_search, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            FootViewHolder footViewHolder = new FootViewHolder(view);
            return footViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Position indexes the result list directly; this is sound because the footer sits
            // after the last result.
            RechargeSearchResult.DataPageBean.ResultBean bean = searchResult.getDataPage().getResult().get(position);
            Glide.with(context).load(bean.getGameicon()).apply(options).into(((ItemViewHolder) holder).ivImg);
            ((ItemViewHolder) holder).tvName.setText(bean.getGamename());
            // A discount of 0 or 1 hides both rebate labels with INVISIBLE, which keeps their
            // space in the row.
            if (bean.getDiscount() != 0.0f && bean.getDiscount() != 1.0f) {
                ((ItemViewHolder) holder).rebate.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvRebate.setVisibility(View.VISIBLE);
                // The label shows the discount times ten, e.g. 0.85 gives 8.5, printed as "8.5"
                // when DiscountUtils.isWholeDiscount accepts it, otherwise as "8.50".
                if (DiscountUtils.isWholeDiscount(bean.getDiscount())) {
                    ((ItemViewHolder) holder).tvRebate.setText(String.format("%.1f", bean.getDiscount() * 10) + "折");
                } else {
                    ((ItemViewHolder) holder).tvRebate.setText(String.format("%.2f", bean.getDiscount() * 10) + "折");
                }
            } else {
                ((ItemViewHolder) holder).rebate.setVisibility(View.INVISIBLE);
                ((ItemViewHolder) holder).tvRebate.setVisibility(View.INVISIBLE);
            }
            // Any old tags are removed before adding, so a recycled row does not keep the previous
            // game's tags.
            if (bean.getTagnamelist() != null && bean.getTagnamelist().size() > 0) {
                ((ItemViewHolder) holder).olTag.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).olTag.removeAllViews();
                for (String s : bean.getTagnamelist()) {
                    TextView textView = new TextView(context);
                    textView.setBackgroundResource(R.drawable.shape_tv_tag);
                    // Padding is in raw pixels and the size of 8 is in sp, so tags scale with font
                    // settings but not their padding.
                    textView.setPadding(10, 3, 10, 3);
                    textView.setText(s);
                    textView.setTextSize(8);
                    textView.setTextColor(context.getResources().getColor(R.color.orang1));
                    ((ItemViewHolder) holder).olTag.addView(textView);
                }
            } else {
                ((ItemViewHolder) holder).olTag.setVisibility(View.GONE);
            }
            // A value of 1 shows the VIP marks in gold and makes them open the VIP tip, 2 hides
            // them and uses orange; any other value changes none of these views.
            if(bean.getIsVipDis()==1){
                ((ItemViewHolder) holder).iv_vip.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).ll_vip.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).ll_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before the app handles it; the
                        // same is done for row clicks below.
                        VdsAgent.onClick(this, v);
                        vipListener.showVipTipPopup();
                    }
                });
                ((ItemViewHolder) holder).rebate.setTextColor(0xffd4b347);
                ((ItemViewHolder) holder).tvRebate.setTextColor(0xffd4b347);
            }else if(bean.getIsVipDis()==2){
                ((ItemViewHolder) holder).iv_vip.setVisibility(View.GONE);
                ((ItemViewHolder) holder).ll_vip.setVisibility(View.GONE);
                ((ItemViewHolder) holder).rebate.setTextColor(0xffff5f1c);
                ((ItemViewHolder) holder).tvRebate.setTextColor(0xffff5f1c);
            }


            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The clicked row view's id is rewritten to the tag layout's id before the
                    // listener gets it, so the listener receives that id for every row tap.
                    v.setId(R.id.ol_tag);
                    // Passes the position captured when the row was bound.
                    clickListener.onItemAction(position, v);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Values other than 0, 1 and 2 leave the footer as it was last drawn.
            switch (footState) {
                case 0:
                    footViewHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footViewHolder.loadNextPageText.setText("");
                    break;
                case 1:
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    footViewHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footViewHolder.loadNextPageText.setText("没有更多内容");
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        // With a result list present the count is its size plus one, e.g. 3 results give 4 rows,
        // and an empty list still gives a single footer row.
        if (searchResult == null || searchResult.getDataPage() == null || searchResult.getDataPage().getResult() == null) {
            return 0;
        }
        return searchResult.getDataPage().getResult().size() + 1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
                ImageView ivImg;
                TextView tvName;
                OrderLayout olTag;
                TextView rebate;
                TextView tvRebate;

                LinearLayout ll_vip;
                ImageView iv_vip;

        /**
         * Uses findViewById, which yields null rather than throwing when the layout lacks an id.
         */
        ItemViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            tvName = view.findViewById(R.id.tv_name);
            olTag = view.findViewById(R.id.ol_tag);
            rebate = view.findViewById(R.id.rebate);
            tvRebate = view.findViewById(R.id.tv_rebate);
            ll_vip = view.findViewById(R.id.ll_vip);
            iv_vip = view.findViewById(R.id.iv_vip);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot is the footer: with 4 rows, position 3 gives type 0 and positions 0
        // to 2 give type 1.
        if (position + 1 == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
                ProgressBar loadNextPageProgress;
                TextView loadNextPageText;
                LinearLayout loadNextPageLayout;

        FootViewHolder(View view) {
            super(view);
            loadNextPageProgress = view.findViewById(R.id.load_next_page_progress);
            loadNextPageText = view.findViewById(R.id.load_next_page_text);
            loadNextPageLayout = view.findViewById(R.id.load_next_page_layout);
        }
    }

    /**
     * Every row is rebound, not only the footer, so a call also redraws all item rows.
     */
    public void setLoadState(int loadState) {
        this.footState = loadState;
        notifyDataSetChanged();
    }

    /** The screen behind the list: a tap on a VIP price shows its tip. */
    public static interface ActivityCallback {
        /**
         * Called only from the VIP layout of rows whose isVipDis is 1.
         */
        void showVipTipPopup();
    }
}
