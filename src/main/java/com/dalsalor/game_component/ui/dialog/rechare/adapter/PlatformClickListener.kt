/*
 * Handles taps on a recharge platform item's button. Each tap first passes an 800 ms repeat-tap
 * guard and a login check. It then packs the bound GameRechargePlatformBean and the holder's game
 * icon into RechargeParams and routes to the recharge page through ARouter. The last accepted tap
 * time is stored on the view itself, so the guard still holds after the adapter attaches a new
 * listener on rebind.
 */
package com.dalsalor.game_component.ui.dialog.rechare.adapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.dalsalor.data_component.bean.RechargeParams
import com.dalsalor.data_component.data.GameRechargePlatformBean

/**
 * 充值平台项点击事件
 */
class PlatformClickListener(private val view: TextView,
        private val bean: GameRechargePlatformBean,
private val viewHolder: RechargePlatformViewHolder):View.OnClickListener{

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A tap passes only if more than 800 ms have gone by since the stored time; for example,
        // stored 1000 and now 1500 gives 500, so the tap is dropped. Checkable views skip the
        // guard.
        if ((currentTimeMillis - view.getViewLongTag() >
                    800L || view is Checkable)) {
            view.setViewLongTag(currentTimeMillis)

            // When checkLogin returns true there is no navigation, though this tap's time is
            // already recorded.
            if (view.context.checkLogin(false)) {
                return
            }

            val params = RechargeParams(
                gamename = bean.pfgamename,
                gameicon = viewHolder.gameIcon,
                platformId = bean.platformId,
                pfgameId = bean.pfgameId,
                platformname = bean.platformname,
                platformicon = bean.platformicon,
                discount = bean.fristDiscount,
                refillDiscount = bean.refillDiscont,
                gameType = 1,
                realGamename = bean.realGamename,
                suffixGamename = bean.suffixGamename
            )
            ARouter.getInstance().build("/common_compat/recharge")
                .withInt("sourceType", 2)
                .withParcelable("params", params)
                .navigation(viewHolder.binding.root.context)
        }
    }
}
