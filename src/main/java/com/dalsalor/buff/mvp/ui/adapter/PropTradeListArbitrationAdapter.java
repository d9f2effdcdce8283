/*
 * Feeds a RecyclerView with one row per arbitration record plus a trailing load-more footer. The
 * owner supplies data through setArbitrationList and footer state through setLoadState, and each
 * call redraws the whole list. getItemCount and getItemViewType place the footer at the last
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either an
 * ItemHolder from the record at the same index or a FootViewHolder from loadState. Tapping a row
 * opens the arbitration detail screen for that record's arbitrateno.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.ArbitrationListResult;
import com.dalsalor.buff.mvp.ui.activity.ArbitrationDetailActivityActivity;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PropTradeListArbitrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "--PropTradeListArbitrationAdapter--";
    /**
     * Footer mode read in onBindViewHolder: 0 shows the pull-up prompt, 1 the loading text and 2
     * the no-more-data text. Any other value leaves the footer views as they were.
     */
    private int loadState = 0;
    /**
     * Used to inflate layouts, to reach the application object for image loading, and to start the
     * detail activity.
     */
    Context context;

    Activity activity;

    /**
     * Source of every record row through getDataPage().getResult(). While this object, its page or
     * that list is null, the adapter shows only the footer.
     */
    ArbitrationListResult arbitrationList;


    public PropTradeListArbitrationAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    /**
     * Replaces the reference wholesale and rebinds every visible row, so any merging of pages has
     * to happen before this call.
     */
    public void setArbitrationList(ArbitrationListResult arbitrationList) {
        this.arbitrationList = arbitrationList;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, not just the footer, so that the last row picks up the new loadState.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_prop_trade_arbitration, parent, false);
            return new ItemHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Positions 0 to size-1 are records and index the result list directly, because the footer
        // is appended after them rather than placed in front.
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;


            itemHolder.tv_order_id.setText(arbitrationList.getDataPage().getResult().get(position).getArbitrateno());

            // Status 0, 1 and 2 (pending review, review rejected, cancelled) hide the refund
            // divider and row, and every other status shows as refunded with those views visible.
            // Both branches set visibility explicitly because holders are recycled between rows.
            if (arbitrationList.getDataPage().getResult().get(position).getStatus() == 0) {
                itemHolder.tv_order_state.setText("待审核");
                itemHolder.line2.setVisibility(View.GONE);
                itemHolder.ll_out1.setVisibility(View.GONE);
            } else if (arbitrationList.getDataPage().getResult().get(position).getStatus() == 1) {
                itemHolder.tv_order_state.setText("审核不通过");
                itemHolder.line2.setVisibility(View.GONE);
                itemHolder.ll_out1.setVisibility(View.GONE);
            } else if (arbitrationList.getDataPage().getResult().get(position).getStatus() == 2) {
                itemHolder.tv_order_state.setText("已取消");
                itemHolder.line2.setVisibility(View.GONE);
                itemHolder.ll_out1.setVisibility(View.GONE);
            } else {
                itemHolder.tv_order_state.setText("已退款");
                itemHolder.line2.setVisibility(View.VISIBLE);
                itemHolder.ll_out1.setVisibility(View.VISIBLE);

                // Refund channel text: payType 1 means returned to Alipay, 2 returned to WeChat,
                // and any other value returned to account balance.
                if (arbitrationList.getDataPage().getResult().get(position).getPayType() == 1) {
                    itemHolder.tv_price_text.setText("已退回支付宝");
                } else if (arbitrationList.getDataPage().getResult().get(position).getPayType() == 2) {
                    itemHolder.tv_price_text.setText("已退回微信");
                } else {
                    itemHolder.tv_price_text.setText("已退回余额");
                }

                // The refund amount is concatenated after the yuan sign without formatting, so the
                // value's own string form is what the row shows.
                itemHolder.tv_price_num.setText("¥" + arbitrationList.getDataPage().getResult().get(position).getRefundMoney());
            }

            // The listener captures the position passed to this bind, so it reads whichever record
            // sat at that index when the row was bound.
            itemHolder.rl_out2.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, ArbitrationDetailActivityActivity.class);
                    intent.putExtra("arbitrateno", arbitrationList.getDataPage().getResult().get(position).getArbitrateno());
                    context.startActivity(intent);

                }
            });


            if (!StringUtil.isEmpty(arbitrationList.getDataPage().getResult().get(position).getGameicon())) {
                // load the game icon through the application's image loader
                ((com.jess.arms.base.a_2) context.getApplicationContext()).d().e().a(context,
                        com.jess.arms.http.a.a.i.o().a(arbitrationList.getDataPage().getResult().get(position).getGameicon()).a(R.drawable.ic_game_loading).b(R.drawable.classify_list_default).c(0)
                        .a(itemHolder.iv_game_icon).a());
            } else {
                // When the icon value is empty, any pending Glide request and the drawable are
                // both cleared, so a recycled row does not keep the previous record's icon.
                Glide.with(context).clear(itemHolder.iv_game_icon);
                itemHolder.iv_game_icon.setImageDrawable(null);
            }

            itemHolder.tv_prop_good_name.setText(arbitrationList.getDataPage().getResult().get(position).getGoodsName());

            // Joins server names by appending the 、 separator after each one, then drops the last
            // character. For example, ["S1", "S2"] builds "S1、S2、" and shows "S1、S2". A null or
            // empty list leaves the string empty, and the text is cleared.
            String serverStr = "";
            if (arbitrationList.getDataPage().getResult().get(position).getServerList() != null) {
                if (arbitrationList.getDataPage().getResult().get(position).getServerList().size() > 0) {
                    for (int i = 0; i < arbitrationList.getDataPage().getResult().get(position).getServerList().size(); i++) {
                        serverStr += arbitrationList.getDataPage().getResult().get(position).getServerList().get(i) + "、";
                    }
                }
            }

            if (StringUtil.isEmpty(serverStr)) {
                itemHolder.tv_server.setText("");
            } else {
                itemHolder.tv_server.setText(serverStr.substring(0, serverStr.length() - 1));
            }

            // goodsDevice 1, 2 and 3 map to Android, Apple and H5; any other value keeps the
            // default label meaning general-purpose.
            String systemStr = "通用";
            if (arbitrationList.getDataPage().getResult().get(position).getGoodsDevice() == 1) {
                systemStr = "安卓";
            } else if (arbitrationList.getDataPage().getResult().get(position).getGoodsDevice() == 2) {
                systemStr = "苹果";
            } else if (arbitrationList.getDataPage().getResult().get(position).getGoodsDevice() == 3) {
                systemStr = "H5";
            }
            itemHolder.tv_system_text.setText(systemStr);
            itemHolder.tv_classify_game_name.setText(arbitrationList.getDataPage().getResult().get(position).getGamename());

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Each case sets both the spinner visibility and the text, because the footer holder
            // is reused across state changes.
            switch (loadState) {
                case 1://正在加载
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2://没有更多数据
                    footViewHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footViewHolder.loadNextPageText.setText("没有更多内容");
                    break;
                case 0://默认状态
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("上拉加载更多...");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer: 5 records give 6 items, while missing data gives 1, the
        // footer alone.
        return arbitrationList == null || arbitrationList.getDataPage() == null || arbitrationList.getDataPage().getResult() == null ? 1 : arbitrationList.getDataPage().getResult().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 6 items, position 5 returns 0 and positions 0 to 4
        // return 1.
        if (position + 1 == getItemCount()) {
            // 最后一个item设置为footerView
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Record row whose fields ButterKnife.bind fills in the constructor through the matching
     * ItemHolder view-binding class.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tv_order_id;
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;
        @BindView(R.id.rl_out2)
        RelativeLayout rl_out2;
        @BindView(R.id.iv_game_icon)
        RoundImageView iv_game_icon;
        @BindView(R.id.tv_prop_good_name)
        TextView tv_prop_good_name;
        @BindView(R.id.tv_server)
        TextView tv_server;
        @BindView(R.id.tv_system_text)
        TextView tv_system_text;
        @BindView(R.id.tv_classify_game_name)
        TextView tv_classify_game_name;
        @BindView(R.id.line2)
        View line2;

        @BindView(R.id.ll_out1)
        LinearLayout ll_out1;
        @BindView(R.id.tv_price_text)
        TextView tv_price_text;
        @BindView(R.id.tv_price_num)
        TextView tv_price_num;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer row holding the spinner and status text; loadNextPageLayout is bound, but nothing in
     * this adapter changes it.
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
}
