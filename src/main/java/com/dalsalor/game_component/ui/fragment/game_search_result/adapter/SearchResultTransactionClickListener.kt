/*
 * Click handler for a search-result row that opens the game's detail screen on its transaction
 * tab. Clicks are debounced through the long tag on view, and the holder only supplies the context
 * used for navigation.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout

import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.SearchGameResultBean
import com.dalsalor.data_component.enums.GameDetailTab
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import navigator.GameNavigator

/**
 * 搜索结果列表点击事件
 */
class SearchResultTransactionClickListener(
    val view: FrameLayout,
    val holder: DownloadViewHolder,
    val bean: SearchGameResultBean
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val current = System.currentTimeMillis()
        // 800 毫秒内的重复点击不处理（Checkable 除外）
        if (current - view.getViewLongTag() <= 800L && view !is Checkable) return
        view.setViewLongTag(current)
        // The source label depends on bean.isRecommend, so recommended results are reported under
        // a different search source than ordinary ones.
        GameNavigator.openGameDetail(
            holder.binding.root.context,
            bean.classifygameId,
            0,
            GameSource.Page.Search.build(if (bean.isRecommend) "推荐搜索" else "搜索"),
            GameDetailTab.TRANSACTION.id
        )
    }
}
