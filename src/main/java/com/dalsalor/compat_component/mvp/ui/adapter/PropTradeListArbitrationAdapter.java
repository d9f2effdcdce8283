package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.ArbitrationListResult;
import com.dalsalor.compat_component.mvp.ui.activity.ArbitrationDetailActivityActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * Paged list of arbitration records followed by one footer row that reflects loadState. Record
 * rows read from result.getDataPage().getResult().
 */
public final class PropTradeListArbitrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    public final Context context;

    //结果集
    public ArbitrationListResult result;

    public PropTradeListArbitrationAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    /**
     * Row for one arbitration record. Its fields are bound in the constructor.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_order_id)
        TextView tv_order_id;      //单号
        @BindView(R2.id.tv_order_state)
        TextView tv_order_state; //状态
        @BindView(R2.id.rl_out2)
        RelativeLayout rl_out2; //二级父控件

        @BindView(R2.id.iv_game_icon)
        RoundImageView iv_game_icon; //游戏图标
        @BindView(R2.id.tv_prop_good_name)
        TextView tv_prop_good_name; //道具名称
        @BindView(R2.id.tv_server)
        TextView tv_server; //区服
        @BindView(R2.id.tv_system_text)
        TextView tv_system_text; //系统
        @BindView(R2.id.tv_classify_game_name)
        TextView tv_classify_game_name; //游戏名称
        @BindView(R2.id.line2)
        View line2;
        @BindView(R2.id.ll_out1)
        LinearLayout ll_out1;
        @BindView(R2.id.tv_price_text)
        TextView tv_price_text; //价格标题
        @BindView(R2.id.tv_price_num)
        TextView tv_price_num; //价格数字

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row that shows load-more progress and status text.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R2.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R2.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //0初始状态，1正在加载中，2无数据了
    public int loadState = 0;


    /**
     * 内容总条数（含底部加载项）
     *
     * @return the number of items including the footer. If returns 0, {@link #onCreateViewHolder(ViewGroup, int)}
     * and {@link #onBindViewHolder(RecyclerView.ViewHolder, int)} will never be called.
     */
    @Override
    public final int getItemCount() {
        // The count is always one more than the record count, to make room for the footer. For
        // example, 10 records give 11 rows. With no result, page or list the count is 1, so only
        // the footer shows.
        return result != null && result.getDataPage() != null && result.getDataPage().getResult() != null ? result.getDataPage().getResult().size() + 1 : 1;
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     * <p>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public final int getItemViewType(int position) {
        // The last position is the footer (type 0) and every other position is a record (type 1).
        // With 10 records, position 10 is the footer. These codes must match onCreateViewHolder.
        return position + 1 == getItemCount() ? 0 : 1;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Record rows index the list directly by position. This works because the footer is always
        // the last row.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).tv_order_id.setText(result.getDataPage().getResult().get(position).getArbitrateno());
            // Statuses 0, 1 and 2 hide the refund divider and block. Any other status is shown as
            // refunded, with the channel and amount.
            if (result.getDataPage().getResult().get(position).getStatus() == 0) {
                ((ItemHolder) holder).tv_order_state.setText("待审核");
                ((ItemHolder) holder).line2.setVisibility(View.GONE);
                // Each visibility change is passed to VdsAgent right after it is made. Keep every
                // pair together when editing.
                VdsAgent.onSetViewVisibility(((ItemHolder) holder).line2, View.GONE);
                ((ItemHolder) holder).ll_out1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((ItemHolder) holder).ll_out1, View.GONE);
            } else if (result.getDataPage().getResult().get(position).getStatus() == 1) {
                ((ItemHolder) holder).tv_order_state.setText("审核不通过");
                ((ItemHolder) holder).line2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((ItemHolder) holder).line2, View.GONE);
                ((ItemHolder) holder).ll_out1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((ItemHolder) holder).ll_out1, View.GONE);
            } else if (result.getDataPage().getResult().get(position).getStatus() == 2) {
                ((ItemHolder) holder).tv_order_state.setText("已取消");
                ((ItemHolder) holder).line2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((ItemHolder) holder).line2, View.GONE);
                ((ItemHolder) holder).ll_out1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((ItemHolder) holder).ll_out1, View.GONE);
            } else {
                ((ItemHolder) holder).tv_order_state.setText("已退款");

                ((ItemHolder) holder).line2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((ItemHolder) holder).line2, View.VISIBLE);
                ((ItemHolder) holder).ll_out1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((ItemHolder) holder).ll_out1, View.VISIBLE);
                // Pay types 1 and 2 name the refund channel. Any other value is shown as returned
                // to platform currency.
                if (result.getDataPage().getResult().get(position).getPayType() == 1) {
                    ((ItemHolder) holder).tv_price_text.setText("已退回支付宝");
                } else if (result.getDataPage().getResult().get(position).getPayType() == 2) {
                    ((ItemHolder) holder).tv_price_text.setText("已退回微信");
                } else {
                    ((ItemHolder) holder).tv_price_text.setText("已退回平台币");
                }
                ((ItemHolder) holder).tv_price_num.setText("¥" + result.getDataPage().getResult().get(position).getRefundMoney());
            }
            ((ItemHolder) holder).rl_out2.setOnClickListener(new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Instrumented
                @Override
                public final void onClick(View v) {
                    // Reports the click to VdsAgent before opening the detail screen.
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, ArbitrationDetailActivityActivity.class);
                    // The detail screen is keyed by arbitrateno, which is read from the list when
                    // the click happens.
                    intent.putExtra("arbitrateno", result.getDataPage().getResult().get(position).getArbitrateno());
                    context.startActivity(intent);
                }
            });


            // The icon is loaded only when a URL is present. Otherwise any pending load is
            // cleared and the image view is emptied.
            if (!StringUtil.isEmpty(result.getDataPage().getResult().get(position).getGameicon())) {
                // The application context must be App, because the loader comes from its
                // component.
                ImageLoader imageLoader = ((App) context.getApplicationContext()).getAppComponent().imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
                builder.url(result.getDataPage().getResult().get(position).getGameicon());
                builder.placeholder(R.drawable.ic_game_loading);
                builder.errorPic(R.drawable.classify_list_default);
                builder.cacheStrategy(0);
                builder.imageView(((ItemHolder) holder).iv_game_icon);
                imageLoader.loadImage(context, builder.build());
            } else {
                Glide.with(context).clear(((ItemHolder) holder).iv_game_icon);
                ((ItemHolder) holder).iv_game_icon.setImageDrawable(null);
            }

            ((ItemHolder) holder).tv_prop_good_name.setText(result.getDataPage().getResult().get(position).getGoodsName());

            // Joins server names with "、" and then drops the trailing separator. For example,
            // ["s1", "s2"] becomes "s1、s2". A null or empty list leaves the string as "".
            String serverName = "";
            if (result.getDataPage().getResult().get(position).getServerList() != null && result.getDataPage().getResult().get(position).getServerList().size() > 0) {
                for (int i = 0; i < result.getDataPage().getResult().get(position).getServerList().size(); i++) {
                    serverName += result.getDataPage().getResult().get(position).getServerList().get(i) + "、";
                }
            }

            // With no servers, serverName is "" and substring(0, -1) would throw. That case is
            // handled here first.
            if (StringUtil.isEmpty(serverName)) {
                ((ItemHolder) holder).tv_server.setText("");
            } else {
                ((ItemHolder) holder).tv_server.setText(serverName.substring(0, serverName.length() - 1));
            }

            String systemName;
            // Devices 1, 2 and 3 map to the Android, Apple and H5 labels. Any other value shows
            // the generic label.
            if (result.getDataPage().getResult().get(position).getGoodsDevice() == 1) {
                systemName = "安卓";
            } else if (result.getDataPage().getResult().get(position).getGoodsDevice() == 2) {
                systemName = "苹果";
            } else if (result.getDataPage().getResult().get(position).getGoodsDevice() == 3) {
                systemName = "H5";
            } else {
                systemName = "通用";
            }
            ((ItemHolder) holder).tv_system_text.setText(systemName);
            ((ItemHolder) holder).tv_classify_game_name.setText(result.getDataPage().getResult().get(position).getGamename());
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // State 2 hides the progress bar. States 1 and 0 both show it, each with its own text.
            // Any other value leaves the footer as it was.
            switch (loadState) {
                case 2:
                    // 加载完成 没有更多数据.
                    footViewHolder.loadNextPageProgress.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(footViewHolder.loadNextPageProgress, View.GONE);
                    footViewHolder.loadNextPageText.setText("没有更多内容");
                    break;
                case 1:
                    // 正在加载.
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(footViewHolder.loadNextPageProgress, View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 0:
                    // 初始状态
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(footViewHolder.loadNextPageProgress, View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("上拉加载更多...");
                    break;
            }
        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new {@link View} that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates a record row and type 0 the load-more footer. These codes must match
        // getItemViewType.
        return viewType == 1 ? new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_prop_trade_arbitration, parent, false))
                : viewType == 0 ? new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.load_more, parent, false))
                : null;
    }
}
