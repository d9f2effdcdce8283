/*
 * While the owner is at least in minActiveState, collects every game detail bean and pushes it
 * into the screen's binding helpers in a fixed order: toolbar title, game info, open-server list,
 * recharge banner, footer buttons, then the float popup and the two dividers. The helpers share
 * nothing with one another. Each one reads only the current bean, so every emission fully redraws
 * these sections.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import navigator.GameNavigator

private suspend fun GameDetailActivity.collectAtStarted(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<GameDetailBean>
) {
  // The block is cancelled when the owner falls below minActiveState and is started again when it
  // comes back, so the flow is collected anew each time.
  owner.repeatOnLifecycle(minActiveState) {
    flow.collectLatest {
      with (toolbarBindingHelper) {
        bean = it
        with (binding) {
            toolbar.tvTitle.text = it.realGamename
        }
      }

      with (gameInfoBindingHelper) { bindData(it) }

      with (openServerBindingHelper) {
        gameDetail = it
        with (openServerBinding) {
          // When the list is empty, the group is hidden and the adapter and click listener from an
          // earlier bean are left in place.
          groupGameOpenServer.visibility = if (it.openServerInfoList.isNotEmpty()) View.VISIBLE else View.GONE
          if (it.openServerInfoList.isNotEmpty()) {
            adapter.replaceAll(it.openServerInfoList)
            // The listener captures the current bean, and each emission replaces it. Naming the
            // view "_" keeps "it" pointing at the bean.
            frameLayout.setOnClickListener { _ ->
              GameNavigator.getInstance().openGameServer(this@collectAtStarted, it.id.toInt(), 0, "", "", "")
            }
          }
        }
      }

      with (rechargeActivityBindingHelper) {
        with (rechargeActivityBinding) {
          // Same pattern as the server list: an empty image string hides the banner and skips
          // loading and the listener.
          ivRechargeActivity.visibility = if (it.activityImg.isNotEmpty()) View.VISIBLE else View.GONE
          if (it.activityImg.isNotEmpty()) {
            ivRechargeActivity.loadImage(it.activityImg, radius = 12.intDpToPx)
            ivRechargeActivity.setOnClickListener { _ ->
              GameNavigator.getInstance().openRechargeActivity(this@collectAtStarted, it.gameid, it.isH5Game, it.realGamename, it.playRemark, it.buyRemark, it.firstLetter, null)
            }
          }
        }
      }

      with (footerBindingHelper) {
        gameDetail = it
        with (footerBinding) {
          if (it.isOnline) {
            tvOrderGame.visibility = View.GONE
            // For example, with no download platform only tvNotGame shows, and the follow group
            // and normal buttons are hidden.
            tvNotGame.visibility = if (it.hasDownloadPlatform) View.GONE else View.VISIBLE
            groupFollow.visibility = if (it.hasDownloadPlatform) View.VISIBLE else View.GONE
            groupNormalButton.visibility = if (it.hasDownloadPlatform) View.VISIBLE else View.GONE
            (it.haveFollowClassify == 1).let {
              if (it) {
                gameFollowIcon.setImageResource(R.drawable.ic_game_followed)
                gameFollowText.text = "已关注"
              } else {
                gameFollowIcon.setImageResource(R.drawable.ic_game_follow)
                gameFollowText.text = "关注"
              }
            }
          } else {
            // When the game is offline, only the reservation button is shown.
            tvOrderGame.visibility = View.VISIBLE
            groupFollow.visibility = View.GONE
            tvNotGame.visibility = View.GONE
            groupNormalButton.visibility = View.GONE
            it.isReserved.let {
              tvOrderGame.text = if (it) "已预约" else "预约"
              tvOrderGame.isSelected = it
              // Once the game is reserved the button is disabled, so the appointment cannot be
              // sent twice.
              tvOrderGame.isEnabled = !it
              tvOrderGame.setOnClickListener { _ ->
                if (viewModel.isLogin) {
                  viewModel.appointment()
                } else {
                  GameNavigator.getInstance().toLogin(this@collectAtStarted)
                }
              }
            }
          }
        }
      }

      // This runs after all bindings for the same bean.
      floatPopup.bindGame(it, gameSource)
      updateHeaderBottomDivider()
      updateSpaceTopicDivider()
    }
  }
}
