/*
 * Debounced click handler for a hot-word TextView. It stores the time of the last accepted click
 * in the view's long tag, and on an accepted click runs the holder's onClickApply.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class HotWordClickListener(val view: TextView, val holder: HotWordViewHolder) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val current = System.currentTimeMillis()
        // 800 毫秒内的重复点击不处理（Checkable 除外）
        if (current - view.getViewLongTag() <= 800L && view !is Checkable) return
        // The tag is written only for accepted clicks: after a tap accepted at t, a tap at t+500
        // is dropped (500 ≤ 800) and one at t+900 runs.
        view.setViewLongTag(current)
        holder.onClickApply.invoke()
    }

}
