/*
 * Shows a paged list of prop trade orders in a RecyclerView, with one row per entry of
 * listResult's data page plus a trailing load-more footer whose text follows loadState. setData
 * and setLoadState replace state and rebind everything; onBindViewHolder then fills each row from
 * its entry's status, shows or hides the gray, yellow and blue buttons, and wires their clicks.
 * Pending-payment rows run a CountDownTimer, kept in countDownTimers under the yellow button's
 * hashCode and aimed at a deadline fixed in payDeadlines on the entry's first bind, so a rebind
 * resumes the countdown rather than restarting it. Order actions go to the host through
 * ItemClickListener and OrderActionListener, or straight to whichever of five list presenters the
 * adapter holds; GrayButtonClickListener reads the same listResult and position back. Nothing in
 * the adapter calls cancelAllTimers itself.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListAllPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListFinishPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitDeliveryPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitPayPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitReceivePresenter;
import com.dalsalor.compat_component.mvp.ui.activity.PropTradeDetailsActivity;

import com.jess.arms.base.App;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 道具交易列表的适配器
 */

public final class PropTradeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData; onBindViewHolder and the click handlers read entries through
     * getDataPage().getResult() on whatever list is current when they run.
     */
    public PropTradeListResult listResult;
    /**
     * Footer state: 0 shows the pull-to-load-more text, 1 the loading text, 2 the no-more-content
     * text; other values leave the footer as it was.
     */
    public int loadState = 0;
    public final Context context;
    public final Activity activity;
    public final RelativeLayout parentView;
    public final BasePresenter presenter;
    public ItemClickListener payClickListener;
    /**
     * Running payment countdowns, keyed by the yellow button's hashCode, so a rebind can find the
     * timer that the holder's previous order left running.
     */
    public final SparseArray<CountDownTimer> countDownTimers;
    /**
     * Absolute payment deadline per order entry, in elapsedRealtime milliseconds; the weak keys
     * let entries drop once the entry objects are no longer referenced.
     */
    private final Map<PropTradeListResult.DataPageBean.ResultBean, Long> payDeadlines = new WeakHashMap<>();

    // 订单操作监听器
    public interface OrderActionListener {
        /**
         * Called from the yellow button on an order whose status is anything other than 0, 2 or 3.
         */
        void onRebuy(int position);
        /**
         * Called from the yellow button on a status-3 order, before the presenter's
         * confirm-receive request is sent.
         */
        void onReceiptConfirm(int position);
        /**
         * Called from a row's timer when its payment countdown runs out.
         */
        void onCountdownFinished();
    }
    public OrderActionListener orderActionListener;
    /**
     * Leaves payClickListener and orderActionListener null, while the yellow button clicks and the
     * countdown finish call them, so those paths expect the fields to be set.
     */
    public PropTradeListAdapter(FragmentActivity context, FragmentActivity activity, RelativeLayout parentView, BasePresenter presenter) {
        this.context = context;
        this.activity = activity;
        this.parentView = parentView;
        this.presenter = presenter;
        this.countDownTimers = new SparseArray<>();
    }

    // 取消所有倒计时器
    public void cancelAllTimers() {
        if (countDownTimers == null) return;

        // Cancels each stored timer; the entries are not removed from countDownTimers.
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
    /**
     * Sets both listeners, so every click and countdown path has a target.
     */
    public PropTradeListAdapter(FragmentActivity context, FragmentActivity activity, RelativeLayout parentView, BasePresenter presenter, ItemClickListener payClickListener, OrderActionListener orderActionListener) {
        this.context = context;
        this.activity = activity;
        this.parentView = parentView;
        this.presenter = presenter;
        this.payClickListener = payClickListener;
        this.orderActionListener = orderActionListener;
        this.countDownTimers = new SparseArray<>();
    }

    /**
     * payClickListener stays null here, so a status-0 yellow click needs the public field assigned
     * afterwards.
     */
    public PropTradeListAdapter(FragmentActivity context, FragmentActivity activity, RelativeLayout parentView, BasePresenter presenter, OrderActionListener orderActionListener) {
        this.context = context;
        this.activity = activity;
        this.parentView = parentView;
        this.presenter = presenter;
        this.orderActionListener = orderActionListener;
        this.countDownTimers = new SparseArray<>();
    }

    /**
     * 加载底部视图
     *
     * @param loadState 加载状态
     */
    public void setLoadState(int loadState) {
        // Rebinds every row, not only the footer; visible pending-payment rows resume their
        // countdown from the pay time still left.
        this.loadState = loadState;
        this.notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param listResult 道具交易列表数据
     */
    public void setData(PropTradeListResult listResult) {
        // Replaces the whole list and rebinds all rows; entries of the new list get fresh
        // deadlines unless payDeadlines already holds an equal key.
        this.listResult = listResult;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is the entry count plus one footer; for example, 10 entries give 11 rows,
        // with positions 0 to 9 for orders and 10 for the footer.
        if (listResult != null && listResult.getDataPage() != null && listResult.getDataPage().getResult() != null) {
            return listResult.getDataPage().getResult().size() + 1;
        }
        // Without data, only the footer is shown.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 0) and every other position is an order row (type
        // 1); with 3 entries, position 3 gives 4, which equals getItemCount(), so it is type 0.
        int lastPosition = position + 1;
        if (lastPosition == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder orderHolder = (ItemHolder) holder;
            // A recycled holder may still own a running timer from its previous order; stop it
            // whatever the new order's status is.
            if (countDownTimers.get(orderHolder.bt_pay_yellow.hashCode()) != null) {
                // Cancelling and removing here stops a recycled holder's old timer from writing to
                // this row's button or firing onCountdownFinished for an order no longer shown.
                countDownTimers.get(orderHolder.bt_pay_yellow.hashCode()).cancel();
                countDownTimers.remove(orderHolder.bt_pay_yellow.hashCode());
                orderHolder.countDownTimer = null;
            }

            orderHolder.tv_order_id.setText(listResult.getDataPage().getResult().get(position).getOrderId());

            // ==== 订单状态处理 ====
            if (listResult.getDataPage().getResult().get(position).getStatus() == 0) {
                // 待付款
                orderHolder.tv_order_state.setText("待付款");
                // Pending payment: the price is shown as the amount due, the gray button offers
                // cancellation and the yellow button carries the countdown.
                orderHolder.ll_out1.setVisibility(View.VISIBLE);
                orderHolder.tv_price_text.setText("需付：");
                orderHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                orderHolder.bt_pay_gray.setVisibility(View.VISIBLE);
                orderHolder.bt_pay_blue.setVisibility(View.GONE);
                orderHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                orderHolder.bt_pay_gray.setText("取消订单");

                // 倒计时逻辑
                if (listResult.getDataPage().getResult().get(position).getCountPayTime() > 0) {
                    // 取消之前的定时器
                    if (countDownTimers.get(orderHolder.bt_pay_yellow.hashCode()) != null) {
                        orderHolder.countDownTimer = countDownTimers.get(orderHolder.bt_pay_yellow.hashCode());
                        orderHolder.countDownTimer.cancel();
                        orderHolder.countDownTimer = null;
                    }

                    // The deadline is fixed on this entry's first bind and reused on rebinds. For
                    // example, countPayTime 900 first bound at elapsedRealtime 10,000 ms gives a
                    // deadline of 910,000, and a rebind at 70,000 starts an 840,000 ms timer.
                    PropTradeListResult.DataPageBean.ResultBean payKey = listResult.getDataPage().getResult().get(position);
                    Long payDeadline = payDeadlines.get(payKey);
                    if (payDeadline == null) {
                        payDeadline = SystemClock.elapsedRealtime() + payKey.getCountPayTime() * 1000L;
                        payDeadlines.put(payKey, payDeadline);
                    }
                    // Ticks every second toward the stored deadline; a deadline already passed
                    // gives a length of zero or less, and CountDownTimer.start then calls onFinish
                    // straight away.
                    orderHolder.countDownTimer = new CountDownTimer(
                            payDeadline - SystemClock.elapsedRealtime(),
                            1000L){
                        @Override
                        public void onTick(long millisUntilFinished) {
                            orderHolder.bt_pay_yellow.setText("支付" + TimeUtils.getMmSs(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            //倒计时结束时调用接口方法
                            orderActionListener.onCountdownFinished();
                        }
                    }.start();
                    // Stored under this button's hashCode so the next bind of this holder, or
                    // cancelAllTimers, can stop it.
                    countDownTimers.put(orderHolder.bt_pay_yellow.hashCode(), orderHolder.countDownTimer);
                } else {
                    // A countPayTime of zero or below starts no timer and shows a fixed label.
                    orderHolder.bt_pay_yellow.setText("稍后刷新");
                }
            } else if (listResult.getDataPage().getResult().get(position).getStatus() == 1) {
                // 已取消
                orderHolder.tv_order_state.setText("已取消");
                // For cancelled orders, the blue, gray and yellow buttons all end up GONE whatever
                // the value of arbitrate.
                orderHolder.ll_out1.setVisibility(View.GONE);
                orderHolder.bt_pay_blue.setVisibility(View.GONE);
                orderHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                if (listResult.getDataPage().getResult().get(position).getArbitrate() == 0) {
                    orderHolder.bt_pay_gray.setVisibility(View.GONE);
                } else {
                    orderHolder.bt_pay_gray.setVisibility(View.GONE);
                    orderHolder.bt_pay_gray.setText("查看仲裁单");
                }
                orderHolder.bt_pay_yellow.setText("再次购买");
                orderHolder.bt_pay_yellow.setVisibility(View.GONE);
            } else if (listResult.getDataPage().getResult().get(position).getStatus() == 2) {
                // 待发货
                orderHolder.tv_order_state.setText("待发货");
                // Awaiting delivery: only the blue button shows. The gray text still decides where
                // GrayButtonClickListener goes: the arbitration application when arbitrate is 0,
                // otherwise the arbitration detail.
                orderHolder.ll_out1.setVisibility(View.VISIBLE);
                orderHolder.tv_price_text.setText("实付：");
                orderHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                orderHolder.bt_pay_gray.setVisibility(View.GONE);
                orderHolder.bt_pay_blue.setVisibility(View.VISIBLE);
                orderHolder.bt_pay_yellow.setVisibility(View.GONE);
                if (listResult.getDataPage().getResult().get(position).getArbitrate() == 0) {
                    orderHolder.bt_pay_gray.setText("申请仲裁");
                } else {
                    orderHolder.bt_pay_gray.setText("查看仲裁单");
                }
            } else if (listResult.getDataPage().getResult().get(position).getStatus() == 3) {
                // 待确收
                orderHolder.tv_order_state.setText("待确收");
                // Awaiting receipt: the yellow button's click handler sends the confirm-receive
                // request for status 3.
                orderHolder.ll_out1.setVisibility(View.VISIBLE);
                orderHolder.tv_price_text.setText("实付：");
                orderHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                orderHolder.bt_pay_gray.setVisibility(View.GONE);
                orderHolder.bt_pay_blue.setVisibility(View.VISIBLE);
                orderHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                orderHolder.bt_pay_yellow.setText("手动确收");
            } else if (listResult.getDataPage().getResult().get(position).getStatus() == 4) {
                // 已完成
                orderHolder.tv_order_state.setText("已完成");
                // Completed: the blue button shows only when arbitrate is 0, and the gray and
                // yellow buttons end up GONE.
                orderHolder.ll_out1.setVisibility(View.VISIBLE);
                orderHolder.tv_price_text.setText("实付：");
                orderHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                orderHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                if (listResult.getDataPage().getResult().get(position).getArbitrate() == 0) {
                    orderHolder.bt_pay_gray.setVisibility(View.GONE);
                    orderHolder.bt_pay_blue.setVisibility(View.VISIBLE);
                } else {
                    orderHolder.bt_pay_gray.setVisibility(View.GONE);
                    orderHolder.bt_pay_blue.setVisibility(View.GONE);
                    orderHolder.bt_pay_gray.setText("查看仲裁单");
                }
                orderHolder.bt_pay_yellow.setText("再次购买");
                orderHolder.bt_pay_yellow.setVisibility(View.GONE);
            } else {
                // 交易关闭
                orderHolder.tv_order_state.setText("交易关闭");
                // Any status outside 0 to 4, for example 5 or -1, is shown as a closed trade.
                orderHolder.ll_out1.setVisibility(View.VISIBLE);
                orderHolder.tv_price_text.setText("实付：");
                orderHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                orderHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                orderHolder.bt_pay_gray.setVisibility(View.GONE);
                orderHolder.bt_pay_blue.setVisibility(View.GONE);
                orderHolder.bt_pay_gray.setText("查看仲裁单");
                orderHolder.bt_pay_yellow.setText("再次购买");
                orderHolder.bt_pay_yellow.setVisibility(View.GONE);
            }

            // 游戏图标加载
            if (!StringUtil.isEmpty(listResult.getDataPage().getResult().get(position).getGameicon())) {
                // The icon is loaded through the app component's image loader, with a loading
                // placeholder and a fallback image for failed loads.
                ImageLoader imageLoader = ((App) context.getApplicationContext()).getAppComponent().imageLoader();
                ImageConfigImpl request = ImageConfigImpl.builder()
                        .url(listResult.getDataPage().getResult().get(position).getGameicon())
                        .placeholder(R.drawable.ic_game_loading)
                        .errorPic(R.drawable.classify_list_default)
                        .cacheStrategy(0)
                        .imageView(orderHolder.iv_game_icon)
                        .build();
                imageLoader.loadImage(context, request);
            } else {
                // Clearing the Glide request and the drawable keeps a recycled holder from
                // showing, or later receiving, the previous order's icon.
                Glide.with(context).clear(orderHolder.iv_game_icon);
                orderHolder.iv_game_icon.setImageDrawable(null);
            }

            // 道具信息加载
            orderHolder.tv_prop_good_num.setText("x" + listResult.getDataPage().getResult().get(position).getNumber());
            orderHolder.tv_prop_good_name.setText(listResult.getDataPage().getResult().get(position).getGoodsName());

            // 服务器信息加载
            String sever = "";
            // Servers are joined with "、" and the trailing separator is cut off: ["S1", "S2"]
            // builds "S1、S2、" and shows "S1、S2", while an empty list shows an empty string.
            List<String> serverList = listResult.getDataPage().getResult().get(position).getServerList();
            for (int i = 0; i < serverList.size(); i++) {
                sever = sever + serverList.get(i) + "、";
            }
            if (StringUtil.isEmpty(sever)) {
                orderHolder.tv_server.setText("");
            } else {
                orderHolder.tv_server.setText(sever.substring(0, sever.length() - 1));
            }

            // 系统信息加载
            String sys = listResult.getDataPage().getResult().get(position).getGoodsDevice() == 1 ? "安卓" :
                    (listResult.getDataPage().getResult().get(position).getGoodsDevice() == 2 ? "苹果" :
                            (listResult.getDataPage().getResult().get(position).getGoodsDevice() == 3 ? "H5" : "通用"));
            orderHolder.tv_system_text.setText(sys);

            // 游戏名称加载
            String realName = listResult.getDataPage().getResult().get(position).getRealGamename();
            String spellName = listResult.getDataPage().getResult().get(position).getSuffixGamename();
            // The real name and the suffix name are passed to GameNameTextView separately.
            orderHolder.tv_game_name.setGameName(realName, spellName);

            // ==== 事件监听 ====

            // 黄色按钮事件：去支付/再次购买/手动确收
            orderHolder.bt_pay_yellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listResult.getDataPage().getResult().get(position).getStatus() == 0) {
                        // payClickListener is set only by the six-argument constructor or by
                        // assigning the public field.
                        payClickListener.onClick(position);
                    }else if(listResult.getDataPage().getResult().get(position).getStatus() == 1) {
                        // 再次购买事件
                        orderActionListener.onRebuy(position);
                    }else if(listResult.getDataPage().getResult().get(position).getStatus() == 2) {

                    }else if(listResult.getDataPage().getResult().get(position).getStatus() == 3) {
                        // 手动收货事件
                        orderActionListener.onReceiptConfirm(position);
                        // 按当前列表的 presenter 发起确收请求
                        if(presenter instanceof PropTradeListAllPresenter) {
                            ((PropTradeListAllPresenter) presenter).confirmReceive(listResult.getDataPage().getResult().get(position).getOrderId());
                        }
                        // Like the check above, each presenter type has its own if, so the request
                        // goes to every type the presenter matches, and a presenter matching none
                        // sends nothing.
                        if (presenter instanceof PropTradeListWaitPayPresenter){
                            ((PropTradeListWaitPayPresenter) presenter).confirmReceive(listResult.getDataPage().getResult().get(position).getOrderId());
                        }
                        if (presenter instanceof PropTradeListWaitDeliveryPresenter){
                            ((PropTradeListWaitDeliveryPresenter) presenter).confirmReceive(listResult.getDataPage().getResult().get(position).getOrderId());
                        }

                        if (presenter instanceof PropTradeListWaitReceivePresenter){
                            ((PropTradeListWaitReceivePresenter) presenter).confirmReceive(listResult.getDataPage().getResult().get(position).getOrderId());
                        }

                        if (presenter instanceof PropTradeListFinishPresenter){
                            ((PropTradeListFinishPresenter) presenter).confirmReceive(listResult.getDataPage().getResult().get(position).getOrderId());
                        }

                    }else {
                        // 再次购买事件
                        orderActionListener.onRebuy(position);
                    }
                }
            });

            // 灰色按钮事件：取消订单/申请仲裁/查看仲裁单
            orderHolder.bt_pay_gray.setOnClickListener(new GrayButtonClickListener(PropTradeListAdapter.this, holder, position));

            // 联系客服按钮事件
            orderHolder.bt_pay_blue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Customer service is opened by the entry's type, with its order id.
                    CustomerServiceUtils.openHelperByType(
                            listResult.getDataPage().getResult().get(position).getType(),
                            context,
                            listResult.getDataPage().getResult().get(position).getOrderId()
                    );
                }
            });

            // 跳转详情事件
            orderHolder.rl_out2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details screen receives only the order id, under "orderId".
                    Intent intent = new Intent(context, PropTradeDetailsActivity.class);
                    intent.putExtra("orderId", listResult.getDataPage().getResult().get(position).getOrderId());
                    context.startActivity(intent);
                }
            });

        }else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // Only loadState values 0, 1 and 2 change the footer; any other value leaves the
            // recycled footer's previous text and progress visibility.
            switch (loadState) {
                case 0: {
                    footHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footHolder.loadNextPageText.setText("上拉加载更多...");
                }
                break;
                case 1: {
                    footHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footHolder.loadNextPageText.setText("正在加载更多数据...");
                }
                break;
                case 2: {
                    footHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footHolder.loadNextPageText.setText("没有更多内容");
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types other than 1 and 0 leave holder null; getItemViewType only produces those
        // two.
        RecyclerView.ViewHolder holder = null;
        View view;

        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_prop_trade, parent, false);
            holder = new ItemHolder(view);
        } else if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    /**
     * The fields are package-private so that PropTradeListAdapter$ItemHolder_ViewBinding, in the
     * same package, can assign them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.tv_order_id)//订单编号
        TextView tv_order_id;


        @BindView(R2.id.tv_order_state)//订单状态
        TextView tv_order_state;

        @BindView(R2.id.iv_game_icon)//游戏图标
        RoundImageView iv_game_icon;


        @BindView(R2.id.tv_prop_good_name)//道具名称
        TextView tv_prop_good_name;

        @BindView(R2.id.tv_prop_good_num)//道具数量
        TextView tv_prop_good_num;

        @BindView(R2.id.tv_server)//服务器
        TextView tv_server;

        @BindView(R2.id.tv_system_text)//系统
        TextView tv_system_text;

        @BindView(R2.id.tv_game_name)//游戏名称
        GameNameTextView tv_game_name;

        @BindView(R2.id.ll_out1)//实付
        LinearLayout ll_out1;

        @BindView(R2.id.tv_price_text)//价格前文字
        TextView tv_price_text;

        @BindView(R2.id.tv_price_num)//价格
        TextView tv_price_num;

        @BindView(R2.id.bt_pay_gray)//取消订单/申请仲裁/查看仲裁单
        Button bt_pay_gray;

        @BindView(R2.id.bt_pay_yellow)//去支付/再次购买/倒计时
        Button bt_pay_yellow;

        @BindView(R2.id.bt_pay_blue)
        Button bt_pay_blue;

        @BindView(R2.id.rl_out2)//最外布局
        RelativeLayout rl_out2;

        /**
         * The holder's current payment timer; the same object is also stored in countDownTimers
         * under bt_pay_yellow's hashCode.
         */
        public CountDownTimer countDownTimer;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds PropTradeListAdapter$ItemHolder_ViewBinding by this class's
            // name and fills the fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer row shown after the last order; PropTradeListAdapter$FootViewHolder_ViewBinding
     * fills its fields.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;//加载更多圆圈

        @BindView(R2.id.load_next_page_text)
        TextView loadNextPageText;//加载更多文本

        @BindView(R2.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;//加载更多布局

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
