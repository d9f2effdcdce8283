package com.dalsalor.home_component.ui.fragment.classify_tags

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * The first sort button: selects the first sort unless it is already selected.
 */
class SortFirstClickListener(val sortView: View, val fragment: ClassifyTagsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        if (!sortView.isSelected) {
            fragment.setSortSelected(true)
        }
    }
}
