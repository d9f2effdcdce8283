// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureSelectionConfig): the settings
// of the picker last opened, read again when its result comes back.
package com.luck.picture.lib.config;

import android.content.Context;

public final class PictureSelectionConfig {

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public Context appContext;
    public int mimeType = PictureMimeType.ofImage();
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum = 0;
    public boolean isCamera = true;
    public boolean enableCrop;
    public boolean isCompress;
    public boolean scaleEnabled;
    public boolean circleDimmedLayer;
    public boolean previewEggs;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public boolean freeStyleCropEnabled;
    public int aspectRatioX;
    public int aspectRatioY;
    public int themeStyleId;
    public String outputCameraPath = "";
    public OnInterceptPermissionListener permissionInterceptListener;

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
