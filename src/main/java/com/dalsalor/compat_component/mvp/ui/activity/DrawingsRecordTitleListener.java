/*
 * Connects the drawings-record title bar to its activity. Back calls onBackPressed, so the
 * activity's normal back handling applies, and both right buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class DrawingsRecordTitleListener implements TitleLayout.TitleListener {
  public final DrawingsRecordActivity activity;
  
  public DrawingsRecordTitleListener(DrawingsRecordActivity activity) {
    this.activity = activity;
  }
  
  public void onClickBack() {
    this.activity.onBackPressed();
  }
  
  public void onClickRight1() {}
  
  public void onClickRight2() {}
}
