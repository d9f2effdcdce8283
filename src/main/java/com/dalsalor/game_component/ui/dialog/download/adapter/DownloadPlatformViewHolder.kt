/*
 * Holds one platform row's GameDiscountBinding together with a DiscountBinding bound to the same
 * root view, and once at creation makes the VIP discount layout open the VIP tips dialog.
 */
package com.dalsalor.game_component.ui.dialog.download.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscountBinding
import app.binding.GameDiscountBinding
import com.dalsalor.common_component.dialog.VipDiscountTipsDialog
import com.dalsalor.common_component.extension.click

class DownloadPlatformViewHolder(val binding: GameDiscountBinding) : RecyclerView.ViewHolder(binding.root) {

    //折扣item
    val normalDiscountBinding = DiscountBinding.bind(binding.root)

    init {
        binding.layoutVipDiscount.layoutVipDiscount.click {
            VipDiscountTipsDialog(binding.root.context)
                .show()
        }
    }
}
