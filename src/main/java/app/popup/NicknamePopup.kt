/*
 * Inflates the nickname layout into a full-width, focusable popup and puts the given nickname in
 * the box with the cursor at its end. Cancel and confirm get the same clickListener, so that
 * listener must tell the two buttons apart itself.
 */
package app.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import com.dalsalor.compat_component.R

/**
 * 修改昵称弹窗：输入框预填当前昵称，取消/确定交给 clickListener
 */
class NicknamePopup(activity: Activity, clickListener: View.OnClickListener, nickname: String?) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.pop_user_nickname, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    /**
     * The !! asserts make construction throw if the layout lacks et_nickname.
     */
    val nicknameEdit: EditText = contentView!!.findViewById<EditText>(R.id.et_nickname)!!

    init {
        nicknameEdit.setText(nickname)
        // Runs after setText so the cursor lands at the end. A null nickname gives an empty box
        // and position 0.
        nicknameEdit.setSelection(nicknameEdit.text.length)
        contentView!!.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener(clickListener)
        contentView!!.findViewById<View>(R.id.btn_confirm)!!.setOnClickListener(clickListener)
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }
}
