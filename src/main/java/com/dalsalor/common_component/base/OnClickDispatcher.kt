/*
 * Routes every click to one of 29 actions, picked by the integer kind given at construction. The
 * target object is the screen, dialog, popup or view holder that owns the clicked view. Each
 * branch first casts the target to the type it expects, then reports the click to GrowingIO
 * through VdsAgent.lambdaOnClick, and then acts. Most actions dismiss a dialog, finish or start an
 * activity, call a listener held by the target, or start a presenter request whose observer sends
 * the result back to the screen. The listener keeps no state of its own; all state it reads or
 * changes belongs to the target.
 */
package com.dalsalor.common_component.base

import android.content.Intent
import android.view.View
import android.widget.PopupWindow


import com.dalsalor.common_component.utils.ToastUtils
import tracking.TrackingHelper
import com.dalsalor.compat_component.app.utils.ErrorLogConsumer
import com.dalsalor.compat_component.mvp.presenter.BindActConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import app.util2.Analytics

import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.common.utils.TimeUtils
import com.dalsalor.common_component.dialog.CommonDialog
import com.dalsalor.common_component.dialog.address.AddressSelectDialog
import com.dalsalor.common_component.dialog.address.helper.AddressesControlCallback
import com.dalsalor.common_component.dialog.permission.PermissionAuthorizeDialog
import com.dalsalor.common_component.dialog.update.BuffUpdateDialog
import com.dalsalor.compat_component.app.utils.CallbackDispatcher
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardCodeResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import com.dalsalor.compat_component.mvp.presenter.BalanceDetailCallback
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindUserSuccessPresenter
import com.dalsalor.compat_component.mvp.presenter.PlatformBalancePresenter
import com.dalsalor.compat_component.mvp.ui.activity.AuthBindBankPhoneActActivity
import com.dalsalor.compat_component.mvp.ui.activity.BindBankActActivity
import com.dalsalor.compat_component.mvp.ui.activity.IdentityAuthActivityActivity
import com.dalsalor.compat_component.mvp.ui.activity.LotteryDrawActivity
import com.dalsalor.compat_component.mvp.ui.activity.NoBankCardAct
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindCardActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserSuccessActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceTurnoverActivity
import com.dalsalor.compat_component.mvp.ui.activity.PublicAccountBindActActivity
import com.dalsalor.compat_component.mvp.ui.activity.SplashActivity
import com.dalsalor.compat_component.mvp.ui.activity.VipWebActivity
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawActivity
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawRecordActivity
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.dialog.GameLaunchLimitDialog
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareRecordViewHolder
import com.dalsalor.compat_component.mvp.ui.dialog.CommonConfirmDialog
import com.dalsalor.compat_component.mvp.ui.dialog.DialogHomePopup
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceShowQRCode
import com.dalsalor.compat_component.mvp.ui.dialog.DialogSelectAccount
import com.dalsalor.compat_component.mvp.ui.dialog.DialogVIPUpgrade
import com.dalsalor.compat_component.mvp.ui.dialog.IdentityResultDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PopBindDialog
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog
import com.dalsalor.compat_component.mvp.ui.dialog.RecordDeleteDialog
import com.dalsalor.compat_component.mvp.ui.dialog.SelectBankDialog
import com.dalsalor.compat_component.mvp.ui.dialog.TipsDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO


import java.util.HashMap


import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * Click listener shared by several screens; [kind] selects the action and
 * [target] is the screen, dialog or view holder it acts on.
 */
class OnClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The kind and the target's runtime type must match. Each branch casts target without a check,
     * so a mismatch throws ClassCastException. The view may be null; it is only passed on to
     * tracking and, in kind 18, to the dialog's listener.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity<*, *>
                VdsAgent.lambdaOnClick(view)
                // Closes the screen without setting a result.
                activity.finish()
            }
            1 -> {
                val dialog = target as CommonDialog
                VdsAgent.lambdaOnClick(view)
                val builder = dialog.builder
                // The negative listener, if set, gets the dialog itself. The dialog is then
                // dismissed only when the builder's showCloseButton flag is set, so otherwise it
                // stays open after the listener runs.
                builder.negativeClickListener?.invoke(dialog)
                if (builder.showCloseButton) {
                    dialog.dismiss()
                }
            }
            2 -> {
                val dialog = target as AddressSelectDialog
                VdsAgent.lambdaOnClick(view)
                // Asks the dialog's control callback to switch to the county level. No dismiss
                // happens here.
                dialog.controlCallback.switchAddressType(AddressesControlCallback.AddressType.COUNTY)
            }
            3 -> {
                val dialog = target as PermissionAuthorizeDialog
                VdsAgent.lambdaOnClick(view)
                // The dialog is dismissed before the builder's onClose callback runs. That
                // callback is optional and skipped when null.
                dialog.dismiss()
                dialog.builder.onClose?.invoke()
            }
            4 -> {
                val dialog = target as BuffUpdateDialog
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
            }
            5 -> {
                val window = target as PopupWindow
                VdsAgent.lambdaOnClick(view)
                window.dismiss()
            }
            6 -> {
                val activity = target as AuthBindBankPhoneActActivity
                VdsAgent.lambdaOnClick(view)
                // The activity's countdown, if present, starts before the EventBus post. The post
                // sends an empty string under the "SENDBINDBANK" tag, so subscribers react to the
                // tag rather than to any payload.
                activity.countDownTimer?.start()
                EventBus.getDefault().post("", "SENDBINDBANK")
            }
            7 -> {
                val activity = target as LotteryDrawActivity
                VdsAgent.lambdaOnClick(view)
                // A tap that TimeUtils.isFastDoubleClick(1000) counts as a fast repeat does
                // nothing, so a double tap cannot start the opening sequence twice.
                if (!TimeUtils.isFastDoubleClick(1000)) {
                    // Both box views fade out over 250 ms. Each is set to GONE only in its end
                    // action, so it stays laid out while the fade runs.
                    activity.lotteryBoxView.animate().alpha(0f).setDuration(250L)
                            .withEndAction { activity.lotteryBoxView.visibility = View.GONE }.start()
                    activity.openBoxView.animate().alpha(0f).setDuration(250L)
                            .withEndAction { activity.openBoxView.visibility = View.GONE }.start()
                    val videoView = activity.videoView
                    videoView.setVisibility(View.VISIBLE)
                    // Every visibility change in this listener is paired with
                    // VdsAgent.onSetViewVisibility so that GrowingIO sees it.
                    VdsAgent.onSetViewVisibility(videoView, View.VISIBLE)
                    val player = activity.videoView.videoView
                    player.setMute(false)
                    player.start()
                    // The previous open result is cleared before openBox is requested, so whatever
                    // reads boxOpenResult finds null until the new result arrives.
                    activity.boxOpenResult = null
                    activity.mPresenter?.openBox(activity.activityId, activity.boxId)
                }
            }
            8 -> {
                val act = target as NoBankCardAct
                VdsAgent.lambdaOnClick(view)
                act.startActivity(Intent(act, WithdrawRecordActivity::class.java))
            }
            9 -> {
                val activity = target as PlatformBalanceActivity
                VdsAgent.lambdaOnClick(view)
                val e = activity.mPresenter
                // Nothing happens without a presenter. With one, loading is shown, and the request
                // is made only if the presenter's model exists.
                if (e != null) {
                    val param = HashMap<String, Any>()
                    e.mRootView?.showLoading()
                    val model = e.mModel
                    if (model != null) {
                        // addGetParams fills the otherwise empty map with the shared GET
                        // parameters. The observer is tagged RECHARGE, which tells it which
                        // turnover type it is handling.
                        BasePresenter.addGetParams(param)
                        model.requestBalanceRecord(
                                param,
                                PlatformBalancePresenter.UserStatusObserver(e, PlatformBalanceTurnoverType.RECHARGE)
                        )
                    }
                }
            }
            10 -> {
                val activity = target as PlatformBalanceBindCardActivity
                VdsAgent.lambdaOnClick(view)
                val selectedBank = activity.selectedBank
                // The checks run in order and only the first failing one shows a message: bank,
                // then card number, then phone, then protocol. Example: with a bank chosen but an
                // invalid card number, only the card-number message appears.
                if (selectedBank == null) {
                    activity.showMessage("请选择开户行")
                } else if (!activity.cardNumberValid) {
                    activity.showMessage("请输入正确的银行卡号")
                } else if (!activity.phoneNumberValid) {
                    activity.showMessage("请输入正确的手机号")
                } else if (!activity.protocolAgreed) {
                    // When the protocol is not agreed, the message shown is the protocol label's
                    // own text.
                    activity.showMessage(activity.tvProtocol.text.toString())
                } else {
                    // This is reached only when every check passed. selectedBank is smart-cast to
                    // non-null here, and the card number and phone are read raw from their input
                    // fields.
                    val result = PlatformBalanceBindCardCodeResult(
                            bankCode = selectedBank.bankCode,
                            bankNumber = activity.etCardNumber.text.toString(),
                            reservePhone = activity.etCardPhone.text.toString()
                    )
                    // The bind type is passed along with the result, so the presenter decides
                    // which code request to send.
                    activity.mPresenter?.sendBindCardCode(result, activity.bindCardType)
                }
            }
            11 -> {
                val act = target as PlatformBalanceBindUserActivity
                VdsAgent.lambdaOnClick(view)
                // The value 100 is handed to selectImage unchanged.
                act.selectImage(100)
            }
            12 -> {
                val activity = target as PlatformBalanceBindUserSuccessActivity
                VdsAgent.lambdaOnClick(view)
                val e = activity.mPresenter
                if (e != null) {
                    val jobTypeList = e.jobTypeList
                    // Job types already loaded are shown directly; only an empty list triggers a
                    // getJobs call through JobTypeListObserver.
                    if (!jobTypeList.isEmpty()) {
                        e.mRootView?.showJobTypes(jobTypeList)
                    } else {
                        e.mRootView?.showLoading()
                        val param = HashMap<String, Any>()
                        val model = e.mModel
                        if (model != null) {
                            BasePresenter.addGetParams(param)
                            // Despite the type named in the comment above, the callback given to
                            // getJobs is a BalanceDetailCallback built around the presenter.
                            model.getJobs(
                                    param,
                                    BalanceDetailCallback(e)
                            )
                        }
                    }
                }
            }
            13 -> {
                val activity = target as PlatformBalanceTurnoverActivity
                VdsAgent.lambdaOnClick(view)
                val defTur = activity.defaultTurnover
                // With no default amount nothing changes. Otherwise the amount fills the field and
                // the cursor goes to its end. Example: for "100" the selection is set to 3.
                if (defTur != null) {
                    activity.etMoney.setText(defTur)
                    activity.etMoney.setSelection(defTur.length)
                }
            }
            14 -> {
                val activity = target as PublicAccountBindActActivity
                VdsAgent.lambdaOnClick(view)
                if (activity.bound) {
                    // notifyPending blocks further taps while a notice-state update is
                    // outstanding. A failed request clears it here.
                    if (!activity.notifyPending) {
                        val presenter = activity.mPresenter
                        val enable = !activity.noticeEnabled
                        // The requested state is the opposite of the current one: 1 turns notices
                        val param = HashMap<String, Any>()
                        // on, 2 turns them off.
                        param["noticeState"] = if (enable) 1 else 2
                        // The request runs on the io scheduler and its results arrive on the main
                        // thread. RetryWithDelay(2, 0) resubscribes after an error before the
                        // error consumer is reached. BindActConsumer receives the requested state.
                        presenter.mModel.submitWechatRequest(presenter.buildJsonBody(param))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .retryWhen(RetryWithDelay(2, 0))
                                .subscribe(BindActConsumer(presenter, enable), Consumer<Throwable> { t ->
                                    activity.notifyPending = false
                                    ErrorLogConsumer(5).accept(t)
                                })
                        // notifyPending is set after subscribe returns. The consumers are
                        // delivered on the main thread, which is still running this click, so the
                        // error consumer cannot clear the flag before it is set.
                        activity.notifyPending = true
                    }
                } else {
                    // When the account is not bound, no request is made and only a toast is shown.
                    ToastUtils.show(0, "关注公众号后自动开启通知", activity)
                }
            }
            15 -> {
                val activity = target as SplashActivity
                VdsAgent.lambdaOnClick(view)
                // The steps run in order: close the privacy dialog, store false under
                // "first_open_private_1", then call init.
                activity.privacyDialog.dismiss()
                PreferencesUtils.putBoolean(activity, "first_open_private_1", false)
                activity.init()
            }
            16 -> {
                val dialog = target as GameLaunchLimitDialog
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
                dialog.onConfirm.invoke()
            }
            17 -> {
                val viewHolder = target as WelfareRecordViewHolder
                VdsAgent.lambdaOnClick(view)
                val data = viewHolder.record
                // With no record bound to the holder, the tap does nothing. Otherwise the record
                // listener gets that record for deletion.
                if (data != null) {
                    viewHolder.recordListener.onDelete(data)
                }
            }
            18 -> {
                val dialog = target as PopBindDialog
                VdsAgent.lambdaOnClick(view)
                // The listener gets the tapped view (its Kotlin listeners take a non-null one). It
                // runs before the dialog is dismissed.
                dialog.clickListener?.onClick(view)
                dialog.dismiss()
            }
            19 -> {
                val dialog = target as CommonConfirmDialog
                VdsAgent.lambdaOnClick(view)
                // The confirm listener is optional and runs before the dismiss.
                dialog.params.listener?.onConfirm()
                dialog.dismiss()
            }
            20 -> {
                val dialog = target as DialogHomePopup
                VdsAgent.lambdaOnClick(view)
                val popupResult = dialog.result
                val growingIO = AbstractGrowingIO.getInstance()
                val attributes = JSONObject()
                // Only building the JSON attributes can throw JSONException here. It is caught and
                // printed, so the link handling and dismiss below always run.
                try {
                    TrackingHelper.addCommonProperties(dialog.getContext(), attributes)
                    attributes.put("Buff_start_pop_id", popupResult.data.id)
                    growingIO.track("start_pop_area_click", attributes)
                    LogUtils.d("GrowIO", "开屏弹框-弹框区域-点击数")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The popup's data goes to the dialog's host to handle as a news link before the
                // popup closes.
                dialog.host.handleNewsLink(popupResult.data)
                dialog.dismiss()
            }
            21 -> {
                val dialog = target as DialogPlatformBalanceCode
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
            }
            22 -> {
                val dialog = target as DialogPlatformBalanceShowQRCode
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
            }
            23 -> {
                val dialog = target as DialogSelectAccount
                VdsAgent.lambdaOnClick(view)
                // This toggles between two modes. In select mode, the tap switches to manual
                // input: the selector is hidden, the input layout is shown, the label changes and
                // the keyboard opens on the input field. In any other mode, showAccountSelect
                // switches back.
                if (dialog.selectMode) {
                    dialog.selectMode = false
                    val accountSelectLayout = dialog.accountSelectLayout
                    accountSelectLayout.setVisibility(View.GONE)
                    VdsAgent.onSetViewVisibility(accountSelectLayout, View.GONE)
                    val accountInputLayout = dialog.accountInputLayout
                    accountInputLayout.setVisibility(View.VISIBLE)
                    VdsAgent.onSetViewVisibility(accountInputLayout, View.VISIBLE)
                    dialog.selectModeTv.setText("选择账号")
                    KeyboardUtils.showSoftInput(dialog.inputAccountEt)
                } else {
                    dialog.showAccountSelect()
                }
            }
            24 -> {
                val dialog = target as DialogVIPUpgrade
                VdsAgent.lambdaOnClick(view)
                val context = dialog.getContext()
                // VipWebActivity is started on every tap, whatever the result type, using the
                // dialog's context.
                val intent = Intent(context, VipWebActivity::class.java)
                dialog.getContext().startActivity(intent)
                val result = dialog.result
                // Tracking depends on the result type: type 1 records the launch-popup event, type
                // 2 records the upgrade-popup event, and any other type records nothing.
                if (result.data.type == 1) {
                    val growingIO = AbstractGrowingIO.getInstance()
                    val attributes = JSONObject()
                    TrackingHelper.addCommonProperties(dialog.getContext(), attributes)
                    growingIO.track("vip_online_pop_btn_onclick", attributes)
                    LogUtils.d("GrowIO", "会员功能上线弹窗-查看我的权益-点击数")
                } else if (result.data.type == 2) {
                    val growingIO = AbstractGrowingIO.getInstance()
                    val attributes = JSONObject()
                    TrackingHelper.addCommonProperties(dialog.getContext(), attributes)
                    growingIO.track("vip_update_pop_btn_onclick", attributes)
                    LogUtils.d("GrowIO", "会员升级弹窗-查看我的权益-点击数")
                }
            }
            25 -> {
                val dialog = target as IdentityResultDialog
                VdsAgent.lambdaOnClick(view)
                // The dialog is dismissed first whatever the outcome.
                dialog.dismiss()
                val callback = dialog.callback
                if (callback != null) {
                    // The callback must be a CallbackDispatcher whose target is the identity
                    // activity, or this cast throws. Only on success is WithdrawActivity opened
                    // and the identity activity finished.
                    val activity = (callback as CallbackDispatcher).target as IdentityAuthActivityActivity
                    if (dialog.success) {
                        activity.startActivity(Intent(activity, WithdrawActivity::class.java))
                        activity.finish()
                    }
                }
            }
            26 -> {
                val dialog = target as RechargeTipDialog
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
                val resultCode = dialog.resultCode
                // When resultCode is null no popup action is reported, but the dialog is still
                // dismissed.
                if (resultCode != null) {
                    // Action "3" is reported when the skip button's text is "跳过", and "1"
                    // otherwise.
                    if (dialog.binding.tvSkip.getText().toString() == "跳过") {
                        Analytics.reportPopupAction(dialog.getContext(), resultCode.toString(), "3")
                    } else {
                        Analytics.reportPopupAction(dialog.getContext(), resultCode.toString(), "1")
                    }
                }
            }
            27 -> {
                val dialog = target as RecordDeleteDialog
                VdsAgent.lambdaOnClick(view)
                // onConfirm runs before the dismiss, unlike kind 16, which dismisses first.
                dialog.onConfirm.invoke()
                dialog.dismiss()
            }
            28 -> {
                val dialog = target as SelectBankDialog
                VdsAgent.lambdaOnClick(view)
                val context = dialog.getContext()
                val intent = Intent(context, BindBankActActivity::class.java)
                // The extra "tag" is set to false for the bank binding screen. The selection
                // dialog itself is not dismissed here.
                intent.putExtra("tag", false)
                context.startActivity(intent)
            }
            else -> {
                // Every kind outside 0 to 28 falls here, and its target must be a TipsDialog.
                val dialog = target as TipsDialog
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
            }
        }
    }
}
