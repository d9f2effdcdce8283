package avatar

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dalsalor.compat_component.R

/**
 * 头像操作弹窗：查看大图、拍照、从相册选择；前三项交给 clickListener，取消只关闭弹窗
 */
class AvatarPopup(activity: Activity, clickListener: View.OnClickListener) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.pop_user_avatar, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    init {
        contentView!!.findViewById<View>(R.id.tv_look_img)!!.setOnClickListener(clickListener)
        contentView!!.findViewById<View>(R.id.tv_photo)!!.setOnClickListener(clickListener)
        contentView!!.findViewById<View>(R.id.tv_picture)!!.setOnClickListener(clickListener)
        contentView!!.findViewById<View>(R.id.tv_avatar_cancel)!!.setOnClickListener { dismiss() }
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }
}
