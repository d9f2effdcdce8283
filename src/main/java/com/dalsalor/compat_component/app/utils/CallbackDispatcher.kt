/*
 * Implements several callback interfaces in one class and routes each call by the integer type and
 * the untyped target given at construction. Each branch casts target, and for the RxJava Consumer
 * also the emitted value, to the class that branch expects. Only accept, onRefresh and
 * onConfigureTab look at type; onConfirm, onCodeSuccess, onItemClick and onLoadMoreRequested
 * always use the same target class. Type numbers are read per interface, so 0 means a
 * customer-service error in accept but a payment-account tab in onConfigureTab. A target or value
 * of the wrong class makes the cast throw ClassCastException rather than being skipped.
 */
package com.dalsalor.compat_component.app.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.compat_component.mvp.model.entity.AppLatestBindResult
import com.dalsalor.compat_component.mvp.model.entity.GetBankCodeResult
import com.dalsalor.compat_component.mvp.model.entity.RechargePayChannelQuotaResult
import com.dalsalor.compat_component.mvp.presenter.AccountSellPresenter
import com.dalsalor.compat_component.mvp.presenter.BindBankActPresenter
import com.dalsalor.compat_component.mvp.presenter.LimitTimeDiscountPresenter
import com.dalsalor.compat_component.mvp.presenter.TranceBalancePresenter
import com.dalsalor.compat_component.mvp.presenter.UserInfoPresenter
import com.dalsalor.compat_component.mvp.presenter.WithdrawRecordPresenter
import com.dalsalor.compat_component.mvp.ui.activity.BuyAccountActivity
import com.dalsalor.compat_component.mvp.ui.activity.RechargeBalanceActivity
import com.dalsalor.compat_component.mvp.ui.activity.RoleMarketActivity
import com.dalsalor.compat_component.mvp.ui.activity.TranceBalanceActivity
import com.dalsalor.compat_component.mvp.ui.activity.VerifiedActivity
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawRecordActivity
import com.dalsalor.compat_component.mvp.ui.dialog.CommonConfirmDialog
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode
import com.dalsalor.compat_component.mvp.ui.dialog.GetCodeDialog
import com.dalsalor.compat_component.mvp.ui.dialog.IdentityResultDialog
import com.dalsalor.compat_component.mvp.ui.dialog.SelectBankDialog
import com.dalsalor.compat_component.mvp.ui.helper.RechargeQuotaCache
import com.dalsalor.game_component.ui.activities.game_open_server.GameOpenServerActivity
import com.dalsalor.user_component.ui.activities.pay_account_manage.PayAccountManageActivity
import com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherActivity
import com.dalsalor.user_component.ui.fragment.my.MyFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.contract.BindBankActView
import app.contract.LimitTimeDiscountView
import app.contract.RoleTradeView
import contract.TranceBalanceView
import app.contract.UserInfoContractView
import app.contract.WithdrawRecordContractView
import io.reactivex.functions.Consumer
import com.dalsalor.common_component.utils.ToastUtils

