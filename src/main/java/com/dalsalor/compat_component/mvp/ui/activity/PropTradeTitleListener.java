package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class PropTradeTitleListener implements TitleLayout.TitleListener {
  public final PropTradeDetailsActivity activity;
  
  public PropTradeTitleListener(PropTradeDetailsActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Back finishes directly, bypassing onBackPressed. The right-side buttons have no action.
   */
  public void onClickBack() {
    this.activity.finish();
  }
  
  public void onClickRight1() {}
  
  public void onClickRight2() {}
}
