/*
 * Extends androidx FileProvider with no changes, giving a distinct provider class.
 */
package com.dalsalor.compat_component.app.utils;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {}
