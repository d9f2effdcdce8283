package app.uservoucher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemUserVoucherBinding
import com.dalsalor.data_component.data.UserVoucherHistoryBean

/**
 * 代金券历史：沿用代金券行的样式，按钮显示“已使用/已过期”且不可点。
 */
class UserVoucherHistoryAdapter : RecyclerView.Adapter<UserVoucherHistoryAdapter.HistoryViewHolder>() {

    val items = ArrayList<UserVoucherHistoryBean>()

    class HistoryViewHolder(val binding: ItemUserVoucherBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(ItemUserVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Same amount, condition and date texts as the voucher list.
            tvMoney.text = if (item.reduceAmout <= 0) "未知金额" else "¥${item.reduceAmout}"
            tvConditions.text = when {
                item.isThreshold == 0 -> "任意金额可用"
                item.fullAmount > 0 -> "满${item.fullAmount}元可用"
                else -> "未知条件"
            }
            tvTime.text = item.period.ifEmpty { "未知日期" }
            ivCorner.isVisible = false
            includeFun.root.isVisible = false
            includeCommon.root.isVisible = true
            includeCommon.tvAccTip.text = item.couponDetails.ifEmpty { "未知内容" }
            includeCommon.groupAccTip.isVisible = false
            tvBtn.text = if (item.useStatus == 1) "已使用" else "已过期"
            tvBtn.isEnabled = false
            clBackgroundGroup.alpha = 0.5f
        }
    }
}
