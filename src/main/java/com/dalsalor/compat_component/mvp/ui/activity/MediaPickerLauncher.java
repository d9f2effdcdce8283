package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the picker for one image or video (type is a PictureMimeType) once storage access is
 * granted; the choice comes back to the activity's onActivityResult under request code 188.
 */
public final class MediaPickerLauncher implements Function0<Unit> {
    public final Activity activity;
    public final int type;

    public MediaPickerLauncher(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke() {
        PictureSelector.create(activity).openGallery(type).maxSelectNum(1).compress(true).forResult(188);
        return Unit.INSTANCE;
    }
}
