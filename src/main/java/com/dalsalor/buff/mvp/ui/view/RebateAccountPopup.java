/*
 * Shows a rebate's game account and password in a full-width popup. "ok" copies both to the
 * clipboard, shows a toast and closes the popup; "close" only closes it.
 */
package com.dalsalor.buff.mvp.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;

/**
 * Shows the game account and password of a rebate; "ok" copies both, "close" dismisses.
 */
public class RebateAccountPopup extends PopupWindow {

    /**
     * Stored as given; this class does not read it.
     */
    public final int type;

    public RebateAccountPopup(Context context, GetRebateAccountResult result, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_account_bind_tip, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.type = type;
        // A transparent background together with outside touch lets a tap outside dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View view = getContentView();
        String account = result.getData().getAccount();
        String password = result.getData().getPassword();
        ((TextView) view.findViewById(R.id.tv_acc)).setText(account);
        ((TextView) view.findViewById(R.id.tv_pwd)).setText(password);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Account and password are joined by one space, e.g. account abc and password 123
            // become "abc 123".
            clipboard.setPrimaryClip(ClipData.newPlainText("account", account + " " + password));
            ToastUtils.show(context, "已复制");
            dismiss();
        });
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }
}
