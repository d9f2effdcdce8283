/*
 * Base for component activities. onCreate inflates the layout from getLayoutId into a data
 * binding, gets the ViewModel of getViewModelClass, sets the status bar, and then calls initView.
 */
package com.dalsalor.common_component.base

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.common.utils.Eyes
import kotlin.reflect.KClass

/**
 * 组件页面的基类：按 [getLayoutId] 创建绑定，按 [getViewModelClass] 取得 ViewModel，再调用 [initView]
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate assigns it throws.
     */
    lateinit var viewModel: VM

    lateinit var dataBinding: DB

    abstract fun getViewModelClass(): KClass<VM>

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * 状态栏：默认白底深色图标
     */
    open fun initStatusBar() {
        Eyes.setStatusBarLightMode(this, Color.WHITE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        // Lets LiveData bound in the layout update the views while the activity is active.
        dataBinding.lifecycleOwner = this
        setContentView(dataBinding.root)
        // Scoped to this activity, so the same instance survives a configuration change.
        viewModel = ViewModelProvider(this)[getViewModelClass().java]
        initStatusBar()
        // Called last, so subclasses can rely on dataBinding, viewModel and the status bar being
        // ready.
        initView()
    }
}
