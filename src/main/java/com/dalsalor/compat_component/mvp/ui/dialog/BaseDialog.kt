package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.compat_component.R

/**
 * A dialog at the bottom of the screen, full width, built from [getLayoutId]; [initViews] runs
 * once the layout is set.
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.Bottom_Sheet_Dialog) {

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        initViews()
    }
}
