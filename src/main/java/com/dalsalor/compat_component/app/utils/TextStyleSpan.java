/*
 * Character span that applies its public fields to the drawn text: background color, foreground
 * color, and text size in pixels. Each is 0 until assigned.
 */
package com.dalsalor.compat_component.app.utils;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextStyleSpan extends CharacterStyle {
    public int foregroundColor;
    public int backgroundColor;
    public int textSize;

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.bgColor = backgroundColor;
        tp.setColor(foregroundColor);
        tp.setTextSize(textSize);
    }
}
