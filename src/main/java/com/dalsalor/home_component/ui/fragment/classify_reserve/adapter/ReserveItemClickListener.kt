/*
 * Opens a reserve game's link when its row is clicked, and ignores rapid repeat clicks. The time
 * of the last accepted click is stored as a long tag on the row view. A click counts only if more
 * than 800 ms have passed since then, or if the view is Checkable. An accepted click stores the
 * new time and opens bean.jumpurl through GameNavigator with a Classify game source.
 */
package com.dalsalor.home_component.ui.fragment.classify_reserve.adapter

import android.view.View
import android.widget.Checkable
import com.dalsalor.common_component.extension.getGameSourceFirst
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.ClassifyReserveGameBean
import navigator.GameNavigator

internal class ReserveItemClickListener(
    private val view: View,
    private val holder: ReserveViewHolder,
    private val bean: ClassifyReserveGameBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()
        val preTime = view.getViewLongTag()
        // Ignore repeated clicks within 800 ms, except on checkable views
        if (time - preTime > 800 || view is Checkable) {
            view.setViewLongTag(time)

            // The source is built from the value that getGameSourceFirst reads from the row root.
            val gameSource =
                GameSource.Page.Classify.build(holder.binding.root.getGameSourceFirst())
            GameNavigator.openLink(
                context = holder.context,
                linkType = bean.linkType,
                jumpUrl = bean.jumpurl,
                source = gameSource
            )
        }
    }
}
