package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Back finishes the activity; both right-button callbacks do nothing.
 * Each constructor sets the field of its own host; onClickBack finishes the host that is set.
 */
public final class PropTradeTitleListener implements TitleLayout.TitleListener {
  public PropTradeDetailsActivity activity;
  public PropTradeListActivity propTradeListActivity;
  
  public PropTradeTitleListener(PropTradeDetailsActivity activity) {
    this.activity = activity;
  }

  public PropTradeTitleListener(PropTradeListActivity propTradeListActivity) {
    this.propTradeListActivity = propTradeListActivity;
  }
  
  /**
   * Back finishes directly, bypassing onBackPressed. The right-side buttons have no action.
   */
  public void onClickBack() {
    if (propTradeListActivity != null) {
      this.propTradeListActivity.finish();
    } else {
      this.activity.finish();
    }
  }
  
  public void onClickRight1() {}
  
  public void onClickRight2() {}
}
