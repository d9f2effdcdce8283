/*
 * Binds each paged voucher into a reused row, filling amount, source badge, usage condition,
 * validity period and button text, then choosing one of two right-hand panels by coupon type. Null
 * items, such as paging placeholders, are skipped and leave the row as it was. Each panel measures
 * its long text against the holder's fixed item width through TextLayoutUtils. It then shows the
 * expand group only when that text needs more than one line, and clamps the text to one line.
 * Holders come from onCreateViewHolder with the shared view model.
 */
package app.uservoucher

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import app.binding2.ItemUserVoucherBinding
import app.textlayout.TextLayoutUtils
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.getDrawableById
import com.dalsalor.common_component.extension.spToPx
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.UserVoucherBean
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherViewModel

class UserVoucherAdapter (val viewModel: UserVoucherViewModel) :
    PagingDataAdapter<UserVoucherBean, UserVoucherViewHolder>(DiffItemCallback()) {

    override fun onBindViewHolder(holder: UserVoucherViewHolder, position: Int) {
        // Returning here binds nothing, so a placeholder row keeps whatever the recycled holder
        // last showed.
        val voucherItem = getItem(position) ?: return

        with(holder) {
            //优惠金额
            val moneyText = voucherItem.reduceAmout
            binding.tvMoney.run {

                // A zero or negative amount shows the unknown-amount text instead of a price.
                if (moneyText <= 0) {
                    text = "未知金额"
                    post(LayoutRequestTask(this))
                } else {
                    // Bold 16sp appearance with no family or colours, applied only to the currency
                    // sign.
                    val unitType = TextAppearanceSpan(
                        null, Typeface.BOLD,
                        spToPx(16).toInt(),
                        null, null
                    )

                    // For an amount of 5 the text is "¥5", and the span covers index 0 to 1, only
                    // the "¥".
                    text = SpannableStringBuilder("¥$moneyText").apply {
                        setSpan(unitType, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Posting queues the layout request to run after the current pass, so the new
                    // text is measured again.
                    post(LayoutRequestRunnable(this))
                }
            }

            //来源中
            val iconId = when (voucherItem.appSourceType) {
                1 -> R.drawable.ic_user_voucher_list_vip
                2 -> R.drawable.ic_user_voucher_list_active
                3 -> R.drawable.ic_user_voucher_list_expert
                else -> 0
            }

            // Codes other than 1, 2 and 3 give 0, which hides the badge.
            binding.ivCorner.run {
                isVisible = iconId != 0
                setImageResource(iconId)
            }

            //优惠券使用条件
            val condition = when {
                // A zero threshold means any amount qualifies and wins over fullAmount; otherwise
                // fullAmount 50 gives "满50元可用", and zero or less falls back to unknown.
                voucherItem.isThreshold == 0 -> "任意金额可用"
                voucherItem.fullAmount > 0 -> "满${voucherItem.fullAmount}元可用"
                else -> "未知条件"
            }
            binding.tvConditions.text = condition

            //优惠券有效期
            val time = voucherItem.period.ifEmpty { "未知日期" }
            binding.tvTime.text = time

            //使用按钮
            val btnText = "去使用"
            binding.tvBtn.text = btnText

            //类型2使用普通样式，其他类型使用趣卷样式
            val couponType = voucherItem.couponType

            // Both branches end in Unit so the when has one type; each branch sets the visibility
            // of both panels and both backgrounds because recycled rows keep the previous item's
            // state.
            fun bindingRightViewGroup() = when (couponType) {
                2 -> {
                    includeCommon.run {
                        root.isVisible = true
                        includeFun.root.isVisible = false

                        binding.clBackgroundGroup.background = getDrawableById(R.drawable.background_user_voucher_item)
                        binding.tvBtn.background = getDrawableById(R.drawable.selector_theme_round)
                        tvUseTip1.text = "仅限游戏内使用"
                        tvUseTip2.run {
                            // Hidden when there is no recharge note, so an empty line takes no
                            // space.
                            isVisible = voucherItem.rechargeExplain.isNotEmpty()
                            text = voucherItem.rechargeExplain
                        }

                        tvMessage.text = "若使用后支付金额为0（如满6减6），不消耗首充资格"

                        //适用范围
                        val rangStr = voucherItem.couponDetails.ifEmpty { "未知内容" }

                        tvAccTip.text = rangStr

                        stageGradient.setOnClickListener {

                        }

                        // The count is taken from the full text before maxLines is clamped below,
                        // so it reflects how many lines the text would need at itemWidth.
                        val lineCount = TextLayoutUtils.getTextLineCount(itemWidth, tvAccTip, voucherItem.couponDetails)
                        //加号按钮
                        groupAccTip.run {
                            isVisible = lineCount > 1
                        }
                        // Collapses the range text to one line; the expand group shown above
                        // signals that more exists.
                        tvAccTip.maxLines = 1
                    }

                    Unit
                }
                else -> {
                    includeFun.run {
                        includeCommon.root.isVisible = false
                        root.isVisible = true

                        binding.clBackgroundGroup.background = getDrawableById(R.drawable.background_user_voucher_item_fun)
                        binding.tvBtn.background = getDrawableById(R.drawable.shape_white_round_50)
                        //优惠券名字
                        val couponTypeName = voucherItem.couponDetails
                        tvVoucherName.run {
                            text = couponTypeName
                            isVisible = voucherItem.couponDetails.isNotEmpty()
                        }

                        //适用范围提示
                        val rangStr = SpannableStringBuilder("适用范围提示：").apply {
                            val start = length
                            append(voucherItem.useRange)
                            setSpan(ForegroundColorSpan(getColor(R.color.color_e79d15)), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        // Measures the prefixed text, so the prefix counts toward wrapping.
                        val lineCount = TextLayoutUtils.getTextLineCount(
                            itemWidth, tvMessage,
                            rangStr.toString()
                        )

                        tvMessage.run {
                            text = rangStr
                            // An empty range hides the whole line, prefix included.
                            isVisible = voucherItem.useRange.isNotEmpty()
                        }

                        groupAccTip.run {
                            isVisible = lineCount > 1
                        }

                        // Same collapse as the common panel, applied after the line count was
                        // taken.
                        tvMessage.maxLines = 1

                        stageGradient.setOnClickListener {

                        }
                    }

                    Unit
                }
            }

            bindingRightViewGroup()

            binding.tvBtn.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVoucherViewHolder {
        // Inflates without attaching to the parent; the RecyclerView adds the row itself.
        return UserVoucherViewHolder(ItemUserVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
    }
}
