/*
 * A Kotlin Function0 that runs one of four deferred actions, chosen by type. Each type casts
 * target to a different class. 0 disposes the recharge presenter's bank recharge request. 1 opens
 * a circular 1:1 avatar cropper. 2 opens a web file chooser. Any other value opens an image picker
 * for a reply fragment. invoke always returns null.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.presenter.RechargeBalancePresenter;
import com.dalsalor.compat_component.utils.permission.PictureSelectorPermissionHandler;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import kotlin.jvm.functions.Function0;
import app.listener.ReplyCommentPermissionClick;

public final class DeferredActivityAction implements Function0 {
    /**
     * The value is fixed at construction and selects the switch branch in invoke.
     */
    public final int type;
    /**
     * Its runtime class must match the type given with it, because each branch casts without
     * checking and a mismatch throws ClassCastException.
     */
    public final Object target;

    public DeferredActivityAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                BaseActivity rechargeBalanceActivity = (RechargeBalanceActivity) this.target;
                com.jess.arms.mvp.IPresenter presenter = rechargeBalanceActivity.mPresenter;
                // The presenter and the disposable are both null-checked, so calling this before
                // any bank recharge has started does nothing.
                if (presenter != null) {
                    io.reactivex.disposables.Disposable disposable = ((RechargeBalancePresenter) presenter).bankRechargeDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                return null;
            case 1:
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
                // The picker allows a single gallery image with no camera and crops it to a 1:1
                // circle with a free-style frame turned off. The result is delivered with request
                // code 188.
                PictureSelector.create(userInfoActivity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCamera(false).enableCrop(true).compress(true).scaleEnabled(true).circleDimmedLayer(true).previewEggs(true).showCropFrame(false).showCropGrid(false).freeStyleCropEnabled(false).withAspectRatio(1, 1).setPermissionInterceptListener(new PictureSelectorPermissionHandler()).forResult(188);
                return null;
            case 2:
                WebActivity webActivity = (WebActivity) this.target;
                webActivity.openFileChooser();
                return null;
            default:
                // Every type other than 0, 1 and 2 lands here. This picker uses the fragment held
                // by the target and allows the camera. It compresses without cropping and also
                // returns request code 188.
                PictureSelector.create(((ReplyCommentPermissionClick) this.target).fragment).openGallery(PictureMimeType.ofImage()).selectionMode(1).isCamera(true).enableCrop(false).compress(true).setPermissionInterceptListener(new PictureSelectorPermissionHandler()).forResult(188);
                return null;
        }
    }
}
