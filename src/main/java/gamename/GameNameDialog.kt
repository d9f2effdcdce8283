package gamename

import android.content.Context
import app.binding.DialogInputBaseBinding
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.compat_component.mvp.ui.dialog.CompatClickListener
import com.dalsalor.game_component.R

/**
 * Asks for the name of a game the search did not find; the confirm button hands a non-empty name
 * to [onConfirm] and closes the dialog.
 */
class GameNameDialog(context: Context, val onConfirm: (String) -> Unit) :
    BaseBindingDialog<DialogInputBaseBinding>(context, com.dalsalor.compat_component.R.style.dialog_custom) {

    override fun getLayoutId(): Int = R.layout.dialog_apply_game

    fun getViewBinding(): DialogInputBaseBinding = dataBinding

    override fun initView() {
        dataBinding.positiveText.setOnClickListener(CompatClickListener(7, this))
    }
}
