/*
 * Sizes grid cells from the fragment's items list: a UserActionHeaderBean takes 4 spans, and
 * anything else takes 1.
 */
package com.dalsalor.user_component.ui.fragment.user_info

import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.data_component.bean.UserActionHeaderBean

class ActionSpanSizeLookup(
    private val fragment: UserInfoFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // items must line up with adapter positions, or the indexing throws.
        return when (fragment.items[position]) {
            is UserActionHeaderBean -> {
                4
            }
            else -> {
                1
            }
        }
    }
}
