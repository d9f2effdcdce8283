/*
 * Base for component fragments. onCreateView inflates getLayoutId into a binding that is held only
 * while the view exists. onViewCreated ties the binding to the view's lifecycle, fetches the
 * ViewModel of getViewModelClass and then calls initView. onDestroyView drops the binding.
 */
package com.dalsalor.common_component.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * 组件 Fragment 的基类：视图创建时建立绑定与 ViewModel 并调用 [initView]，视图销毁时释放绑定
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM

    /**
     * 视图存在期间的绑定，视图销毁后为 null
     */
    protected var _dataBinding: DB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a callback that outlives the view.
     */
    val dataBinding: DB
        get() = _dataBinding!!

    abstract fun getViewModelClass(): KClass<VM>

    abstract fun getLayoutId(): Int

    abstract fun initView()

    fun getHostActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: DB = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        _dataBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // Scoped to the fragment, not its view, so the same instance comes back when the view is
        // recreated.
        viewModel = ViewModelProvider(this)[getViewModelClass().java]
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _dataBinding = null
    }
}
