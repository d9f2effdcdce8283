/*
 * Shows the user's usable vouchers. initView starts three collectors on the view model (the list
 * into the adapter, the load status into the loading view, and the refresh signal to stop the
 * spinner), then triggers the first load. The swipe gesture goes through CallbackDispatcher. The
 * message text opens the voucher history screen.
 */
package com.dalsalor.user_component.ui.activities.user_voucher

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.VoucherBinding
import app.uservoucher.UserVoucherAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.compat_component.app.utils.CallbackDispatcher
import com.dalsalor.user_component.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * 我的代金券
 */
@Route(path = "/user/my_voucher")
class UserVoucherActivity : BaseActivity<UserVoucherViewModel, VoucherBinding>() {

    /**
     * The adapter is given the view model.
     */
    val voucherAdapter by lazy { UserVoucherAdapter(viewModel) }

    override fun getLayoutId(): Int = R.layout.activity_user_voucher

    override fun getViewModelClass(): KClass<UserVoucherViewModel> = UserVoucherViewModel::class

    override fun initView() {
        setTitle("我的代金券")
        with(dataBinding) {
            recyclerView.layoutManager = LinearLayoutManager(this@UserVoucherActivity)
            recyclerView.adapter = voucherAdapter
            // Any type other than the dispatcher's named ones refreshes this screen.
            refreshLayout.setOnRefreshListener(CallbackDispatcher(0, this@UserVoucherActivity))
            messageText.setOnClickListener {
                ARouter.getInstance().build("/user/my_voucher_history").navigation(this@UserVoucherActivity)
            }
        }
        // The collectors start before refresh is called, because refreshing has no replay and an
        // emission with no collector would be lost.
        lifecycleScope.launch {
            viewModel.vouchers.collectLatest { voucherAdapter.submitData(it) }
        }
        lifecycleScope.launch {
            viewModel.loadingStatus.collectLatest { dataBinding.loadingView.setLoadStatusType(it) }
        }
        lifecycleScope.launch {
            // The emitted value is ignored. Any emission stops the spinner.
            viewModel.refreshing.collectLatest { dataBinding.refreshLayout.isRefreshing = false }
        }
        // First load. Until it finishes, loadingStatus stays LOADING and the list is empty.
        viewModel.refresh()
    }
}
