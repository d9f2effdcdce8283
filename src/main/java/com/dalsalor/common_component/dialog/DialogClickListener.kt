/*
 * Routes clicks from many screens, dialogs and view holders through one listener class: the
 * integer action picks a branch, and target is cast to the type that branch expects before it
 * dismisses, finishes, navigates, tracks or calls the target's presenter. Action and target type
 * must be paired correctly when the listener is created, because the casts are checked only at
 * click time and a mismatch throws ClassCastException. Any action without its own branch,
 * including negative numbers and numbers above 28, falls through to ClickHelper.dispatchClick.
 */
package com.dalsalor.common_component.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common_component.dialog.address.AddressSelectDialog
import com.dalsalor.common_component.dialog.address.helper.AddressesControlCallback
import com.dalsalor.common_component.dialog.permission.PermissionSettingDialog
import com.dalsalor.common_component.widgets.load_more.LoadStateViewHolder
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import com.dalsalor.compat_component.mvp.presenter.BindCardInfoCallback
import com.dalsalor.compat_component.mvp.presenter.IdCardApproveCallback
import com.dalsalor.compat_component.mvp.ui.activity.AuthBindBankPhoneActActivity
import com.dalsalor.compat_component.mvp.ui.activity.BindBankActActivity
import com.dalsalor.compat_component.mvp.ui.activity.BlindBoxTaskDetailsActivity
import com.dalsalor.compat_component.mvp.ui.activity.CommitRebateActivity
import com.dalsalor.compat_component.mvp.ui.activity.LotteryDrawActivity
import com.dalsalor.compat_component.mvp.ui.activity.NoBankCardAct
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindCardActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceBindUserSuccessActivity
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceTurnoverActivity
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity
import com.dalsalor.compat_component.mvp.ui.activity.SplashActivity
import com.dalsalor.compat_component.mvp.ui.activity.VerifyPayPswCodeActivity
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawActivity
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.dialog.GameLaunchLimitDialog
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareRecordViewHolder
import com.dalsalor.compat_component.mvp.ui.dialog.BlindBoxPayMoneyDialog
import com.dalsalor.compat_component.mvp.ui.dialog.DialogHomePopup
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode
import com.dalsalor.compat_component.mvp.ui.dialog.DialogSelectAccount
import com.dalsalor.compat_component.mvp.ui.dialog.DialogVIPUpgrade
import com.dalsalor.compat_component.mvp.ui.dialog.LotteryPrizeDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PrizeExchangeCodeDialog
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog
import com.dalsalor.compat_component.mvp.ui.dialog.RecordDeleteDialog
import com.dalsalor.compat_component.mvp.ui.fragment.MyEarningsFragment
import com.dalsalor.compat_component.mvp.ui.helper.ClickHelper
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus
import app.callbacks.CallbackDispatcher
import app.util2.Analytics
import tracking.TrackingHelper
import android.app.Dialog

/**
 * Action is fixed per instance, so one target can register several instances with different
 * actions on different views.
 */
class DialogClickListener(val action: Int, val target: Any): View.OnClickListener {

