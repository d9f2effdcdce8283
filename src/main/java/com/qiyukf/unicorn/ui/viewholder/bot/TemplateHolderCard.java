/*
 * Renders a card-template chat message as a list of card groups, with an optional footer action
 * that can open a bottom popup. The popup pages in further groups on demand. bindContent fills the
 * in-message list from the message's CardTemplate. Clicks on the footer or on an item go through
 * ActionClick, which can call back into onActionFloat or onActionPopup. In the popup, onLoadMore
 * sends a request notification and sets loading on success. notificationObserver then appends the
 * reply's groups, and onDismiss unregisters the observer and clears loading.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.NotifyNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.RequestNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.session.SessionHelper;
import com.qiyukf.unicorn.session.SessionManager;
import com.qiyukf.unicorn.ui.activity.CardPopupActivity;
import com.qiyukf.unicorn.util.ViewUtils;
import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 容器项通用模板
 */
public class TemplateHolderCard extends TemplateHolderBase implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, PullToRefreshLayout.OnRefreshListener {

    private TextView tvLabel;
    private ListView lvCard;
    private CardAdapter cardAdapter;
    private View actionContainer;
    private TextView tvAction;

    private PopupWindow popupWindow;
    private View vPlaceholder, vCloseWindow;
    private PullToRefreshLayout ptrLayout;
    private PullableListView plvCard;
    private CardAdapter ptrAdapter;

    private String ptrTarget;
    private String ptrParams;

    /**
     * True only between a successful load-more send and the first matching reply, or until the
     * popup closes; the observer drops every notification while it is false.
     */
    private boolean loading;
    /**
     * The template bound by bindContent; the popup title, first page and first request target all
     * come from its action.
     */
    private CardTemplate cardTemplate;

    /**
     * Filters incoming custom notifications down to Ysf-session NotifyNotificationAttachment
     * replies that carry a CardTemplate, and applies each one to the popup list.
     */
    private Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            if (!loading) {
                return;
            }
            if (notification.getSessionType() != SessionTypeEnum.Ysf) {
                // unknown msg
                return;
            }
            if (!(notification.getAttachment() instanceof NotifyNotificationAttachment)) {
                return;
            }

            NotifyNotificationAttachment attachment = (NotifyNotificationAttachment) notification.getAttachment();
            if (!(attachment.getTemplate() instanceof CardTemplate)) {
                return;
            }

            // Cleared before the reply is applied, so a second matching notification is ignored
            // until the next load-more succeeds.
            loading = false;

