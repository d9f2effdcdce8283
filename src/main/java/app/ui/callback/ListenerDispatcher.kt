/*
 * One object implements several callback interfaces (an RxJava Consumer, click, claim, refresh and
 * OkHttp EventListener.Factory) and routes each call to the target given in the constructor. The
 * integer kind picks the branch in accept and onRefresh, while the other callbacks ignore kind and
 * cast target to one fixed type. The caller must pass a target whose type matches the branch the
 * kind selects, or the cast throws ClassCastException. Results reaching accept are forwarded to
 * the presenter's mRootView, cast to a view contract, with a result code of 0 choosing the success
 * method.
 */
package app.ui.callback

import app.ui.adapter.CouponListAdapter
import app.ui.adapter.GameOpenServerListAdapter
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.compat_component.app.view.GetBankDialog
import com.dalsalor.compat_component.mvp.model.entity.AuthPhoneBean
import com.dalsalor.compat_component.mvp.model.entity.BankListBean
import com.dalsalor.compat_component.mvp.model.entity.BaseResult
import com.dalsalor.compat_component.mvp.model.entity.KTXR
import com.dalsalor.compat_component.mvp.model.entity.UploadResult
import com.dalsalor.compat_component.mvp.model.entity.VersionResult
import com.dalsalor.compat_component.mvp.presenter.AccountSellPresenter
import com.dalsalor.compat_component.mvp.presenter.AuthBindBankPhoneActPresenter
import com.dalsalor.compat_component.mvp.presenter.BankListPresenter
import com.dalsalor.compat_component.mvp.presenter.MainPresenter
import com.dalsalor.compat_component.mvp.presenter.TranceBalancePresenter
import com.dalsalor.compat_component.mvp.presenter.UserInfoPresenter
import com.dalsalor.compat_component.mvp.presenter.WithdrawPresenter
import com.dalsalor.compat_component.mvp.ui.activity.BindBankActActivity
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity
import com.dalsalor.compat_component.mvp.ui.activity.NewCouponActActivity
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.BlindBoxTaskViewHolder
import com.dalsalor.game_component.ui.fragment.game_search_preview.GameSearchPreviewFragment
import com.dalsalor.game_component.ui.fragment.game_search_preview.GameSearchPreviewFragmentViewModel
import com.dalsalor.user_component.ui.fragment.user_game_downloading.UserGameDownloadingFragment
import com.dalsalor.user_component.ui.fragment.user_game_downloading.UserGameDownloadingFragmentViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import app.contract.WithdrawContractView
import app.contract.BindBankView
import app.contract.RoleTradeView
import app.contract.AuthBindBankPhoneActContractView
import contract.TranceBalanceView
import app.contract.MainView
import app.contract.UserInfoContractView
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory
import io.reactivex.functions.Consumer
import com.dalsalor.common_component.utils.ToastUtils
import version.VersionHolder

/**
 * 单文件监听分发：把多个小监听/回调收拢，按 kind 选择具体行为。
 */
