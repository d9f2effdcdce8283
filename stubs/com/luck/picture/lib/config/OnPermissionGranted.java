// Stand-in for PictureSelector (com.luck.picture.lib.config.OnPermissionGranted): called once the
// permission a picker waits for is granted.
package com.luck.picture.lib.config;

public interface OnPermissionGranted {
    void call();
}
