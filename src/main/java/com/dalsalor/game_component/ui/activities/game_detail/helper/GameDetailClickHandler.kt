/*
 * Routes many unrelated clicks through one View.OnClickListener: the integer action picks a
 * branch, and that branch casts target to the type it needs and works on it. Depending on the
 * branch, it navigates (ARouter routes or jump extensions), changes views in place, dismisses a
 * dialog or sends an analytics event. Branches that send events all build the JSONObject the same
 * way: one put per map entry, each in its own try/catch. The listener keeps no state of its own,
 * so the pairing of action and target chosen at construction fixes its behaviour for good.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.copyToClipboard
import com.dalsalor.common_component.extension.getViewTreeSource
import com.dalsalor.common_component.extension.shouldInterceptJump
import com.dalsalor.common_component.extension.requireAppCompatActivity
import com.dalsalor.common_component.utils.ToastUtils.showToastOnApp
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.enums.NavigationTab
import com.dalsalor.game_component.ui.fragment.game_information.helper.GameInfoDescriptionBindingHelper
import com.dalsalor.gift_component.ui.activities.game_gift_detail.GameGiftDetailActivity
import com.dalsalor.home_component.ui.fragment.home.HomeFragment
import com.dalsalor.home_component.ui.fragment.home_game.adapter.HomeGameAdapterHolder
import com.dalsalor.player.component.PrepareView
import com.dalsalor.user_component.ui.fragment.user_game_installed.adapter.GameInstalledViewHolder
import com.dalsalor.user_component.ui.fragment.user_info.UserInfoFragment
import com.google.android.material.textfield.TextInputLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.dalsalor.compat_component.mvp.ui.dialog.TipsDialog as TipDialog
import app.gift.dialog.ReceiveGiftDialog
import guide.GameDetailGuideDialog
import jump.jumpPage
import jump.jumpToMainTab
import org.json.JSONObject
import voucher.VoucherCommonHelper

/**
 * target must have the type the chosen branch casts to, or the click throws ClassCastException.
 * Any action outside 0–12, such as 13 or -1, falls into the else branch and is treated as a
 * password toggle.
 */
