// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia): one picked file: its
// path (a file path, or the content URI when it has none) and compressed copy.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
