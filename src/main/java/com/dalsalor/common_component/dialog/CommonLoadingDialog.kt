/*
 * Shows a non-dismissable-by-outside-touch loading dialog with a rotating icon and an optional
 * message. The binding is inflated at construction, onCreate attaches it and starts the rotation,
 * and dismiss cancels the rotation before closing.
 */
package com.dalsalor.common_component.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogCommonLoadingBinding
import com.dalsalor.common_component.R

class CommonLoadingDialog(
    context: Context,
    private val message: String
): Dialog(context, R.style.Theme_Buff_Dialog) {

    /**
     * Back press may cancel the dialog but outside touches don't; both flags are applied in
     * onCreate.
     */
    private val cancelable: Boolean = true
    private val canceledOnTouchOutside = false
    internal val dataBinding: DialogCommonLoadingBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_common_loading, null, false, null)
    /**
     * Built on first access, which already starts it; a single value rotates the icon from its
     * current angle to 360 degrees, restarting every 800 ms.
     */
    private val cycleAnimator: Lazy<ObjectAnimator> = lazy {
        ObjectAnimator.ofFloat(dataBinding.cycleIcon, "rotation", 360f).apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            duration = 800
            start()
        }
    }

    override fun dismiss() {
        cycleAnimator.value.cancel()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(dataBinding){
            setContentView(root)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            msgTv.text = message
            // An empty message hides the text so only the spinner shows.
            msgTv.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
            cycleAnimator.value.start()
        }
    }
}
