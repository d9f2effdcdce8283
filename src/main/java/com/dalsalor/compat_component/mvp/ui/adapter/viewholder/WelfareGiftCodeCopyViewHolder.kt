/*
 * Holds the quick-copy row of a gift code list, and its companion copies a batch of codes. The
 * unused entries are filtered from the list, joined into clipboard text and confirmed with a
 * toast, then handed back through the holder's listener.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.GiftCodeAdapter
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult
import com.dalsalor.common_component.utils.ToastUtils
import app.format.ClipboardUtil
import app.format.NumberFormatUtils.formatDecimal

class WelfareGiftCodeCopyViewHolder(
    val rootView: View,
    val copyListener: GiftCodeAdapter.GiftCodeListener
) : RecyclerView.ViewHolder(rootView) {

    companion object {
        const val DEFAULT_TYPE = 0

        // Copies every unused gift code (status 0), with its amount if any, to the clipboard.
        fun copyAvailableCodes(
            list: List<JoinRebateInfoResult.DataBean.SendMsgDataBean.GiftCodeDataBean>,
            holder: WelfareGiftCodeCopyViewHolder,
            view: View?
        ) {
            // The filter keeps the input order, so the clipboard lines follow the list order.
            val availableCodes = list.filter { it.status == 0 }.toCollection(ArrayList())
            // When nothing is left after filtering, only a toast is shown, and the clipboard and
            // listener are left untouched.
            if (availableCodes.isEmpty()) {
                ToastUtils.showToast(
                    Toast.LENGTH_SHORT,
                    "暂无礼包码可复制",
                    holder.rootView.context
                )
            } else {
                ClipboardUtil.copy(availableCodes.joinToString(separator = "\n") {
                    // For example, code ABC with a null or 0.0 amount gives just ABC. With a
                    // nonzero amount it gives ABC, three spaces, ￥ and the formatted amount. Lines
                    // are joined by newlines, with no trailing newline.
                    it.giftCode + if (it.applayMoney != null && it.applayMoney != 0.0) "   ￥${it.applayMoney.formatDecimal()}" else ""
                })
                ToastUtils.showToast(
                    Toast.LENGTH_SHORT,
                    "已复制",
                    holder.rootView.context
                )
                // This runs only after the copy and gets only the filtered codes, so the codes
                // marked are exactly those copied.
                holder.copyListener.markGiftCodesCopied(availableCodes)
            }
        }
    }

    val tvCopyQuickly: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_copy_quickly)!!
    }

}
