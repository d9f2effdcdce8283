/*
 * Routes clicks from many screens and dialogs through one View.OnClickListener. The constructor
 * fixes an integer actionType and an untyped target, and onClick picks a branch by actionType,
 * casts target to the type that branch expects and acts on it. Most branches first pass the
 * clicked view to VdsAgent.lambdaOnClick, then dismiss a dialog, start an activity, toggle state
 * or fire a callback. Branches 0, 4, 5, 14 and 28 hand the whole click to a method on the target
 * type. Pairing each actionType with the right target type is the caller's job, because a mismatch
 * fails with ClassCastException only when the view is clicked.
 */
package com.dalsalor.common.click

import android.content.Intent
import android.view.View
import android.widget.Button
import app.util2.Analytics
import app.format.ClipboardUtil
import com.dalsalor.common.manager.GuestIdManager
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.TimeUtils
import com.dalsalor.common_component.dialog.address.AddressSelectDialog
import com.dalsalor.common_component.dialog.address.helper.AddressesControlCallback
import com.dalsalor.common_component.dialog.permission.PermissionAuthorizeDialog
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.utils.paging.CallbackDispatcher
import com.dalsalor.compat_component.app.utils.ErrorLogConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.compat_component.app.view.UnbindBankDialog
import com.dalsalor.compat_component.mvp.presenter.AccountCancelPresenter
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import com.dalsalor.compat_component.mvp.presenter.BalanceInfoCallback
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindUserSuccessPresenter
import com.dalsalor.compat_component.mvp.ui.activity.AccountCancelActivity
import com.dalsalor.compat_component.mvp.ui.activity.AuthBindBankPhoneActActivity
import com.dalsalor.compat_component.mvp.ui.activity.BankListActivity
import com.dalsalor.compat_component.mvp.ui.activity.BindBankActActivity
import com.dalsalor.compat_component.mvp.ui.activity.BlindBoxTaskDetailsActivity
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity
import com.dalsalor.compat_component.mvp.ui.activity.LotteryDescribeActivity
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindCardActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserSuccessActivity
import com.dalsalor.compat_component.mvp.ui.activity.PublicAccountBindActActivity
import com.dalsalor.compat_component.mvp.ui.activity.RoleMarketActivity
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.dialog.GameLaunchLimitDialog
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.compat_component.mvp.ui.dialog.CancelAccountDialog
import com.dalsalor.compat_component.mvp.ui.dialog.CommonConfirmDialog
import com.dalsalor.compat_component.mvp.ui.dialog.DialogChangeBindCard
import com.dalsalor.compat_component.mvp.ui.dialog.DrawResultDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PayResultDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PrizePropsDialog
import com.dalsalor.compat_component.mvp.ui.dialog.RecordConfirmDialog
import com.dalsalor.compat_component.mvp.ui.dialog.ReportDialog
import com.dalsalor.compat_component.mvp.ui.dialog.ServiceGuideDialog
import com.dalsalor.compat_component.mvp.ui.dialog.TaskReceiveDialog
import com.dalsalor.compat_component.mvp.ui.helper.ClickHelper
import com.dalsalor.data_component.bean.H5GameData
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailFooterBindingHelper
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import config.AppUrls
import app.contract.AccountCancelModel
import navigator.GameNavigator
import com.alibaba.android.arouter.launcher.ARouter
import android.content.ContextWrapper
import org.json.JSONObject
import route.RoutePaths
import com.dalsalor.common_component.utils.ToastUtils
import tracking.TrackingHelper

/**
 * Shared click listener; [actionType] selects the handler and [target] is the object it acts on.
 */
class ViewClickDispatcher(val actionType: Int, val target: Any) : View.OnClickListener {

