/*
 * Binds lottery prize records into rows showing the prize icon, type, name, date and a receive
 * button. The button's label, colour and selected state follow the record's status.
 * BaseQuickAdapter holds the data and calls convert for each row.
 */
package app.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.dalsalor.common.utils.TimeUtils
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.LotteryRecordResult
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import androidx.core.content.ContextCompat

class LotteryRecordAdapter() : BaseQuickAdapter<LotteryRecordResult, BaseViewHolder>(R.layout.item_lottery_record) {

    override fun convert(holder: BaseViewHolder, bean: LotteryRecordResult) {

        Glide.with(holder.getView<ImageView>(R.id.prize_iv))
                .load(bean.prizeIcon)
                .into(holder.getView(R.id.prize_iv))
        // second5String formats createTime. Registering prize_receive_tv routes taps on it to the
        // adapter's item-child click listener.
        holder.setText(R.id.prize_type_tv, bean.prizeTypeName).
                setText(R.id.prize_name_tv, bean.prizeName)
                .setText(R.id.prize_date_tv, TimeUtils.second5String(bean.createTime))
                .addOnClickListener(R.id.prize_receive_tv)


        val prizeReceiveTv: TextView = holder.getView(R.id.prize_receive_tv)
        val reColor: Int = ContextCompat.getColor(holder.itemView.context, R.color.color_8c1111)
        val greyColor: Int = ContextCompat.getColor(holder.itemView.context, R.color.color_a29088)
        // Status 0 shows the receive label in red and unselected. Status 1 (received) and status 2
        // (voided) show grey and selected. Any other status changes nothing here, so a recycled
        // view keeps the previous row's text, colour and state.
        when (bean.status) {
            0 -> {
                prizeReceiveTv.text = "领取"
                prizeReceiveTv.setTextColor(reColor)
                prizeReceiveTv.isSelected = false
            }
            1 -> {
                prizeReceiveTv.text = "已领取"
                prizeReceiveTv.setTextColor(greyColor)
                prizeReceiveTv.isSelected = true
            }
            2 -> {
                prizeReceiveTv.text = "已作废"
                prizeReceiveTv.setTextColor(greyColor)
                prizeReceiveTv.isSelected = true
            }
        }
    }

}
