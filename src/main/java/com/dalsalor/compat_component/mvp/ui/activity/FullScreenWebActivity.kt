package com.dalsalor.compat_component.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.widgets.web_view.BuffX5WebView
import com.dalsalor.compat_component.app.view.TitleLayout
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView

/**
 * Base of the web screens whose page runs under the title bar: the title and the status bar
 * placeholder start transparent and fade in while the page scrolls down, reaching full opacity
 * after [scrollFadeDistance] pixels.
 */
abstract class FullScreenWebActivity<P : IPresenter> : BaseActivity<P>(), IView {

    val scrollFadeDistance: Lazy<Int> = lazy { 200.intDpToPx }

    /** Builds mPresenter from the application's component. */
    abstract fun injectComponent(appComponent: AppComponent)

    abstract fun getLayoutId(savedInstanceState: Bundle?): Int

    /** Loads the page once the layout is bound. */
    abstract fun initData()

    abstract fun getTitleLayout(): TitleLayout?

    abstract fun getWebView(): BuffX5WebView?

    abstract fun getStatusBarPlaceholder(): View?

    /** Called when the page has finished loading. */
    open fun onLoadFinished() {
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        injectComponent(appComponent)
    }

    override fun initView(savedInstanceState: Bundle?): Int = getLayoutId(savedInstanceState)

    override fun initData(savedInstanceState: Bundle?) {
        initData()
        if (isFinishing) {
            return
        }
        getWebView()?.setOnScrollChangeListener(FullScreenWebScrollListener(this))
        updateTitleAlpha(0f)
    }

    /** Sets the opacity of the title bar's and the status bar placeholder's backgrounds (0 to 1). */
    fun updateTitleAlpha(alpha: Float) {
        val value = (alpha.coerceIn(0f, 1f) * 255).toInt()
        getTitleLayout()?.background?.mutate()?.alpha = value
        getStatusBarPlaceholder()?.background?.mutate()?.alpha = value
    }

    override fun showMessage(message: String) {
    }
}
