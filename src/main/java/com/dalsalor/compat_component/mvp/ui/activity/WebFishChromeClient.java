/*
 * Chrome client for the web screen. Progress callbacks are wrapped in GrowingIO start and end
 * hooks. File-chooser requests are stored in the static WebFishActivity.filePathCallback, then
 * turned into a storage-permission request that launches an image or video picker. A
 * BuffBaseActionInvoker is used on cancel.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.net.Uri;

import com.dalsalor.common_component.utils.permission.Permission;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class WebFishChromeClient extends WebChromeClient {
  public final WebFishActivity activity;
  
  public WebFishChromeClient(WebFishActivity activity) {
    this.activity = activity;
  }
  
  public void onProgressChanged(WebView view, int newProgress) {
    VdsAgent.onProgressChangedStart(view, newProgress);
    super.onProgressChanged(view, newProgress);
    VdsAgent.onProgressChangedEnd(view, newProgress);
  }
  
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    boolean video;
    WebFishActivity.filePathCallback = filePathCallback;
    if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].equals("video/*")) {
      video = true;
    } else {
      video = false;
    } 
    final WebFishActivity activity = this.activity;
    final int type = video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
    Permission.INSTANCE.requestStoragePermissionWithCancel(activity, new MediaPickerLauncher(activity, type), new BuffBaseActionInvoker(activity, 3));
    // Returning true tells the web view the chooser is handled, so the stored callback must be
    // answered later.
    return true;
  }
}
