package com.dalsalor.common_component.utils.float_popup

import android.os.CountDownTimer
import android.view.View

/**
 * Hides a float popup half into the screen edge once [timer] runs out, and brings it back when it
 * is dragged.
 */
class FloatPopupHelper(delayMillis: Long = 3000L) {

    var onTimeUp: (() -> Unit)? = null

    val timer: CountDownTimer = object : CountDownTimer(delayMillis, delayMillis) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            onTimeUp?.invoke()
        }
    }

    /** Restarts the countdown. */
    fun startTimer() {
        timer.cancel()
        timer.start()
    }

    /** Stops the countdown and shows the whole view again. */
    fun onPopupDrag(view: View) {
        timer.cancel()
        view.animate().cancel()
        view.translationX = 0f
        view.alpha = 1f
    }

    /** Slides half the view past the right or the left screen edge and dims it. */
    fun hideToEdge(view: View, toRight: Boolean) {
        val offset = view.width / 2f
        view.animate().translationX(if (toRight) offset else -offset).alpha(0.6f).setDuration(300L).start()
    }
}
