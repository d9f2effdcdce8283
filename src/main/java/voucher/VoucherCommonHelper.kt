package voucher

import android.view.View
import android.widget.TextView
import com.dalsalor.game_component.R

/**
 * The shared voucher block: its description text and the expand tip group below it.
 */
class VoucherCommonHelper(root: View) {

    class VoucherCommonViews(root: View) {
        val tvContent: TextView = root.requireViewById(R.id.tv_content)
        val groupAccTip: View = root.requireViewById(R.id.group_acc_tip)
    }

    val voucherCommon = VoucherCommonViews(root)
}
