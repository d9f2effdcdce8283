// Stand-in for PictureSelector (com.luck.picture.lib.config.PermissionType): what a picker needs
// permission for.
package com.luck.picture.lib.config;

public enum PermissionType {
    STORAGE, CAMERA, VIDEO
}
