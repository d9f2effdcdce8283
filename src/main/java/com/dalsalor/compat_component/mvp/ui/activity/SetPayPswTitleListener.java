/*
 * Back on the title bar finishes the set-pay-password activity directly, bypassing onBackPressed.
 * Both right-button callbacks are empty.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class SetPayPswTitleListener implements TitleLayout.TitleListener {
  public final SetPayPswActivity activity;
  
  public SetPayPswTitleListener(SetPayPswActivity activity) {
    this.activity = activity;
  }
  
  public void onClickBack() {
    this.activity.finish();
  }
  
  public void onClickRight1() {}
  
  public void onClickRight2() {}
}
