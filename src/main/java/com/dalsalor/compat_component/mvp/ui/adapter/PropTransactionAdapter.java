/*
 * Lists the goods of one merged result as rows, plus one footer row after them, in a RecyclerView.
 * The row count comes from rows(), which reads result on every call, so after replacing result or
 * state the adapter must be notified before the list redraws. Positions 0 to rows()-1 are goods
 * and position rows() is the footer; with no goods there is no footer either. Binding a good fills
 * its text and icon and makes the row open the goods detail screen with that good's number.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import com.dalsalor.compat_component.mvp.ui.activity.GoodsDetailActivity;

/**
 * One game's goods on sale (the game-info props tab): a row per good of the merged result, then a
 * footer row telling the paging state (1 loading more, 2 nothing more). A row opens the good.
 */
public final class PropTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public final Context context;
    public final int gameId;
    /** The goods shown; the fragment sets it after each page. */
    public MarketPropListResult result;
    /** Paging state for the footer: 0 none, 1 loading more, 2 nothing more. */
    public int state;

    public PropTransactionAdapter(Context context, int gameId) {
        this.context = context;
        this.gameId = gameId;
    }

    /**
     * A null result or a null data page counts as zero rows.
     */
    private int rows() {
        return result == null || result.getDataPage() == null ? 0 : result.getDataPage().getResult().size();
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there is at least one good: 3 goods give 4 items, while 0
        // goods give 0, so an empty list shows no paging text.
        return rows() == 0 ? 0 : rows() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last good: with 3 goods, positions 0 to 2 are goods and
        // position 3 is the footer.
        return position == rows() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is a bare TextView built in code. Goods rows inflate item_market_prop without
        // attaching to the parent, because RecyclerView attaches them itself.
        View view = viewType == TYPE_FOOTER ? new TextView(context)
                : LayoutInflater.from(context).inflate(R.layout.item_market_prop, parent, false);
        // An anonymous holder is enough because binding looks up each view with findViewById every
        // time.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(state == 1 ? "加载中..." : state == 2 ? "没有更多了" : "");
            return;
        }
        // Here position is below rows(), so it indexes the goods list directly.
        MarketPropListResult.DataPageBean.ResultBean item = result.getDataPage().getResult().get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getGoodsName());
        ((TextView) row.findViewById(R.id.tv_game_name)).setText(item.getClassifygameName());
        ((TextView) row.findViewById(R.id.tv_price)).setText(String.valueOf(item.getSalesPrice()));
        ((TextView) row.findViewById(R.id.tv_scale)).setText(item.getChangeName());
        Glide.with(context).load(item.getClassifygameIcon()).into((RoundImageView) row.findViewById(R.id.iv_img));
        // The listener captures this row's item, so a recycled row gets a fresh listener on each
        // bind.
        row.setOnClickListener(v -> context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goodsNo", item.getGoodsNo())));
    }
}
