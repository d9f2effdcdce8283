/*
 * Switches the chat input's bottom area between the soft keyboard, the emoji picker, the action
 * (plus) panel and the voice-record button, hiding the others when one is shown. Public show and
 * toggle methods call private helpers that flip view visibility and record the state in
 * isEmojiShow, isKeyboardShow and isActionPanelShow. onConfigurationChanged replays those flags to
 * restore the same area. The action panel is inflated on first use, and each open or close is
 * reported through CallbackToHideAction. Keyboard height is clamped to 200–380dp, cached in a
 * static field and persisted in preferences.
 */
package com.qiyukf.nim.uikit.session.module.input;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.nim.uikit.session.emoji.IEmoticonSelectedListener;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.RequestPermissionEventEntry;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.cache.UnicornPreferences;
import com.qiyukf.unicorn.uicustom.UIConfigManager;
import com.qiyukf.unicorn.util.KeyboardUtils;
import com.qiyukf.unicorn.util.PermissionReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部区域切换辅助类
 */

public class BottomLayoutHelper {
    /**
     * Pixel bounds for the bottom panel height, computed once at class load. Every stored keyboard
     * height is clamped into this range.
     */
    private static final int minBottomHeight = (int) ScreenUtils.dp2px(200);
    private static final int maxBottomHeight = (int) ScreenUtils.dp2px(380);

    /**
     * 0 means not yet loaded. The field is static, so all instances share one value.
     */
    private static int lastKeyboardHeight = 0;

    private View audioSwitchButton;
    private EditText messageEditText;
    private TextView audioRecordBtn;
    private View textSwitchButton;
    private MessageBottomContainer emoticonContainer;
    private View actionPanelBottomLayout;
    private IEmoticonSelectedListener listener;
    private EmoticonPickerView emoticonPickerView;
    /**
     * An owned copy by default; the constructor decides when it aliases the caller's list instead.
     */
    private List<BaseAction> actions = new ArrayList<>();
    private LinearLayout ysfFlEditAndEmojiParent;
    private View messageInputLayout;
    private Fragment fragment;
    private LinearLayout messageActivityBottomLayout;
    private int bgColor;
    /**
     * onConfigurationChanged reads these flags to restore the same bottom area after a
     * configuration change.
     */
    private boolean isEmojiShow = false;
    private boolean isKeyboardShow = false;
    private boolean isActionPanelShow = false;
    /**
     * Called with true when the action panel opens and with false when an open panel closes. It is
     * invoked without a null check, so setHideActionListener must run before the panel is first
     * shown.
     */
    private CallbackToHideAction callbackToHideAction;

    public BottomLayoutHelper(Fragment fragment, LinearLayout messageActivityBottomLayout,
                              IEmoticonSelectedListener listener, List<BaseAction> actions,
                              int bgColor) {
        this.fragment = fragment;
        this.listener = listener;
        // With UI customization on, the caller's list is kept by reference and changes by either
        // side are shared. Otherwise the list is copied, and a null list leaves it empty.
        if (UIConfigManager.getInstance().isOpenUICustom()) {
            this.actions = actions;
        } else {
            if (actions != null) {
                this.actions.addAll(actions);
            }
        }
        this.bgColor = bgColor;
        this.messageActivityBottomLayout = messageActivityBottomLayout;
        // Views are looked up only once, here, so messageActivityBottomLayout must already contain
        // these ids. The action panel is not among them because it is inflated later.
        this.emoticonContainer = (MessageBottomContainer) messageActivityBottomLayout.findViewById(R.id.nim_message_emoticon_container);
        this.emoticonPickerView = (EmoticonPickerView) messageActivityBottomLayout.findViewById(R.id.emoticon_picker_view);

        this.messageInputLayout = messageActivityBottomLayout.findViewById(R.id.textMessageLayout);
        this.messageEditText = (EditText) messageActivityBottomLayout.findViewById(R.id.editTextMessage);
        this.ysfFlEditAndEmojiParent = (LinearLayout) messageActivityBottomLayout.findViewById(R.id.ysf_fl_edit_and_emoji_parent);
        this.audioSwitchButton = messageActivityBottomLayout.findViewById(R.id.buttonAudioMessage);
        this.textSwitchButton = messageActivityBottomLayout.findViewById(R.id.buttonTextMessage);
        this.audioRecordBtn = (TextView) messageActivityBottomLayout.findViewById(R.id.audioRecord);
    }

    /**
     * Inflates the panel as a child appended to messageActivityBottomLayout, then finds it by id.
     * Both callers check actionPanelBottomLayout for null first, so this runs at most once per
     * instance.
     */
    private void addActionPanelLayout() {
        View.inflate(fragment.getContext(),
                R.layout.ysf_message_activity_actions_layout, messageActivityBottomLayout);
        actionPanelBottomLayout = messageActivityBottomLayout.findViewById(R.id.actionsLayout);
        actionPanelBottomLayout.setBackgroundColor(bgColor);
        ActionsPanel.init(actionPanelBottomLayout, actions);
    }

