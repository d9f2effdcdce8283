// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType): the kinds of media
// a picker is opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The MIME filter of the system picker for a kind of media. */
    public static String intentType(int mimeType) {
        if (mimeType == ofImage()) {
            return "image/*";
        }
        if (mimeType == ofVideo()) {
            return "video/*";
        }
        return "*/*";
    }
}
