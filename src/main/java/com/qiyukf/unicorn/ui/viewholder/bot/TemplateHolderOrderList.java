/*
 * Shows a bot order-list message as a short list inside the bubble and, on demand, as a bottom
 * popup that pages through more orders. bindContent fills the bubble from the message's
 * OrderListTemplate and shows the footer action only for a full first page. Tapping the footer
 * opens the popup, which starts from the same orders and keeps the action's target and params.
 * Each load-more sends a custom notification with those values and sets loading once the send
 * succeeds. The notification observer then accepts the next order-list push, appends its orders
 * and stores the new target and params for the following page. Dismissing the popup restores
 * window alpha, unregisters the observer and clears loading.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotRequestAttachment;
import com.qiyukf.unicorn.api2.msg.attachment.bot.request.GoodsTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.NotifyNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.RequestNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderListTemplate;
import com.qiyukf.unicorn.session.SessionHelper;
import com.qiyukf.unicorn.session.SessionManager;
import com.qiyukf.unicorn.util.ViewUtils;
import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class TemplateHolderOrderList extends TemplateHolderBase implements View.OnClickListener,
        AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * The "more" action is hidden when the bubble holds fewer than this many orders. With an
     * action present, 2 orders hide it and 3 show it.
     */
    private static final int PAGE_SIZE = 3;

    private TextView tvLabel;
    private ListView lvOrderList;
    private View actionContainer;
    private TextView tvAction;
    private OrderAdapter orderAdapter;

    private PopupWindow popupWindow;
    private View vPlaceholder;
    private View vCloseWindow;
    private PullToRefreshLayout ptrLayout;
    private PullableListView plvOrderList;

    /**
     * Target and params for the next load-more request. They start from the first page's action
     * and are replaced by each page that is appended.
     */
    private String ptrTarget;
    private String ptrParams;
    /**
     * True from a successful load-more send until the matching push arrives or the popup is
     * dismissed; the observer ignores every notification while it is false.
     */
    private boolean loading;

    /**
     * The popup's list adapter, kept across popups. Each opening resets it to the message's first
     * page, so pages loaded earlier are dropped.
     */
    private OrderAdapter ptrAdapter;

    private OrderAdapter getPtrAdapter() {
        if (ptrAdapter == null) {
            ptrAdapter = new OrderAdapter();
        }
        return ptrAdapter;
    }

    private void initPopupView() {
        // Every lookup goes through the popup's content view, so this method must run after
        // showPopupWindow has set that view.
        vPlaceholder = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_placeholder);
        TextView tvTitle = (TextView) popupWindow.getContentView().findViewById(R.id.ysf_bot_list_title);
        vCloseWindow = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_close);
        ptrLayout = (PullToRefreshLayout) popupWindow.getContentView().findViewById(R.id.ysf_ptr_layout_bot_list);
        plvOrderList = (PullableListView) popupWindow.getContentView().findViewById(R.id.ysf_lv_bot_list);

        tvTitle.setText(R.string.ysf_bot_order_list_title);
        vPlaceholder.setOnClickListener(this);
        vCloseWindow.setOnClickListener(this);
        plvOrderList.setOnItemClickListener(this);
        // 弹窗中的订单列表
        OrderListTemplate orderListTemplate = (OrderListTemplate) message.getAttachment();
        // Reads the action without a null check; bindContent only shows the footer that opens this
        // popup when the action is non-null.
        ptrTarget = orderListTemplate.getAction().getTarget();
        ptrParams = orderListTemplate.getAction().getParams();
        ptrAdapter = getPtrAdapter();
        ptrAdapter.setDataList(orderListTemplate.getOrderList());
        plvOrderList.setAdapter(ptrAdapter);
        // The list starts with the first flag off and the second on; the observer turns the second
        // flag off when a push brings no more data.
        plvOrderList.setEnable(false, true);
        ptrLayout.setOnRefreshListener(this);
    }

    private void registerObserver(boolean register) {
        // Called with true when the popup opens and with false from onDismiss, so the observer is
        // registered only while the popup is shown.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
    }

    private Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Filters in order: an outstanding load-more, a Ysf session, a notify attachment, then
            // an order-list template. Anything failing a check is ignored.
            if (!loading) {
                return;
            }
            if (message.getSessionType() != SessionTypeEnum.Ysf) {
                return;
            }
            if (!(message.getAttachment() instanceof NotifyNotificationAttachment)) {
                return;
            }
            NotifyNotificationAttachment attachment = (NotifyNotificationAttachment) message.getAttachment();
            if (!(attachment.getTemplate() instanceof OrderListTemplate)) {
                return;
            }
            // Cleared before the push is handled, so a second matching push for the same request
            // is ignored.
            loading = false;
            // 收到订单列表推送
            OrderListTemplate orderListTemplate = (OrderListTemplate) attachment.getTemplate();
            // A push with no action or with an empty order list ends paging: the list's second
            // enable flag is turned off and loading finishes with code 2.
            if (orderListTemplate.getAction() == null || orderListTemplate.getOrderList().isEmpty()) {
                // 不存在加载更多节点, 或者加载更多的订单列表是空的, 代表没有更多数据
                plvOrderList.setEnable(false, false);
                ptrLayout.loadMoreFinish(2);
            } else {
                // Otherwise the new action supplies the next request's target and params, and the
                // new orders are flattened onto the existing rows.
                ptrTarget = orderListTemplate.getAction().getTarget();
                ptrParams = orderListTemplate.getAction().getParams();
                ptrAdapter.addDataList(orderListTemplate.getOrderList());
                ptrAdapter.notifyDataSetChanged();
                ptrLayout.loadMoreFinish(0);
            }
        }
    };

    private void showPopupWindow() {
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is 80% of the screen height; on a 2000 px tall screen it is 1600 px.
        popupWindow.setHeight((int) (ScreenUtils.getScreenHeight() * 0.80));
        popupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.ysf_popup_window_bot_list, null));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.ysf_dialog_window_animation_style);
        // context must be an Activity; the popup is anchored to that activity's content view at
        // the bottom centre.
        View parent = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        VdsAgent.showAtLocation(popupWindow, parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity window to 30% alpha; onDismiss restores it to 1.0.
        ViewUtils.setWindowAlpha(((Activity) context).getWindow(), 0.3f);
        // initPopupView runs after setContentView so its lookups succeed. It also runs before
        // registration, so plvOrderList, ptrLayout and ptrAdapter exist by the time a push
        // arrives.
        initPopupView();
        registerObserver(true);
        // 键盘收起
        getAdapter().getEventListener().shouldCollapseInputPanel();
    }

    @Override
    public void bindContent() {
        OrderListTemplate template = (OrderListTemplate) message.getAttachment();
        tvLabel.setText(template.getLabel());

        // orderAdapter is created in inflateContentView, so bindContent depends on that method
        // having run first.
        orderAdapter.setDataList(template.getOrderList());
        lvOrderList.setAdapter(orderAdapter);
        lvOrderList.setOnItemClickListener(this);

        // Example: an action with 3 orders shows the footer with the action's label, while 2
        // orders or no action hide it.
        if (template.getAction() != null && template.getOrderList().size() >= PAGE_SIZE) {
            actionContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(actionContainer, View.VISIBLE);
            tvAction.setText(template.getAction().getLabel());
            tvAction.setOnClickListener(this);
        } else {
            new OrderListTemplate.Action();
            actionContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionContainer, View.GONE);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_bot_list;
    }

    @Override
    public void inflateContentView() {
        tvLabel = (TextView) findViewById(R.id.ysf_tv_bot_list_title);
        lvOrderList = (ListView) findViewById(R.id.ysf_lv_bot_list);
        actionContainer = findViewById(R.id.ysf_bot_footer_layout);
        tvAction = (TextView) findViewById(R.id.ysf_bot_footer_text);

        orderAdapter = new OrderAdapter();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // On a footer tap, a false isTmpBtnIsClick only shows a toast. Otherwise the popup opens
        // only when the event listener allows sending.
        if (v == tvAction) {
            if (!isTmpBtnIsClick()) {
                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                return;
            }
            if (getAdapter().getEventListener().isAllowSendMessage()) {
                showPopupWindow();
            }
        } else if (v == vCloseWindow || v == vPlaceholder) {
            // The placeholder and the close view both dismiss the popup, which triggers the
            // cleanup in onDismiss.
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming and the observer registration from showPopupWindow and drops any
        // pending load-more.
        ViewUtils.setWindowAlpha(((Activity) context).getWindow(), 1.0f);
        registerObserver(false);
        loading = false;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // OrderAdapter enables only goods rows, and a ListView does not report clicks on disabled
        // rows, so this item is always goods.
        OrderListTemplate.Order.Goods goods = (OrderListTemplate.Order.Goods) parent.getAdapter().getItem(position);
        // A goods item with a product URL opens it through the app's listener. Otherwise its JSON
        // is sent back to the bot as a GoodsTemplate request, behind the same isTmpBtnIsClick
        // check.
        if (goods.getP_url() != null) {
            OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
            if (listener != null) {
                listener.onURLClicked(context, goods.getP_url());
            }
        } else {
            if (!isTmpBtnIsClick()) {
                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                return;
            }
            GoodsTemplate template = new GoodsTemplate();
            template.fromJson(goods.getJsonObject());
            BotRequestAttachment attachment = new BotRequestAttachment();
            attachment.setTarget(goods.getTarget());
            attachment.setParams(goods.getParams());
            attachment.setTemplate(template.getTemplate());
            template.setAttachment(attachment);
            // this.message is the holder's message field, which the local variable of the same
            // name shadows.
            IMMessage message = MessageBuilder.createCustomMessage(this.message.getSessionId(), SessionTypeEnum.Ysf, template);
            getAdapter().getEventListener().sendMessage(message);
        }
        // Clicks from the popup list close the popup after they are handled; clicks in the bubble
        // list leave the popup alone.
        if (parent == plvOrderList) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // A session id of 0 from SessionManager stops the request: loading finishes with code 1
        // and a toast is shown.
        if (SessionManager.getInstance().getSessionId(message.getSessionId()) == 0) {
            // 没有有效会话
            ptrLayout.loadMoreFinish(1);
            ToastUtil.showToast(R.string.ysf_bot_load_more_disabled);
            return;
        }
        RequestNotificationAttachment attachment = new RequestNotificationAttachment();
        attachment.setTarget(ptrTarget);
        attachment.setParams(ptrParams);
        // The observer later accepts the reply by its OrderListTemplate type, not by this id.
        attachment.setTemplateId("order_list");

        SessionHelper.sendCustomNotification(attachment, this.message.getSessionId(), false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // loading is set only once the send reports 200, so the observer ignores any push
                // that arrives before this callback.
                if (code == 200) {
                    // 发送成功, 等待机器人返回
                    loading = true;
                } else {
                    // 发送失败, 重置加载状态
                    loading = false;
                    // A failed send finishes loading with code 1, the same code as the no-session
                    // case.
                    ptrLayout.loadMoreFinish(1);
                }
            }
        });
    }


    /**
     * Flattens orders into one row list in which each Order is followed by its goods; orders A(g1,
     * g2) and B(g3) give the rows [A, g1, g2, B, g3].
     */
    public static class OrderAdapter extends BaseAdapter {

        private List<Object> dataList = new ArrayList<>();

        private static final int TYPE_ORDER = 0;
        private static final int TYPE_GOODS = 1;

        private OrderAdapter() {
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Anything that is not an Order is treated as goods, which matches the two kinds of
            // rows addDataList inserts.
            return dataList.get(position) instanceof OrderListTemplate.Order ? TYPE_ORDER : TYPE_GOODS;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isEnabled(int position) {
            // Order headers are disabled; only goods rows deliver item clicks.
            return dataList.get(position) instanceof OrderListTemplate.Order.Goods;
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_ORDER:
                    OrderHolder orderHolder;
                    if (convertView == null) {
                        // ListView hands back a convertView only of the same view type, so the tag
                        // cast matches the inflated layout.
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_view_holder_order_list_order_header, null);
                        orderHolder = new OrderHolder(convertView);
                        convertView.setTag(orderHolder);
                    } else {
                        orderHolder = (OrderHolder) convertView.getTag();
                    }
                    // The first row gets no top padding and no divider.
                    orderHolder.bind((OrderListTemplate.Order) dataList.get(position), position == 0);
                    break;
                case TYPE_GOODS:
                    GoodsHolder goodsHolder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_view_holder_order_list_goods, null);
                        goodsHolder = new GoodsHolder(convertView);
                        convertView.setTag(goodsHolder);
                    } else {
                        goodsHolder = (GoodsHolder) convertView.getTag();
                    }
                    // With [A, g1, g2, B, g3], g2 is the last of its order because B follows it.
                    // g3 is the last row, so isLast is true and isLastOfOrder is false.
                    boolean isLastOfOrder = position < dataList.size() - 1 && dataList.get(position + 1) instanceof OrderListTemplate.Order;
                    goodsHolder.bind((OrderListTemplate.Order.Goods) dataList.get(position), position == dataList.size() - 1, isLastOfOrder);
                    break;
            }
            return convertView;
        }


        public static class OrderHolder {
            private View content;
            private View divider;
            private TextView tvShopName;
            private TextView tvState;

            public OrderHolder(View convertView) {
                content = convertView.findViewById(R.id.ysf_order_list_order_header_content);
                divider = convertView.findViewById(R.id.ysf_order_list_header_divider);
                tvShopName = (TextView) convertView.findViewById(R.id.ysf_tv_order_shop_name);
                tvState = (TextView) convertView.findViewById(R.id.ysf_tv_order_state);
            }

            public void bind(OrderListTemplate.Order order, boolean isFirst) {
                tvShopName.setText(order.getS_name());
                tvState.setText(order.getS_status());
                // Headers after the first get 10 dp of top padding and a visible divider that
                // separates them from the previous order.
                content.setPadding(0, isFirst ? 0 : ScreenUtils.dp2px(10), 0, 0);
                int visibility = isFirst ? View.GONE : View.VISIBLE;
                divider.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(divider, visibility);
            }
        }


        public static class GoodsHolder {
            private ImageView ivImg;
            private TextView tvName;
            private TextView tvSku;
            private TextView tvPrice;
            private TextView tvCount;
            private TextView tvState;
            private View divider;

            public GoodsHolder(View goodsView) {
                ivImg = (ImageView) goodsView.findViewById(R.id.ysf_iv_goods_img);
                tvName = (TextView) goodsView.findViewById(R.id.ysf_tv_goods_name);
                tvSku = (TextView) goodsView.findViewById(R.id.ysf_tv_goods_sku);
                tvPrice = (TextView) goodsView.findViewById(R.id.ysf_tv_goods_price);
                tvCount = (TextView) goodsView.findViewById(R.id.ysf_tv_goods_count);
                tvState = (TextView) goodsView.findViewById(R.id.ysf_tv_goods_state);
                divider = goodsView.findViewById(R.id.ysf_v_order_list_goods_divider);
            }

            public void bind(OrderListTemplate.Order.Goods goods, boolean isLast, boolean isLastOfOrder) {
                // Goods images are loaded at 60 dp square.
                int size = ScreenUtils.dp2px(60);
                ImageLoaderKit.displayImage(goods.getP_img(), ivImg, size, size);
                tvName.setText(goods.getP_name());
                tvSku.setText(goods.getP_stock());
                tvPrice.setText(goods.getP_price());
                tvCount.setText(goods.getP_count());
                tvState.setText(goods.getP_status());
                // The last row in the whole list hides its divider.
                int visibility = isLast ? View.GONE : View.VISIBLE;
                divider.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(divider, visibility);
                // Inside an order the divider is inset 10 dp on both sides; at the end of an order
                // it runs full width.
                int padding = isLastOfOrder ? 0 : ScreenUtils.dp2px(10);
               divider.setPadding(padding, 0, padding, 0);
            }
        }

        /**
         * Replaces all rows, whereas addDataList appends without clearing, which is what load-more
         * needs.
         */
        public void setDataList(List<OrderListTemplate.Order> dataList) {
            this.dataList.clear();
            addDataList(dataList);
        }

        public void addDataList(List<OrderListTemplate.Order> dataList) {
            for (int i = 0; i < dataList.size(); i++) {
                OrderListTemplate.Order order = dataList.get(i);
                this.dataList.add(order);
                // Each order's goods follow it directly, and the isLastOfOrder and isFirst checks
                // in getView rely on this layout.
                this.dataList.addAll(order.getGoodsList());
            }
        }
    }
}
