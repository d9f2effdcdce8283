/*
 * SpannableStringBuilder subclass that adds only a constant span flag of 0.
 */
package com.dalsalor.compat_component.app.utils;

import android.text.SpannableStringBuilder;

public final class StyledSpannableBuilder extends SpannableStringBuilder {
    public static final int defaultFlag = 0;
}
