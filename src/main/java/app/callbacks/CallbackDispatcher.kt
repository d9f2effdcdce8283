/*
 * Adapts one object to many listener interfaces from Android, AndroidX, list adapters, dialogs and
 * SDKs, and forwards each callback to the screen, fragment or presenter held in target. The
 * constructor's kind picks the branch in accept, onRefresh and onApplyWindowInsets. Every other
 * method casts target to one fixed type, so each registration must be paired with a target of the
 * matching type. Rx results and errors arrive through accept and go to a presenter's root view. UI
 * events such as refresh, load-more, label taps and item clicks call back into the owning screen's
 * presenter or view model, and no state is kept beyond the two constructor values.
 */
package app.callbacks

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.Toast

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalsalor.common.manager.GuestIdManager
import com.dalsalor.common.manager.OAIDManager
import com.dalsalor.common.utils.StringUtil
import com.dalsalor.common.utils.TimeUtils
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.widgets.LabelsView
import com.dalsalor.compat_component.app.utils.LoginHelper
import com.dalsalor.compat_component.mvp.model.entity.AppInitResult
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult
import com.dalsalor.compat_component.mvp.model.entity.LotteryRecordResult
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import com.dalsalor.compat_component.mvp.presenter.JoinRebateInfoPresenter
import com.dalsalor.compat_component.mvp.presenter.MonthCardDetailsPresenter
import com.dalsalor.compat_component.mvp.presenter.PrizeSelectPresenter
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter
import com.dalsalor.compat_component.mvp.presenter.RoleMarketPresenter
import com.dalsalor.compat_component.mvp.presenter.SplashPresenter
import com.dalsalor.compat_component.mvp.presenter.TranceBalancePresenter
import com.dalsalor.compat_component.mvp.presenter.WithdrawPresenter
import com.dalsalor.compat_component.mvp.ui.activity.AccountSellActivity
import com.dalsalor.compat_component.mvp.ui.activity.BackgroundTaskRunnable
import com.dalsalor.compat_component.mvp.ui.activity.BindBankActActivity
import com.dalsalor.compat_component.mvp.ui.activity.JoinRebateInfoActivity
import com.dalsalor.compat_component.mvp.ui.activity.LotteryRecordActivity
import com.dalsalor.compat_component.mvp.ui.activity.MonthCardDetailsActivity
import com.dalsalor.compat_component.mvp.ui.activity.SplashActivity
import com.dalsalor.compat_component.mvp.ui.activity.VerifiedActivity
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawActivity
import com.dalsalor.compat_component.mvp.ui.dialog.CommonConfirmDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PayDialog
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog
import com.dalsalor.compat_component.mvp.ui.fragment.PlatformBalanceListFragment
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity
import com.dalsalor.game_component.ui.fragment.game_search_preview.GameSearchPreviewFragment
import com.dalsalor.user_component.ui.activities.user_voucher_history.UserVoucherHistoryActivity
import com.dalsalor.user_component.ui.activities.user_voucher_history.UserVoucherHistoryViewModel
import com.dalsalor.user_component.ui.fragment.my.MyFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.mobile.auth.gatewayauth.AuthUIControlClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import app.ui.adapter.GiftCodeAdapter
import databinding.MyFragmentBinding
import com.dalsalor.common_component.utils.ToastUtils

import app.contract.WithdrawContractView
import app.contract.RoleMarketContractView
import app.contract.SplashContractView
import app.contract.JoinRebateView
import app.contract.JoinRebateInfoContractModel
import com.jess.arms.utils.ArmsUtils
import app.contract.RechargeOrderView
import contract.TranceBalanceView

import org.json.JSONObject

