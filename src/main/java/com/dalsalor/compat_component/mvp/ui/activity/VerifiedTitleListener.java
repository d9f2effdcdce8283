/*
 * Back on the title bar hides the soft keyboard for both the card field and the name field, then
 * finishes the activity. Both right buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;

public final class VerifiedTitleListener implements TitleLayout.TitleListener {
  public final VerifiedActivity activity;
  
  public VerifiedTitleListener(VerifiedActivity activity) {
    this.activity = activity;
  }
  
  public void onClickBack() {
    KeyboardUtils.hideSoftInput(this.activity.etCard);
    KeyboardUtils.hideSoftInput(this.activity.etName);
    this.activity.finish();
  }
  
  public void onClickRight1() {}
  
  public void onClickRight2() {}
}
