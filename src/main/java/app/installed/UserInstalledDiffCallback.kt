/*
 * Lets a list differ compare installed-game entries, first by classifygameId and then by full
 * equality. When only an expansion flag has changed, it reports which one as a payload.
 */
package app.installed

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.data_component.bean.UserInstalledBeanOwner

//用户已安装列表差异化比较接口，支持一级 item 和二级 item 的变化
class UserInstalledDiffCallback : DiffUtil.ItemCallback<UserInstalledBeanOwner>() {
    override fun areItemsTheSame(oldItem: UserInstalledBeanOwner, newItem: UserInstalledBeanOwner): Boolean {
        return oldItem.bean.classifygameId == newItem.bean.classifygameId
    }

    override fun areContentsTheSame(oldItem: UserInstalledBeanOwner, newItem: UserInstalledBeanOwner): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: UserInstalledBeanOwner, newItem: UserInstalledBeanOwner): Any? {
        // A payload of true means welfareExpanded changed and false means giftExpanded changed,
        // and welfare wins if both did. A changed bean gives null, so the whole item is rebound.
        return if (oldItem.bean == newItem.bean) {
            when {
                oldItem.welfareExpanded != newItem.welfareExpanded -> true
                oldItem.giftExpanded != newItem.giftExpanded -> false
                else -> null
            }
        } else null
    }
}
