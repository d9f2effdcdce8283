/*
 * Shows one page of account-trade results in a RecyclerView list, with each row loading the first
 * account image through Glide and showing amount, price, title and zone. setDataPage and
 * setLoadState replace the shared page and footer state and redraw the whole list, while
 * getItemCount and onBindViewHolder both read the page's result list by position. Tapping a row
 * records an analytics event with the trade number and game fields, then opens BuyAccountActivity
 * with the row id. A footer holder showing load-more progress is built only for view type 0.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.mvp.model.entity.AccountTransactionResult;
import com.dalsalor.buff.mvp.ui.activity.BuyAccountActivity;
import com.dalsalor.common.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountTransactionAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    Context context;
    AccountTransactionResult.DataPageBean dataPage;
    RequestOptions glideOptions;
    int mode ;
    /**
     * Footer state read in onBindViewHolder: 0 and 1 show the progress bar with a prompt text, and
     * 2 hides it and blanks the text.
     */
    private int loadState = 0;

    //加载更多操作
    public void setLoadState(int state){
        this.loadState = state;
        // Redraws every row, not only the footer, since notifyDataSetChanged names no position.
        notifyDataSetChanged();

    }

    public AccountTransactionAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        // One options object is built here and reused for every image load, applying
        // ImageTransform and showing the loading drawable both while loading and on failure.
        glideOptions = new RequestOptions();
        glideOptions.transform(new ImageTransform(context))
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.ic_game_loading);
    }

    public void setDataPage(AccountTransactionResult.DataPageBean dataPage) {
        // The list shows exactly this page's results afterwards; earlier rows are not kept.
        this.dataPage = dataPage;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View type 0 gets the load-more footer layout; any other type gets a trade item row.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);
        }
        view = LayoutInflater.from(context).inflate(R.layout.item_account_transaction, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            AccountTransactionResult.DataPageBean.ResultBean result = dataPage.getResult().get(position);
            // Rows without images set the drawable directly, because a recycled ImageView would
            // otherwise keep the picture of the row it showed before.
            if (result.getAccountimg()!=null&&result.getAccountimg().size()>0){
                Glide.with(context).load(result.getAccountimg().get(0)).apply(glideOptions).into(((ItemViewHolder) holder).ivImg);
            }else {
                ((ItemViewHolder) holder).ivImg.setImageResource(R.drawable.ic_game_loading);
            }
            ((ItemViewHolder) holder).tvAmount.setText("¥"+result.getAccountamount());
            ((ItemViewHolder) holder).tvPrice.setText(result.getSalemoney()+"");
            ((ItemViewHolder) holder).tvTitle.setText(result.getSaletradetitle());
            ((ItemViewHolder) holder).tv_server.setText("区服  "+result.getAccountzone());
            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    GrowingIO instance = GrowingIO.getInstance();
                    JSONObject reference2 = new JSONObject();
                    // JSON errors while building the event are only printed, and the navigation
                    // below still runs.
                    try {
                        TrackingUtils.addCommonProperties(AccountTransactionAdapter.this.context, reference2);
                        reference2.put("Buff_trade_goods_number",result.getSaletradeno());    //账号交易商品编号
                        reference2.put("Buff_classified_id",result.getClassifygameid()); //游戏分类id
                        reference2.put("Buff_classifed_name",result.getGamename());  //游戏分类名称
                        instance.track("game_details_page_account_trade_goods_btn_clicks", reference2);
                        LogUtils.d("GrowIO", "游戏详情页-账号交易商品按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(context, BuyAccountActivity.class);
                    intent.putExtra("id",result.getId());
                    context.startActivity(intent);
                }
            });
            // The last row hides its divider v. With 5 results, position 4 gets INVISIBLE, which
            // keeps its space, and positions 0 to 3 stay VISIBLE.
            if (position == dataPage.getResult().size()-1){
                ((ItemViewHolder) holder).v.setVisibility(View.INVISIBLE);
            }else{
                ((ItemViewHolder) holder).v.setVisibility(View.VISIBLE);
            }
        }else if (holder instanceof FootViewHolder){
            FootViewHolder holder2 = (FootViewHolder) holder;
            // At position 0 the footer shows neither progress nor text; elsewhere both are made
            // visible before loadState picks the text.
            if (position == 0) {
                ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                ((FootViewHolder) holder).loadNextPageText.setVisibility(View.GONE);
            }else{
                ((FootViewHolder) holder).loadNextPageText.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                // Values other than 0, 1 and 2 leave both views visible with whatever text the
                // recycled view held.
                switch (loadState) {
                    case 0x00:
                        holder2.loadNextPageProgress.setVisibility(View.VISIBLE);
                        holder2.loadNextPageText.setText("上拉加载更多...");
                        break;
                    case 0x01:
                        holder2.loadNextPageProgress.setVisibility(View.VISIBLE);
                        holder2.loadNextPageText.setText("正在加载更多数据...");
                        break;
                    case 0x02:
                        holder2.loadNextPageProgress.setVisibility(View.GONE);
                        holder2.loadNextPageText.setText("");
                        break;
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts the result list of the current page, or 0 until a page is set.
        return dataPage !=null ? dataPage.getResult().size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.v)
        View v;
        ItemViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    //加载更多布局
    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;
        FootViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    //1为数据布局、0为底部加载更多布局
    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder inflates the item layout for each
        // row and onBindViewHolder takes its item branch.
        return 1;
    }

}
