/*
 * Shows one pay account type's bound accounts and a button to bind another. The type comes from
 * the arguments set by newInstance. The view model supplies the paged list, which goes into the
 * adapter. The list is refreshed on every resume and after a successful unbind. The bind button
 * opens the bind route with the same type, and unbinding goes through a dialog and the view model.
 */
package com.dalsalor.user_component.ui.activities.pay_account_manage

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding2.PayAccountListBinding
import app.dialog.PayAccountUnbindDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.onSingleClick
import com.dalsalor.data_component.data.PayAccountBoundBean
import com.dalsalor.data_component.enums.PayAccountType
import com.dalsalor.user_component.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 支付账号管理的一页：[PayAccountType] 类型的已绑定账号，及绑定按钮
 */
class PayAccountListFragment : BaseFragment<PayAccountListViewModel, PayAccountListBinding>() {

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * Build pages only through here. A fragment made any other way has no arguments, and
         * requireArguments throws on first use of the type.
         */
        fun newInstance(type: PayAccountType) = PayAccountListFragment().apply {
            arguments = bundleOf(KEY_TYPE to type)
        }
    }

    /**
     * Read lazily on first use. The cast throws if the argument is missing or has another type.
     */
    private val payAccountType by lazy {
        requireArguments().getSerializable(KEY_TYPE) as PayAccountType
    }

    /**
     * Held by the fragment, not the view, so a recreated view gets the same adapter.
     */
    private val mAdapter by lazy { PayAccountBoundAdapter(this::showUnbindDialog) }

    override fun getLayoutId(): Int = R.layout.fragment_pay_account_list

    override fun getViewModelClass() = PayAccountListViewModel::class

    override fun initView() {
        dataBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = createVerticalLayoutManager()
        }

        dataBinding.tvBind.text = "绑定${payAccountType.typeName}"
        dataBinding.tvBind.onSingleClick {
            // The key "type" is the one the bind activity's injector reads into payAccountType.
            ARouter.getInstance().build("/user/pay_account_bind")
                .withSerializable("type", payAccountType)
                .navigation(requireContext())
        }

        // Scoped to the view's lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getBoundList(payAccountType).collectLatest {
                mAdapter.submitData(it)
            }
        }

        // 每次回到本页（如从绑定页返回）都重新加载
        viewLifecycleOwner.lifecycleScope.launch {
            // The block also runs on the first resume, so a refresh follows right after the first
            // list is submitted.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mAdapter.refresh()
            }
        }
    }

    private fun showUnbindDialog(account: PayAccountBoundBean) {
        // lateinit lets the callback refer to the dialog before the constructor returns. The
        // callback only uses it after show.
        lateinit var dialog: PayAccountUnbindDialog
        dialog = PayAccountUnbindDialog(getHostActivity(), account) { accountId, reason ->
            viewModel.unbindAccount(accountId, reason) {
                // Runs only after a successful unbind, so a failed one leaves the dialog open.
                dialog.dismiss()
                mAdapter.refresh()
            }
        }
        dialog.show()
    }
}
