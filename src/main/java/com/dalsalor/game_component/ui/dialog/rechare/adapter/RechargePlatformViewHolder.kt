/*
 * Holds one platform row's bindings and game icon, and also binds the normal discount views from
 * the same root. The VIP discount banner gets its click listener once, at construction, because
 * holders are reused across items. Tapping the banner opens VipDiscountTipsDialog.
 */
package com.dalsalor.game_component.ui.dialog.rechare.adapter

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscountBinding
import databinding.ItemGameRecharePlatformBinding
import com.dalsalor.common_component.dialog.VipDiscountTipsDialog
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag

class RechargePlatformViewHolder(val binding: ItemGameRecharePlatformBinding,val gameIcon: String):
    RecyclerView.ViewHolder(binding.root){

    val normalDiscountBinding = DiscountBinding.bind(binding.root)

    init {
        val p = binding.layoutVipDiscount.layoutVipDiscount
        binding.layoutVipDiscount.layoutVipDiscount.setOnClickListener(
            HolderDialogClickListener(p,this)
        )
    }

    class HolderDialogClickListener(private val layout:ConstraintLayout,private val holder:RechargePlatformViewHolder) : View.OnClickListener{
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // This uses the same 800 ms guard as the recharge button: the last accepted tap time
            // lives in the layout's tag, and Checkable layouts bypass it.
            if ((currentTimeMillis - layout.getViewLongTag() > 800L || layout is Checkable)) {
                // 记录最近一次点击时间
                layout.setViewLongTag(currentTimeMillis)
                val dialog = VipDiscountTipsDialog(holder.binding.root.context)
                dialog.show()
            }
        }
    }
}
