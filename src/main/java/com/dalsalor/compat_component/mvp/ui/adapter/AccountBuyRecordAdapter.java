/*
 * Shows a paged list of account purchase records as record rows followed by one footer row, and
 * turns each record's pay status into labels, buttons and click actions. Callers supply records
 * through the public data field. getItemCount and getItemViewType treat the last position as the
 * footer, so a row's position indexes the result list directly. An unpaid record runs a one-second
 * countdown on its pay button, with an end time kept per record object. The listener is told about
 * pay clicks, cancel requests and countdown expiry. setLoadState and clearData rebind the whole
 * list, and release cancels the timers recorded so far.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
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
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.mvp.model.entity.AccountBuyRecordResult;
import com.dalsalor.compat_component.mvp.ui.activity.BuyRecordDetailActivity;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.IdentityHashMap;
import java.util.Map;

public class AccountBuyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Read on every bind and count, and assigning it does not notify the adapter, so a caller who
     * replaces it must then call a notify method itself.
     */
    public AccountBuyRecordResult data;
    RequestOptions requestOptions;
    /**
     * Footer mode: 0 and 1 show the progress bar with a prompt, and 2 hides it and blanks the
     * text. It is read only when the footer binds.
     */
    public int loadState = 0;
    /**
     * Keyed by the pay button's hashCode, so rebinding the same recycled holder overwrites that
     * holder's previous entry. release walks these entries to cancel them.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * Elapsed-realtime end of each record's countdown, so a rebind resumes from what remains.
     */
    private final Map<AccountBuyRecordResult.DataPageBean.ResultBean, Long> countDownEnds = new IdentityHashMap<>();

    /**
     * Row holder; ButterKnife.bind in the constructor fills in its view fields before any bind
     * call.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_status)
        TextView tvPriceStatus;
        @BindView(R.id.btn1)
        Button btn1;
        @BindView(R.id.btn2)
        Button btn2;
        @BindView(R.id.rl_bottom)
        RelativeLayout rlBottom;
        /**
         * The timer currently driving this holder's pay button, kept so that the next bind can
         * cancel it.
         */
        public CountDownTimer countDownTimer;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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
     * Builds the shared Glide options once. Icons get rounded corners, show the loading drawable
     * while they are fetched and show the default drawable if loading fails.
     */
    public AccountBuyRecordAdapter(Context context, OrderActionListener listener) {
        this.context = context;
        requestOptions = new RequestOptions();
        requestOptions.transform(new RoundedCornersTransformation()).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);
        countDownTimers = new SparseArray<>();
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 0 is the footer, which getItemViewType returns for the last position and for an
        // adapter with no data. Any other value inflates a record row.
        if (viewType == 0){
            View v = LayoutInflater.from(context).inflate(R.layout.load_more,parent,false);
            FootViewHolder footViewHolder = new FootViewHolder(v);
            return footViewHolder;
        }

        View v = LayoutInflater.from(context).inflate(R.layout.item_account_buy_record, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        if (holder instanceof ItemViewHolder) {

            // Position i maps straight onto the result list because the footer always comes after
            // the last record.
            AccountBuyRecordResult.DataPageBean.ResultBean bean = data.getDataPage().getResult().get(i);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(bean.getGameicon()).apply(requestOptions);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            requestBuilder.into(itemViewHolder.ivImg);

            itemViewHolder.tvOrder.setText("订单号 " + bean.getBuytradeno());
            itemViewHolder.tvPrice.setText("¥" + bean.getBuymoney());
            itemViewHolder.tv_name.setText(bean.getGamename());
            itemViewHolder.tvServer.setText(bean.getAccountzone());
            itemViewHolder.tvRole.setText(bean.getAccountrole());

            // Holders are recycled, so a timer left over from a previous bind is stopped before
            // this record is applied. Without this, the old timer would keep writing another
            // record's time into btn1.
            if (itemViewHolder.countDownTimer != null) {
                itemViewHolder.countDownTimer.cancel();
            }

            // Pay statuses 0 to 4 each choose their own labels and buttons. Any other value sets
            // only the shared fields above and leaves the rest as the recycled holder last had
            // them.
            if (bean.getPaystatus() == 0) {

                itemViewHolder.tvPriceStatus.setText("需付：");
                itemViewHolder.tvStatus.setText("待付款");
                itemViewHolder.rlBottom.setVisibility(View.VISIBLE);
                itemViewHolder.btn1.setVisibility(View.VISIBLE);
                itemViewHolder.btn1.setBackgroundResource(R.drawable.bg_round_2_yellow);
                itemViewHolder.btn1.setTextColor(context.getResources().getColor(R.color.txt_black1));
                itemViewHolder.btn2.setVisibility(View.VISIBLE);
                itemViewHolder.btn2.setText("取消订单");
                // No timer starts for zero or negative time, and the pay button shows a plain
                // pay label.
                itemViewHolder.btn1.setText("支付");
                // Keyed by the bean object's identity. The first bind fixes the end time, later
                // binds of the same object reuse it, and a newly loaded list of new objects starts
                // fresh. Example: getTime 90, bound at elapsed 1,000,000 ms, gives an end of
                // 1,090,000; a rebind at 1,030,000 leaves 60,000 ms.
                Long end = countDownEnds.get(bean);
                if (end == null) {
                    end = SystemClock.elapsedRealtime() + bean.getTime() * 1000L;
                    countDownEnds.put(bean, end);
                }
                long remaining = end - SystemClock.elapsedRealtime();
                if (bean.getTime() > 0 && remaining > 0) {
                    // getTime is in seconds. For example 90 gives 90000 ms, ticking once per
                    // second. Every rebind, including one from setLoadState, resumes the count
                    // from the time still remaining.
                    itemViewHolder.countDownTimer = new CountDownTimer(remaining, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // A tick relabels the button only while the bean's status is still 0,
                            // showing the pay label plus the remaining time formatted by
                            // TimeUtils.getMmSs.
                            if (bean.getPaystatus() == 0) {
                                ((ItemViewHolder) holder).btn1.setText("支付" + TimeUtils.getMmSs(millisUntilFinished));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // The adapter only reports expiry here; refreshing the row's status
                            // and label is left to the listener.
                            listener.onCountdownFinished();
                        }
                    }.start();
                    // Recorded so that release can still cancel this timer after the holder has
                    // been rebound elsewhere.
                    countDownTimers.put(itemViewHolder.btn1.hashCode(), itemViewHolder.countDownTimer);
                } else if (bean.getTime() > 0) {
                    // The countdown ran out while the row had no timer, so expiry is reported now.
                    listener.onCountdownFinished();
                }
                // The handler captures i and bean from this bind, so onPayClick receives the
                // position as it was at bind time.
                itemViewHolder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        listener.onPayClick(i, bean);
                    }
                });

                itemViewHolder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Cancellation goes through the listener, which receives only the record
                        // id.
                        listener.showCancelOrderDialog(bean.getId());
                    }
                });
            } else if (bean.getPaystatus() == 1) {

                // Statuses 1 and 3 share one layout: a single customer-service button, with the
                // second button hidden.
                itemViewHolder.tvPriceStatus.setText("实付：");
                itemViewHolder.tvStatus.setText("已完成");
                itemViewHolder.rlBottom.setVisibility(View.VISIBLE);
                itemViewHolder.btn2.setVisibility(View.GONE);
                itemViewHolder.btn1.setBackgroundResource(R.drawable.btn_round_2_blue);
                itemViewHolder.btn1.setTextColor(context.getResources().getColor(R.color.blue1));
                itemViewHolder.btn1.setText("联系客服");

                itemViewHolder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        CustomerServiceUtils.openCustomerService(context, "交易记录页", false, null);
                    }
                });

            } else if (bean.getPaystatus() == 2) {

                // Statuses 2 and 4 hide the whole button bar, so they configure no buttons.
                itemViewHolder.tvStatus.setText("已取消");
                itemViewHolder.rlBottom.setVisibility(View.GONE);

            } else if (bean.getPaystatus() == 3) {

                itemViewHolder.tvPriceStatus.setText("实付：");
                itemViewHolder.tvStatus.setText("交易失败");
                itemViewHolder.rlBottom.setVisibility(View.VISIBLE);
                itemViewHolder.btn2.setVisibility(View.GONE);
                itemViewHolder.btn1.setBackgroundResource(R.drawable.btn_round_2_blue);
                itemViewHolder.btn1.setTextColor(context.getResources().getColor(R.color.blue1));
                itemViewHolder.btn1.setText("联系客服");

                itemViewHolder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        CustomerServiceUtils.openCustomerService(context, "交易记录页", false, null);
                    }
                });


            } else if (bean.getPaystatus() == 4) {

                itemViewHolder.tvStatus.setText("已退款");
                itemViewHolder.rlBottom.setVisibility(View.GONE);

            }

            // For every status, tapping anywhere on the row opens BuyRecordDetailActivity with the
            // record id under the extra "id".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, BuyRecordDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    context.startActivity(intent);

                }
            });
        }else if (holder instanceof FootViewHolder){

            FootViewHolder footViewHolder = (FootViewHolder)holder;

            // A state other than 0, 1 or 2 leaves the footer views as they were last set.
            switch (loadState) {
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
                    footViewHolder.loadNextPageText.setText("");
                    break;


            }


        }


    }

    /**
     * Cancels each timer recorded in countDownTimers without removing it from the map.
     */
    public void release() {
        if (countDownTimers == null) return;

        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) timer.cancel();
        }
    }


    @Override
    public int getItemCount() {
        // With no data the count is 1, so only the footer shows. Otherwise it is the number of
        // records plus one footer: for example, 10 records give 11 items.
        return data == null?1:data.getDataPage().getResult().size()+1;
    }

    /**
     * With data null, getItemCount drops to 1 and the footer is the only row left.
     */
    public void clearData() {
        this.data = null;
        notifyDataSetChanged();
    }

    /**
     * Assigned in the constructor and used by bind-time click handlers and timers, so it has to be
     * non-null whenever rows bind.
     */
    OrderActionListener listener;

    /**
     * Callbacks the adapter raises. onCountdownFinished fires when an unpaid record's countdown
     * ends, including one already past at bind time. onPayClick receives the bind-time position
     * and the record, and showCancelOrderDialog receives the record id.
     */
    public interface OrderActionListener {
        void onCountdownFinished();

        void onPayClick(int position, AccountBuyRecordResult.DataPageBean.ResultBean bean);

        void showCancelOrderDialog(int id);
    }


    /**
     * Rebinds the whole list, not just the footer, which also restarts every visible row's
     * countdown from its remaining time.
     */
    public void setLoadState(int state) {
        this.loadState = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        if (data != null) {
            // position + 1 equal to the count marks the last position; for example, with 10
            // records, position 10 is the footer.
            if (position + 1 == getItemCount()) {

                return 0;
            }
            return 1;
        }

        // Without data the single item is the footer, which matches getItemCount returning 1.
        return 0;

    }
}
