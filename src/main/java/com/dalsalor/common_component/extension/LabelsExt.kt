/*
 * Fills a labels view from an optional list and hides it only when asked and the list is non-null
 * but empty; a null list still shows the view.
 */
package com.dalsalor.common_component.extension

import android.view.View
import com.dalsalor.common_component.widgets.LabelsView
import com.growingio.android.sdk.autoburry.VdsAgent

fun <T> LabelsView.setLabelData(
    list: List<T>? = null,
    hideIfEmpty: Boolean = false,
    labelEnable: (T, Int) -> Boolean = { _, _ -> true },
    labelName: (T) -> String = { "" }
) {
    val shouldHide = hideIfEmpty && list?.isEmpty() == true
    visibility = if (shouldHide) View.GONE else View.VISIBLE
    VdsAgent.onSetViewVisibility(this, visibility)
    setLabels(list ?: emptyList(), labelName, labelEnable)
}
