/*
 * Binds platform balance history rows: the entry name, an in or out icon, the changed amount, a
 * formatted date and the balance left after the entry.
 */
package app.ui.adapter

import com.dalsalor.common.utils.TimeUtils
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceListResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlatformBalanceAdapter(): BaseQuickAdapter<PlatformBalanceListResult, BaseViewHolder>(R.layout.item_platform_balance) {

    override fun convert(holder: BaseViewHolder, bean: PlatformBalanceListResult) {
        // Only type 1 gets the incoming icon. Every other type, unknown ones included, gets the
        // outgoing icon.
        val iconRes: Int = if (bean.type == 1) R.drawable.ic_platform_balance_list_in else R.drawable.ic_platform_balance_list_out
        // createTime is scaled by 1000 to milliseconds before formatting, so 1500 becomes 1500000.
        val dateStr: String = TimeUtils.millis2String(bean.createTime * 1000)
        holder.setText(R.id.tv_type, bean.name)
            .setImageResource(R.id.iv_type, iconRes)
            .setText(R.id.tv_balance_change, bean.money)
            .setText(R.id.tv_date, dateStr)
            .setText(R.id.tv_remaining, "余额${bean.balance}")


    }

}
