/*
 * Shows the user's voucher history as a plain list. initView starts three collectors on the view
 * model (the list copied into the adapter's items, the load status into the loading view, and the
 * refresh signal to stop the spinner), then triggers the first load. The swipe gesture goes
 * through CallbackDispatcher.
 */
package com.dalsalor.user_component.ui.activities.user_voucher_history

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.VoucherHistoryBinding
import app.callbacks.CallbackDispatcher
import app.uservoucher.UserVoucherHistoryAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.user_component.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * 代金券历史记录
 */
@Route(path = "/user/my_voucher_history")
class UserVoucherHistoryActivity : BaseActivity<UserVoucherHistoryViewModel, VoucherHistoryBinding>() {

    /**
     * Created with the activity. Its items list is changed in place on each new result.
     */
    val historyAdapter = UserVoucherHistoryAdapter()

    override fun getLayoutId(): Int = R.layout.activity_user_voucher_history

    override fun getViewModelClass(): KClass<UserVoucherHistoryViewModel> = UserVoucherHistoryViewModel::class

    fun obtainViewModel(): UserVoucherHistoryViewModel = viewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        setTitle("历史记录")
        with(dataBinding) {
            recyclerView.layoutManager = LinearLayoutManager(this@UserVoucherHistoryActivity)
            recyclerView.adapter = historyAdapter
            // Any kind other than 11 refreshes this screen.
            refreshLayout.setOnRefreshListener(CallbackDispatcher(0, this@UserVoucherHistoryActivity))
        }
        lifecycleScope.launch {
            viewModel.historyList.collectLatest {
                // The adapter's list is replaced wholesale because there is no diffing, so each
                // new result redraws every row.
                historyAdapter.items.clear()
                historyAdapter.items.addAll(it)
                // A full redraw runs no per-row animations. The lint warning for this is
                // suppressed on initView.
                historyAdapter.notifyDataSetChanged()
            }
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
