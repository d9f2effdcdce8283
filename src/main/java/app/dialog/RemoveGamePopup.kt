/*
 * Shows a popup menu with uninstall and delete actions for one item. Each option appears only if
 * its callback is non-null, and the divider appears only when both do. Tapping an option invokes
 * its callback with the item, then dismisses. showAt displays the popup and dims the host activity
 * window to half alpha, and the dismiss listener restores full alpha.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import app.binding2.PopupRemoveGameBinding
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common_component.extension.intDpToPx

class RemoveGamePopup<T>(
    private val context: Context,
    val item: T,
    val onUninstall: ((T) -> Unit)?,
    val onDelete: ((T) -> Unit)?
) : PopupWindow(context) {
    init {
        val binding = PopupRemoveGameBinding.inflate(LayoutInflater.from(context), null, false)

        contentView = binding.root

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Because the popup is focusable and touches outside it are allowed, an outside tap
        // dismisses it, which in turn restores the window through the dismiss listener.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null) // 透明背景

        binding.tvUninstall.isGone = onUninstall == null
        // The divider only separates two visible options, so it hides if either callback is
        // missing.
        binding.divider.isGone = onUninstall == null || onDelete == null
        binding.tvDelete.isGone = onDelete == null

        setOnDismissListener {
            setWindowAlpha(1f)
        }
        binding.tvUninstall.setOnClickListener {
            onUninstall?.invoke(item)
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            onDelete?.invoke(item)
            dismiss()
        }
    }

    /**
     * Changes the host window's alpha and toggles FLAG_DIM_BEHIND to match. An alpha of 1 clears
     * the flag and any other value sets it. If the context is not an AppCompatActivity, nothing
     * happens.
     */
    fun setWindowAlpha(alpha: Float) {
        (context as? AppCompatActivity)?.window?.apply {
            attributes.apply {
                this.alpha = alpha
            }.also {
                if (alpha == 1f)
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                else
                    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }.also(::setAttributes)
        }
    }

    // 显示在锚点下方（带偏移）
    fun showAt(anchor: View) {
        val screenWidth = ScreenTools.getScreenSize(context).x
        // Half the screen width minus half of 124dp. With 1080px and 3px per dp, that is 540 - 186
        // = 354px.
        val xOff = screenWidth / 2 - 124.intDpToPx / 2
        this.showAsDropDown(anchor, xOff, 0, Gravity.CENTER)
        // Dims the window only after the popup is shown. The dismiss listener undoes this.
        setWindowAlpha(0.5f)
    }
}
