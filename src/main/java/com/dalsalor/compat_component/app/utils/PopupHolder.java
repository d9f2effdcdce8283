/*
 * One static popup slot, shared with PropTradeDismissClickListener, which dismisses whatever it
 * holds.
 */
package com.dalsalor.compat_component.app.utils;

import android.widget.PopupWindow;

public final class PopupHolder {
    /**
     * 道具交易详情页的弹窗
     */
    public static PopupWindow popupWindow = null;
}
