/*
 * Restyles the phone-verification buttons as the phone field changes. An empty field hides the
 * delete icon and resets both buttons. Text that passes AlphanumericValidator and is exactly 11
 * characters long highlights the send-code button while it still shows one of two default labels.
 * It also highlights submit once the code field holds 4 characters. Any other non-empty text
 * resets both buttons through resetButtonStyles.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalsalor.compat_component.app.utils.AlphanumericValidator;

public final class PhoneTextWatcher implements TextWatcher {
  public final PhoneVetifyActivity activity;
  
  public PhoneTextWatcher(PhoneVetifyActivity activity) {
    this.activity = activity;
  }
  
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (!"".equals(s.toString())) {
      this.activity.iv_del.setVisibility(View.VISIBLE);
      if (AlphanumericValidator.isValid(s.toString()) && s.toString().length() == 11) {
        // Comparing the label with the two string resources leaves the button untouched while it
        // shows any other text.
        if (this.activity.getResources().getString(com.dalsalor.compat_component.R.string.phone_vetify_bt1).equals(this.activity.bt_vetify.getText())
            || this.activity.getResources().getString(com.dalsalor.compat_component.R.string.register_login_bt1).equals(this.activity.bt_vetify.getText())) {
          this.activity.bt_vetify.setTextColor(Color.parseColor("#ffffff"));
          this.activity.bt_vetify.setBackgroundResource(com.dalsalor.compat_component.R.drawable.green_bt_bg);
        } 
        // With a valid 11-character phone, a 4-character code turns submit black on yellow, while
        // a 3-character code leaves submit's style unchanged here.
        if (this.activity.et_vetify.getText().toString().length() == 4) {
          this.activity.bt_summit.setTextColor(Color.parseColor("#000000"));
          this.activity.bt_summit.setBackgroundResource(com.dalsalor.compat_component.R.drawable.yellow_bt_bg);
        } 
      } else {
        PhoneVetifyActivity.resetButtonStyles(this.activity);
      } 
    } else {
      this.activity.iv_del.setVisibility(View.INVISIBLE);
      PhoneVetifyActivity.resetButtonStyles(this.activity);
    } 
  }
  
  public void afterTextChanged(Editable s) {}
}
