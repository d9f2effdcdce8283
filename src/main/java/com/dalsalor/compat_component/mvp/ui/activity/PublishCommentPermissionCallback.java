/*
 * A Kotlin Function0 whose invoke runs one of five actions chosen by index, casting target to the
 * type that action needs. Indexes 0, 1, 3 and any other value open the PictureSelector image
 * gallery, while index 2 only disposes a pending recharge subscription. Every branch returns null.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.utils.permission.PictureSelectorPermissionHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import kotlin.jvm.functions.Function0;

public final class PublishCommentPermissionCallback implements Function0 {
    /**
     * Must match target's type: 0 AccountSellActivity, 1 InfoTopicActivity, 2
     * RechargeBalanceActivity, 3 SingleInfoTopicActivity, anything else
     * PublishCommentPermissionClick; any mismatch makes the cast throw ClassCastException.
     */
    public final int index;
    public final Object target;

    public PublishCommentPermissionCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                AccountSellActivity activity = (AccountSellActivity) target;
                // Multi-select of up to 9 images with camera, compression and preview and no
                // cropping; the chosen images come back to the activity under request code 188.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .previewEggs(true)
                        .withAspectRatio(1,1)
                        .setPermissionInterceptListener(new PictureSelectorPermissionHandler())
                        .forResult(188);
                return null;
            case 1:
                // Unlike case 0, this uses selectionMode(1) and sets no maximum count or preview.
                PictureSelector.create((InfoTopicActivity) target)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .setPermissionInterceptListener(new PictureSelectorPermissionHandler())
                        .forResult(188);
                return null;
            case 2:
                RechargeBalanceActivity rechargeBalanceActivity = (RechargeBalanceActivity) target;
                // Both the presenter and its disposable are null-checked; with nothing to cancel,
                // this branch does nothing.
                if (rechargeBalanceActivity.mPresenter != null) {
                    io.reactivex.disposables.Disposable disposable = rechargeBalanceActivity.mPresenter.bankRechargeDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                return null;
            case 3:
                // Same picker setup as case 1, started from SingleInfoTopicActivity.
                PictureSelector.create((SingleInfoTopicActivity) target)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .setPermissionInterceptListener(new PictureSelectorPermissionHandler())
                        .forResult(188);
                return null;
            default:
                // The fallback starts the picker from the fragment held by the target, so the
                // result goes to that fragment, again with request code 188.
                PictureSelector.create(((app.listener.PublishCommentPermissionClick)target).fragment)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .setPermissionInterceptListener(new PictureSelectorPermissionHandler())
                        .forResult(188);
                return null;
        }
    }
}
