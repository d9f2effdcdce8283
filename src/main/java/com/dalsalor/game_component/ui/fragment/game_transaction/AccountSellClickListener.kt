package com.dalsalor.game_component.ui.fragment.game_transaction

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.dalsalor.common_component.extension.isActivityUnavailable
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel
import com.alibaba.android.arouter.launcher.ARouter

internal class AccountSellClickListener(private val view: TextView, private val fragment: GameTransactionFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val viewLongTag = view.getViewLongTag()
        // The time of the last accepted click is stored as a long tag on the view, and clicks
        // within 800 ms of it are ignored. For example, taps at 1000 ms and 1500 ms open the
        // screen once. Checkable views skip this check.
        if (currentTime - viewLongTag > 800 || view is Checkable) {
            // The new time is saved before navigating, so a second quick tap during the route is
            // dropped.
            view.setViewLongTag(currentTime)

            //跳转账号出售界面
            fragment.apply {
                // Stops without navigating when the host activity cannot be used.
                if (getBaseActivity().isActivityUnavailable(false)) {
                    return
                }
                val viewModel = (gameDetailViewModelLazy.value as GameDetailViewModel)
                val gameDetailBean = viewModel.gameDetail.value as GameDetailBean

                // The route is started from the base activity with isForResult set, so the sell
                // screen is told that a result is expected.
                ARouter.getInstance().build("/game_compat/account_sell")
                    .withInt("gameId", gameIdLazy.value as Int)
                    .withString("gameIcon", gameDetailBean.gameicon)
                    .withString("gameName", gameDetailBean.name)
                    .withString("realGameName", gameDetailBean.realGamename)
                    .withString("suffixGameName", gameDetailBean.suffixGamename)
                    .withBoolean("isForResult", true)
                    .navigation(getBaseActivity())
            }
        }
    }
}
