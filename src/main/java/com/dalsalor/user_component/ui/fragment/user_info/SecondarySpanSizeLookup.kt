/*
 * Sizes grid cells from the fragment's interestList: a UserActionHeaderBean takes 4 spans, and
 * anything else takes 1.
 */
package com.dalsalor.user_component.ui.fragment.user_info

import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.data_component.bean.UserActionHeaderBean

class SecondarySpanSizeLookup(
    private val fragment: UserInfoFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // interestList must line up with adapter positions, or the indexing throws.
        return when (fragment.interestList[position]) {
            is UserActionHeaderBean -> {
                4
            }
            else -> {
                1
            }
        }
    }
}
