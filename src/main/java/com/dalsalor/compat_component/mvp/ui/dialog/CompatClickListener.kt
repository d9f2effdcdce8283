/*
 * Runs one click action chosen by the type fixed at construction, after casting target to the
 * class that action works on. Types 0 to 14 each have a branch, and every other value, negative
 * ones included, reaches the else branch, which expects a TextInputLayout. A target of the wrong
 * class makes the cast throw ClassCastException inside onClick. Most branches first pass the view
 * to VdsAgent.lambdaOnClick and then act on the target: dismissing, copying, navigating or
 * changing views.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.view.View
import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.common_component.extension.copyToClipboard
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.compat_component.mvp.ui.fragment.MyEarningsFragment
import com.dalsalor.compat_component.mvp.ui.helper.ClickHelper
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.MyGiftDetailModel
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailFooterBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailToolbarBindingHelper
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity
import com.dalsalor.home_component.ui.fragment.home.HomeFragment
import com.dalsalor.player.DkPlayerView
import com.dalsalor.player.R
import com.dalsalor.user_component.ui.fragment.user_game_installed.adapter.GameInstalledViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import app.uservoucher.UserVoucherViewHolder
import app.dialog.RemoveGamePopup
import gamename.GameNameDialog
import navigator.GameNavigator
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 替代接口匿名类的点击事件 View.OnClickListener
 * @param type 类型，决定执行哪一个点击动作
 * @param target 持有的对象（eg: view，this）
 */
class CompatClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The as cast also smart-casts target for the following lines, so dismiss needs no
                // second cast.
                target as android.app.Dialog
                VdsAgent.lambdaOnClick(v)
                target.dismiss()
            }
            1 -> {
                // This does the same as type 0, but the cast requires a TaskReceiveDialog, so a
                // plain Dialog passed with type 1 throws.
                target as TaskReceiveDialog
                VdsAgent.lambdaOnClick(v)
                target.dismiss()
            }
            // Types 2, 3 and 4 skip VdsAgent.lambdaOnClick and hand the view straight to the
            // target's own handler, which decides what the click means.
            2 -> {
                target as MyEarningsFragment
                MyEarningsFragment.handleViewClick(target, v)
            }
            3 -> {
                target as ClickHelper
                target.dispatchClick(v)
            }
            4 -> {
                target as GameDetailFooterBindingHelper
                GameDetailFooterBindingHelper.handleFooterClick(target, v)
            }
            5 -> {
                target as GameDetailToolbarBindingHelper
                VdsAgent.lambdaOnClick(v)
                // activity() may return null, and then finish is skipped.
                target.activity()?.finish()
            }
            6 -> {
                target as GameSearchActivity
                VdsAgent.lambdaOnClick(v)
                // The steps run in this order: clear the field, show the preview fragment, then
                // raise the keyboard on the same field. This leaves an empty search box ready for
                // typing.
                target.getToolbarBinding().etSearch.setText("")
                target.showPreviewFragment()
                KeyboardUtils.showSoftInput(target.getToolbarBinding().etSearch)
            }
            7 -> {
                target as GameNameDialog
                VdsAgent.lambdaOnClick(v)
                val gameName = target.getViewBinding().contentEdit.text.toString()
                // Only an empty string is rejected, so a name of spaces still reaches onConfirm.
                // On rejection the dialog stays open, because return leaves before dismiss.
                if (gameName.isEmpty()) {
                    ToastUtils.showToastOnApp("游戏名称不能为空")
                    return
                }
                target.onConfirm.invoke(gameName)
                target.dismiss()

            }
            8 -> {
                target as MyGiftDetailModel
                VdsAgent.lambdaOnClick(v)
                target.giftCode.copyToClipboard()
                ToastUtils.showToastOnApp("复制成功！")
            }
            9 -> {
                target as HomeFragment
                VdsAgent.lambdaOnClick(v)
                val activity = target.getHostActivity()
                ARouter.getInstance()
                // The route string must match a path registered with ARouter, and the host
                // activity serves as the navigation context.
                ARouter.getInstance().build("/game/search").navigation(activity)
            }
            10 -> {
                target as DkPlayerView
                VdsAgent.lambdaOnClick(v)
                // This toggles mute. The icon follows the new state: the open icon when sound is
                // on, the plain one when muted. If volumeButton is null, only the mute state
                // changes.
                if (target.videoView.isMute) {
                    target.videoView.isMute = false
                    target.volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume_open)
                } else {
                    target.videoView.isMute = true
                    target.volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume)
                }
            }
            11 -> {
                target as UserVoucherViewHolder
                VdsAgent.lambdaOnClick(v)
                val voucherFun = target.includeFun
                // Setting maxLines to Int.MAX_VALUE shows the message in full. This branch only
                // expands and hides; nothing here restores the old state.
                voucherFun.tvMessage.maxLines = Int.MAX_VALUE
                val groupAccTip = voucherFun.groupAccTip
                // The same GONE value is passed to VdsAgent.onSetViewVisibility right after it is
                // set.
                groupAccTip.visibility = View.GONE; VdsAgent.onSetViewVisibility(groupAccTip, View.GONE)
            }
            12 -> {
                // The type argument is erased at runtime, so this cast checks only that target is
                // a RemoveGamePopup.
                target as RemoveGamePopup<Any?>
                VdsAgent.lambdaOnClick(v)
                // onDelete may be null, and the popup is dismissed either way.
                target.onDelete?.invoke(target.item)
                target.dismiss()
            }
            13 -> {
                target as UserInstalledGameBean
                VdsAgent.lambdaOnClick(v)
                // The context comes from the clicked view. The page source built from two fixed
                // labels is passed along with the game and platform ids.
                val context = v.context
                GameNavigator.openGameDetail(
                    context,
                    target.classifygameId,
                    target.platformId,
                    GameSource.Page.My.build("我的游戏", "已安装")
                )
            }
            14 -> {
                target as GameInstalledViewHolder
                VdsAgent.lambdaOnClick(v)
                // This branch takes its context from the holder's binding root rather than from v,
                // and it does not use the holder's item.
                val context = target.binding.root.context
                ARouter.getInstance()
                ARouter.getInstance().build("/welfare_compat/list").navigation(context)
            }
            else -> {
                // editText and its text are both null-checked, so a layout without an edit field
                // does nothing beyond the VdsAgent call.
                target as com.google.android.material.textfield.TextInputLayout
                VdsAgent.lambdaOnClick(v)
                target.editText?.text?.clear()
            }
        }
    }
}
