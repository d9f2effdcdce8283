/*
 * Lists recharge platforms in a RecyclerView, diffing items with DiffItemCallback and giving every
 * row a RechargePlatformViewHolder that shares the game icon. Binding fills in the icon, the names
 * and the first tag. It then picks either the VIP discount banner or the normal first and refill
 * discount groups, and sets up a blurred backdrop and a clipped background shape. Last, it
 * attaches a PlatformClickListener to the recharge button.
 */
package com.dalsalor.game_component.ui.dialog.rechare.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemGameRecharePlatformBinding
import com.dalsalor.common_component.extension.formatFloatWithDecimal
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.GameRechargePlatformBean
import com.dalsalor.game_component.R

@SuppressLint("SetTextI18n")
class RechargePlatformAdapter(private val gameIcon:String):ListAdapter<GameRechargePlatformBean,RecyclerView.ViewHolder>(DiffItemCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGameRecharePlatformBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return RechargePlatformViewHolder(binding,gameIcon)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RechargePlatformViewHolder
        val item = getItem(position)
        // A null item leaves the row showing whatever it was last bound with.
        item ?: return
        with(holder.binding) {
            // 平台图标
            ivPlatformIcon.loadPlaceholderImage(item.platformicon)
            // 平台名称
            platformName.text = item.platformname
            gameName.setGameName(item.realGamename,item.suffixGamename)
            // 角标内容
            layoutPlatformTag.isVisible = item.explains.isNotEmpty()
            platformTagView.text = item.explains.firstOrNull().orEmpty()

            // The VIP banner and the two normal discount groups are toggled as opposites, so each
            // row shows only one style.
            layoutVipDiscount.layoutVipDiscount.isVisible = item.isVipDiscount
            holder.normalDiscountBinding.let {
                it.groupFirstDiscount.isVisible = !item.isVipDiscount
                it.groupSecondDiscount.isVisible = !item.isVipDiscount
            }
            if (item.isVipDiscount){
                // Discounts are fractions scaled to the 折 scale; for example, fristDiscount 0.85
                // becomes 8.5 before formatting.
                layoutVipDiscount.vipDiscountText.text =  "首充${(item.fristDiscount*10).formatFloatWithDecimal()}折 " +
                        "续充${(item.refillDiscont*10).formatFloatWithDecimal()}折"
            }else{
                holder.normalDiscountBinding.let {
                    it.tvFirstDiscount.setNumberText((item.fristDiscount * 10))
                    it.tvSecondDiscount.setNumberText(item.refillDiscont *10)
                }
            }

            // 高斯模糊
            val rootView = root as ViewGroup
            // Set up the blur. Optionally set the blur radius.
            blurView.setupWith(rootView)
                .setFrameClearDrawable(ivPlatformIcon.drawable)
                .setOverlayColor(getColor(R.color.color_33030200))
                .setBlurRadius(4f)

            // 让背景底部向上收起
            clipLayout.setOnClipPath { rectF, path ->
                val h = rectF.height()
                val w = rectF.width()
                // The top edge bows downward toward a control point curveHeight below its middle,
                // and both bottom corners are rounded with curveRadius. For example, with h at 200
                // px and curveRadius at 36 px, the sides run straight to y 164 before curving in.
                val curveHeight= 8.intDpToPx
                val curveRadius =12.intDpToPx
                path.reset()
                path.moveTo(0f,0f)
                path.quadTo(w/2,curveHeight.toFloat(),w,0f)
                path.lineTo(w,h-curveRadius.toFloat())
                path.quadTo(w,h,w-curveRadius.toFloat(),h)
                path.lineTo(curveRadius.toFloat(),h)
                path.quadTo(0f,h,0f,h-curveRadius.toFloat())
                path.close()
            }

            // 充值按钮的点击事件
            rechargeText.setOnClickListener(PlatformClickListener(rechargeText, item, holder))
        }
    }
}
