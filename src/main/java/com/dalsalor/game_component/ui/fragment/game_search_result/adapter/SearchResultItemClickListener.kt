/*
 * Opens the game detail page when a search result row is tapped, ignoring rapid repeat taps by
 * keeping the last accepted tap time as a long tag on the clicked view. The source label passed to
 * the navigator tells recommended results apart from ordinary ones.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import android.view.View
import android.widget.Checkable
import app.ui.binding.BaseGameItemBinding
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.SearchGameResultBean
import navigator.GameNavigator

class SearchResultItemClickListener(
    private val clickView: View,
    private val binding: BaseGameItemBinding,
    private val bean: SearchGameResultBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignores repeated clicks within 800 ms; checkable views always pass
        if (currentTimeMillis - clickView.getViewLongTag() > 800L || clickView is Checkable) {
            // The time is stored before navigating, so a second tap 500 ms later fails the 800 ms
            // check.
            clickView.setViewLongTag(currentTimeMillis)
            GameNavigator.openGameDetail(
                binding.root.context,
                bean.classifygameId,
                0,
                GameSource.Page.Search.build(if (bean.isRecommend) "推荐搜索" else "搜索")
            )
        }
    }

}
