/*
 * Overlays one of four states (spinner, error, empty text, login prompt) or hides itself. The
 * state views all come from one inflated layout, and the error, empty and login bindings look up
 * their views in that same tree. Each show method makes this view visible and shows exactly one
 * group while setting the others GONE. setLoadStatusType maps a StatusType onto these methods, and
 * the view starts out loading.
 */
package com.dalsalor.common_component.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.LayoutErrorBinding
import app.ui.binding.LayoutLoadingBinding
import app.view.compat.LayoutEmptyBinding
import com.dalsalor.common_component.extension.goLogin
import loginbinding.LayoutLoginBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: LayoutLoadingBinding
    private val errorBinding: LayoutErrorBinding
    private val emptyBinding: LayoutEmptyBinding
    private val loginBinding: LayoutLoginBinding
    /**
     * Read each time the error image is tapped, so it can be set or replaced at any point; when it
     * is null a tap does nothing.
     */
    var retryAction: (() -> Unit)? = null

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this layout makes the inflated root a child of it; the bind calls below
        // then find the other states' views under that root.
        binding = LayoutLoadingBinding.inflate(inflater, this, true)

        val root = binding.root
        errorBinding = LayoutErrorBinding.bind(root)
        emptyBinding = LayoutEmptyBinding.bind(root)
        loginBinding = LayoutLoginBinding.bind(root)
        errorBinding.ivError.setOnClickListener {
            retryAction?.invoke()
        }
        loginBinding.tvLogin.setOnClickListener {
            goLogin(context)
        }
        // A new view therefore shows the spinner until some other status is set.
        showLoading()

    }

    /**
     * Hiding this view is what removes the overlay; the child groups set GONE here also stay
     * hidden if it is shown again.
     */
    fun hideAll() {
        binding.progressBarLoading.visibility = View.GONE
        errorBinding.groupError.visibility = View.GONE
        emptyBinding.groupEmpty.visibility = View.GONE
        this.visibility = View.GONE
    }

    fun showEmpty(emptyText: String?) {
        this.visibility = View.VISIBLE
        binding.progressBarLoading.visibility = View.GONE
        errorBinding.groupError.visibility = View.GONE
        emptyBinding.groupEmpty.visibility = View.VISIBLE
        loginBinding.groupLogin.visibility = View.GONE
        // A null text falls back to the built-in placeholder.
        emptyBinding.emptyText.text = emptyText ?: "暂无数据"
    }

    fun showError() {
        this.visibility = View.VISIBLE
        binding.progressBarLoading.visibility = View.GONE
        errorBinding.groupError.visibility = View.VISIBLE
        emptyBinding.groupEmpty.visibility = View.GONE
        loginBinding.groupLogin.visibility = View.GONE
    }

    fun showLoading() {
        this.visibility = View.VISIBLE
        binding.progressBarLoading.visibility = View.VISIBLE
        errorBinding.groupError.visibility = View.GONE
        emptyBinding.groupEmpty.visibility = View.GONE
        loginBinding.groupLogin.visibility = View.GONE
    }

    /**
     * 去登录状态
     */
    fun showLogin() {
        this.visibility = View.VISIBLE
        binding.progressBarLoading.visibility = View.GONE
        errorBinding.groupError.visibility = View.GONE
        emptyBinding.groupEmpty.visibility = View.GONE
        loginBinding.groupLogin.visibility = View.VISIBLE

    }

    enum class StatusType {
        HIDE,
        LOADING,
        EMPTY,
        ERROR,

        LOGIN
    }

    /**
     * EMPTY always shows the placeholder text, because it passes null to showEmpty.
     */
    fun setLoadStatusType(type: StatusType) {
        when(type) {
            StatusType.LOADING -> showLoading()
            StatusType.EMPTY -> showEmpty(null)
            StatusType.ERROR -> showError()
            StatusType.LOGIN -> showLogin()
            StatusType.HIDE -> hideAll()

        }
    }

}
