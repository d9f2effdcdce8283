/*
 * Shows a VipDiscountTipsDialog when the VIP discount badge is tapped, throttled by a timestamp
 * kept as a long tag on the badge layout. Each accepted click writes the current time into that
 * tag, so a click within 800 ms of the last accepted one is dropped.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed.adapter

import android.app.Dialog
import android.view.View
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalsalor.common_component.dialog.VipDiscountTipsDialog
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class VipDiscountClickListener(
    private val layout: ConstraintLayout,
    private val viewHolder: GameInstalledViewHolder
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // Every click is reported to VdsAgent, including clicks the throttle then drops.
        VdsAgent.onClick(this, v)
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within 800 ms
        if (currentTimeMillis - layout.getViewLongTag() > 800 || layout is Checkable) {
            layout.setViewLongTag(currentTimeMillis)
            val dialog: Dialog = VipDiscountTipsDialog(viewHolder.binding.root.context)
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
    }

}
