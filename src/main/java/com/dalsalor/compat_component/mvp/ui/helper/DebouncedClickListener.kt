/*
 * Forwards clicks on the target view to ClickHelper.dispatchClick and drops repeats that arrive
 * within 300 ms of the last accepted click.
 */
package com.dalsalor.compat_component.mvp.ui.helper

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class DebouncedClickListener(
    target: ImageView,
    val helper: ClickHelper,
): View.OnClickListener {

    val target: View = target

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currentTimeMillis = System.currentTimeMillis()
        // The stored target, not v, is the view that is timed and dispatched.
        val clicked = target
        // The last accepted click time is kept as a long tag on the view, and rejected clicks
        // leave it unchanged. For clicks at 1000, 1200 and 1301 ms, only 1000 and 1301 pass.
        val viewLongTag = clicked.getViewLongTag()
        // Ignore repeated clicks within 300 ms unless the view is checkable
        val check = currentTimeMillis - viewLongTag > 300L || clicked is Checkable
        if (check) {
            clicked.setViewLongTag(currentTimeMillis)
            helper.dispatchClick(clicked)
        }
    }

}
