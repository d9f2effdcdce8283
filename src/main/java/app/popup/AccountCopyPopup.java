/*
 * Shows a full-screen dimmed popup with the account and password from a GetRebateAccountResult and
 * a copy button that puts the account on the clipboard, shows a toast and dismisses. The int type
 * picks the layout. Type 21 shows the ID row and the lenovo view and starts a countdown. Types 12,
 * 13 and 6 hide the ID row and set their own help text. The fields countingDown and
 * countdownSeconds are shared by the constructor, the handler and the copy listener, and dismiss
 * clears any pending handler messages so the countdown stops with the window.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.dalsalor.common_component.utils.ToastUtils;

/**
 * 获取账号
 */

public final class AccountCopyPopup extends PopupWindow {

    /**
     * Kept as a field because the countdown handler keeps changing its label after the constructor
     * returns.
     */
    public final TextView copyButton;
    /**
     * While true, the copy click returns at once; only the type 21 path sets it, and the handler
     * clears it when the count runs out.
     */
    public boolean countingDown = false;
    /**
     * Seconds still to show; the handler prints the value before decrementing it, so the first
     * label reads 5s.
     */
    public int countdownSeconds = 5;
    /**
     * Each message either shows the remaining seconds and posts the next message 1000 ms later,
     * or, at zero, ends the countdown. Trace from 5: labels 5s, 4s, 3s, 2s, 1s at 0 to 4 seconds,
     * then at about 5 seconds the else branch unlocks copying.
     */
    @SuppressLint("HandlerLeak")
    public final Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (countdownSeconds > 0) {
                copyButton.setText("复制账号(" + countdownSeconds + "s)");
                countdownSeconds--;
                countdownHandler.sendEmptyMessageDelayed(0, 1000L);
            } else {
                // Cleared before the label resets, so a click after this tick copies normally.
                countingDown = false;
                copyButton.setText("复制账号");
                copyButton.setTextColor(Color.parseColor("#141C20"));
            }
        }
    };

    public AccountCopyPopup(Context context, GetRebateAccountResult account, int type) {
        super();
        // Inflated with no parent, so the window size comes from setWidth and setHeight below.
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_get_account, null);
        LinearLayout ll_parent = convertView.findViewById(R.id.ll_parent);
        LinearLayout ll_id = convertView.findViewById(R.id.ll_id);

        TextView tv_account = convertView.findViewById(R.id.tv_account);

        TextView id = convertView.findViewById(R.id.id);
        View lenovO = convertView.findViewById(R.id.lenovo);
        TextView tv_id = convertView.findViewById(R.id.tv_id);

        TextView tv_password = convertView.findViewById(R.id.tv_password);
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        copyButton = convertView.findViewById(R.id.btn_copy);
        tv_account.setText(account.getData().getAccount());
        tv_password.setText(account.getData().getPassword());
        // Hidden for every type first, so only the type 21 branch makes it visible.
        lenovO.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(lenovO, View.GONE);
        if (type == 21) {
            ll_id.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_id, View.VISIBLE);
            id.setText("联想ID");
            tv_id.setText(account.getData().getChannelid());
            tv_content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_content, View.GONE);
            lenovO.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lenovO, View.VISIBLE);
            // Set before the first message so that a tap right after opening is ignored.
            countingDown = true;
            copyButton.setTextColor(Color.parseColor("#CACACC"));
            // The first tick is queued with no delay, which starts the chain of delayed messages.
            countdownHandler.sendEmptyMessage(0);
        } else {
            // Each of these branches hides the ID row but still writes the channel id into tv_id;
            // any other type keeps the inflated defaults.
            if (type == 12) {
                ll_id.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_id, View.GONE);
                tv_content.setText(context.getResources().getString(R.string.get_account_content2));
                tv_id.setText(account.getData().getChannelid());

            } else if (type == 13) {
                ll_id.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_id, View.GONE);
                tv_id.setText(account.getData().getChannelid());

                tv_content.setText(context.getResources().getString(R.string.get_account_content3));
            } else if(type == 6){
                ll_id.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_id, View.GONE);
                tv_id.setText(account.getData().getChannelid());

                tv_content.setText(context.getResources().getString(R.string.get_account_content4));
            }
        }

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A copy attempt during the countdown neither copies nor dismisses.
                if (countingDown) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(account.getData().getAccount());
                ToastUtils.show(Toast.LENGTH_SHORT, "账号已复制，请到游戏中登录", context);
                // Goes through the overridden dismiss, which also stops the handler.
                dismiss();
            }
        });

        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // For type 21 a tap on the outer container does not close the popup; for every
                // other type it does.
                if (type != 21) {
                    dismiss();
                }
            }
        });

        // 设置弹出窗体的View
        this.setContentView(convertView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 0xb0000000 is black with alpha 0xb0, which is 176 of 255, about 69 percent opaque.
        this.setBackgroundDrawable(dw);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Animation);
    }

    @Override
    public void dismiss() {
        // A null token makes removeCallbacksAndMessages drop every pending message, so no tick
        // runs after the window closes.
        super.dismiss();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

}
