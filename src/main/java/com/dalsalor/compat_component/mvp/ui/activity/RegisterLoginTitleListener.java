/*
 * Handles the register/login screen's back button. When openId is set, it shows a confirmation
 * popup and tracks that the popup was shown. Without an openId, and also on the popup's cancel
 * action, the listener posts a login_finish event, sets RESULT_CANCELED, toggles the keyboard if
 * isKeyboardShown and finishes the activity. The confirm action only records a tracking event and
 * leaves the screen open. Both popup actions send the same click event, told apart by status 2 for
 * confirm and 1 for cancel.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Activity;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import tracking.TrackingHelper;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public final class RegisterLoginTitleListener implements TitleLayout.TitleListener {
  public final RegisterLoginActivity activity;
  
  public RegisterLoginTitleListener(RegisterLoginActivity activity) {
    this.activity = activity;
  }
  
  public void onClickBack() {
    ActionCallback actionCallback;
    RegisterLoginActivity activity;
    // A non-empty openId chooses the popup path; null or empty falls through to closing at once.
    if (!StringUtil.isEmpty(this.activity.openId)) {
      TitleLayout view = this.activity.titleLayout;
      activity = this.activity;
      actionCallback = new ActionCallback() {
          public void onConfirm() {
            AbstractGrowingIO growIO = AbstractGrowingIO.getInstance();
            JSONObject jsonObject1 = new JSONObject();
            TrackingHelper.addCommonProperties(RegisterLoginTitleListener.this.activity, jsonObject1);
            try {
              jsonObject1.put("cancel_authorize_pop_click_status", 2);
              growIO.track("code_login_cancel_authorize_pop_clicks", jsonObject1);
              LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗点击数");
            } catch (JSONException e) {
              e.printStackTrace();
            } 
          }
          
          public void onCancel() {
            // The empty event object is posted under the tag login_finish, so only subscribers
            // registered for that tag receive it.
            EventBus.getDefault().post("", "login_finish");
            // The result is set before finish so that the calling activity receives
            // RESULT_CANCELED.
            RegisterLoginTitleListener.this.activity.setResult(Activity.RESULT_CANCELED);
            AbstractGrowingIO growIO = AbstractGrowingIO.getInstance();
            JSONObject jsonObject1 = new JSONObject();
            RegisterLoginActivity activity = RegisterLoginTitleListener.this.activity;
            TrackingHelper.addCommonProperties(activity, jsonObject1);
            try {
              jsonObject1.put("cancel_authorize_pop_click_status", 1);
              growIO.track("code_login_cancel_authorize_pop_clicks", jsonObject1);
              LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗点击数");
            } catch (JSONException e) {
              e.printStackTrace();
            } 
            if (activity.isKeyboardShown)
              KeyboardUtils.toggleSoftInput(activity); 
            activity.finish();
          }
        };
      PopupUtils.showBasePopup(activity, "您是否要放弃关联手机号", view, actionCallback, "放弃关联手机号，将无法享受积分成长、专属折扣、客服服务等用户特权", "放弃", "我再想想");
      // The shows event is tracked as soon as the popup is requested, whichever action is taken
      // later. No put is made, so no JSONException handling is needed here.
      AbstractGrowingIO growIO = AbstractGrowingIO.getInstance();
      JSONObject jsonObject = new JSONObject();
      TrackingHelper.addCommonProperties(this.activity, jsonObject);
      growIO.track("code_login_cancel_authorize_pop_shows", jsonObject);
      LogUtils.d("GrowIO", "验证码登录页放弃关联弹窗浏览数");
    } else {
      // This path ends the screen exactly as the popup's cancel action does, only without
      // tracking.
      EventBus.getDefault().post("", "login_finish");
      this.activity.setResult(Activity.RESULT_CANCELED);
      if (this.activity.isKeyboardShown)
        KeyboardUtils.toggleSoftInput(this.activity); 
      this.activity.finish();
    } 
  }
  
  public void onClickRight1() {}
  
  public void onClickRight2() {}
}