    override fun onClick(v: View) {
        when(action){
            0 -> (target as CommonDialog).run {
                // The positive callback runs while the dialog is still showing; dismissal follows
                // only when showCloseButton is set.
                builder.positiveClickListener?.invoke(this)
                if(builder.showCloseButton) dismiss()
            }
            1 -> (target as VipDiscountTipsDialog).run {
                dismiss()
            }
            2 -> (target as AddressSelectDialog).run {
                // Moves the address picker on to the street level.
                controlCallback.switchAddressType(AddressesControlCallback.AddressType.STREET)
            }
            3 -> (target as PermissionSettingDialog).run {
                // The callback runs before dismiss, so it still sees the dialog open.
                builder.onPositiveClick?.invoke()
                dismiss()
            }
            4 -> (target as LoadStateViewHolder).run {
                onRetry.invoke()
            }
            5 -> (target as AuthBindBankPhoneActActivity).run {
                // Empty payloads are posted under two event tags so subscribers refresh user data
                // and bank binding state before this screen closes.
                EventBus.getDefault().post("", "updateUserData")
                EventBus.getDefault().post("", "SENDBINDBANK2")
                finish()
            }
            6 -> (target as BlindBoxTaskDetailsActivity).run {
                finish()
            }
            7 -> (target as LotteryDrawActivity).run {
                finish()
            }
            8 -> (target as NoBankCardAct).run {
                // The boolean extra "tag" is set to true, and this screen finishes so back does
                // not return to it.
                val intent = Intent(this, BindBankActActivity::class.java)
                intent.putExtra("tag", true)
                startActivity(intent)
                finish()
            }
            9 -> (target as PlatformBalanceActivity).run {
                // Nothing happens when the presenter is null.
                mPresenter?.startTurnover(PlatformBalanceTurnoverType.RECHARGE)
            }
            10 -> (target as PlatformBalanceBindCardActivity).run {
                mPresenter?.run {
                    // A cached card list is shown directly; otherwise loading is shown and card
                    // info is requested with a fresh map filled by CustomerServiceUtils, its
                    // result going to BindCardInfoCallback holding the presenter. With no model,
                    // loading is shown but no request is made.
                    if (cardList.isNotEmpty()) {
                        mRootView?.showBankTypes(cardList)
                    } else {
                        mRootView?.showLoading()
                        val map = HashMap<String, Any>()
                        mModel?.let { model ->
                            CustomerServiceUtils.fillRequestParams(map)
                            model.requestBindCardInfo(map, BindCardInfoCallback(this))
                        }
                    }
                }
            }
            11 -> (target as PlatformBalanceBindUserActivity).run {
                // Acts only while tvUpload is not selected.
                if(!tvUpload.isSelected){
                    mPresenter?.run {
                        val front = frontImagePath
                        val back = backImagePath
                        when {
                            // The back path is checked before the front one, so with both missing
                            // only the first message appears. TextUtils.isEmpty treats null as
                            // empty, so in the else branch neither path is null at the !!
                            // assertions.
                            TextUtils.isEmpty(back) -> {
                                mRootView?.showMessage("请上传身份证人像页照片")
                            }
                            TextUtils.isEmpty(front) -> {
                                mRootView?.showMessage("请上传身份证国徽页照片")
                            }
                            else -> {
                                mRootView?.showLoading()
                                mModel?.requestIdCardApprove(
                                    front!!, back!!, IdCardApproveCallback(this)
                                )
                            }
                        }
                    }
                }
            }
            12 -> (target as PlatformBalanceBindUserSuccessActivity).run {
                // tvSubmit always ends in the opposite state to ivProtocol: selecting the protocol
                // clears tvSubmit, and unselecting it sets tvSubmit.
                ivProtocol.isSelected = !ivProtocol.isSelected
                tvSubmit.isSelected = !ivProtocol.isSelected
            }
            13 -> (target as PlatformBalanceTurnoverActivity).run {
                // Submits only while tvNextStep is not selected; the keyboard is hidden first and
                // the raw text of etMoney is sent with mType.
                if (!tvNextStep.isSelected){
                    KeyboardUtils.hideSoftInput(etMoney)
                    mPresenter?.submitTurnover(etMoney.text.toString(), mType)
                }
            }
            14 -> (target as SplashActivity).run {
                finish()
            }
            15 -> (target as WithdrawActivity).run {
                // Closes the popup, then opens VerifyPayPswCodeActivity with the current user's
                // phone and id from AppParamsUtils.
                popupWindow.dismiss()
                val bundle = Bundle()
                bundle.putString("phone", AppParamsUtils.getUserData().phone)
                bundle.putInt("userId", AppParamsUtils.getUserData().userid)
                withdrawHelper.startActivityWithArgs(VerifyPayPswCodeActivity::class.java, bundle)
            }
            16 -> (target as GameLaunchLimitDialog).run {
                // Dismisses before running onCancel.
                dismiss()
                onCancel.invoke()
            }
            17 -> (target as WelfareRecordViewHolder).run {
                // Only when the holder has a record: recordListener is cast to
                // CommitRebateActivity.RecordSelectListener, whose activity receives the record
                // through fillFromRecord and closes the record popup if one exists.
                record?.let { record->
                    (recordListener as CommitRebateActivity.RecordSelectListener).run {
                        with(activity){
                            fillFromRecord(record)
                            recordPopup?.dismiss()
                        }
                    }
                }
            }
            18 -> (target as BlindBoxPayMoneyDialog).run {
                dismiss()
            }
            19 -> (target as DialogHomePopup).run {
                // Tracks the close button with the popup's id and common properties; a
                // JSONException skips the remaining tracking, but dismiss sits outside the try so
                // the dialog still closes.
                val instance = AbstractGrowingIO.getInstance()
                val json = JSONObject()
                try {
                    TrackingHelper.addCommonProperties(context, json)
                    json.put("Buff_start_pop_id", result.data.id)
                    instance.track("start_pop_close_btn_clicks", json)
                    LogUtils.d("GrowIO", "开屏弹框-关闭按钮-点击数")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                dismiss()
            }
            20 -> (target as DialogPlatformBalanceCode).run {
                if(tvSubmit.isSelected){
                    onSubmit(etVerifyCode.text.toString())
                }
            }
            21 -> (target as DialogSelectAccount).run {
                KeyboardUtils.hideSoftInput(inputAccountEt)
                dismiss()
            }
            22 -> (target as DialogVIPUpgrade).run {
                dismiss()
                // Dismisses first, then tracks a close event only for result.data.type 1; unlike
                // action 19 the JSON calls here have no try.
                if(result.data.type == 1){
                    val instance = AbstractGrowingIO.getInstance()
                    val json = JSONObject()
                    TrackingHelper.addCommonProperties(context, json)
                    instance.track("vip_online_pop_close", json)
                    LogUtils.d("GrowIO", "会员功能上线弹窗-关闭按钮-点击数")
                }
            }
            23 -> (target as LotteryPrizeDialog).run {
                dismiss()
            }
            24 -> (target as PrizeExchangeCodeDialog).run {
                dismiss()
            }
            25 -> (target as RechargeTipDialog).run {
                dismiss()
                callback?.let {
                    // callback must be a CallbackDispatcher whose target is a RechargeActivity, or
                    // these casts throw.
                    val activity = (it as CallbackDispatcher).target as RechargeActivity
                    // maps the recharge platform to the customer service type
                    val type = when(activity.platformId){
                        8 -> 1
                        13 -> 11
                        18 -> 3
                        21 -> 2
                        else -> 0
                    }
                    // The service opens only when initResult exists, since the game name is read
                    // from it.
                    activity.initResult?.let { initResult ->
                        CustomerServiceUtils.openRechargeService(activity, type, initResult.data.gamename,"充值页咨询弹窗")
                    }
                }
                // Independently of callback, a non-null resultCode is sent as a string with value
                // "2" to both analytics calls.
                resultCode?.run {
                    Analytics.trackRechargeKefuClick(context, this.toString(), "2")
                    Analytics.reportPopupAction(context, this.toString(), "2")
                }
            }
            26 -> (target as RecordDeleteDialog).run {
                dismiss()
            }
            // Fallback for any Dialog that only needs closing.
            27 -> (target as Dialog).run {
                dismiss()
            }
            // The clicked view is passed so the fragment's handler can tell which view fired.
            28 -> MyEarningsFragment.handleViewClick(target as MyEarningsFragment, v)

            else -> (target as ClickHelper).dispatchClick(v)
        }
    }

}
