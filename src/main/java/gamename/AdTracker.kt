package gamename

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

/**
 * Dialog that points the user at the official WeChat account. Its content sits in
 * dataBinding.layoutContent; the click handlers (ClickDispatcher, TrackingClickListener) copy the
 * account, schedule the jump to WeChat on that view and close the dialog.
 */
class AdTracker(context: Context) : Dialog(context) {

    class Binding(val layoutContent: FrameLayout)

    val dataBinding = Binding(FrameLayout(context))

    init {
        setContentView(dataBinding.layoutContent)
    }
}