    /**
     * Requests the record-audio runtime permission. Only a grant closes the emoji and action
     * panels and switches to the record button; a denial just shows a toast and leaves the layout
     * as it was.
     */
    private void checkPermissionAndRecord() {
        PermissionReq.with(fragment).permissions(android.Manifest.permission.RECORD_AUDIO).result(
                new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        hideEmojiLayout(false);
                        hideActionPanelLayout(false);
                        showAudioLayout(true);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.showToast(R.string.ysf_no_permission_send_audio);
                    }
                }
        ).request();
    }

    /**
     * Reads the cached field directly, without the preference fallback in getKeyboardHeight, and
     * subtracts 40dp; for example, a 300dp keyboard gives a 260dp pager.
     */
    public static int getEmotionPagerHeight() {
        return lastKeyboardHeight - ScreenUtils.dp2px(40);
    }

    private static int getKeyboardHeight() {
        // Loaded lazily from preferences, defaulting to minBottomHeight when nothing is stored.
        if (lastKeyboardHeight == 0) {
            // 给个初始值，兼容无法获取键盘高度的情况
            lastKeyboardHeight = UnicornPreferences.getKeyboardHeight(minBottomHeight);
        }
        return lastKeyboardHeight;
    }

    /**
     * Clamps the height into [minBottomHeight, maxBottomHeight]; for example, a stored 150dp
     * yields 200dp and 450dp yields 380dp.
     */
    public static int getValidBottomHeight() {
        int height = Math.max(minBottomHeight, getKeyboardHeight());
        height = Math.min(maxBottomHeight, height);
        NimLog.ui("getValidBottomHeight:" + height);
        return height;
    }

    /**
     * Before the panel has been inflated this does nothing, so isShowKeyboard is ignored as well.
     */
    private void hideActionPanelLayout(boolean isShowKeyboard) {
        if (actionPanelBottomLayout != null) {
            // The callback fires only if the panel was open, so repeated hides report false just
            // once.
            if (isActionPanelShow) {
                callbackToHideAction.callback(false);
            }
            isActionPanelShow = false;
            actionPanelBottomLayout.setVisibility(View.GONE);
            if (isShowKeyboard) {
                showKeyboard();
            }
        }
    }

    /**
     * emoticonContainer is expected to be present whenever emoticonPickerView was found.
     */
    private void hideEmojiLayout(boolean isShowKeyboard) {
        if (emoticonPickerView != null) {
            isEmojiShow = false;
            emoticonPickerView.setVisibility(View.GONE);
            emoticonContainer.setVisibility(View.GONE);
            if (isShowKeyboard) {
                showKeyboard();
            }
        }
    }

    private void hideKeyboard() {
        isKeyboardShow = false;
        KeyboardUtils.hideKeyboard(messageEditText);
    }

    /**
     * @param height 像素
     * @return 是否修改成功
     */
    public static boolean setKeyboardHeight(int height) {
        // Clamps first, then compares with the value saved in preferences, not the in-memory one.
        // For example, 450dp becomes 380dp; it is saved, and true is returned, only if the stored
        // value differs from 380dp.
        height = Math.min(height, maxBottomHeight);
        height = Math.max(height, minBottomHeight);
        int lastHeight = UnicornPreferences.getKeyboardHeight(minBottomHeight);
        if (lastHeight != height) {
            lastKeyboardHeight = height;
            UnicornPreferences.setKeyboardHeight(height);
            return true;
        }
        return false;
    }

    /**
     * The flag and callback are set before the panel may exist, then the panel is inflated if
     * needed. Emoji and keyboard are hidden so that only the action panel fills the bottom area.
     */
    private void showActionPanelLayout() {
        isActionPanelShow = true;
        callbackToHideAction.callback(true);
        if (actionPanelBottomLayout == null) {
            addActionPanelLayout();
        }

        hideEmojiLayout(false);
        hideKeyboard();

        actionPanelBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true shows the record button and the switch-to-text button and hides the text/emoji row and
     * the voice-switch button; false does the reverse.
     */
    private void showAudioLayout(boolean isShow) {
        audioRecordBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ysfFlEditAndEmojiParent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        textSwitchButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        audioSwitchButton.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Forces text mode and gives the edit text focus while the keyboard stays hidden.
     */
    private void showEmojiLayout() {
        isEmojiShow = true;
        showAudioLayout(false);
        hideKeyboard();
        hideActionPanelLayout(false);
        messageEditText.requestFocus();

        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonContainer.setVisibility(View.VISIBLE);
        emoticonPickerView.show(listener);
    }

    private void showKeyboard() {
        isKeyboardShow = true;
        KeyboardUtils.showKeyboard(messageEditText);
    }

    public View getActionPanelLayout() {
        return actionPanelBottomLayout;
    }

    /**
     * Clears all three flags, so a following onConfigurationChanged leaves everything hidden.
     */
    public void hideAll() {
        hideKeyboard();
        hideEmojiLayout(false);
        hideActionPanelLayout(false);
    }

    /**
     * Replaces the contents in place, so in UI-customization mode the list passed to the
     * constructor is also cleared and refilled. The panel is inflated if it does not exist yet;
     * otherwise its pager is set up again with the new list.
     */
    public void notifyActionListModify(List<BaseAction> actions) {
        this.actions.clear();
        this.actions.addAll(actions);
        if (actionPanelBottomLayout == null) {
            addActionPanelLayout();
        } else {
            ActionsPanel.init(actionPanelBottomLayout, this.actions);
        }
    }

    /**
     * Restores in priority order: emoji, then action panel, then keyboard. In the keyboard branch,
     * the keyboard is shown again only if at least one panel exists to be hidden.
     */
    public void onConfigurationChanged() {
        if (isEmojiShow) {
            showEmojiLayout();
        } else if (isActionPanelShow) {
            showActionPanelLayout();
        } else if (isKeyboardShow) {
            hideEmojiLayout(true);
            hideActionPanelLayout(true);
        } else {
            hideEmojiLayout(false);
            hideActionPanelLayout(false);
        }
    }

    public void setHideActionListener(CallbackToHideAction callback) {
        callbackToHideAction = callback;
    }

    /**
     * The keyboard is hidden first, whatever the permission outcome.
     */
    public void showAudioRecordView() {
        hideKeyboard();
        //查询第三方录音的权限申请
        if (UnicornImpl.getOptions().sdkEvents != null && UnicornImpl.getOptions().sdkEvents.eventProcessFactory != null) {
            if (!PermissionReq.hasPermissions(fragment.getContext(), android.Manifest.permission.RECORD_AUDIO)) {//录音权限需要申请
                // If no handler exists for this event, the flow falls back to the normal request.
                UnicornEventBase unicornEventBase = UnicornImpl.getOptions().sdkEvents.eventProcessFactory.eventOf(5);
                if (unicornEventBase != null) {
                    List<String> requestPermissionList = Arrays.asList(android.Manifest.permission.RECORD_AUDIO);
                    RequestPermissionEventEntry requestPermissionEventEntry = new RequestPermissionEventEntry();
                    requestPermissionEventEntry.setScenesType(8);
                    requestPermissionEventEntry.setPermissionList(requestPermissionList);
                    // Only onInterceptEvent stops the flow, with a toast; success, error and
                    // not-processed all go on to checkPermissionAndRecord.
                    unicornEventBase.onEvent(requestPermissionEventEntry, fragment.getContext(), new EventCallback() {
                        @Override
                        public void onProcessEventSuccess(Object result) {//拦截结果回调
                            checkPermissionAndRecord();
                        }

                        @Override
                        public void onPorcessEventError() {//当发生错误时回调
                            checkPermissionAndRecord();
                        }

                        @Override
                        public void onInterceptEvent() {//当拦截事件回调
                            ToastUtil.showToast(R.string.ysf_no_permission_send_audio);
                        }

                        @Override
                        public void onNotPorcessEvent() {//当不做处理时回调
                            checkPermissionAndRecord();
                        }
                    });
                } else {
                    checkPermissionAndRecord();
                }
            } else {//已有录音权限
                checkPermissionAndRecord();
            }
        } else {
            checkPermissionAndRecord();
        }

    }

    /**
     * With isShowKeyboard true, the keyboard is shown here even when neither panel was inflated.
     */
    public void showEditor(boolean isShowKeyboard) {
        showAudioLayout(false);
        hideEmojiLayout(isShowKeyboard);
        hideActionPanelLayout(isShowKeyboard);

        messageInputLayout.setVisibility(View.VISIBLE);
        if (isShowKeyboard) {
            showKeyboard();
        }
    }

    /**
     * A panel that was never inflated counts as hidden; hiding it brings the keyboard back.
     */
    public void toggleActionPanelLayout() {
        if (actionPanelBottomLayout == null || actionPanelBottomLayout.getVisibility() == View.GONE) {
            showActionPanelLayout();
        } else {
            hideActionPanelLayout(true);
        }
    }

    /**
     * Closing the emoji picker brings the keyboard back.
     */
    public void toggleEmojiLayout() {
        if (emoticonPickerView == null || emoticonPickerView.getVisibility() == View.GONE) {
            showEmojiLayout();
        } else {
            hideEmojiLayout(true);
        }
    }

    /**
     * The argument is true when the action panel opens and false when it closes.
     */
    public interface CallbackToHideAction {
        void callback(boolean hide);
    }
}