/**
 * Shared callback object for several screens; [kind] selects the branch in methods that serve more than one of them.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : InputConnectionCompat.OnCommitContentListener, AuthUIControlClickListener, Consumer<Any?>,
    GiftCodeAdapter.GiftCodeListener,
    BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener,
    RechargeTipDialog.DialogCallback, OAIDManager.OAIDCallback, PayDialog.WithdrawCallback,
    BaseQuickAdapter.RequestLoadMoreListener, LabelsView.OnLabelDataClickListener,
    OnApplyWindowInsetsListener {
    /**
     * Handles a tap on a suggested search label. It fills the search box when the host activity is
     * a GameSearchActivity, then sends an analytics event with the label text. The String cast
     * only runs when that activity is present, because a safe call skips evaluating its argument.
     */
    override fun onLabelClick(o: Any?) {
        val gameSearchPreviewFragment = target as GameSearchPreviewFragment
        val searchActivity = gameSearchPreviewFragment.activity as? GameSearchActivity
        searchActivity?.setSearchText(o as String)
        // The map has a single entry, so the loop adds only the "text_content" key. A failed put
        // is printed, and the event is still tracked with whatever keys were added.
        val map = mapOf(Pair("text_content", o))
        val growingIO = AbstractGrowingIO.getInstance()
        val json = JSONObject()
        for ((key, value) in map) {
            try {
                json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track("search_everyoneSearch_click", json)
    }

    /**
     * Receives an Rx result or error. kind decides both what o must be and which target type is
     * expected, so a mismatched pair fails with ClassCastException.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2 -> {
                val rechargePresenter = target as RechargePresenter
                val rechargeRecordResultNew = o as RechargeRecordResultNew
                // Recharge records are shown only when code is 0; any other code is dropped
                // without feedback.
                if (rechargeRecordResultNew.code == 0) {
                    (rechargePresenter.mRootView as RechargeOrderView).showRechargeRecords(
                        rechargeRecordResultNew
                    )
                }
            }

            // Error path for the role market request; o is the Throwable. The root view may be
            // null, hence the safe call before showing the fixed network-error message.
            3 -> {
                val rechargePresenter = target as RoleMarketPresenter
                (o as Throwable).printStackTrace()
                (rechargePresenter.mRootView as RoleMarketContractView?)?.showMessage("网络异常")
            }

            4 -> {
                val rechargePresenter = target as SplashPresenter
                (o as BaseDataModel<Any?>)
                // guestId starts empty so that a failed response or null data leaves nothing to
                // store. Only a non-empty server id is saved, and onHomeLoadEnd runs in every
                // case, so the splash continues even when init failed.
                var guestId: String? = ""
                if (!o.isFail() && o.data != null) {
                    guestId = (o.data as AppInitResult).guestId
                }
                if (StringUtil.isNotEmpty(guestId)) {
                    GuestIdManager.getInstance().putServerGuestId(guestId)
                }
                (rechargePresenter.mRootView as SplashContractView?)?.onHomeLoadEnd()
            }

            5 -> {
                val dismiss = target as TranceBalancePresenter
                o as WithdrawResult
                // Code 0 passes the whole result to the success handler; any other code shows the
                // server's message as a toast.
                if (o.code == 0) {
                    (dismiss.mRootView as TranceBalanceView).onWithdrawSuccess(o)
                } else {
                    (dismiss.mRootView as TranceBalanceView).showToast(o.message)
                }
            }

            6 -> {
                // o is ignored here; a fixed connection-timeout message is shown on the view if it
                // is still attached.
                val rechargePresenter = target as WithdrawPresenter
                (rechargePresenter.mRootView as WithdrawContractView?)?.showMessage("连接超时，请检测网络是否可用")
            }

            else -> {
                // Any kind not listed above is treated as a bank card number from the bind-bank
                // screen.
                val activity = target as BindBankActActivity
                // The presenter adds the common parameters to the card number and runs the check.
                activity.mPresenter.checkBankCard(o as String)
            }
        }
    }

    /**
     * Called by the pay dialog once the password is entered. It hands the password, together with
     * the activity, to WithdrawActivity's submitWithdraw.
     */
    override fun onPayPassword(payStr: String) {
        WithdrawActivity.submitWithdraw(target as WithdrawActivity, payStr)
    }

    /**
     * Not part of any listener interface, so the account-sell screen calls it directly. It opens
     * the verification screen with 0 as the "type" extra.
     */
    fun openVerified() {
        val activity = target as AccountSellActivity
        val intent = Intent(activity, VerifiedActivity::class.java)
        intent.putExtra("type", 0)
        activity.startActivity(intent)
    }

    /**
     * Turns rich content committed by the keyboard into a ContentInfoCompat and passes it into the
     * view's receive-content handling. Returns true only when the view consumed all of it.
     */
    override fun onCommitContent(
        inputContentInfoCompat: InputContentInfoCompat,
        flags: Int,
        bundle: Bundle?
    ): Boolean {
        val view = target as View
        var extras = bundle
        // On API 25 and later with the read-grant flag set, permission on the URI is requested
        // first. If that throws, the commit is refused with false rather than passing on a URI
        // that may not be readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfoCompat.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The platform InputContentInfo is attached under the AndroidX extra key. The extras
            // bundle is a copy, or a new one when none was given, so the caller's bundle is left
            // untouched.
            val inputContentInfo = inputContentInfoCompat.unwrap() as InputContentInfo
            extras = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val builder: ContentInfoCompat.Builder
        // A single ClipData item carries the content URI with the keyboard's description.
        // SOURCE_INPUT_METHOD records where the content came from.
        val clipData = ClipData(
            inputContentInfoCompat.description,
            ClipData.Item(inputContentInfoCompat.contentUri)
        )
        builder = ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.setLinkUri(inputContentInfoCompat.linkUri)
        builder.setExtras(extras)
        // performReceiveContent returns the part that was not consumed, so null means everything
        // was handled.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Marks copied gift codes in the list and reports them to the server. Only codes found in
     * activity.giftCodes by equality are flagged as copied and not new, and each changed row is
     * redrawn on its own by index.
     */
    override fun markGiftCodesCopied(copiedList: ArrayList<JoinRebateInfoResult.DataBean.SendMsgDataBean.GiftCodeDataBean>) {
        val activity = target as JoinRebateInfoActivity
        copiedList.forEach { giftCode ->
            val index = activity.giftCodes.indexOf(giftCode)
            if (index != -1) {
                giftCode.isCopied = true
                giftCode.isNew = false
                activity.giftCodeAdapter.notifyItemChanged(index)
            }
        }
        // The server report is skipped when the presenter or the loaded rebate info is missing.
        // receiveList takes every code in copiedList, including any not found in the list above.
        if (activity.mPresenter != null && activity.joinRebateInfo != null) {
            val applyResultId = activity.joinRebateInfo!!.data.baseData.applyResultId
            val presenter = activity.mPresenter as JoinRebateInfoPresenter
            // Example: copied codes with receiveId 7 and 9 give receiveList [7, 9], sent alongside
            // the applyResultId of the loaded info.
            val receiveIds = copiedList.map { it.receiveId }.toIntArray()
            val map = HashMap<String, Any>()
            map["applyResultId"] = applyResultId
            map["receiveList"] = receiveIds
            val model = presenter.mModel
            // The model is called directly with the JSON body and a new PrizeSelectPresenter built
            // from the app's Rx error handler, but only while the view is attached.
            if (model != null && presenter.mRootView != null) {
                (model as JoinRebateInfoContractModel).copiedWelfareGiftCode(
                    presenter.buildJsonBody(map),
                    PrizeSelectPresenter(ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler())
                )
            }
        }
    }

    override fun onRefresh() {
        // kind 11 resets the month card list to page 1 before loading page 1, so later paging
        // counts from there. Any other kind refreshes the voucher history view model.
        if (kind == 11) {
            val activity = target as MonthCardDetailsActivity
            activity.currentPage = 1
            val presenter = activity.mPresenter
            if (presenter != null) {
                (presenter as MonthCardDetailsPresenter).loadMonthCardDetails(1)
            }
        } else {
            val activity = target as UserVoucherHistoryActivity
            (activity.obtainViewModel() as UserVoucherHistoryViewModel).refresh()
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // For kind 18, the ViewPager on the My screen is sized to the space left after the system
        // bars and fixed header areas. The insets are returned unchanged either way.
        if (kind == 18) {
            val fragment = target as MyFragment
            // Example at density 3: view height 2400, status bar 100 and nav bar 130 give
            // measuredHeight 2300. statusBarTop is a fixed 168 (56 dp, not the real inset), so
            // userBarTop is 150 + 168 = 318. weakTipHeight is 130 + 318 + 180 = 628, which leaves
            // layoutHeight 1672.
            val measuredHeight = view.height - windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val statusBarTop = 56.intDpToPx
            val userBarTop = 50.intDpToPx + statusBarTop
            val weakTipHeight = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + userBarTop + 60.intDpToPx
            val layoutHeight = measuredHeight - weakTipHeight
            val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
            val binding = fragment.dataBinding as MyFragmentBinding
            // The set is cloned from the current root, so applying it changes only the ViewPager
            // height.
            constraintSet.clone(binding.layoutRoot)
            constraintSet.constrainHeight(binding.viewPager.id, layoutHeight)
            constraintSet.applyTo(binding.layoutRoot)
        }
        return windowInsets
    }

    /**
     * Does nothing; cancelling needs no action here.
     */
    fun onCancel() {}

    /**
     * Handles clicks from the auth UI. params is JSON whose isChecked flag is saved into
     * LoginHelper on every click. Only for code "700002" with the box unchecked is a toast shown,
     * asking the user to accept the carrier's terms and the service and privacy agreements. The
     * carrier label follows the current carrier name, and any unmatched name gets the third label.
     * Bad JSON or a missing key is printed and nothing else happens.
     */
    override fun onClick(code: String, context: Context, params: String) {
        val activity = target as Activity
        try {
            val json = JSONObject(params)
            LoginHelper.privacyChecked = json.getBoolean("isChecked")
            if ("700002" == code && !LoginHelper.privacyChecked) {
                ToastUtils.show(
                    Toast.LENGTH_SHORT,
                    java.lang.String.format(
                        "请选勾选同意《%s认证服务条款》和《服务协议》、《隐私协议》",
                        if ("CMCC" == LoginHelper.authHelper.currentCarrierName) {
                            "中国移动"
                        } else if ("CUCC" == LoginHelper.authHelper.currentCarrierName) {
                            "中国联通"
                        } else {
                            "中国电信"
                        }
                    ),
                    activity
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetOAID(oaid: String) {
        val activity = target as SplashActivity
        // runOnUiThread moves the follow-up onto the main thread whichever thread delivered the
        // id. It runs a BackgroundTaskRunnable built with the activity, 3 and the oaid.
        activity.runOnUiThread(BackgroundTaskRunnable(activity, 3, oaid))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val recordPresenter = target as LotteryRecordActivity
        // Clicks repeated within 500 ms are ignored. Items that are not a LotteryRecordResult are
        // skipped by the safe cast.
        if (!TimeUtils.isFastDoubleClick(500)) {
            val lotteryRecordResult = adapter.getItem(position) as? LotteryRecordResult
            lotteryRecordResult?.let {
                // Statuses 1 and 2 do nothing, and only status 0 acts; any other status falls
                // through the when with no effect.
                if (lotteryRecordResult.status != 2 && lotteryRecordResult.status != 1) {
                    when (lotteryRecordResult.status) {
                        0 -> {
                            // An exchange-code prize whose real code is already set is shown to
                            // the user. Otherwise a claim request is sent with an empty second
                            // argument.
                            if (lotteryRecordResult.isExchangeCode && !TextUtils.isEmpty(
                                    lotteryRecordResult.realCode
                                )
                            ) {
                                recordPresenter.showLotteryRecordResult(
                                    lotteryRecordResult,
                                    false
                                )
                            } else {
                                recordPresenter.mPresenter?.receivePrize(lotteryRecordResult, "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for page + 1 of the fragment's current type. page itself is not changed here.
     */
    override fun onLoadMoreRequested() {
        val gameListBannerInsertPresenter = target as PlatformBalanceListFragment
        gameListBannerInsertPresenter.mPresenter?.loadBalances(
            gameListBannerInsertPresenter.type,
            gameListBannerInsertPresenter.page + 1
        )
    }

}
