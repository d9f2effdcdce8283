/*
 * Full-screen notice popup for the recharge page. Its one wired control is a close button, whose
 * click is reported to GrowingIO before it closes the popup.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 充值页提示
 */
public final class RechargeTencentPopup extends PopupWindow {

    public RechargeTencentPopup(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_recharge_tencent_first, null);

        TextView btnClose = contentView.findViewById(R.id.btn_close);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public final void onClick(View view) {
                VdsAgent.onClick(this, view);
                RechargeTencentPopup.this.dismiss();
            }
        });

        // The window fills the screen, takes focus, and uses a translucent black backdrop and the
        // shared animation style, the same setup as the other popups here.
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }
}
