/*
 * When the soft keyboard appears on the commit-rebate screen, scrolls its scroll view to the
 * bottom of the content. The scroll is posted to the view's queue so it runs later.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.common.utils.SoftKeyBoardListener;

public final class SoftKeyboardScrollListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    public final CommitRebateActivity activity;
    public SoftKeyboardScrollListener(CommitRebateActivity activity) { this.activity = activity; }

    @Override public final void keyBoardShow(int height) {
        // A null scroll view means nothing is posted.
        if (activity.scrollview != null) {
            activity.scrollview.post(new Runnable() {
                @Override public void run() {
                    // Checked again because the Runnable runs later, after keyBoardShow has
                    // returned.
                    if (activity.scrollview == null) return;
                    // Bottom offset is the content's measured height minus the visible height. For
                    // example, 1800 − 1200 scrolls to 600.
                    int scrollHeight = activity.ll_content.getMeasuredHeight() - activity.scrollview.getHeight();
                    // Content shorter than the viewport, such as 1000 − 1200 = −200, is clamped to
                    // 0, so no scroll happens.
                    if (scrollHeight < 0) scrollHeight = 0;
                    activity.scrollview.scrollTo(0, scrollHeight);
                }
            });
        }
    }

    /**
     * Hiding the keyboard leaves the scroll position where it is.
     */
    @Override public final void keyBoardHide(int height) {
    }
}
