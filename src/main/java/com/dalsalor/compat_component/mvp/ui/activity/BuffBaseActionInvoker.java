/*
 * Runs one of four screen-specific actions as a Kotlin Function0 callback on a BuffBaseActivity,
 * chosen by the action number given at construction. Actions 0 to 2 open the PictureSelector image
 * gallery on three different screens with camera, compression and a 1:1 aspect ratio, all
 * requesting result code 188. Any other number clears the pending file path callback of a
 * WebFishActivity. Every branch returns null, so callers get no value from invoke.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.utils.permission.PictureSelectorPermissionHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public final class BuffBaseActionInvoker implements kotlin.jvm.functions.Function0 {

    public final int action;

    public final BuffBaseActivity activity;

    public BuffBaseActionInvoker(BuffBaseActivity buffBaseActivity, int action) {
        this.action = action;
        this.activity = buffBaseActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        BuffBaseActivity buffBaseActivity = this.activity;
        // The action number must match the activity type, or the cast throws ClassCastException: 0
        // for AccountSellActivity, 1 for ApplyArbitrationActivity, 2 for CommitRebateActivity and
        // anything else for WebFishActivity.
        switch (action) {
            case 0:
                    AccountSellActivity accountSellActivity = (AccountSellActivity) buffBaseActivity;
                    accountSellActivity.getClass();
                    // The limit is whatever remains of nine: with 4 paths already in
                    // uploadedPaths, at most 5 more images can be picked.
                    PictureSelector.create(accountSellActivity).openGallery(PictureMimeType.ofImage()).maxSelectNum(9 - accountSellActivity.uploadedPaths.size()).isCamera(true).enableCrop(false).compress(true).previewEggs(true).withAspectRatio(1, 1).setPermissionInterceptListener(new PictureSelectorPermissionHandler()).forResult(188);
                    return null;
            case 1:
                ApplyArbitrationActivity applyArbitrationActivity = (ApplyArbitrationActivity) buffBaseActivity;
                int defaultCode = ApplyArbitrationActivity.DEFAULT_CODE;
                applyArbitrationActivity.getClass();
                PictureSelector.create(applyArbitrationActivity).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).isCamera(true).enableCrop(false).compress(true).previewEggs(true).withAspectRatio(1, 1).setPermissionInterceptListener(new PictureSelectorPermissionHandler()).forResult(188);
                return null;
            case 2:
                CommitRebateActivity commitRebateActivity = (CommitRebateActivity) buffBaseActivity;
                int rebateDefaultValue = CommitRebateActivity.DEFAULT_VALUE;
                commitRebateActivity.getClass();
                // Only one image can be picked here, and unlike the two cases above this chain
                // does not call enableCrop.
                PictureSelector.create(commitRebateActivity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).compress(true).isCamera(true).previewEggs(true).withAspectRatio(1, 1).setPermissionInterceptListener(new PictureSelectorPermissionHandler()).forResult(188);
                return null;
            default:
                 WebFishActivity webFishActivity = (WebFishActivity) buffBaseActivity;
                 String str = WebFishActivity.url;
                 webFishActivity.clearFilePathCallback();
                 return null;
        }
    }
}