class ListenerDispatcher(
    private val kind: Int,
    val target: Any
) : Consumer<Any>,
    GetBankDialog.OnClick,
    CouponListAdapter.CouponClaimCallback,
    BaseQuickAdapter.OnItemClickListener,
    BlindBoxTaskViewHolder.TaskCallback,
    GameOpenServerListAdapter.BankCallback,
    SwipeRefreshLayout.OnRefreshListener,
    EventListener.Factory {

    /**
     * Kinds 1, 6 and 7 ignore t and only report a fixed error. Any kind with no case here,
     * including 14, falls to the else branch, which expects a WithdrawPresenter target and a KTXR
     * value.
     */
    override fun accept(t: Any) {
        when (kind) {
            KIND_MAIN_ERROR -> {
                val ctx = target as Context
                ToastUtils.showToast(Toast.LENGTH_SHORT, "获取信息失败，打开7鱼客服失败", ctx)
                return
            }
            KIND_MINE_USERINFO_ERROR -> {
                val presenter = target as UserInfoPresenter
                // The let skips the message when the presenter has no attached view, unlike the
                // other branches, which cast mRootView directly.
                presenter.mRootView?.let { (it as UserInfoContractView).showMessage("系统异常") }
                return
            }
            KIND_MINE_BINDBANK_DONE -> {
                val presenter = target as BankListPresenter
                val result = t as BaseResult
                // Any non-zero code passes the server message to showBindFailed.
                if (result.code == 0) {
                    (presenter.mRootView as BindBankView).onBindSuccess()
                } else {
                    (presenter.mRootView as BindBankView).showBindFailed(result.message)
                }
                return
            }

            KIND_BIND_PHONE_DONE -> {
                val presenter = target as AuthBindBankPhoneActPresenter
                val authPhoneBean = t as AuthPhoneBean
                if (authPhoneBean.code == 0) {
                    val data = authPhoneBean.data
                    // data!! throws NullPointerException if code is 0 but data is null. Status 1
                    // counts as success, and any other status shows failmsg.
                    val failmsg = data!!.failmsg
                    if (data.status == 1) {
                        (presenter.mRootView as AuthBindBankPhoneActContractView).onSimpleDone()
                    } else {
                        (presenter.mRootView as AuthBindBankPhoneActContractView).showSimpleMessage(failmsg)
                    }
                } else {
                    (presenter.mRootView as AuthBindBankPhoneActContractView).showSimpleError(authPhoneBean.message)
                }
                return
            }
            KIND_ROLE_UPLOAD_DONE -> {
                val presenter = target as AccountSellPresenter
                val uploadResult = t as UploadResult
                if (uploadResult.code == 0) {
                    (presenter.mRootView as RoleTradeView).showUpload(uploadResult)
                } else {
                    (presenter.mRootView as RoleTradeView).showMessage(uploadResult.message)
                }
                return
            }
            KIND_TRANCE_ERROR -> {
                val presenter = target as TranceBalancePresenter
                presenter.mRootView?.let {
                    (it as TranceBalanceView).showMessage("无法发送验证码，请检查网络情况")
                }
                return
            }
            KIND_MAIN_SETTING_DONE -> {
                val presenter = target as MainPresenter
                val versionResult = t as VersionResult
                // Listeners get true only when code is 0 and data is present. The holder is
                // updated with the result whatever its code.
                GlobalNotifyBridge.notifyVersionResult(versionResult != null && versionResult.code == 0 && versionResult.data != null)
                VersionHolder.Holder.instance.update(versionResult)
                // Code 0 stores whether openIncome equals 1 under key_enable_income_center and
                // then shows the income center, so mRootView must be a MainActivity here. Code
                // 1001 only hides loading, and other codes do nothing further.
                if (versionResult.code == 0) {
                    PreferencesUtils.putBoolean(
                        presenter.mRootView as Activity,
                        "key_enable_income_center",
                        versionResult.openIncome == 1
                    )
                    (presenter.mRootView as MainActivity).showIncomeCenter()
                } else if (versionResult.code == 1001) {
                    (presenter.mRootView as MainView).hideLoading()
                }
                return
            }
            else -> {
                // For example, kind 8 lands here. A code of 0 shows the KTXR details, and anything
                // else shows its message.
                val presenter = target as WithdrawPresenter
                val ktxr = t as KTXR
                if (ktxr.code == 0) {
                    (presenter.mRootView as WithdrawContractView).showKtxrInfo(ktxr)
                } else {
                    (presenter.mRootView as WithdrawContractView).showMessage(ktxr.message)
                }
                return
            }
        }
    }

    /**
     * Ignores kind and needs target to be a BindBankActActivity; the selected bank may be null and
     * is passed on unchanged.
     */
    override fun click(dataListBean: BankListBean.DataListBean?) {
        val activity = target as BindBankActActivity
        BindBankActActivity.applySelectedBank(activity, dataListBean)
    }

    /**
     * Needs target to be an EventListener. asFactory wraps that single listener, so every call
     * gets the same instance.
     */
    override fun create(call: Call): EventListener {
        return (target as EventListener).asFactory().create(call)
    }

    /**
     * Kind 14 refreshes the search preview with true. Any other kind treats target as a
     * UserGameDownloadingFragment.
     */
    override fun onRefresh() {
        when (kind) {
            KIND_SEARCH_PREVIEW_REFRESH -> {
                val fragment = target as GameSearchPreviewFragment
                (fragment.viewModel as GameSearchPreviewFragmentViewModel).refresh(true)
                return
            }
            else -> {
                val fragment = target as UserGameDownloadingFragment
                (fragment.viewModel as UserGameDownloadingFragmentViewModel).refresh()
            }
        }
    }

    /**
     * Needs target to be a RechargeActivity; the clicked view is not used, only the adapter and
     * position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val activity = target as RechargeActivity
        RechargeActivity.onRecordItemClick(activity, adapter, position)
    }

    /**
     * Needs target to be a NewCouponActActivity and forwards all four arguments unchanged.
     */
    override fun onClaim(id: Int, name: String?, start: Int, end: Int) {
        val activity = target as NewCouponActActivity
        activity.onClaim(id, name, start, end)
    }

    /**
     * No constant covers the else branches, so any unlisted value reaches them. 14 is matched only
     * in onRefresh.
     */
    companion object {
        private const val KIND_MAIN_ERROR = 1
        private const val KIND_MINE_USERINFO_ERROR = 7
        private const val KIND_MINE_BINDBANK_DONE = 4
        private const val KIND_BIND_PHONE_DONE = 3
        private const val KIND_SEARCH_PREVIEW_REFRESH = 14
        private const val KIND_ROLE_UPLOAD_DONE = 2
        private const val KIND_TRANCE_ERROR = 6
        private const val KIND_MAIN_SETTING_DONE = 5
    }
}
