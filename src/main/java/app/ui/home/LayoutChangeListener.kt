/*
 * Re-runs the owner dialog's tab highlight whenever the watched view is laid out again, so the
 * highlight follows it; a null view is ignored.
 */
package app.ui.home

import android.view.View

class LayoutChangeListener(
    val owner: HomeGuideDialog,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        owner.highlightTab(view ?: return, false)
    }

}
