/*
 * Title-bar listener for the sell-record detail screen. Back finishes the activity; both
 * right-hand buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class SellRecordDetailTitleListener implements TitleLayout.TitleListener {
    public final SellRecordDetailActivity activity;
    public SellRecordDetailTitleListener(SellRecordDetailActivity activity) { this.activity = activity; }

    @Override public final void onClickRight1() {}
    @Override public final void onClickRight2() {}
    @Override public final void onClickBack() { activity.finish(); }
}
