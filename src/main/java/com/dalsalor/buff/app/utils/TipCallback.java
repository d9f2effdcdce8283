package com.dalsalor.buff.app.utils;

/**
 * The single button of a tip popup shown by TipPopupUtils.
 */
public interface TipCallback {
    void onConfirm();
}
