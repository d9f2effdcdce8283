/*
 * Shows a paged list of account sell records in a RecyclerView, with one extra footer row at the
 * end that reflects the load-more state. setRecordResult and setLoadMoreState store the data or
 * state and redraw the whole list. getItemCount and getItemViewType place the footer after the
 * records, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either a
 * record row or the footer. A record's button, chosen by its status code, either asks the
 * OnItemClickListener for a confirmation popup or opens AccountSellActivity prefilled from the
 * record, while tapping the row opens SellRecordDetailActivity.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.mvp.model.entity.AccountSellRecordResult;
import com.dalsalor.compat_component.mvp.ui.activity.AccountSellActivity;
import com.dalsalor.compat_component.mvp.ui.activity.SellRecordDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AccountSellRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Current page data; while it is null the adapter shows only the footer. Because the field is
     * public it can also be replaced directly, which, unlike setRecordResult, triggers no redraw.
     */
    public AccountSellRecordResult recordResult;
    Context context;
    RequestOptions requestOptions;
    /**
     * Footer mode read by onBindViewHolder: 0 and 1 show the progress bar with two different
     * prompts, and 2 hides it and clears the text. Any other value leaves the footer as it was
     * last drawn.
     */
    public int loadMoreState = 0;
    /**
     * Receives confirmation requests from the record buttons of status 0 and status 3.
     */
    OnItemClickListener actionListener;
    public AccountSellRecordAdapter(Context context, OnItemClickListener actionListener){
        this.context = context;
        this.actionListener = actionListener;
        // One options object, shared by every icon load in onBindViewHolder: rounded corners, a
        // loading drawable while the image arrives and a fallback drawable when loading fails.
        requestOptions = new RequestOptions();
        requestOptions.transform(new RoundedCornersTransformation()).placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
    }

    /**
     * Replaces the data and redraws every row, so the footer moves to the new end; null is
     * accepted and leaves a list holding only the footer.
     */
    public void setRecordResult(AccountSellRecordResult recordResult){
        this.recordResult = recordResult;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 is the footer from getItemViewType, and any other type, in practice 1, gets a
        // record row. Views are inflated with the parent for layout params but not attached,
        // because the RecyclerView attaches them itself.
        if(i==0){
            View v = LayoutInflater.from(context).inflate(R.layout.load_more, viewGroup, false);
            return new FootViewHolder(v);
        }else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_account_sell_record, viewGroup, false);
            return new ItemViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Item holders are created only for type 1, which getItemViewType returns only when
        // recordResult is non-null and the position is below the record count, so the list lookup
        // stays in range.
        if(holder instanceof ItemViewHolder){
            // Declared final so the click listeners below see this row's record; position is
            // captured the same way and keeps its bind-time value.
            final AccountSellRecordResult.DataPageBean.ResultBean result = recordResult.getDataPage().getResult().get(position);
            // Glide loads the icon asynchronously into ivImg, and a later load into the same
            // recycled view replaces the earlier request.
            Glide.with(context).load(result.getGameicon()).apply(requestOptions).into(((ItemViewHolder) holder).ivImg);
            ((ItemViewHolder) holder).tvOrder.setText("商品号  " +result.getSaletradeno());
            ((ItemViewHolder) holder).tvName.setText(result.getPfgamename());
            ((ItemViewHolder) holder).tvSmall.setText(result.getAccountrole());
            ((ItemViewHolder) holder).tvPrice.setText("¥" +result.getSalemoney());
            ((ItemViewHolder) holder).tvServer.setText(result.getAccountzone());
            // Status codes 0 to 6 each set the label and its color and show or hide rlBottom; the
            // visible cases also set the button's text and style, while 1 and 5 hide rlBottom and
            // leave btn1 untouched. A status outside 0–6 changes none of these views, so a
            // recycled holder keeps what it showed for its previous record.
            if(result.getStatus() == 0){//审核中
                ((ItemViewHolder) holder).tvStatus.setText("审核中");
                ((ItemViewHolder) holder).tvStatus.setTextColor(context.getResources().getColor(R.color.txt_gray3));
                ((ItemViewHolder) holder).rlBottom.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).btn1.setText("撤销审核");
                ((ItemViewHolder) holder).btn1.setBackgroundResource(R.drawable.btn_round_2_blue);
                ((ItemViewHolder) holder).btn1.setTextColor(context.getResources().getColor(R.color.blue1));
            }else if(result.getStatus() == 1){//已撤销
                ((ItemViewHolder) holder).tvStatus.setText("已撤销");
                ((ItemViewHolder) holder).tvStatus.setTextColor(context.getResources().getColor(R.color.txt_gray3));
                ((ItemViewHolder) holder).rlBottom.setVisibility(View.GONE);
            }else if(result.getStatus() == 2){//审核未通过
                ((ItemViewHolder) holder).tvStatus.setText("审核未通过");
                ((ItemViewHolder) holder).tvStatus.setTextColor(context.getResources().getColor(R.color.txt_gray3));
                ((ItemViewHolder) holder).rlBottom.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).btn1.setText("重新提交");
                ((ItemViewHolder) holder).btn1.setBackgroundResource(R.drawable.bg_round_2_yellow);
                ((ItemViewHolder) holder).btn1.setTextColor(context.getResources().getColor(R.color.txt_black1));
            }else if(result.getStatus() == 3){//上架
                ((ItemViewHolder) holder).tvStatus.setText("上架");
                ((ItemViewHolder) holder).tvStatus.setTextColor(context.getResources().getColor(R.color.bt_green1));
                ((ItemViewHolder) holder).rlBottom.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).btn1.setText("下架");
                ((ItemViewHolder) holder).btn1.setBackgroundResource(R.drawable.btn_round_2_blue);
                ((ItemViewHolder) holder).btn1.setTextColor(context.getResources().getColor(R.color.blue1));
            }else if(result.getStatus() == 4){//下架
                ((ItemViewHolder) holder).tvStatus.setText("下架");
                ((ItemViewHolder) holder).tvStatus.setTextColor(context.getResources().getColor(R.color.txt_gray3));
                ((ItemViewHolder) holder).rlBottom.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).btn1.setText("重新提交");
                ((ItemViewHolder) holder).btn1.setBackgroundResource(R.drawable.bg_round_2_yellow);
                ((ItemViewHolder) holder).btn1.setTextColor(context.getResources().getColor(R.color.txt_black1));
            }else if(result.getStatus() == 5){//交易成功
                ((ItemViewHolder) holder).tvStatus.setText("交易成功");
                ((ItemViewHolder) holder).tvStatus.setTextColor(context.getResources().getColor(R.color.txt_gray3));
                ((ItemViewHolder) holder).rlBottom.setVisibility(View.GONE);
            }else if(result.getStatus() == 6){//已退款
                ((ItemViewHolder) holder).tvStatus.setText("已退款");
                ((ItemViewHolder) holder).tvStatus.setTextColor(context.getResources().getColor(R.color.txt_gray3));
                ((ItemViewHolder) holder).rlBottom.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).btn1.setText("重新提交");
                ((ItemViewHolder) holder).btn1.setBackgroundResource(R.drawable.bg_round_2_yellow);
                ((ItemViewHolder) holder).btn1.setTextColor(context.getResources().getColor(R.color.txt_black1));
            }

            ((ItemViewHolder) holder).btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Statuses 1 and 5, and any code outside 0–6, match no branch below, so for
                    // them the click does nothing beyond this report to VdsAgent.
                    VdsAgent.onClick(this, v);
                    // Status is read again at click time from the bound record. Type 1 is the code
                    // OnItemClickListener documents for this button.
                    if(result.getStatus() == 0){//撤销审核
                            actionListener.showConfirmPopup(position,1);
                    }else if(result.getStatus() == 2 || result.getStatus() == 6){

                        // Statuses 2 and 6 reopen the sell form for resubmission, passing each
                        // record field as an extra along with isForResult false. The extras are
                        // read from the current recordResult at the captured position rather than
                        // from result, so if setRecordResult has swapped the data since binding,
                        // they come from the new list's entry.
                        Intent intent = new Intent(context, AccountSellActivity.class);
                        intent.putExtra("id",recordResult.getDataPage().getResult().get(position).getId());
                        intent.putExtra("gameId",recordResult.getDataPage().getResult().get(position).getClassifygameid());
                        intent.putExtra("gameIcon",recordResult.getDataPage().getResult().get(position).getGameicon());
                        intent.putExtra("gameName",recordResult.getDataPage().getResult().get(position).getPfgamename());
                        intent.putExtra("phone",recordResult.getDataPage().getResult().get(position).getSalephone());
                        intent.putExtra("title",recordResult.getDataPage().getResult().get(position).getSaletradetitle());
                        intent.putExtra("account",recordResult.getDataPage().getResult().get(position).getSaleaccount());
                        intent.putExtra("small_account",recordResult.getDataPage().getResult().get(position).getSalesubaccount());
                        intent.putExtra("pswd",recordResult.getDataPage().getResult().get(position).getSalesubpassword());
                        intent.putExtra("accountamount",recordResult.getDataPage().getResult().get(position).getAccountamount());
                        intent.putExtra("accountzone",recordResult.getDataPage().getResult().get(position).getAccountzone());
                        intent.putExtra("accountrole",recordResult.getDataPage().getResult().get(position).getAccountrole());
                        intent.putExtra("salemoney",recordResult.getDataPage().getResult().get(position).getSalemoney());
                        intent.putExtra("recommendedreasons",recordResult.getDataPage().getResult().get(position).getRecommendedreasons());
                        intent.putExtra("pfgameid",recordResult.getDataPage().getResult().get(position).getPfgameid());
                        intent.putExtra("isForResult",false);
                        context.startActivity(intent);
                    }else if(result.getStatus() == 3){
                        // Type 4 is the code OnItemClickListener documents for the status 3
                        // button.
                        actionListener.showConfirmPopup(position,4);
                    }else if(result.getStatus() == 4){

                        // Status 4 builds the same resubmission intent as statuses 2 and 6, with
                        // the same keys and the same sources.
                        Intent intent = new Intent(context, AccountSellActivity.class);
                        intent.putExtra("id",recordResult.getDataPage().getResult().get(position).getId());
                        intent.putExtra("gameId",recordResult.getDataPage().getResult().get(position).getClassifygameid());
                        intent.putExtra("gameIcon",recordResult.getDataPage().getResult().get(position).getGameicon());
                        intent.putExtra("gameName",recordResult.getDataPage().getResult().get(position).getPfgamename());
                        intent.putExtra("phone",recordResult.getDataPage().getResult().get(position).getSalephone());
                        intent.putExtra("title",recordResult.getDataPage().getResult().get(position).getSaletradetitle());
                        intent.putExtra("account",recordResult.getDataPage().getResult().get(position).getSaleaccount());
                        intent.putExtra("small_account",recordResult.getDataPage().getResult().get(position).getSalesubaccount());
                        intent.putExtra("pswd",recordResult.getDataPage().getResult().get(position).getSalesubpassword());
                        intent.putExtra("accountamount",recordResult.getDataPage().getResult().get(position).getAccountamount());
                        intent.putExtra("accountzone",recordResult.getDataPage().getResult().get(position).getAccountzone());
                        intent.putExtra("accountrole",recordResult.getDataPage().getResult().get(position).getAccountrole());
                        intent.putExtra("salemoney",recordResult.getDataPage().getResult().get(position).getSalemoney());
                        intent.putExtra("recommendedreasons",recordResult.getDataPage().getResult().get(position).getRecommendedreasons());
                        intent.putExtra("pfgameid",recordResult.getDataPage().getResult().get(position).getPfgameid());
                        intent.putExtra("isForResult",false);
                        context.startActivity(intent);
                    }
                }
            });

            // Tapping the row itself opens the detail screen and passes only the id of the record
            // captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, SellRecordDetailActivity.class);
                    intent.putExtra("id",result.getId());
                    context.startActivity(intent);
                }
            });

        }else if(holder instanceof FootViewHolder){
            // loadNextPageLayout is never changed here, so in state 2 the footer row stays in
            // place with the progress bar gone and an empty text.
            switch (loadMoreState){
                case 0:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("上拉加载更多...");
                    break;
                case 1:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer: 3 records give a count of 4, and with no data the count is
        // 1, the footer alone.
        return recordResult != null?recordResult.getDataPage().getResult().size()+1:1;
    }

    /**
     * Redraws the whole list, not just the footer, so every visible record row is bound again.
     */
    public void setLoadMoreState(int loadMoreState) {
        this.loadMoreState = loadMoreState;
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_small)
        TextView tvSmall;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.btn1)
        Button btn1;
        @BindView(R.id.rl_bottom)
        RelativeLayout rlBottom;

        ItemViewHolder(View view) {
            super(view);
            // Runs in the constructor so the fields are set before onBindViewHolder reads them; a
            // missing id throws here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * When data exists, only the last position is the footer: with 3 records, positions 0–2 return
     * 1 and position 3 returns 0. Without data every position returns 0, matching the single
     * footer slot counted by getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        if(recordResult != null){
            if(position + 1 == getItemCount()){
                return 0;
            }else {
                return 1;
            }
        }else {
            return 0;
        }
    }

    /**
     * Footer row whose three views are filled by
     * AccountSellRecordAdapter$FootViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder{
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
     * Callback for the record buttons that need confirmation; the adapter passes the row position
     * and, as payType, 1 for status 0 or 4 for status 3.
     */
    public interface OnItemClickListener{
        /**
         * type : 1.撤销审核 4.下架
         */
        void showConfirmPopup(int position, int payType);
    }
}
