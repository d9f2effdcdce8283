/*
 * Shows a list of gift codes, sometimes followed by an extra copy-all row. getItemCount decides
 * whether that extra row exists, and getItemViewType marks every index past the last code as the
 * copy-all row. onCreateViewHolder and onBindViewHolder then pick the holder and its binding by
 * that type, and both holder types receive the same listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.format.NumberFormatUtils.formatDecimal
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult.DataBean.SendMsgDataBean.GiftCodeDataBean
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareGiftCodeCopyViewHolder
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareGiftCodeViewHolder

class GiftCodeAdapter(data: ArrayList<GiftCodeDataBean>,listener: CallbackDispatcher): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val giftCodes = data
    private val listener: GiftCodeListener = listener

    override fun getItemCount(): Int {
        // The extra row is added only when there are at least two codes and at least one of them
        // has status 0, which is also the status that shows a single code's copy button. Example:
        // three codes with one at status 0 give four rows, while a single code, or three codes
        // with none at status 0, give no extra row.
        val hasUsed = giftCodes.run {
            size > 1 && this.any { it.status == 0 }
        }
        return if (hasUsed) giftCodes.size + 1
            else giftCodes.size
    }

    override fun getItemViewType(position: Int): Int {
        // Index giftCodes.size exists only when getItemCount has added the extra row, so in
        // practice it is the only index mapped to ITEM_COPY_ALL.
        return if (position in 0 until giftCodes.size) ITEM_GIFT
            else ITEM_COPY_ALL
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is WelfareGiftCodeViewHolder){
            val giftCode = giftCodes[position]
            // Every view property is set on each bind, so a recycled holder doesn't show another
            // code's copied state, new badge, copy button or amount.
            viewHolder.itemLayout.isSelected = giftCode.isCopied
            viewHolder.tvNew.visibility = if (giftCode.isNew) View.VISIBLE else View.GONE
            viewHolder.tvCopy.visibility = if (giftCode.status==0) View.VISIBLE else View.GONE
            viewHolder.tvCodeTips.text = giftCode.giftDescription
            viewHolder.tvCode.text = giftCode.giftCode
            // The amount is written only when applayMoney is neither null nor 0.0. Otherwise
            // tvLevel is cleared.
            if (giftCode.applayMoney != null && giftCode.applayMoney != 0.0)
                viewHolder.tvLevel.text = "¥${giftCode.applayMoney.formatDecimal()}"
            else
                viewHolder.tvLevel.text = ""

            viewHolder.tvCopy.setOnClickListener(ActivityClickListener(giftCode, 5, viewHolder))
        }
        else if (viewHolder is WelfareGiftCodeCopyViewHolder){
            viewHolder.tvCopyQuickly.setOnClickListener(MultiClickListener(giftCodes, 2, viewHolder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (type == ITEM_GIFT){
            WelfareGiftCodeViewHolder(inflater.inflate(R.layout.item_welfare_gift_code, parent, false),listener)
        } else {
            WelfareGiftCodeCopyViewHolder(inflater.inflate(R.layout.item_welfare_gift_code_copy, parent, false),listener)
        }
    }

    interface GiftCodeListener {
        fun markGiftCodesCopied(copiedList: ArrayList<GiftCodeDataBean>)
    }

    companion object {
        const val ITEM_GIFT = 0x01  // 礼包码
        const val ITEM_COPY_ALL = 0x02  // 一键复制
    }
}
