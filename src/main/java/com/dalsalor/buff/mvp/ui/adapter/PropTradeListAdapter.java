/*
 * Shows a paged list of prop trade orders in a RecyclerView: one row per order, plus a trailing
 * load-more footer. The caller supplies data with setListResult and the footer mode with
 * setLoadState, and each call rebinds every row. onBindViewHolder maps each order's status code to
 * a state label, a price line, and which of three buttons appear with what text. It then wires
 * clicks to the two listeners, to the presenter, or to new activities. Unpaid orders with time
 * left get a one-second countdown on the yellow button, and these timers are kept in a map keyed
 * by that button so a rebind can stop them; cancelTimers stops all stored timers.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.ItemActionListener;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.dalsalor.buff.mvp.presenter.BasePresenter;
import com.dalsalor.buff.mvp.presenter.PropTradeListAllPresenter;
import com.dalsalor.buff.mvp.presenter.PropTradeListFinishPresenter;
import com.dalsalor.buff.mvp.presenter.PropTradeListWaitDeliveryPresenter;
import com.dalsalor.buff.mvp.presenter.PropTradeListWaitPayPresenter;
import com.dalsalor.buff.mvp.presenter.PropTradeListWaitReceivePresenter;
import com.dalsalor.buff.mvp.ui.activity.ApplyArbitrationActivity;
import com.dalsalor.buff.mvp.ui.activity.ArbitrationDetailActivityActivity;
import com.dalsalor.buff.mvp.ui.activity.PropTradeDetailsActivity;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 道具交易列表Adapter
 */