class CallbackDispatcher(val type: Int, val target: Any?) : Consumer<Any?>, CommonConfirmDialog.ConfirmListener, IdentityResultDialog.ResultCallback, SwipeRefreshLayout.OnRefreshListener, GetCodeDialog.CodeListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, LoadRecyclerView.OnLoadListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun accept(t: Any?) {
        // Every branch ends in return, so no case falls through; any type not listed, such as 7, 8
        // or 10 to 12, lands in the else branch.
        when (type) {
            0 -> {
                val activity = target as Activity
                val throwable = t as Throwable
                // The throwable is cast but not read, so the same fixed toast is shown whatever
                // the error was.
                ToastUtils.show(0, "获取信息失败，打开7鱼客服失败", activity)
                return
            }
            1 -> {
                val presenter = target as AccountSellPresenter
                val throwable = t as Throwable
                // Shows the error's own message, and only while the presenter still has a view;
                // types 2 and 3 show a fixed network-error text instead.
                presenter.mRootView?.let { (it as RoleTradeView).showMessage(throwable.message) }
                return
            }
            2 -> {
                val presenter = target as BindBankActPresenter
                val throwable = t as Throwable
                presenter.mRootView?.let { (it as BindBankActView).showMessage("网络异常") }
                return
            }
            3 -> {
                val presenter = target as LimitTimeDiscountPresenter
                val throwable = t as Throwable
                presenter.mRootView?.let { (it as LimitTimeDiscountView).showMessage("网络异常") }
                return
            }
            4 -> {
                val presenter = target as TranceBalancePresenter
                val bankData = t as GetBankCodeResult
                // Code 0 passes the result to the view to open the code-entry dialog; any other
                // code shows the server message as a toast.
                if (bankData.code == 0) {
                    (presenter.mRootView as TranceBalanceView).showGetCodeDialog(bankData)
                } else {
                    (presenter.mRootView as TranceBalanceView).showToast(bankData.message)
                }
                return
            }
            5 -> {
                val presenter = target as UserInfoPresenter
                // The result is nullable here, and a null result or a presenter whose view is gone
                // produces no UI at all.
                val bindResult = t as AppLatestBindResult?
                bindResult?.let {
                    if (presenter.mRootView != null) {
                        if (bindResult.code == 0) {
                            (presenter.mRootView as UserInfoContractView).showLatestBind(bindResult)
                        } else {
                            (presenter.mRootView as UserInfoContractView).showMessage(bindResult.message)
                        }
                    }
                }
                return
            }
            6 -> {
                val presenter = target as WithdrawRecordPresenter
                val throwable = t as Throwable
                (presenter.mRootView as WithdrawRecordContractView).showMessage("连接超时，请检测网络是否可用")
                return
            }
            9 -> {
                val activity = target as RechargeBalanceActivity
                val quotaResult = t as RechargePayChannelQuotaResult?
                activity.isFinishing
                return
            }
            13 -> {
                val code = target as DialogPlatformBalanceCode
                val second = t as Long
                // Renders the remaining seconds, so 42 becomes "42s", and clears the selected
                // state on every tick.
                code.tvCountDown.text = "${second}s"
                code.tvCountDown.isSelected = false
                return
            }
            else -> {
                // The fallback treats every other type as an error from the quota request and
                // clears the cache's requesting flag.
                val cache = target as RechargeQuotaCache
                val throwable = t as Throwable
                cache.requesting = false
                return
            }
        }
    }

    /**
     * Ignores type: confirming always opens VerifiedActivity from the BuyAccountActivity target
     * with the extra type set to 0, while onCancel does nothing.
     */
    override fun onConfirm() {
        (target as BuyAccountActivity).let {
            it.startActivity(Intent(it, VerifiedActivity::class.java).apply {
                putExtra("type", 0)
            })
        }

    }

    override fun onCancel() {
    }

    /**
     * Sends the entered code with the order id held in the activity's bankCodeResult, so that
     * result must already hold data when the dialog reports success.
     */
    override fun onCodeSuccess(code: String) {
        (target as TranceBalanceActivity).let { it.mPresenter.verifyWithdraw(code, it.bankCodeResult.data.orderid) }
    }

    override fun onRefresh() {
        // Type 17 reloads the open-server list, 10 reloads the role list, and every other type
        // refreshes the UserVoucherActivity view model.
        when (type) {
            17 -> {
                (target as GameOpenServerActivity).loadOpenServerList()
                return
            }
            10 -> {
                val activity = target as RoleMarketActivity
                // pageNo is set back to 1 before requestRoleList runs, so the refresh does not
                // reuse the page number left from earlier loads.
                activity.pageNo = 1
                activity.requestRoleList()
                return
            }
            else -> {
                val activity = target as UserVoucherActivity
                val viewModel = activity.viewModel
                viewModel.refresh()
                return
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val codeDialog = target as SelectBankDialog
        // With no listener set, the tap is ignored and the dialog stays open; otherwise the dialog
        // is dismissed first and the same adapter, view and position are forwarded.
        codeDialog.itemClickListener?.let {
            codeDialog.dismiss()
            it.onItemClick(adapter, view, position)
        }
    }

    override fun onLoadMoreRequested() {
        // The activity's presenter is cast to WithdrawRecordPresenter, and the page is advanced
        // before requestRecords so the load-more request follows the new page.
        val presenter = (target as WithdrawRecordActivity).mPresenter as WithdrawRecordPresenter
        presenter.let {
            it.nextPage()
            it.requestRecords()
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Type 0 names tabs from the payment-account type list and every other type from
        // MyFragment's titles; an out-of-range position throws in either case.
        when (type) {
            0 -> {
                tab.text = (target as PayAccountManageActivity).pageTypeAdapterViewModel.typeList[
                    position
                ].typeName
            }
            else -> {
                tab.text = (target as MyFragment).pageAdapter.tabTitles[position]
            }
        }
    }
}
