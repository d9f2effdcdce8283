/*
 * Full-screen notice popup with a get-account button and a close button. Both go to the caller's
 * listener, which has to tell them apart by the clicked View. A tap on the outer layout goes to a
 * ConfirmPopupCloseListener built with this popup.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;

/**
 * 未返利账号提示弹窗
 */
public final class NotRebateAccount4Popup extends PopupWindow {

    public NotRebateAccount4Popup(Context context, View.OnClickListener buttonClickListener) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_not_rebate_account4, null);
        LogUtils.d("", "=================================");
        Button mBtnGetAccount = contentView.findViewById(R.id.btn_get_account1);
        Button mBtnClose = contentView.findViewById(R.id.btn_close4);
        mBtnGetAccount.setOnClickListener(buttonClickListener);
        // Neither button closes the popup here; what each one does is up to that listener.
        mBtnClose.setOnClickListener(buttonClickListener);
        RelativeLayout mRelativeLayout = contentView.findViewById(R.id.rl_parent);
        // The outer layout's listener receives this popup instance.
        mRelativeLayout.setOnClickListener(new ConfirmPopupCloseListener(this));
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A translucent black backdrop surrounds the content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }

}
