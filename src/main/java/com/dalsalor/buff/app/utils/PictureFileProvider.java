/*
 * Subclasses FileProvider with no changes, giving a separate provider class.
 */
package com.dalsalor.buff.app.utils;

import android.support.v4.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
