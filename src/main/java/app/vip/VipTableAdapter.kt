/*
 * Renders the VIP price table as a RecyclerView list: position 0 becomes a header row and every
 * later position becomes a price row. Each price row shows its level and VIP price, and shows the
 * original price struck through when isShowVip is true. The row background depends on whether the
 * row is last, and the enabled state alternates by position.
 */
package app.vip

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.ConstraintBaseBinding
import app.binding.LevelMoneyBaseBinding

import com.dalsalor.common_component.extension.formatFloatDisplay
import com.dalsalor.common_component.extension.getDrawableById
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.GameVipAllBean
import com.dalsalor.game_component.R
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * Items are diffed with DiffItemCallback, so updates go through submitList.
 */
class VipTableAdapter : ListAdapter<GameVipAllBean.GameVipBean, RecyclerView.ViewHolder>(
    DiffItemCallback()
) {
    /**
     * The header takes position 0, so the list's first element fills the header slot and its data
     * is never shown.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return

        // The item lookup runs before this check, so a null item stops binding even for data rows.
        if (holder !is VipTableViewHolder) {
            // 拿到的是Header，不更新UI
            return
        }

        // Rows at even positions are enabled and odd ones disabled, e.g. position 2 is enabled and
        // position 3 is not.
        val isEven = position % 2 == 0
        // With 5 items, only position 4 gets the _end background.
        val isLast = position >= itemCount - 1

        with(holder.binding) {
            rootLayout.isEnabled = isEven

            rootLayout.background = when (isLast) {
                true -> getDrawableById(R.drawable.background_game_details_vip_end)
                false -> getDrawableById(R.drawable.background_game_details_vip)
            }
            tvLevel.text = item.level
            // Price strings are the ￥ sign followed by formatFloatDisplay output.
            tvVipMoney.text = "￥" + item.vipMoney.formatFloatDisplay()

            val moneyVisibility = when (item.isShowVip) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            tvMoney.visibility = moneyVisibility
            // Reports the visibility change to the GrowingIO agent alongside the direct
            // assignment.
            VdsAgent.onSetViewVisibility(tvMoney, moneyVisibility)

            // Strike-through is added to the existing paint flags on the original price.
            tvMoney.paintFlags = tvMoney.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // OR-ing the flag again on a recycled view leaves it unchanged, so rebinding adds
            // nothing.
            tvMoney.text = "￥" + item.money.formatFloatDisplay()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType 0 comes only from position 0, so exactly one header holder is created per list.
        return when (viewType) {
            0 -> { // Header
                val binding =
                    DataBindingUtil.inflate<ConstraintBaseBinding>(layoutInflater, R.layout.item_game_details_vip_table_header, parent, false)
                VipTableHeaderHolder(binding)
            }
            else -> { // Vip table
                val binding =
                    DataBindingUtil.inflate<LevelMoneyBaseBinding>(layoutInflater, R.layout.item_game_details_vip_table, parent, false)
                VipTableViewHolder(binding)
            }
        }
    }
}
