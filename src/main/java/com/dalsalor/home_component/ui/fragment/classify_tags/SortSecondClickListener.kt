package com.dalsalor.home_component.ui.fragment.classify_tags

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * The second sort button: selects the second sort unless it is already selected.
 */
class SortSecondClickListener(val sortView: View, val fragment: ClassifyTagsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        if (!sortView.isSelected) {
            fragment.setSortSelected(false)
        }
    }
}
