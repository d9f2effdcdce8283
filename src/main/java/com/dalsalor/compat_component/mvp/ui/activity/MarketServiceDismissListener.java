package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.R;

public final class MarketServiceDismissListener implements PopupWindow.OnDismissListener {
    public final MarketActivity activity;

    public MarketServiceDismissListener(MarketActivity marketActivity) {
        this.activity = marketActivity;
    }

    @Override
    public final void onDismiss() {
        // The background is grey only when serviceId is 0; any other value gives yellow. The
        // arrow always resets to point down.
        if (this.activity.serviceId == 0) {
            this.activity.rlService.setBackgroundResource(R.drawable.bg_round_2_gray2);
        } else {
            this.activity.rlService.setBackgroundResource(R.drawable.bg_round_2_yellow);
        }
        this.activity.ivService.setImageResource(R.drawable.triangle_down_gray);
    }
}
