/*
 * Shows a full-screen popup with an account input, pre-filled from the
 * "fan_coupon_success_account" preference when that value is not empty. The close button runs the
 * caller's listener. A tap on the outer container goes to a PopupDismissClickListener bound to
 * this popup. The inner layout gets an EmptyTapListener. Showing the window also asks for the soft
 * keyboard on the input.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.activity.NewCouponActActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 粉丝领取优惠券
 */

public final class FanCouponPopup extends PopupWindow {

    /**
     * Public so the caller's listener can read the account the user typed.
     */
    public final EditText accountInput;

    public FanCouponPopup(Context context, View.OnClickListener couponClickListener) {
        super();
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_fan_get_coupon, null);

        accountInput = rootView.findViewById(R.id.et_account);
        TextView btnClose = rootView.findViewById(R.id.btn_close);
        LinearLayout llParent = rootView.findViewById(R.id.ll_parent);
        LinearLayout llPopLayout = rootView.findViewById(R.id.pop_layout);
        // Reads the preference twice; an empty or missing value leaves the field as inflated.
        if(!StringUtil.isEmpty(PreferencesUtils.getString(context, "fan_coupon_success_account"))){
            accountInput.setText(PreferencesUtils.getString(context, "fan_coupon_success_account"));
        }
        btnClose.setOnClickListener(couponClickListener);
        llParent.setOnClickListener(new PopupDismissClickListener(this));
        // Giving the inner layout its own click listener makes it clickable, so taps inside it
        // stop there and do not reach the outer container's listener.
        llPopLayout.setOnClickListener(new EmptyTapListener());

        // 设置弹出窗体的View
        this.setContentView(rootView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Animation);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first, so the input is attached to a visible window when the
        // keyboard is requested.
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation(this, parent, gravity, x, y);
        KeyboardUtils.showSoftInput(this.accountInput);
    }
}
