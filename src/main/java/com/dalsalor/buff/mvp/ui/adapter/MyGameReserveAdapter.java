/*
 * Shows the user's reserved games as a list that ends in one load-more footer row.
 * setReserveResult stores the whole result and refreshes the list. getItemCount adds one row past
 * the result's entries, and getItemViewType marks that last position as type 0 (footer) and every
 * other position as type 1 (game). onCreateViewHolder and onBindViewHolder then pick the layout
 * and the filling by that type. Game rows read their entry from
 * reserveResult.getDataPage().getResult() at the same position, while setLoadState picks the
 * footer text.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.MyGameReserveResult;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyGameReserveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to load icons through Glide and to start GameInfoActivity from clicks.
     */
    Context context;

    MyGameReserveResult reserveResult;
    /**
     * Footer state, read only when the footer row is bound. It starts at 0, and the switch in
     * onBindViewHolder handles the values 0 to 3.
     */
    private int loadState = 0;

    /**
     * Replaces the data as a whole. notifyDataSetChanged then rebinds every visible row, the
     * footer included.
     */
    public void setReserveResult(MyGameReserveResult reserveResult) {
        this.reserveResult = reserveResult;
        this.notifyDataSetChanged();
    }

    public MyGameReserveAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 1 for game rows and 0 for the footer, so each branch
        // inflates the layout for its holder type.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_game_reserve, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);

        }
        return null;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof  ItemViewHolder){
            // Online status 1 and 2 take the same path: a fixed highlight color, plus the entry's
            // online info, or a fixed label when that info is empty. Any other status restores
            // defaultSizeColors and shows the file size. The restore matters because holders are
            // recycled, so a row that once showed status 1 would otherwise keep the highlight
            // color. Example: status 2 with empty online info gives the highlight color and the
            // fixed label.
            if (reserveResult.getDataPage().getResult().get(position).getOnlineStatus() == 1) {
                ((ItemViewHolder) holder).tvSize.setTextColor(Color.parseColor("#FF5F1C"));
                if (!TextUtils.isEmpty(reserveResult.getDataPage().getResult().get(position).getOnlineInfo())) {
                    String onlineInfo = reserveResult.getDataPage().getResult().get(position).getOnlineInfo();
                    ((ItemViewHolder) holder).tvSize.setText(onlineInfo);
                } else {
                    ((ItemViewHolder) holder).tvSize.setText("即将上线");
                }
            } else if (reserveResult.getDataPage().getResult().get(position).getOnlineStatus()== 2) {
                ((ItemViewHolder) holder).tvSize.setTextColor(Color.parseColor("#FF5F1C"));
                if (!TextUtils.isEmpty(reserveResult.getDataPage().getResult().get(position).getOnlineInfo())) {
                    String onlineInfo = reserveResult.getDataPage().getResult().get(position).getOnlineInfo();
                    ((ItemViewHolder) holder).tvSize.setText(onlineInfo);
                } else {
                    ((ItemViewHolder) holder).tvSize.setText("即将上线");
                }
            } else {
                ((ItemViewHolder) holder).tvSize.setTextColor(((ItemViewHolder) holder).defaultSizeColors);
                ((ItemViewHolder) holder).tvSize.setText(reserveResult.getDataPage().getResult().get(position).getFilesize());
            }
            ((ItemViewHolder) holder).tvIntro.setText(reserveResult.getDataPage().getResult().get(position).getShortdesc());
            ((ItemViewHolder) holder).tvTitle.setText(reserveResult.getDataPage().getResult().get(position).getGamename());
            ((ItemViewHolder) holder).tvType.setText(reserveResult.getDataPage().getResult().get(position).getCategoryName());
            // An empty icon string loads the bundled default drawable. Otherwise Glide loads the
            // icon value into the round image view.
            if (StringUtil.isEmpty(reserveResult.getDataPage().getResult().get(position).getGameicon())) {
                Glide.with(context).load(R.drawable.classify_list_default).into(((ItemViewHolder) holder).ivImg);
            } else {
                Glide.with(context).load(reserveResult.getDataPage().getResult().get(position).getGameicon()).into(((ItemViewHolder) holder).ivImg);
            }
            // Status 0 gets the plain yellow background and a download label. Any other status
            // gets the selector background and a reserved label. Both paths set the background and
            // the text, so recycled rows never keep the old ones.
            if (reserveResult.getDataPage().getResult().get(position).getOnlineStatus() == 0) {
                ((ItemViewHolder) holder).btnDownload.setBackgroundResource(R.drawable.btn_round_yellow);
                ((ItemViewHolder) holder).btnDownload.setText("去下载");
            } else {
                ((ItemViewHolder) holder).btnDownload.setBackgroundResource(R.drawable.btn_round_yellow_selector);
                ((ItemViewHolder) holder).btnDownload.setText("已预约");
            }
            ((ItemViewHolder) holder).btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is passed to the VdsAgent tracking hook before the adapter's own
                    // handling runs.
                    VdsAgent.onClick(this, v);
                    // The status is read again at click time, using the position captured when the
                    // row was bound. Only status 0 opens the detail screen, so for other statuses
                    // the button click does nothing.
                    if (reserveResult.getDataPage().getResult().get(position).getOnlineStatus() == 0) {
                        Intent intent = new Intent(context, GameInfoActivity.class);
                        // GameInfoActivity receives the game's id under the key "gameId".
                        intent.putExtra("gameId", reserveResult.getDataPage().getResult().get(position).getClassifygameId());
                        context.startActivity(intent);
                    }
                }
            });
            // Unlike the button, a click anywhere on the row opens the detail screen whatever the
            // online status is.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, GameInfoActivity.class);
                    intent.putExtra("gameId", reserveResult.getDataPage().getResult().get(position).getClassifygameId());
                    context.startActivity(intent);
                }
            });
        }else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // 0: more to load, 1: loading, 2: nothing more, 3: footer hidden
            switch (loadState) {
                // States 0 and 1 keep the spinner visible and differ only in the text.
                case 0:
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("上拉加载更多...");
                    break;
                case 1:
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    footViewHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footViewHolder.loadNextPageText.setText("没有更多内容");
                    break;
                // State 3 hides the spinner and empties the text, but loadNextPageLayout itself
                // stays visible. A value outside 0 to 3 changes nothing, so the footer keeps what
                // it showed when last bound.
                case 3:
                    footViewHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footViewHolder.loadNextPageText.setText("");
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: 10 entries give 11 rows, and position 10 is the footer. A null result gives 0
        // rows, so no footer appears before the first data arrives.
        return reserveResult != null ? reserveResult.getDataPage().getResult().size() + 1 : 0;
    }

    /**
     * Refreshes the whole list, not just the footer row.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    // The last position is the load-more footer
    @Override
    public int getItemViewType(int position) {
        // Example: with 11 rows, position 10 satisfies 10 + 1 == 11 and becomes the footer type 0.
        if (position + 1 == getItemCount()) {
            return 0;
        }
        return 1;
    }

    /**
     * Holds the footer's spinner, text and layout, filled in by ButterKnife.bind.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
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
     * Holds the views of one game row. The views are filled in by ButterKnife.bind, and the row
     * keeps the size text's original colors.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.btn_download)
        TextView btnDownload;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        /**
         * The layout's own tvSize colors, captured once before any binding changes them. Rows
         * whose status is not 1 or 2 restore these colors.
         */
        final ColorStateList defaultSizeColors;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must follow ButterKnife.bind, because tvSize is still null before that call.
            defaultSizeColors = tvSize.getTextColors();
        }
    }
}
