/*
 * Routes a view click to one handler, chosen by the integer type fixed at construction, and hands
 * that handler the target object that owns the clicked view. The target is an activity, dialog,
 * popup, view or data object. Each branch casts target to the one class it expects and then works
 * on it. Handlers dismiss or finish screens, start activities, invoke callbacks held on the
 * target, send tracking events, or check and submit form fields through the target's presenter.
 * The dispatcher keeps no state beyond type and target; counters, progress and callbacks live on
 * the target. The caller must pair each type with a target of the class its branch casts to,
 * because the cast happens only when the view is clicked.
 */
package com.dalsalor.common.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util2.Analytics
import app.format.ClipboardUtil
import tracking.TrackingHelper
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.TimeUtils
import com.dalsalor.common_component.dialog.HumanVerifyDialog
import com.dalsalor.common_component.dialog.address.AddressSelectDialog
import com.dalsalor.common_component.dialog.address.helper.AddressesControlCallback
import com.dalsalor.common_component.dialog.update.BuffUpdateDialog
import com.dalsalor.common_component.utils.ApkInstaller
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.compat_component.app.utils.AppUtils
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.BindUserCallback
import com.dalsalor.compat_component.mvp.ui.activity.AuthBindBankPhoneActActivity
import com.dalsalor.compat_component.mvp.ui.activity.LotteryDescribeActivity
import com.dalsalor.compat_component.mvp.ui.activity.LotteryDrawActivity
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindCardResultActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserFailedActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserSuccessActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceTurnoverResultActivity
import com.dalsalor.compat_component.mvp.ui.activity.RegisterLoginActivity
import com.dalsalor.compat_component.mvp.ui.activity.VerifyPayPswCodeActivity
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawActivity
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.popup.GameMinimizeFloatPopup
import com.dalsalor.compat_component.mvp.ui.dialog.BlindBoxTaskReceiveDialog
import com.dalsalor.compat_component.mvp.ui.dialog.CancelAccountDialog
import com.dalsalor.compat_component.mvp.ui.dialog.DialogChangeBindCard
import com.dalsalor.compat_component.mvp.ui.dialog.DialogLotteryGuide
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode
import com.dalsalor.compat_component.mvp.ui.dialog.DialogSelectAccount
import com.dalsalor.compat_component.mvp.ui.dialog.DrawResultDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PayResultDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PrizeExchangeCodeDialog
import com.dalsalor.compat_component.mvp.ui.dialog.RecordConfirmDialog
import com.dalsalor.data_component.bean.H5GameData
import com.dalsalor.data_component.enums.AppUpdateStatus
import com.growingio.android.sdk.collection.AbstractGrowingIO
import okhttp3.RequestBody
import org.json.JSONObject
import com.dalsalor.common_component.utils.ToastUtils
import config.AppUrls

/**
 * 统一点击分发器
 *
 * 通过 type 常量区分不同的点击逻辑
 */
