/*
 * Gives a view a rounded-rectangle outline with 10 dp corners, offset by the view's scroll
 * position so the outline covers the visible area as the content scrolls.
 */
package com.dalsalor.common_component.dialog

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.dalsalor.common_component.extension.intDpToPx

class RoundRectOutlineProvider: ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val top = view.scrollY
        val left = view.scrollX
        val right = left + view.width
        val bottom = top + view.height
        outline.setRoundRect(
            Rect(left, top, right, bottom), 10.intDpToPx.toFloat()
        )
    }
}
