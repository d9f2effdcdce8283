/*
 * Handles clicks on the download button, ignoring repeats within 800 ms and forwarding accepted
 * clicks to the footer helper's view model.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import android.widget.Checkable
import com.dalsalor.buff.app.view.download.DownloadProgressButton
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag

class DownloadClickListener(
    private val view: DownloadProgressButton,
    private val footerHelper: GameDetailFooterBindingHelper
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // The last accepted click time is stored in the view's long tag; a Checkable button is
        // never throttled.
        if ((now - view.getViewLongTag() > 800L) || (view is Checkable)){
            view.setViewLongTag(now)
            footerHelper.viewModel()?.onDownloadClicked()
        }
    }

}
