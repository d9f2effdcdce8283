/*
 * Holds one voucher row's binding and the shared view model, and exposes the two alternative
 * panels and the row width that the adapter uses when binding.
 */
package app.uservoucher

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemUserVoucherBinding
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherViewModel

class UserVoucherViewHolder(val binding: ItemUserVoucherBinding, val viewModel: UserVoucherViewModel) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    val context = binding.root.context

    val includeCommon = binding.includeCommon

    val includeFun = binding.includeFun

    /**
     * Computed once per holder as screen width minus 32dp. For example, a 1080px screen at density
     * 3 gives 1080 − 96 = 984px for text measurement.
     */
    val itemWidth = screenWidth - 32.intDpToPx
}
