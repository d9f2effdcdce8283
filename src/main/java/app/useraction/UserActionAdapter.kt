/*
 * Shows a list that mixes UserActionHeaderBean section titles with action entries. getItemViewType
 * marks headers as 0 and all other items as 1. onCreateViewHolder turns 0 into a HeaderViewHolder
 * and any other type into an ActionViewHolder. onBindViewHolder fills each holder according to the
 * item's runtime class, and common and other actions share one layout but get different click
 * listeners.
 */
package app.useraction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding2.AbstractActionBinding
import app.binding2.AbstractTitleBinding
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener

import com.dalsalor.data_component.bean.UserActionHeaderBean
import com.dalsalor.user_component.enums.UserCommonAction
import com.dalsalor.user_component.enums.UserOtherAction

class UserActionAdapter(items: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear on the next
     * bind once the adapter is notified.
     */
    val items: List<Any> = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is UserActionHeaderBean) 0
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActionViewHolder -> {
                val item = items[position]
                val binding = holder.binding
                when (item) {
                    is UserCommonAction -> {
                        // 绑定通用操作项
                        binding.actionText.text = item.actionName
                        binding.actionIcon.setImageResource(item.actionIcon)

                        // 设置点击事件
                        binding.root.setOnClickListener(ActivityClickListener(holder, 15, item))
                    }

                    is UserOtherAction -> {
                        // 绑定其他操作项
                        binding.actionText.text = item.actionName
                        binding.actionIcon.setImageResource(item.actionIcon)

                        // 设置点击事件
                        binding.root.setOnClickListener(ClickDispatcher(holder, 18, item))
                    }

                    else -> {
                        // 默认情况，可能是空白占位项
                        binding.actionText.text = ""
                        // Resource 0 leaves the icon empty, and the null listener stops a recycled
                        // row from still reacting as its previous item.
                        binding.actionIcon.setImageResource(0)
                        binding.root.setOnClickListener(null)
                    }
                }
            }

            is HeaderViewHolder -> {
                // This cast holds because only UserActionHeaderBean items get type 0, and only
                // type 0 creates a HeaderViewHolder.
                val item = items[position] as UserActionHeaderBean
                holder.binding.title.text = item.name
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // This check must stay in step with getItemViewType, because every value other than 0
        // falls through to the action layout.
        if (viewType == 0) {
            val itemBinding = AbstractTitleBinding.inflate(inflater, parent, false)
            return HeaderViewHolder(itemBinding)
        } else {
            val itemBinding = AbstractActionBinding.inflate(inflater, parent, false)
            return ActionViewHolder(itemBinding)
        }
    }
}
