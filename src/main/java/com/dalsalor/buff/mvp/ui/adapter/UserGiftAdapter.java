/*
 * Shows a user's gift codes in a RecyclerView list that always ends in one footer row reporting
 * paging state. Callers replace the list with setGifts, append pages with addGifts and drive the
 * footer with setLoadState. Each of those calls redraws the whole list. getItemViewType marks the
 * last position as the footer (type 0) and every other position as a gift row (type 1).
 * onCreateViewHolder and onBindViewHolder branch on that split. Gift rows load the game icon
 * through Glide with shared options, and tapping the copy control puts the gift code on the
 * clipboard.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.model.entity.MyGiftListResult;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class UserGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 加载更多
     */
    private int loadState = 0;

    /**
     * Used for inflation, Glide loads, the clipboard service and toasts.
     */
    Context context;
    /**
     * Owned by the adapter. setGifts and addGifts copy entries into it, so later adding or
     * removing in the caller's list is not seen here.
     */
    List<MyGiftListResult.DataPageBean.ResultBean> gifts = new ArrayList<>();

    /**
     * Built once in the constructor and applied to every icon load. It shows the loading drawable
     * while fetching and the fallback drawable on failure.
     */
    RequestOptions requestOptions;

    public UserGiftAdapter(Context context) {
        this.context = context;
        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(context))
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
    }

    public void setGifts(List<MyGiftListResult.DataPageBean.ResultBean> gifts) {
        // A null list is ignored and keeps the current gifts. An empty list clears them, which
        // leaves only the footer.
        if (gifts != null) {
            this.gifts.clear();
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }
    }

    public void addGifts(List<MyGiftListResult.DataPageBean.ResultBean> gifts) {
        // Null or empty pages are skipped, so a page that brings nothing causes no redraw.
        if (gifts != null && gifts.size() > 0) {
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields 0 or 1, so the final null return is not reached.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_user_gift, parent, false);
            return new ItemViewHolder(itemView);
        } else if (viewType == 0) {
            //加载更多
            View itemView = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not hand it to another
        // position.
        holder.setIsRecyclable(false);
        if (holder instanceof ItemViewHolder) {
            // The position indexes the gift list directly because the footer sits after the last
            // gift. With three gifts, positions 0 to 2 land here and position 3 is the footer.
            MyGiftListResult.DataPageBean.ResultBean gift = gifts.get(position);
            Glide.with(context)
                    .load(gift.getGameicon())
                    .apply(requestOptions)
                    .into(((ItemViewHolder) holder).ivImg);

            ((ItemViewHolder) holder).tvCode.setText(gift.getCodeX());
            ((ItemViewHolder) holder).tvName.setText(gift.getGamename());
            ((ItemViewHolder) holder).tvTime.setText("有效期至 " + TimeUtils.second5String(gift.getEndTime()));
            ((ItemViewHolder) holder).tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the code of the gift captured for this row, which is the same value
                    // shown in tvCode.
                    cmb.setText(gift.getCodeX());
                    ToastUtils.show(context, "复制成功!");
                }
            });

            // A flag of 1 shows the VIP badge and any other value hides it. Both branches set
            // visibility, so the badge reflects only this gift.
            if (gift.getIsvipGift() == 1){
                ((ItemViewHolder) holder).iv_vip.setVisibility(View.VISIBLE);
            }else {
                ((ItemViewHolder) holder).iv_vip.setVisibility(View.GONE);
            }

            // When the charge flag is 1, the sub-account line (with its label) and the
            // recharge-gift label appear together. Otherwise both are hidden together.
            if (gift.getIsChargeGift() == 1) {
                ((ItemViewHolder) holder).tvSubAccount.setText("小号：" + gift.getFanAccount());
                ((ItemViewHolder) holder).tvSubAccount.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvRechargeGift.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).tvSubAccount.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tvRechargeGift.setVisibility(View.GONE);
            }
        } else if (holder instanceof FootViewHolder) {

            // Only the progress bar and text change here; loadNextPageLayout keeps its inflated
            // state.
            switch (loadState) {
                case 0:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("");
                    break;
                case 1:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("没有更多内容");
                    break;
                default:
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give size + 1, one footer after the gifts. An empty list yields 1, the
        // footer alone.
        return gifts.size() == 0 ? 1 : 1 + gifts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three gifts make the count 4, so position 3 returns 0 (footer) and positions 0
        // to 2 return 1.
        return position + 1 == getItemCount() ? 0 : 1;
    }

    /***
     * 设置加载状态
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Uses notifyDataSetChanged, so every row is redrawn, not just the footer.
        notifyDataSetChanged();
    }

    /**
     * Holds the footer's spinner, status text and container. The fields are filled by
     * ButterKnife.bind in the constructor.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one gift row's views. The fields stay null until ButterKnife.bind runs in the
     * constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_vip)
        ImageView iv_vip;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.tv_sub_account)
        TextView tvSubAccount;
        @BindView(R.id.tv_recharge_gift)
        TextView tvRechargeGift;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
