/*
 * Runnable that asks a text view to lay itself out again.
 */
package app.uservoucher

import androidx.appcompat.widget.AppCompatTextView

class LayoutRequestRunnable (private val view: AppCompatTextView) : Runnable {

    override fun run() {
        view.requestLayout()
    }

}