public class PropTradeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "--PropTradeListAdapter--";
    /**
     * Used to inflate rows, to load the game icon, and to start the detail, arbitration and
     * order-list screens.
     */
    Context context;
    /**
     * activity and parentLayout are passed only to the cancel-order confirm dialog.
     */
    Activity activity;
    RelativeLayout parentLayout;
    /**
     * Its runtime type decides which cancel call and which arbitration call a click makes. A
     * presenter that is none of the five handled types gets no call.
     */
    private BasePresenter presenter;
    /**
     * Holds one countdown per row, keyed by the hash code of that row's yellow button. A recycled
     * holder can then find and stop the timer it started for an earlier order.
     */
    private SparseArray<CountDownTimer> timers;
    /**
     * Stores each order bean's pay deadline as an absolute elapsedRealtime value in milliseconds.
     * Scrolling a row away and back then resumes its countdown instead of restarting it. Weak keys
     * let an entry drop once no result list holds that bean any more.
     */
    private final Map<PropTradeListResult.DataPageBean.ResultBean, Long> payDeadlines = new WeakHashMap<>();
    /**
     * Receives the pay click for unpaid orders. Only the second constructor sets it.
     */
    private ItemActionListener orderHandler;
    /**
     * Receives the rebuy, confirm-receipt and countdown-finished events. The second and third
     * constructors set it.
     */
    private ActionListener actionListener;
    /**
     * If this is null, or has no page or no list, the adapter shows only the footer.
     */
    PropTradeListResult listResult;
    /**
     * Footer mode: 0 shows the pull-up hint and 1 the loading text, both with the spinner visible.
     * 2 hides the spinner and shows the no-more text. Any other value leaves the footer as it was.
     */
    private int loadState = 0;

    /**
     * Leaves both orderHandler and actionListener null.
     */
    public PropTradeListAdapter(Context context, Activity activity, RelativeLayout parentLayout, BasePresenter presenter) {
        this.context = context;
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.presenter = presenter;
        timers = new SparseArray<>();
    }

    /**
     * The only constructor that supplies orderHandler, which the pay button uses.
     */
    public PropTradeListAdapter(Context context, Activity activity, RelativeLayout parentLayout, BasePresenter presenter, ItemActionListener orderHandler, ActionListener actionListener) {
        this.context = context;
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.presenter = presenter;
        this.orderHandler = orderHandler;
        this.actionListener = actionListener;
        timers = new SparseArray<>();
    }

    /**
     * Sets actionListener but leaves orderHandler null.
     */
    public PropTradeListAdapter(Context context, Activity activity, RelativeLayout parentLayout, BasePresenter presenter, ActionListener actionListener) {
        this.context = context;
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.presenter = presenter;
        this.actionListener = actionListener;
        timers = new SparseArray<>();
    }

    /**
     * Replaces the whole data set and rebinds all rows. Running timers keep going until their rows
     * are bound again or cancelTimers runs.
     */
    public void setListResult(PropTradeListResult listResult) {
        this.listResult = listResult;
        notifyDataSetChanged();
    }

    /**
     * Uses notifyDataSetChanged, so every row is rebound, not only the footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * viewType comes from getItemViewType: 1 inflates an order row and 0 inflates the load-more
     * footer.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View localView = LayoutInflater.from(context).inflate(R.layout.item_prop_trade, parent, false);
            return new PropTradeListAdapter.ItemHolder(localView);
        } else if (viewType == 0) {
            View localView = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(localView);
        }
        return null;
    }

    /**
     * position indexes directly into the result list. Only the last position is a footer, and
     * getItemViewType guarantees that, so every order-row position falls inside the list.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // A recycled holder may still own a running timer from its previous order; stop it
            // whatever the new order's status is.
            if (timers.get(itemHolder.bt_pay_yellow.hashCode()) != null) {
                timers.get(itemHolder.bt_pay_yellow.hashCode()).cancel();
                timers.remove(itemHolder.bt_pay_yellow.hashCode());
                itemHolder.timer = null;
            }
            itemHolder.tv_order_id.setText(listResult.getDataPage().getResult().get(position).getOrderId());
            // Status drives the row: 0 awaiting payment, 1 cancelled, 2 awaiting delivery, 3
            // awaiting receipt, 4 completed, and any other value closed. Each branch sets the
            // state label, the price line, and the visibility and text of the buttons.
            if (listResult.getDataPage().getResult().get(position).getStatus() == 0) {
                itemHolder.tv_order_state.setText("待付款");
                itemHolder.ll_out1.setVisibility(View.VISIBLE);
                itemHolder.tv_price_text.setText("需付：");
                // The price line prefixes the amount with ¥, so a money value of 12.5 shows ¥12.5.
                itemHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                itemHolder.bt_pay_gray.setVisibility(View.VISIBLE);
                itemHolder.bt_pay_blue.setVisibility(View.GONE);
                itemHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                // This label is what later routes a gray-button click to the cancel dialog.
                itemHolder.bt_pay_gray.setText("取消订单");
                // With no seconds left, the yellow button shows a refresh prompt instead, and no
                // timer is stored for this row.
                if (listResult.getDataPage().getResult().get(position).getCountPayTime() > 0) {
                    if (timers.get(itemHolder.bt_pay_yellow.hashCode()) != null) {//该按钮已有倒计时，先取消
                        itemHolder.timer = timers.get(itemHolder.bt_pay_yellow.hashCode());
                        itemHolder.timer.cancel();
                        itemHolder.timer = null;
                    }
                    // Seconds to milliseconds with a one-second tick. For example, 90 counts down
                    // from 90000 ms and shows 01:30, 01:29, and so on. A rebind of the same order
                    // resumes from the time still left.
                    Long payDeadline = payDeadlines.get(listResult.getDataPage().getResult().get(position));
                    // The deadline is fixed on an order's first bind. With 90 seconds reported at
                    // an elapsedRealtime of 10000, the deadline is 100000, and a rebind at 40000
                    // starts the timer at 60000 ms.
                    if (payDeadline == null) {
                        payDeadline = SystemClock.elapsedRealtime() + listResult.getDataPage().getResult().get(position).getCountPayTime() * 1000L;
                        payDeadlines.put(listResult.getDataPage().getResult().get(position), payDeadline);
                    }
                    // If the deadline has already passed, the duration is zero or negative and
                    // CountDownTimer calls onFinish straight away.
                    itemHolder.timer = new CountDownTimer(payDeadline - SystemClock.elapsedRealtime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            ((ItemHolder) holder).bt_pay_yellow.setText("支付" + TimeUtils.getMmSs(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {//倒计时结束，通知监听者
                            // The adapter changes no row state itself when the payment window
                            // ends. It only reports the event.
                            actionListener.onCountdownFinish();
                        }
                    }.start();
                    // Stored under the button's hash code so the next bind of this holder, or
                    // cancelTimers, can stop it.
                    timers.put(itemHolder.bt_pay_yellow.hashCode(), itemHolder.timer);
                } else {
                    itemHolder.bt_pay_yellow.setText("稍后刷新");
                }
            } else if (listResult.getDataPage().getResult().get(position).getStatus() == 1) {
                itemHolder.tv_order_state.setText("已取消");
                itemHolder.ll_out1.setVisibility(View.GONE);
                itemHolder.bt_pay_blue.setVisibility(View.GONE);
                itemHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                if (listResult.getDataPage().getResult().get(position).getArbitrate() == 0) {
                    itemHolder.bt_pay_gray.setVisibility(View.GONE);
                } else {
                    itemHolder.bt_pay_gray.setVisibility(View.GONE);
                    itemHolder.bt_pay_gray.setText("查看仲裁单");
                }
                itemHolder.bt_pay_yellow.setText("再次购买");
            } else if (listResult.getDataPage().getResult().get(position).getStatus() == 2) {
                itemHolder.tv_order_state.setText("待发货");
                itemHolder.ll_out1.setVisibility(View.VISIBLE);
                itemHolder.tv_price_text.setText("实付：");
                itemHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                itemHolder.bt_pay_gray.setVisibility(View.GONE);
                itemHolder.bt_pay_blue.setVisibility(View.VISIBLE);
                itemHolder.bt_pay_yellow.setVisibility(View.GONE);
                // With no arbitration yet, the gray label offers to apply for one; otherwise it
                // offers to view the existing one. The gray click handler acts on this label.
                if (listResult.getDataPage().getResult().get(position).getArbitrate() == 0) {
                    itemHolder.bt_pay_gray.setText("申请仲裁");
                } else {
                    itemHolder.bt_pay_gray.setText("查看仲裁单");
                }
            } else if (listResult.getDataPage().getResult().get(position).getStatus() == 3) {
                // Awaiting receipt shows both the blue and yellow buttons, and the yellow one
                // confirms receipt by hand.
                itemHolder.tv_order_state.setText("待确收");
                itemHolder.ll_out1.setVisibility(View.VISIBLE);
                itemHolder.tv_price_text.setText("实付：");
                itemHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                itemHolder.bt_pay_gray.setVisibility(View.GONE);
                itemHolder.bt_pay_blue.setVisibility(View.VISIBLE);
                itemHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                itemHolder.bt_pay_yellow.setText("手动确收");
            } else if (listResult.getDataPage().getResult().get(position).getStatus() == 4) {
                itemHolder.tv_order_state.setText("已完成");
                itemHolder.ll_out1.setVisibility(View.VISIBLE);
                itemHolder.tv_price_text.setText("实付：");
                itemHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                itemHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                // When arbitrate is 0 the blue button is shown; otherwise it is hidden.
                if (listResult.getDataPage().getResult().get(position).getArbitrate() == 0) {
                    itemHolder.bt_pay_gray.setVisibility(View.GONE);
                    itemHolder.bt_pay_blue.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.bt_pay_gray.setVisibility(View.GONE);
                    itemHolder.bt_pay_blue.setVisibility(View.GONE);
                    itemHolder.bt_pay_gray.setText("查看仲裁单");
                }
                itemHolder.bt_pay_yellow.setText("再次购买");
            } else {
                // Any status outside 0 to 4 is shown as closed, with rebuy on the yellow button
                // and the other two hidden.
                itemHolder.tv_order_state.setText("交易关闭");
                itemHolder.ll_out1.setVisibility(View.VISIBLE);
                itemHolder.tv_price_text.setText("实付：");
                itemHolder.tv_price_num.setText("¥" + listResult.getDataPage().getResult().get(position).getMoney());
                itemHolder.bt_pay_yellow.setVisibility(View.VISIBLE);
                itemHolder.bt_pay_gray.setVisibility(View.GONE);
                itemHolder.bt_pay_blue.setVisibility(View.GONE);
                itemHolder.bt_pay_gray.setText("查看仲裁单");
                itemHolder.bt_pay_yellow.setText("再次购买");
            }
            if (!StringUtil.isEmpty(listResult.getDataPage().getResult().get(position).getGameicon())) {
                ((com.jess.arms.base.a_2) context.getApplicationContext())
                        .d().e().a(context, com.jess.arms.http.a.a.i.o().a(listResult.getDataPage().getResult().get(position).getGameicon())
                        .a(R.drawable.ic_game_loading).b(R.drawable.classify_list_default).c(0).a(itemHolder.iv_game_icon).a());
            } else {
                // Clearing the pending request and the drawable stops a recycled row from showing
                // the previous order's icon.
                Glide.with(context).clear(itemHolder.iv_game_icon);
                itemHolder.iv_game_icon.setImageDrawable(null);
            }
            // The quantity shows with an x prefix, so a number of 3 shows x3.
            itemHolder.tv_prop_good_num.setText("x" + listResult.getDataPage().getResult().get(position).getNumber());
            itemHolder.tv_prop_good_name.setText(listResult.getDataPage().getResult().get(position).getGoodsName());
            List<String> serverList = listResult.getDataPage().getResult().get(position).getServerList();
            // Servers are joined with 、 after each one, and the trailing separator is cut off.
            // ["S1","S2"] builds "S1、S2、" and shows "S1、S2", while an empty list leaves nothing to
            // show.
            String temp = "";
            for (int i = 0; i < serverList.size(); i++) {
                temp += serverList.get(i) + "、";
            }
            if (StringUtil.isEmpty(temp)) {
                itemHolder.tv_server.setText("");
            } else {
                itemHolder.tv_server.setText(temp.substring(0, temp.length() - 1));
            }
            String systemText = "";
            // goodsDevice values 1, 2 and 3 map to Android, Apple and H5. Any other value shows
            // the general label.
            if (listResult.getDataPage().getResult().get(position).getGoodsDevice() == 1) {
                systemText = "安卓";
            } else if (listResult.getDataPage().getResult().get(position).getGoodsDevice() == 2) {
                systemText = "苹果";
            } else if (listResult.getDataPage().getResult().get(position).getGoodsDevice() == 3) {
                systemText = "H5";
            } else {
                systemText = "通用";
            }
            itemHolder.tv_system_text.setText(systemText);
            itemHolder.tv_classify_game_name.setText(listResult.getDataPage().getResult().get(position).getGamename());
            // Listeners are replaced on every bind and capture this bind's position. They read the
            // order from listResult again when clicked, so they act on whatever order is at that
            // index then.
            itemHolder.bt_pay_yellow.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The action follows the status at click time. 0 pays through orderHandler, 1
                    // and any status above 3 go to onOrderAction, 2 does nothing, and 3 confirms
                    // receipt.
                    if (listResult.getDataPage().getResult().get(position).getStatus() == 0) {
                        orderHandler.onPayAction(v, position);
                    } else if (listResult.getDataPage().getResult().get(position).getStatus() == 1) {
                        actionListener.onOrderAction(v, position);
                    } else if (listResult.getDataPage().getResult().get(position).getStatus() == 2) {

                    } else if (listResult.getDataPage().getResult().get(position).getStatus() == 3) {
                        // After notifying the listener, it asks the presenter to handle
                        // arbitration for this order id. The All and Finish presenters use
                        // loadJudgerOrder, and the other three use checkOrderJudger.
                        actionListener.onConfirmReceipt(v, position);
                        if (presenter instanceof PropTradeListAllPresenter) {
                            ((PropTradeListAllPresenter) presenter).loadJudgerOrder(listResult.getDataPage().getResult().get(position).getOrderId());
                        }
                        if (presenter instanceof PropTradeListWaitPayPresenter) {
                            ((PropTradeListWaitPayPresenter) presenter).checkOrderJudger(listResult.getDataPage().getResult().get(position).getOrderId());
                        }
                        if (presenter instanceof PropTradeListWaitDeliveryPresenter) {
                            ((PropTradeListWaitDeliveryPresenter) presenter).checkOrderJudger(listResult.getDataPage().getResult().get(position).getOrderId());
                        }
                        if (presenter instanceof PropTradeListWaitReceivePresenter) {
                            ((PropTradeListWaitReceivePresenter) presenter).checkOrderJudger(listResult.getDataPage().getResult().get(position).getOrderId());
                        }
                        if (presenter instanceof PropTradeListFinishPresenter) {
                            ((PropTradeListFinishPresenter) presenter).loadJudgerOrder(listResult.getDataPage().getResult().get(position).getOrderId());
                        }
                    } else {
                        actionListener.onOrderAction(v, position);
                    }
                }
            });
            itemHolder.bt_pay_gray.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The action is chosen by the button's current label, not by the status. The
                    // cancel label opens a confirm dialog, the apply label opens the arbitration
                    // form, and any other label opens the arbitration detail.
                    String text = ((ItemHolder) holder).bt_pay_gray.getText().toString();
                    if ("取消订单".equals(text)) {
                        // Only a confirm runs cancelOrder on the presenter. onCancel does nothing,
                        // so dismissing the dialog leaves the order as it is.
                        DialogUtils.showConfirmDialog(activity, R.layout.pop_no_yes_title, "是否确认取消订单？", parentLayout, new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        if (presenter instanceof PropTradeListAllPresenter) {
                                            ((PropTradeListAllPresenter) presenter).cancelOrder(listResult.getDataPage().getResult().get(position).getOrderId());
                                        }
                                        if (presenter instanceof PropTradeListWaitPayPresenter) {
                                            ((PropTradeListWaitPayPresenter) presenter).cancelOrder(listResult.getDataPage().getResult().get(position).getOrderId());
                                        }
                                        if (presenter instanceof PropTradeListWaitDeliveryPresenter) {
                                            ((PropTradeListWaitDeliveryPresenter) presenter).cancelOrder(listResult.getDataPage().getResult().get(position).getOrderId());
                                        }
                                        if (presenter instanceof PropTradeListWaitReceivePresenter) {
                                            ((PropTradeListWaitReceivePresenter) presenter).cancelOrder(listResult.getDataPage().getResult().get(position).getOrderId());
                                        }
                                        if (presenter instanceof PropTradeListFinishPresenter) {
                                            ((PropTradeListFinishPresenter) presenter).cancelOrder(listResult.getDataPage().getResult().get(position).getOrderId());
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, false, "");
                    } else if ("申请仲裁".equals(text)) {
                        Intent intent = new Intent(context, ApplyArbitrationActivity.class);
                        intent.putExtra("status", listResult.getDataPage().getResult().get(position).getStatus());
                        intent.putExtra("gameicon", listResult.getDataPage().getResult().get(position).getGameicon());
                        intent.putExtra("goodsName", listResult.getDataPage().getResult().get(position).getGoodsName());
                        intent.putExtra("gamename", listResult.getDataPage().getResult().get(position).getGamename());
                        // The cast requires getServerList to return an ArrayList at runtime; any
                        // other List type throws ClassCastException here.
                        intent.putStringArrayListExtra("serverList", (ArrayList<String>) listResult.getDataPage().getResult().get(position).getServerList());
                        intent.putExtra("goodsDevice", listResult.getDataPage().getResult().get(position).getGoodsDevice());
                        intent.putExtra("orderId", listResult.getDataPage().getResult().get(position).getOrderId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ArbitrationDetailActivityActivity.class);
                        // The detail screen receives only the arbitration number.
                        intent.putExtra("arbitrateno", listResult.getDataPage().getResult().get(position).getArbitrateno());
                        context.startActivity(intent);
                    }
                }
            });
            itemHolder.bt_pay_blue.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Opens the order list titled for prop trade orders, passing this order's type
                    // and id and a fixed last argument of 0.
                    ActivityNavigator.openOrderList(context, "道具交易订单列表", listResult.getDataPage().getResult().get(position).getType(),
                            listResult.getDataPage().getResult().get(position).getOrderId(), 0);

                }
            });
            itemHolder.rl_out2.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Tapping the row body opens the order detail screen and passes only the order
                    // id.
                    Intent intent = new Intent(context, PropTradeDetailsActivity.class);
                    intent.putExtra("orderId", listResult.getDataPage().getResult().get(position).getOrderId());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // The spinner is set only in the listed cases, so a default value keeps the footer's
            // previous look.
            switch (loadState) {
                case 0:
                    footHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footHolder.loadNextPageText.setText("上拉加载更多...");
                    break;
                case 1:
                    footHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footHolder.loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    footHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footHolder.loadNextPageText.setText("没有更多内容");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds one slot for the footer: 5 orders give 6 items, and a missing result gives 1.
     */
    @Override
    public int getItemCount() {
        return listResult == null || listResult.getDataPage() == null || listResult.getDataPage().getResult() == null ? 1 : 1 + listResult.getDataPage().getResult().size();
    }

    /**
     * The last position is always the footer. With 6 items, position 5 gives type 0 and positions
     * 0 to 4 give type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Row holder whose views are filled in by the generated binding during construction.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tv_order_id;//订单编号
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;//交易状态
        @BindView(R.id.iv_game_icon)
        RoundImageView iv_game_icon;//游戏图标
        @BindView(R.id.tv_prop_good_name)
        TextView tv_prop_good_name;//道具商品名称
        @BindView(R.id.tv_prop_good_num)
        TextView tv_prop_good_num;//道具商品数量
        @BindView(R.id.tv_server)
        TextView tv_server;//服
        @BindView(R.id.tv_system_text)
        TextView tv_system_text;//系统
        @BindView(R.id.tv_classify_game_name)
        TextView tv_classify_game_name;//游戏名字
        @BindView(R.id.ll_out1)
        LinearLayout ll_out1;//实付区域
        @BindView(R.id.tv_price_text)
        TextView tv_price_text;//需付：|实付：
        @BindView(R.id.tv_price_num)
        TextView tv_price_num;//价格数字
        @BindView(R.id.bt_pay_gray)
        Button bt_pay_gray;//取消订单|申请仲裁|查看仲裁单
        @BindView(R.id.bt_pay_yellow)
        Button bt_pay_yellow;//支付|稍后刷新|再次购买|手动确收
        @BindView(R.id.bt_pay_blue)
        Button bt_pay_blue;
        @BindView(R.id.rl_out2)
        RelativeLayout rl_out2;
        /**
         * Mirrors the countdown stored in timers for this row's yellow button, or is null when
         * none is running.
         */
        public CountDownTimer timer;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder; onBindViewHolder changes only its spinner visibility and text.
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
     * params receives the adapter position of the clicked row. onCountdownFinish fires once for
     * each row timer that runs out.
     */
    public interface ActionListener {
        /**
         * 再次购买
         */
        void onOrderAction(View view, int params);

        /**
         * 确认收货
         */
        void onConfirmReceipt(View view, int params);

        /**
         * 倒计时结束
         */
        void onCountdownFinish();
    }

    /**
     * Cancels every stored timer but leaves the entries in the map. A later bind of the same
     * holder still finds its entry, cancels it again, and removes it before starting a new one.
     */
    public void cancelTimers() {
        if (timers == null) {
            return;
        }
        for (int i = 0, size = timers.size(); i < size; i++) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