class GameDetailClickHandler(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // 0 - 标题栏下载按钮点击
            0 -> (target as GameDetailToolbarBindingHelper).apply {
                // The tab jump is requested first, and the download event is tracked after it on
                // the same click.
                dataBinding.root.context.jumpToMainTab(NavigationTab.My, 4000, 4011)
                // Values are nullable: if gameDetailBean or gameSource.value is null, org.json's
                // put with a null value stores nothing, so that key is simply missing from the
                // event.
                val properties = mapOf(
                    "gameClassify_ID" to gameDetailBean?.classifygameId,
                    "gameClassify_name" to gameDetailBean?.realGamename,
                    "superior_source" to gameSource.value?.page,
                    "source_detail" to gameSource.value?.trackSource
                )
                AbstractGrowingIO.getInstance().track("detail_download_click", JSONObject().apply {
                    properties.forEach {
                        // Each put has its own try so that one entry that fails only drops that
                        // key, and the event is still sent.
                        try {
                            put(it.key, it.value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

            // 1 - 引导弹窗点击
            1 -> (target as GameDetailGuideDialog).apply {
                dismiss()
                // With an empty map the loop adds nothing, so detail_guide is sent with an empty
                // JSON object.
                val properties = emptyMap<String, Any>()
                AbstractGrowingIO.getInstance().track("detail_guide", JSONObject().apply {
                    properties.forEach {
                        try {
                            put(it.key, it.value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

            // 2 - 游戏信息简介全展开按钮点击回调
            2 -> (target as GameInfoDescriptionBindingHelper).apply {
                // Lifting the line limit shows the whole description. Hiding the expand group
                // removes the control that triggered this, and this branch has no collapse path.
                descriptionBinding.tvGameDescription.maxLines = Int.MAX_VALUE
                descriptionBinding.groupGameDescriptionExpand.visibility = View.GONE
            }

            // 3 - 礼包详情页点击
            3 -> GameGiftDetailActivity.handleViewClick(target as GameGiftDetailActivity, v)

            // 4 - 领取礼包弹窗复制礼包码
            4 -> (target as ReceiveGiftDialog).apply {
                // The order is copy, toast, then dismiss. The tracking below still reads params
                // from the dialog object after it is dismissed.
                receiveGift.code.copyToClipboard()
                showToastOnApp("已复制到粘贴板")
                dismiss()

                val properties = mapOf(
                    "game_gift_type" to params.giftType,
                    "Buff_is_vip_gift" to if (params.isVipGift) 1 else 2,
                    "Buff_gift_bag_id" to params.giftId,
                    "Buff_game_id" to params.gameId,
                    "Buff_game_name" to params.gameName,
                )
                AbstractGrowingIO.getInstance().track(
                    "giftDetails_giftNotification_copy_click",
                    JSONObject().apply {
                        properties.forEach {
                            try {
                                put(it.key, it.value)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })

            }

            // 5 - 首页点击充值
            5 -> (target as HomeFragment).apply {
                // Opens the recharge route only when shouldInterceptJump returns false. Otherwise
                // the tap does nothing.
                if (!shouldInterceptJump(requireAppCompatActivity(), false)) {
                    // The route gets sourceType 1 and an explicit null for params.
                    ARouter.getInstance().build("/common_compat/recharge")
                        .withInt("sourceType", 1)
                        .withParcelable("params", null)
                        .navigation(requireAppCompatActivity())
                }
            }

            // 6 - 底部加载更多点击回调
            6 -> (target as HomeGameAdapterHolder).apply {
                // The source is read from the view tree and wrapped with the "加载更多" label to build
                // the Home page source passed to jumpPage.
                val source = getViewTreeSource(binding.root)
                binding.root.context.jumpPage(
                    templateBean.linkType,
                    templateBean.jumpurl,
                    GameSource.Page.Home.build(source, "加载更多"),
                )
            }


            // 7 - 开始播放
            7 -> (target as PrepareView).apply {
                // If controlWrapper is null, the tap has no effect.
                controlWrapper?.start()
            }

            // 8 - 详情 Voucher 展开
            8 -> (target as VoucherCommonHelper).apply {
                // The same expand pattern as action 2: show all lines and hide the tip group, with
                // no way back here.
                voucherCommon.tvContent.maxLines = Int.MAX_VALUE
                voucherCommon.groupAccTip.visibility = View.GONE
            }

            // 9 - 关闭弹窗
            9 -> (target as TipDialog).apply {
                dismiss()
            }

            // 10 - 跳转我的礼包
            10 -> (target as GameInstalledViewHolder).apply {
                val context = binding.root.context
                // Navigates using the holder's view context and passes no extras.
                ARouter.getInstance().build("/gift/my_gift_list").navigation(context)
            }

            // 11 - 我的页面点击平台币
            11 -> (target as UserInfoFragment).apply {
                // 埋点
                val startJson = mapOf(
                    "operation_time" to System.currentTimeMillis()
                )
                // The event records the click time in epoch milliseconds. It is sent before the
                // intercept check, so it is tracked even when the jump below is blocked.
                AbstractGrowingIO.getInstance().track(
                    "mine_myInformation_PlatformCoins_click",
                    JSONObject().apply {
                        startJson.forEach {
                            try {
                                put(it.key, it.value)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                if (!shouldInterceptJump(requireAppCompatActivity(), false)) {
                    ARouter.getInstance().build("/user_compat/platform_coin")
                        .navigation(requireAppCompatActivity())
                }
            }
            // 12 - Clear Button
            12 -> (target as TextInputLayout).apply {
                // When editText is null the tap does nothing.
                editText?.let {
                    // The end icon state is refreshed after the text is cleared so the icon
                    // matches the now-empty field.
                    it.text?.clear()
                    refreshEndIconDrawableState()
                }
            }
            // 13 - Toggle password visibility.
            else -> (target as TextInputLayout).apply {
                // If editText is null, the toggle does nothing.
                editText?.also { editText ->
                    val selectionStart = editText.selectionEnd
                    // The cursor position is captured first and restored afterwards. The toggle
                    // goes from any non-password method to password masking, and from masking back
                    // to no transformation.
                    if (editText.transformationMethod !is PasswordTransformationMethod) {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    else {
                        editText.transformationMethod = null
                    }
                    // A negative value means there is no selection, so nothing is restored in that
                    // case.
                    if (selectionStart >= 0) {
                        editText.setSelection(selectionStart)
                    }
                    refreshEndIconDrawableState()
                }
            }
        }
    }
}
