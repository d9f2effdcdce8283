/*
 * Base for dialogs whose content is a data-binding layout. onCreate inflates getLayoutId into
 * dataBinding, makes its root the content view and applies getWindowLayoutParams. Only then does
 * it call initView, so initView can use both the binding and the sized window.
 */
package com.dalsalor.common_component.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalsalor.common_component.R

/**
 * 使用 DataBinding 布局的对话框基类：创建时按 [getLayoutId] 建立绑定，设置窗口参数后调用 [initView]
 * @param themeResId 对话框主题，默认为透明背景、无边距的 Theme_Buff_Dialog
 */
abstract class BaseBindingDialog<DB : ViewDataBinding>(context: Context, themeResId: Int = R.style.Theme_Buff_Dialog) :
    Dialog(context, themeResId) {

    /**
     * Assigned in onCreate. Reading it before the dialog is first created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: DB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * 窗口参数，默认为当前窗口参数；返回 null 时不修改
     */
    open fun getWindowLayoutParams(): WindowManager.LayoutParams? = window?.attributes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(dataBinding.root)
        getWindowLayoutParams()?.let { window?.attributes = it }
        initView()
    }
}