    /**
     * The class keeps no state of its own between clicks, so each call acts only on actionType,
     * target and view. The view may be null and is mostly just passed along, but branch 28 asserts
     * it with !!, so a null view there throws NullPointerException.
     */
    override fun onClick(view: View?) {
        // Any value outside 0 to 28, including a negative one, falls to the else branch and is
        // treated as a game-detail footer click.
        when (actionType) {
            // Nothing else runs here: the Button target and the clicked view both go to
            // DebugInfoDialog.toggleScreenshotBlock.
            0 -> DebugInfoDialog.toggleScreenshotBlock(target as Button, view)
            1 -> {
                val dialog = target as AddressSelectDialog
                VdsAgent.lambdaOnClick(view)
                // Only switches the dialog's address level to CITY through its control callback;
                // the dialog stays open.
                dialog.controlCallback.switchAddressType(AddressesControlCallback.AddressType.CITY)
            }
            2 -> {
                val dialog = target as PermissionAuthorizeDialog
                VdsAgent.lambdaOnClick(view)
                // Dismissal comes before the positive callback, so the callback runs with the
                // dialog already dismissed. If onPositiveClick is null, the safe call skips it and
                // the click only dismisses.
                dialog.dismiss()
                dialog.builder.onPositiveClick?.invoke()
            }
            3 -> {
                val loadingView = target as LoadingView
                VdsAgent.lambdaOnClick(view)
                val context = loadingView.context
                // The Boolean result of checkLogin is ignored here, unlike the else branch, which
                // gates its action on it.
                context.checkLogin(false)
            }
            4 -> UnbindBankDialog.onUnbindClick(target as UnbindBankDialog, view)
            5 -> AuthBindBankPhoneActActivity.bindBankCard(target as AuthBindBankPhoneActActivity, view)
            6 -> {
                val activity = target as BankListActivity
                VdsAgent.lambdaOnClick(view)
                // Opens BindBankActActivity with the Boolean extra "tag" set to false.
                val intent = Intent(activity, BindBankActActivity::class.java)
                intent.putExtra("tag", false)
                activity.startActivity(intent)
            }
            7 -> {
                val activity = target as BlindBoxTaskDetailsActivity
                VdsAgent.lambdaOnClick(view)
                // Only the popup closes; the activity itself stays open.
                activity.popupWindow.dismiss()
            }
            8 -> {
                val activity = target as LotteryDescribeActivity
                VdsAgent.lambdaOnClick(view)
                // The coupon page opens only for a non-null thresholdCoupon, but the tracking
                // below runs either way. For example, a value of 42 opens COUPON_LIST_URL +
                // "?type=3&tageId=42&source=1".
                if (activity.thresholdCoupon != null) {
                    WebActivity.start(activity, AppUrls.COUPON_LIST_URL + "?type=3&tageId=" + activity.thresholdCoupon + "&source=1")
                }
                // Building the properties and sending the event both sit inside the try, so any
                // exception from them is printed and swallowed without affecting the navigation
                // above.
                val jsonObject = JSONObject()
                try {
                    TrackingHelper.addCommonProperties(activity, jsonObject)
                    // listtype is fixed at 2 for this event.
                    jsonObject.put("listtype", 2)
                    Analytics.trackEvent(
                        "bilndbox_unallowed_coupon_click",
                        "\u76f2\u76d2-\u4e0d\u53ef\u7528\u5238\u540d\u5355\u70b9\u51fb\u6b21\u6570", jsonObject
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> {
                val activity = target as MainActivity
                VdsAgent.lambdaOnClick(view)
                val growingIO = AbstractGrowingIO.getInstance()
                val jsonObject = JSONObject()
                // Unlike branch 8, addCommonProperties runs outside the try. An exception from it
                // leaves onClick before the flag reset, the popup dismissal and the navigation
                // below.
                TrackingHelper.addCommonProperties(activity, jsonObject)
                try {
                    growingIO.track("home_pop_up_window_for_newcomers_getbutton_clicks", jsonObject)
                    LogUtils.d(
                        "GrowIO",
                        "\u9996\u9875-\u65b0\u4eba\u6d3b\u52a8\u5f39\u7a97-\u9886\u53d6\u6309\u94ae-\u70b9\u51fb\u6570"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The order is fixed: the flag is cleared, then the coupon popup is dismissed,
                // then the web page starts.
                activity.newbieWelfareActive = false
                activity.couponPopup.dismiss()
                val intent = Intent(activity, WebActivity::class.java)
                // The target URL travels in the "url" extra of an explicit Intent rather than
                // through WebActivity.start.
                intent.putExtra("url", AppUrls.NEWCOMER_ACTIVITY_URL)
                activity.startActivity(intent)
            }
            10 -> {
                val activity = target as PlatformBalanceActivity
                VdsAgent.lambdaOnClick(view)
                // Finishes the activity.
                activity.finish()
            }
            11 -> {
                val activity = target as PlatformBalanceBindCardActivity
                VdsAgent.lambdaOnClick(view)
                // Flips the agreement flag and mirrors it into ivProtocol's selected state.
                // updateSubmitState then reads the new value, so two clicks return everything to
                // its starting state.
                activity.protocolAgreed = !activity.protocolAgreed
                activity.ivProtocol.isSelected = activity.protocolAgreed
                activity.updateSubmitState()
            }
            12 -> {
                val activity = target as PlatformBalanceBindUserActivity
                VdsAgent.lambdaOnClick(view)
                // The image picker is started with the argument 101.
                activity.selectImage(101)
            }
            13 -> {
                val activity = target as PlatformBalanceBindUserSuccessActivity
                VdsAgent.lambdaOnClick(view)
                // The cast is to a nullable type, so a null mPresenter turns the click into a
                // no-op.
                val presenter = activity.mPresenter as PlatformBalanceBindUserSuccessPresenter?
                if (presenter != null) {
                    val bindUsers = presenter.addressList
                    // A non-empty cached addressList is shown at once with no request. Otherwise
                    // the loading state is shown and balance info is requested, with
                    // BalanceInfoCallback wrapping the presenter to handle the reply.
                    if (!bindUsers.isEmpty()) {
                        presenter.mRootView?.showAddressList(bindUsers)
                    } else {
                        presenter.mRootView?.showLoading()
                        val map = HashMap<String, Any>()
                        val model = presenter.mModel
                        // With a null mModel, showLoading has already run but no request is sent.
                        if (model != null) {
                            CustomerServiceUtils.fillRequestParams(map)
                            model.requestBalanceInfo(map, BalanceInfoCallback(presenter))
                        }
                    }
                }
            }
            // The whole click goes to onCopyOrFollowClick with the activity and the view.
            14 -> PublicAccountBindActActivity.onCopyOrFollowClick(target as PublicAccountBindActActivity, view)
            15 -> {
                val activity = target as RoleMarketActivity
                VdsAgent.lambdaOnClick(view)
                // Resets the category selection on the market screen.
                activity.resetCategory()
            }
            16 -> {
                val dialog = target as GameLaunchLimitDialog
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
            }
            17 -> {
                val data = target as H5GameData
                VdsAgent.lambdaOnClick(view)
                // Restores the game held in data.container through the H5GameManager holder's
                // shared instance.
                H5GameManager.Holder.instance.restoreGame(data.container)
            }
            18 -> {
                val dialog = target as CancelAccountDialog
                VdsAgent.lambdaOnClick(view)
                // The dialog is dismissed before the casts below, so it is closed even when one of
                // them throws.
                dialog.dismiss()
                val callback = dialog.callback
                // callback.target must be an AccountCancelActivity and callback.extra must be
                // the check code String. Otherwise these casts throw.
                val activity = callback.target as AccountCancelActivity
                val checkCode = callback.extra as String
                val presenter = activity.mPresenter as AccountCancelPresenter
                // The map holds checkCode and guestId and becomes the request body through
                // buildRequestBody. The request is subscribed on the io scheduler and observed on
                // the Android main thread, and the returned Disposable is registered with the
                // presenter through addDisposable.
                val map = HashMap<String, Any>()
                map["checkCode"] = checkCode
                // guestId comes from the GuestIdManager singleton and is not checked before it is
                // sent.
                map["guestId"] = GuestIdManager.getInstance().guestId
                // Results go to CallbackDispatcher(2, presenter) and errors to ErrorLogConsumer(0),
                // as the onNext and onError arguments of subscribe.
                presenter.addDisposable(
                    (presenter.mModel as AccountCancelModel).postAccountCancelConfirm(CustomerServiceUtils.buildRequestBody(map))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(RetryWithDelay(2, 0))
                        .subscribe(CallbackDispatcher(2, presenter), ErrorLogConsumer(0))
                )
            }
            19 -> {
                val dialog = target as CommonConfirmDialog
                VdsAgent.lambdaOnClick(view)
                // onCancel runs before dismissal; a null listener is skipped by the safe call and
                // the dialog still closes.
                dialog.params.listener?.onCancel()
                dialog.dismiss()
            }
            20 -> {
                val card = target as DialogChangeBindCard
                VdsAgent.lambdaOnClick(view)
                // A selected tvAction blocks confirmation. Otherwise the password text goes to
                // onConfirm exactly as typed, with no trimming or emptiness check, and the dialog
                // is not dismissed here.
                if (!card.tvAction.isSelected) {
                    val password = card.etPassword.text.toString()
                    card.onConfirm.invoke(password)
                }
            }
            21 -> {
                val dialog = target as PayResultDialog
                VdsAgent.lambdaOnClick(view)
                val param = dialog.payResult.param
                // Copies the pay result's param to the clipboard, then shows a toast through the
                // dialog's activity.
                ClipboardUtil.copy(param)
                val activity = dialog.activity
                ToastUtils.show(0, "\u590d\u5236\u6210\u529f", activity)
            }
            22 -> {
                val dialog = target as ServiceGuideDialog
                VdsAgent.lambdaOnClick(view)
                // Dismisses the dialog.
                dialog.dismiss()
            }
            23 -> {
                val dialog = target as DrawResultDialog
                VdsAgent.lambdaOnClick(view)
                // onConfirm runs only when isFastDoubleClick(1000) returns false, so repeated taps
                // that it flags are dropped. The dialog is not dismissed here.
                if (!TimeUtils.isFastDoubleClick(1000)) {
                    dialog.onConfirm.invoke()
                }
            }
            24 -> {
                val dialog = target as PrizePropsDialog
                VdsAgent.lambdaOnClick(view)
                // Dismisses the dialog.
                dialog.dismiss()
            }
            25 -> {
                val dialog = target as RecordConfirmDialog
                VdsAgent.lambdaOnClick(view)
                // Dismisses the dialog.
                dialog.dismiss()
            }
            26 -> {
                val dialog = target as ReportDialog
                VdsAgent.lambdaOnClick(view)
                // The dialog closes first on every path. A guest is sent to LoginActivity, a user
                // who reports their own id gets a toast, and any other user opens the report page.
                // For example, reportId "u7", dialogType 1 and reportSource "s9" give REPORT_URL +
                // "?beWhistleBlowingUserid=u7&sourceType=1&sourceId=s9".
                dialog.dismiss()
                if (!AppParamsUtils.isLogin()) {
                    val intent = Intent(dialog.context, LoginActivity::class.java)
                    dialog.context.startActivity(intent)
                } else {
                    val userId = AppParamsUtils.getUserid()
                    val reportedUserId = dialog.reportId
                    // The comparison uses ==, so the report page opens only when getUserid() and
                    // reportId are not equal.
                    if (userId == reportedUserId) {
                        ToastUtils.show(0, "\u4e0d\u80fd\u4e3e\u62a5\u81ea\u5df1", dialog.context)
                    } else {
                        WebActivity.start(
                            dialog.context,
                            AppUrls.REPORT_URL + "?beWhistleBlowingUserid=" + reportedUserId + "&sourceType=" + dialog.dialogType +
                                "&sourceId=" + dialog.reportSource
                        )
                    }
                }
            }
            27 -> {
                val dialog = target as TaskReceiveDialog
                VdsAgent.lambdaOnClick(view)
                // Condition 2 and condition 7 each open a fixed web page, and condition 13 routes
                // to the task page. Any other condition opens nothing, but the dialog is still
                // dismissed.
                when (dialog.task.condition) {
                    2 -> WebActivity.start(dialog.context, AppUrls.TASK_CONDITION_URL)
                    7 -> WebActivity.start(dialog.context, AppUrls.TASK_ACTIVITY_URL)
                    // The task page is the blind box of the activity whose task screen shows the dialog.
                    13 -> ARouter.getInstance().build(RoutePaths.TASK_PAGE)
                        .withString("actId", ((dialog.context as ContextWrapper).baseContext as BlindBoxTaskDetailsActivity).actId)
                        .navigation(dialog.context)
                }
                // Runs after any navigation, for every condition value.
                dialog.dismiss()
            }
            // The whole click goes to ClickHelper.dispatchClick, which receives the view as
            // non-null.
            28 -> (target as ClickHelper).dispatchClick(view!!)
            else -> {
                // Reached for every actionType without its own branch, so target must then be a
                // GameDetailFooterBindingHelper.
                val helper = target as GameDetailFooterBindingHelper
                VdsAgent.lambdaOnClick(view)
                // The context comes from the footer binding's root view, so the login check is
                // tied to the footer's own context.
                val context = helper.footerBinding.root.context
                // The footer handler runs only when checkLogin returns false. A null view model
                // makes the click a no-op.
                if (!context.checkLogin(false)) {
                    helper.viewModel()?.appointment()
                }
            }
        }
    }

}
