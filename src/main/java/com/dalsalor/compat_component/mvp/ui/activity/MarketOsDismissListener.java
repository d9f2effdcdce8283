package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.R;

public final class MarketOsDismissListener implements PopupWindow.OnDismissListener {
    public final MarketActivity activity;

    public MarketOsDismissListener(MarketActivity marketActivity) {
        this.activity = marketActivity;
    }

    @Override
    public final void onDismiss() {
        // The background is grey only when osType is -1; any other value, including 0, gives
        // yellow. The arrow always resets downward.
        if (this.activity.osType == -1) {
            this.activity.rlOs.setBackgroundResource(R.drawable.bg_round_2_gray2);
        } else {
            this.activity.rlOs.setBackgroundResource(R.drawable.bg_round_2_yellow);
        }
        this.activity.ivOs.setImageResource(R.drawable.triangle_down_gray);
    }
}
