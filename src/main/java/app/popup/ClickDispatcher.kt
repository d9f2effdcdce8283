/*
 * Routes a tap to one of several actions, chosen by the integer clickId given at construction, and
 * casts target to the type that action expects. Ids 0 to 9 each have their own branch. Any other
 * id, negatives included, treats target as a GameGiftBean and opens its gift detail. The branches
 * for popups, dialogs and fragments run through private extension helpers in the companion, and
 * every helper ignores its view argument.
 */
package app.popup

import android.view.View
import com.dalsalor.common_component.extension.copyToClipboard
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.data.MyGiftBean
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity
import com.dalsalor.game_component.ui.fragment.game_information.helper.GameInfoWelfareCardBindingHelper
import com.dalsalor.home_component.ui.fragment.classify.ClassifyFragment
import com.dalsalor.user_component.ui.fragment.active_center_game.ActiveCenterGameFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import app.dialog.RemoveGamePopup
import gamename.AdTracker
import navigator.GameNavigator
import recharge_dialog.RechargePlatformDialog
import com.alibaba.android.arouter.launcher.ARouter

/**
 * clickId and target must be paired by the caller. A target of the wrong type for its id fails
 * with a ClassCastException at the cast, not at construction.
 */
class ClickDispatcher(
  val clickId: Int,
  val target: Any,
) : View.OnClickListener {
  override fun onClick(view: View) {
    // Reports the click to the GrowingIO agent before dispatch, so every id is tracked the same
    // way.
    VdsAgent.lambdaOnClick(view)
    when (clickId) {
      0 -> (target as CustomerServiceFloatViewNew).closePopup(view)
      1 -> {
        val bean = target as GameDetailBean
        val url = bean.activityAddress
        ARouter.getInstance().build("/common_compat/web").withString("url", url).navigation(view.context)
      }

      2 -> {
        val activity = target as GameSearchActivity
        activity.hideKeyboard()
        activity.finish()
      }

      3 -> (target as AdTracker).copyOfficialAccount(view)
      4 -> (target as RechargePlatformDialog).hideTips(view)
      5 -> {
        val helper = target as GameInfoWelfareCardBindingHelper
        // Lifting the line limit shows the whole welfare text. Hiding the expand group leaves no
        // control to expand it again.
        helper.welfareCardBinding.tvWelfareCardContent.maxLines = Int.MAX_VALUE
        helper.welfareCardBinding.groupWelfareContentExpand.visibility = View.GONE
      }

      6 -> {
        val bean = target as MyGiftBean
        ARouter.getInstance().build("/gift/my_gift_detail").withInt("giftId", bean.id).navigation(view.context)
      }

      7 -> (target as ClassifyFragment).openSearch(view)
      8 -> (target as RemoveGamePopup<Any?>).confirmUninstall(view)
      9 -> (target as ActiveCenterGameFragment).focusSearch(view)
      else -> {
        val bean = target as GameGiftBean
        GameNavigator.openGiftDetail(view.context, bean.id)
      }
    }
  }

  companion object {

    @JvmStatic
    private fun AdTracker.copyOfficialAccount(view: View) {
      // Only the isYyb flavour copies the account text. Other flavours open the office account
      // page with isAuth false.
      if (BuffFlavorChecks.isYyb()) {
        // 点击进行复制
        "demo_account".copyToClipboard()
        if (!CustomerServiceUtils.isWeChatInstalled(context)) {
          ToastUtils.showToastOnApp("公众号复制成功，请打开微信搜索关注")
        } else {
          val runnable = Runnable {
            GameNavigator.openWeChat(context)
          }
          // The WeChat jump runs 3000 ms later, posted on layoutContent, which matches the 3s
          // promised in the toast below.
          dataBinding.layoutContent.postDelayed(runnable, 3000L)
          ToastUtils.showToastOnApp("公众号复制成功，3s后跳转微信")
        }
      } else {
        ARouter.getInstance().build("/user_compat/wechat_office_account").withBoolean("isAuth", false)
          .navigation(context)
      }
      // Reached in both flavour branches, so the dialog closes whether it copied or navigated.
      dismiss()
    }

    @JvmStatic
    private fun CustomerServiceFloatViewNew.closePopup(view: View) {
      popupWindow.dismiss()
    }

    @JvmStatic
    private fun RechargePlatformDialog.hideTips(view: View) {
      dataBinding.groupTips.visibility = View.GONE
    }

    @JvmStatic
    private fun ClassifyFragment.openSearch(view: View) {
      ARouter.getInstance().build("/game/search").navigation(requireActivity())
    }

    @JvmStatic
    private fun RemoveGamePopup<Any?>.confirmUninstall(view: View) {
      // A null onUninstall is skipped, but the popup is still dismissed.
      this.onUninstall?.invoke(item)
      dismiss()
    }

    @JvmStatic
    private fun ActiveCenterGameFragment.focusSearch(view: View) {
      // Throws if the fragment's binding is null, for example after its view is destroyed.
      binding!!.searchInput.requestFocus()
    }
  }
}