class ClickDispatcher(val type: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every branch uses a non-null cast except DISMISS_WINDOW. A null target or one of the
        // wrong class makes the cast throw at click time, not when the listener is created.
        when (type) {
            FOOBAR_ENTRY -> {
                DebugInfoDialog.go(target as Activity)
            }
            DIALOG_HUMAN_VERIFY_CANCEL -> {
                val dialog = target as HumanVerifyDialog
                dialog.dismiss()
            }
            ADDRESS_SELECTOR -> {
                val dialog = target as AddressSelectDialog
                // Sends the address dialog's selection back to the province level through its
                // control callback.
                dialog.controlCallback.switchAddressType(AddressesControlCallback.AddressType.PROVINCE)
            }
            APP_UPDATE_DIALOG -> {
                val updateDialog = target as BuffUpdateDialog
                // Both conditions must hold to install. Progress 100 with a null apkPath goes to
                // the download branch, and so does progress 40 with any path.
                val progress = updateDialog.progress
                // Download finished: install the apk, otherwise (re)start the download
                if (progress == 100 && updateDialog.apkPath != null) {
                    // apkPath is read again here, and the safe call means install and the
                    // INSTALL_START notice run only for a non-null path.
                    updateDialog.apkPath?.also {
                        ApkInstaller.install(updateDialog.activity, it)
                        GlobalNotifyBridge.notifyUpdateStatus(AppUpdateStatus.INSTALL_START, updateDialog.updateBean.versionName)
                    }
                } else {
                    // The flag is set and the current progress is passed to updateProgress before
                    // downloadApk is called with the update bean's url.
                    updateDialog.installOnComplete = true
                    updateDialog.updateProgress(progress)
                    updateDialog.downloadApk(updateDialog.updateBean.url)
                }
            }
            LOADING_VIEW_STATUS -> {
                val loadingView = target as LoadingView
                // The loading state is shown first. If retryAction is null, the click only shows
                // loading and retries nothing.
                loadingView.showLoading()
                loadingView.retryAction?.invoke()
            }
            DISMISS_WINDOW -> {
                // A nullable cast, so a null target makes this click do nothing.
                val popupWindow = target as PopupWindow?
                popupWindow?.dismiss()
            }
            TITLE_LAYOUT -> {
                val titleLayout = target as TitleLayout
                // The clicked view is forwarded unchanged, so TitleLayout's own onClick decides
                // what the click means.
                titleLayout.onClick(v)
            }
            BACK_IMAGE_CLICK -> {
                val authBindBankPhoneActActivity = target as AuthBindBankPhoneActActivity
                authBindBankPhoneActActivity.finish()
            }
            DIALOG_LOTTERY_DESCRIBE -> {
                val describeActivity = target as LotteryDescribeActivity
                // The web page opens only when fullCoupon is non-null, with its value placed in
                // tageId. The tracking event below is sent in either case.
                describeActivity.fullCoupon?.also {
                    WebActivity.start(describeActivity, AppUrls.BOX_HOST + "?type=3&tageId=$it&source=1")
                }
                val jsonObject = JSONObject()
                // Failures while building or sending the event are caught and printed, so the
                // click still completes.
                try {
                    TrackingHelper.addCommonProperties(describeActivity, jsonObject)
                    jsonObject.put("listtype", 1)
                    Analytics.trackEvent("bilndbox_unallowed_coupon_click", "盲盒-不可用券名单点击次数", jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            LOTTERY_DRAW_CLOSE -> {
                val lotteryDrawActivity = target as LotteryDrawActivity
                lotteryDrawActivity.finish()
            }
            MAIN_ACTIVITY -> {
                val mainActivity = target as MainActivity
                val growingIO = AbstractGrowingIO.getInstance()
                val jsonObject = JSONObject()
                // The common properties are added before the try block, so only the track call and
                // the log line are inside the catch.
                TrackingHelper.addCommonProperties(mainActivity, jsonObject)
                try {
                    growingIO.track("home_pop_up_window_for_newcomers_clsbutton_clicks", jsonObject)
                    LogUtils.d("GrowIO", "首页-新人活动弹窗-关闭按钮-点击数")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // After tracking, the coupon popup is dismissed and the window alpha is set back
                // to 1.0f.
                mainActivity.couponPopup.dismiss()
                AppUtils.setWindowAlpha(mainActivity, 1.0f)
            }
            PLATFORM_BALANCE_ACTIVITY -> {
                val platformBalanceActivity = target as PlatformBalanceActivity
                // Nothing happens while mPresenter is null. Otherwise a WITHDRAW turnover is
                // started.
                platformBalanceActivity.mPresenter?.startTurnover(PlatformBalanceTurnoverType.WITHDRAW)
            }
            BIND_CARD_RESULT -> {
                val bindCardResultActivity = target as PlatformBalanceBindCardResultActivity
                bindCardResultActivity.finish()
            }
            USER_FAILED -> {
                val userFailedActivity = target as PlatformBalanceBindUserFailedActivity
                // The true name from the incoming intent is passed on, or an empty string when the
                // extra is missing.
                val trueName = userFailedActivity.intent.getStringExtra("key_true_name") ?: ""
                val intent = Intent(userFailedActivity, PlatformBalanceBindUserActivity::class.java)
                intent.putExtra("key_true_name", trueName)
                userFailedActivity.startActivity(intent)
                // The bind-user screen is started before this screen finishes.
                userFailedActivity.finish()
            }
            USER_SUCCESS -> {
                val userSuccessActivity = target as PlatformBalanceBindUserSuccessActivity
                // The form is checked and sent only while tvSubmit is not selected; a selected
                // button makes the click do nothing.
                if (!userSuccessActivity.tvSubmit.isSelected) {
                    val presenter = userSuccessActivity.mPresenter
                    if (presenter != null) {
                        val addresses = userSuccessActivity.addresses
                        val address = userSuccessActivity.etDetailAddress.text.toString()
                        val jobType = userSuccessActivity.selectedJob
                        val company = userSuccessActivity.etCompanyInfo.text.toString()
                        // Checks run in order: home address, detail address, then job. The first
                        // one that fails shows its message and stops the submit. Company info may
                        // be empty.
                        if (addresses.isNullOrEmpty()) {
                            presenter.mRootView?.showMessage("请选择家庭住址")
                        } else if (address.isEmpty()) {
                            presenter.mRootView?.showMessage("请输入详细地址")
                        } else if (jobType == null) {
                            presenter.mRootView?.showMessage("请选择职业信息")
                        } else {
                            // Loading is shown before the request map is built.
                            presenter.mRootView?.showLoading()
                            // getOrNull lets a shorter address list through. With three entries
                            // (province, city, county), street is null, so streets and streetsCode
                            // are sent as empty strings.
                            val province = addresses.getOrNull(0)
                            val city = addresses.getOrNull(1)
                            val county = addresses.getOrNull(2)
                            val street = addresses.getOrNull(3)
                            val map = HashMap<String, Any?>()
                            map["province"] = province?.areaName ?: ""
                            map["provinceCode"] = province?.areaCode ?: ""
                            map["city"] = city?.areaName ?: ""
                            map["cityCode"] = city?.areaCode ?: ""
                            map["county"] = county?.areaName ?: ""
                            map["countyCode"] = county?.areaCode ?: ""
                            map["streets"] = street?.areaName ?: ""
                            map["streetsCode"] = street?.areaCode ?: ""
                            map["addressDetail"] = address
                            map["occupationCode"] = jobType.occupationCode
                            map["workOrgName"] = company
                            // The request is sent only when mModel is non-null. The body comes
                            // from presenter.setPostParams(map), and the reply goes to a
                            // BindUserCallback that wraps the same presenter.
                            val model = presenter.mModel
                            if (model != null) {
                                val body: RequestBody = presenter.setPostParams(map)
                                model.submitAddress(body, BindUserCallback(presenter))
                            }
                        }
                    }
                }
            }
            TURNOVER_RESULT -> {
                val turnoverResultActivity = target as PlatformBalanceTurnoverResultActivity
                turnoverResultActivity.finish()
            }
            REGISTER_LOGIN -> {
                val loginActivity = target as RegisterLoginActivity
                // The counter grows on every click and is never reset here. From the eleventh
                // click on (retryCount 11, 12 and so on), each click opens DebugInfoDialog again.
                loginActivity.retryCount++
                if (loginActivity.retryCount > 10) {
                    DebugInfoDialog.go(loginActivity)
                }
            }
            DISMISS_HOLE_VIEW -> {
                val context = target as WithdrawActivity
                context.popupWindow.dismiss()
            }
            ZOOM_VIEW_HOLDER -> {
                val gameData = target as H5GameData
                // v must be non-null here. The context comes from the clicked view, not from the
                // target, and is used to restore the game's container.
                val context: Context = v!!.context
                H5GameManager.Holder.instance.restoreGame(context, gameData.container)
            }
            IMAGE_CLOSE -> {
                val popup = target as GameMinimizeFloatPopup
                (popup.rootView.parent as? ViewGroup)?.also { group ->
                    group.context?.let {
                        H5GameManager.Holder.instance.closeGame(it)
                    }
                }
            }
            SUBMIT_CANCEL_ACCOUNT -> {
                val dialog = target as CancelAccountDialog
                dialog.dismiss()
            }
            CLOSE_DIALOG -> {
                val dialog = target as BlindBoxTaskReceiveDialog
                dialog.dismiss()
            }
            CHANGE_BIND_CARD_CLICK -> {
                val bindCard = target as DialogChangeBindCard
                val payPswdArgs = Bundle()
                // Missing user data gives a null phone and a userId of 0. The bundle travels under
                // the "args" extra.
                payPswdArgs.putString("phone", AppParamsUtils.getUserData()?.phone)
                payPswdArgs.putInt("userId", AppParamsUtils.getUserData()?.userid ?: 0)
                val intent = Intent(bindCard.activityContext, VerifyPayPswCodeActivity::class.java)
                intent.putExtra("args", payPswdArgs)
                bindCard.activityContext.startActivity(intent)
                // The dialog is dismissed after the verify activity is started from its activity
                // context.
                bindCard.dismiss()
            }
            CLOSE -> {
                val dialog = target as DialogLotteryGuide
                dialog.dismiss()
            }
            PLATFORM_BALANCE_CODE -> {
                val dialog = target as DialogPlatformBalanceCode
                // The keyboard is hidden before the text is read. The raw text, even when empty,
                // goes to onSubmit without checks here.
                KeyboardUtils.hideSoftInput(dialog.etVerifyCode)
                val verifyCode = dialog.etVerifyCode.text.toString()
                dialog.onSubmit.invoke(verifyCode)
            }
            PAY_RESULT_DIALOG_CANCEL -> {
                val dialog = target as PayResultDialog
                // onSuccess runs before the dialog is dismissed.
                dialog.onSuccess.invoke()
                dialog.dismiss()
            }
            DIALOG_SELECT_ACCOUNT -> {
                val dialog = target as DialogSelectAccount
                // In select mode the first account with isSelect set is used. Otherwise the typed
                // text is used. With no selection, or with empty input, a toast is shown and
                // onClick returns, so the dialog stays open. TextUtils.isEmpty is true only for
                // length 0, so input made only of spaces passes.
                val fanAccount = if (dialog.selectMode) {
                    val selected = dialog.accounts.find { it.isSelect }
                    if (selected == null) {
                        ToastUtils.show(0, "请选择游戏Fan账号", dialog.getContext())
                        return
                    }
                    selected.fanAccount
                } else {
                    val accountInput = dialog.inputAccountEt.text.toString()
                    if (TextUtils.isEmpty(accountInput)) {
                        ToastUtils.show(0, "请输入游戏Fan账号", dialog.getContext())
                        return
                    }
                    accountInput
                }
                // The keyboard is hidden and the dialog dismissed before onAccountSelected
                // receives the account string.
                KeyboardUtils.hideSoftInput(dialog.inputAccountEt)
                dialog.dismiss()
                dialog.onAccountSelected.invoke(fanAccount)
            }
            DRAW_RESULT_DIALOG_CLICK -> {
                val drawResultDialog = target as DrawResultDialog
                // onConfirm runs only when TimeUtils.isFastDoubleClick(1000) returns false.
                if (!TimeUtils.isFastDoubleClick(1000)) {
                    drawResultDialog.onConfirm.invoke()
                }
            }
            PRIZE_EXCHANGE_CODE_DIALOG_COPY_CODE -> {
                val dialog = target as PrizeExchangeCodeDialog
                // The code is copied first, then a toast confirms the copy.
                ClipboardUtil.copy(dialog.code)
                ToastUtils.show(0, "奖品码已复制", dialog.getContext())
            }
            else -> {
                // Every type not matched above lands here, including values outside 0..28. For any
                // such type the target must be a RecordConfirmDialog.
                val dialog = target as RecordConfirmDialog
                dialog.onConfirm.invoke()
            }
        }
    }

    /**
     * The constants run from 0 to 28 without gaps, and each one matches exactly one branch of the
     * when. A new type needs both a constant and a branch; otherwise it falls into the else branch
     * and is cast to RecordConfirmDialog.
     */
    companion object {
        const val FOOBAR_ENTRY = 0
        const val DIALOG_HUMAN_VERIFY_CANCEL = 1
        const val ADDRESS_SELECTOR = 2
        const val APP_UPDATE_DIALOG = 3
        const val LOADING_VIEW_STATUS = 4
        const val DISMISS_WINDOW = 5
        const val TITLE_LAYOUT = 6
        const val BACK_IMAGE_CLICK = 7
        const val DIALOG_LOTTERY_DESCRIBE = 8
        const val LOTTERY_DRAW_CLOSE = 9
        const val MAIN_ACTIVITY = 10
        const val PLATFORM_BALANCE_ACTIVITY = 11
        const val BIND_CARD_RESULT = 12
        const val USER_FAILED = 13
        const val USER_SUCCESS = 14
        const val TURNOVER_RESULT = 15
        const val REGISTER_LOGIN = 16
        const val DISMISS_HOLE_VIEW = 17
        const val ZOOM_VIEW_HOLDER = 18
        const val IMAGE_CLOSE = 19
        const val SUBMIT_CANCEL_ACCOUNT = 20
        const val CLOSE_DIALOG = 21
        const val CHANGE_BIND_CARD_CLICK = 22
        const val CLOSE = 23
        const val PLATFORM_BALANCE_CODE = 24
        const val PAY_RESULT_DIALOG_CANCEL = 25
        const val DIALOG_SELECT_ACCOUNT = 26
        const val DRAW_RESULT_DIALOG_CLICK = 27
        const val PRIZE_EXCHANGE_CODE_DIALOG_COPY_CODE = 28
    }
}