            CardTemplate cardTemplate = (CardTemplate) attachment.getTemplate();
            // A reply with an action and at least one group supplies the next page's target and
            // params, and its groups are appended after the ones already shown. Otherwise the list
            // is switched off for further loading and the load is finished with status 2.
            if (cardTemplate.getAction() != null && !cardTemplate.getGroupList().isEmpty()) {
                ptrTarget = cardTemplate.getAction().getTarget();
                ptrParams = cardTemplate.getAction().getParams();

                ptrAdapter.addDataList(cardTemplate.getGroupList());
                ptrAdapter.notifyDataSetChanged();
                ptrLayout.loadMoreFinish(0);
            } else {
                plvCard.setEnable(false, false);
                ptrLayout.loadMoreFinish(2);
            }
        }
    };

    @Override
    public void inflateContentView() {
        tvLabel = (TextView) findViewById(R.id.ysf_tv_bot_list_title);
        lvCard = (ListView) findViewById(R.id.ysf_lv_bot_list);
        actionContainer = findViewById(R.id.ysf_bot_footer_layout);
        tvAction = (TextView) findViewById(R.id.ysf_bot_footer_text);

        // The in-message list uses thumb mode (true); the popup list uses false.
        cardAdapter = new CardAdapter(true);
    }

    @Override
    public void bindContent() {
        // The message attachment must be a CardTemplate, or this cast throws.
        cardTemplate = (CardTemplate) message.getAttachment();

        tvLabel.setText(cardTemplate.getLabel());
        cardAdapter.setDataList(cardTemplate.getGroupList());
        lvCard.setAdapter(cardAdapter);
        lvCard.setOnItemClickListener(this);

        // The footer is shown only when the template has an action, so the footer click handler
        // can rely on getAction() being non-null.
        if (cardTemplate.getAction() != null) {
            actionContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(actionContainer, View.VISIBLE);
            tvAction.setText(cardTemplate.getAction().getLabel());
            tvAction.setOnClickListener(this);
        } else {
            actionContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionContainer, View.GONE);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_bot_list;
    }

    @Override
    public void onActionFloat() {
        // Nothing opens while the event listener disallows sending, since paging in the popup
        // sends requests.
        if (!getAdapter().getEventListener().isAllowSendMessage()) {
            return;
        }

        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(android.view.WindowManager.LayoutParams.MATCH_PARENT);
        // The popup covers 80% of the screen height, e.g. 1920 px gives (int) 1536.0 = 1536 px.
        popupWindow.setHeight((int) (ScreenUtils.getScreenHeight() * 0.8));
        popupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.ysf_popup_window_bot_list, null));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.ysf_dialog_window_animation_style);

        // Requires context to be an Activity; the popup anchors to its content view at
        // bottom-center.
        View container = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        VdsAgent.showAtLocation(popupWindow,container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Dims the host window to 30% alpha; onDismiss restores it to 1.
        ViewUtils.setWindowAlpha(((Activity) context).getWindow(), 0.3f);

        // initPopupView relies on popupWindow being set here, and on cardTemplate having a
        // non-null action.
        initPopupView();
        registerObserver(true);
        getAdapter().getEventListener().shouldCollapseInputPanel();
    }

    @Override
    public void onActionPopup(String viewParam, String templateId) {
        if (!getAdapter().getEventListener().isAllowSendMessage()) {
            return;
        }

        CardPopupActivity.start(context, message.getSessionId(), viewParam, templateId);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v == tvAction) {
            // If isTmpBtnIsClick() is false, only an action of type "url" still runs; any other
            // type shows the invalid-message toast.
            if (!isTmpBtnIsClick() && !cardTemplate.getAction().getType().equals("url")) {
                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
            } else {
                ActionClick.onClick(cardTemplate.getAction(), this);
            }
        } else if (v == vCloseWindow || v == vPlaceholder) {
            // The placeholder area and close button both dismiss, which triggers onDismiss
            // cleanup.
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming and stops listening, and clears loading so a reply arriving after
        // close is not applied.
        ViewUtils.setWindowAlpha(((Activity) context).getWindow(), 1f);
        registerObserver(false);
        loading = false;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Both lists use CardAdapter, so the parent's adapter is cast to find the clicked group's
        // action.
        CardTemplate.Action action = ((CardAdapter) parent.getAdapter()).getItem(position).getAction();
        if (!isTmpBtnIsClick() && !action.getType().equals("url")) {
            ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
        } else {
            ActionClick.onClick(action, this);
            // An item tapped in the popup closes it, except for a "popup" action, which keeps it
            // open.
            if (parent == plvCard && !TextUtils.equals(action.getType(), "popup")) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // no support
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // A local session id of 0 means no active session, so the load is finished with status 1
        // and a toast explains why.
        long sessionId = SessionManager.getInstance().getSessionId(message.getSessionId());
        if (sessionId == 0) {
            ptrLayout.loadMoreFinish(1);
            ToastUtil.showToast(R.string.ysf_bot_load_more_disabled);
            return;
        }

        RequestNotificationAttachment attachment = new RequestNotificationAttachment();
        attachment.setTarget(ptrTarget);
        attachment.setParams(ptrParams);
        // Requests the next page from the current ptrTarget/ptrParams, which each accepted reply
        // updates.
        attachment.setTemplateId("card_layout");

        SessionHelper.sendCustomNotification(attachment, message.getSessionId(), false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Only a result code of 200 arms loading; any other code ends the spinner with
                // status 1.
                if (code == 200) {
                    loading = true;
                } else {
                    loading = false;
                    ptrLayout.loadMoreFinish(1);
                }
            }
        });
    }

    /**
     * Created once and reused by later popups; setDataList clears it, so each popup starts from
     * the template's own groups.
     */
    private CardAdapter getPtrAdapter() {
        if (ptrAdapter == null) {
            ptrAdapter = new CardAdapter(false);
        }

        return ptrAdapter;
    }

    private void initPopupView() {
        vPlaceholder = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_placeholder);
        TextView tvTitle = (TextView) popupWindow.getContentView().findViewById(R.id.ysf_bot_list_title);
        vCloseWindow = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_close);
        ptrLayout = (PullToRefreshLayout) popupWindow.getContentView().findViewById(R.id.ysf_ptr_layout_bot_list);
        plvCard = (PullableListView) popupWindow.getContentView().findViewById(R.id.ysf_lv_bot_list);

        tvTitle.setText(cardTemplate.getAction().getTitle());

        vPlaceholder.setOnClickListener(this);
        vCloseWindow.setOnClickListener(this);

        plvCard.setOnItemClickListener(this);

        // The first page request uses the template action's target and params; replies replace
        // them.
        ptrTarget = cardTemplate.getAction().getTarget();
        ptrParams = cardTemplate.getAction().getParams();

        ptrAdapter = getPtrAdapter();
        ptrAdapter.setDataList(cardTemplate.getGroupList());

        plvCard.setAdapter(ptrAdapter);
        // Matches the reply path, which calls setEnable(false, false) when no further groups
        // arrive.
        plvCard.setEnable(false, true);

        ptrLayout.setOnRefreshListener(this);
    }

    private void registerObserver(boolean register) {
        // The same observer instance is registered with true and removed with false, so calls must
        // pair between onActionFloat and onDismiss.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
    }

    /**
     * Adapter over card groups. Item ids equal positions, and each row view keeps its CardHolder
     * in the view tag for reuse.
     */
    public static class CardAdapter extends BaseAdapter {

        private List<CardTemplate.Group> mGroupList = new ArrayList<>();
        private boolean thumb;

        public CardAdapter(boolean thumb) {
            this.thumb = thumb;
        }

        /**
         * Appends without clearing; used by the observer to add pages.
         */
        public void addDataList(List<CardTemplate.Group> dataList) {
            mGroupList.addAll(dataList);
        }

        @Override
        public int getCount() {
            return mGroupList.size();
        }

        @Override
        public CardTemplate.Group getItem(int position) {
            return mGroupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CardHolder cardHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_view_holder_card, parent, false);
                cardHolder = new CardHolder(convertView, thumb);
                convertView.setTag(cardHolder);
            } else {
                cardHolder = (CardHolder) convertView.getTag();
            }

            cardHolder.bindData(mGroupList.get(position));
            // The divider shows under every row but the last, e.g. with 3 groups, positions 0 and
            // 1 show it and position 2 hides it.
            cardHolder.setDividerVisible(position < mGroupList.size() - 1);

            return convertView;
        }

        /**
         * Replaces the contents by clearing, then appending.
         */
        public void setDataList(List<CardTemplate.Group> groupList) {
            mGroupList.clear();
            addDataList(groupList);
        }
    }

    /**
     * Holds one recycled card row and rebuilds its inner rows on every bind.
     */
    public static class CardHolder {
        private LinearLayout mContainer;
        private View divider;
        private boolean thumb;

        public CardHolder(View view, boolean thumb) {
            this.thumb = thumb;
            mContainer = (LinearLayout) view.findViewById(R.id.ysf_holder_card_container);
            divider = view.findViewById(R.id.ysf_holder_card_divider);
        }

        public void bindData(CardTemplate.Group groupData) {
            // Recycled views still hold the previous group's rows, so they are removed before
            // rebuilding.
            mContainer.removeAllViews();

            // Each inner list becomes one inflated horizontal layout. Every item is rendered into
            // it with the list size, so CardRender knows how many items share the row.
            for (List<CardTemplate.CardItem> children : groupData.getList()) {

                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContainer.getContext()).inflate(
                        R.layout.ysf_message_item_card_layout, mContainer, false);

                for (CardTemplate.CardItem item : children) {
                    CardRender.render(item, layout, children.size(), thumb);
                }
                mContainer.addView(layout);
            }
        }

        public void setDividerVisible(boolean visible) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            divider.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(divider,visibility);
        }
    }
}
