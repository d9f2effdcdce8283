/*
 * Shows a mixed list of welfare section titles and welfare entries, held as Any, and chooses each
 * row's type from the item's class. getItemViewType maps WelfareListTypeResult to ITEM_TITLE and
 * GameWelfareResult.DataListBean to ITEM_CONTENT. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills a row only when the holder class and the item class agree. The
 * constructor's type is passed on to every content holder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareListContentViewHolder
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareListTitleViewHolder

class WelfareAdapter(private val type: Int, dataList: ArrayList<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = dataList

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return when(data){
            is WelfareListTypeResult -> {
                ITEM_TITLE
            }
            is GameWelfareResult.DataListBean -> {
                ITEM_CONTENT
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (viewHolder is WelfareListTitleViewHolder && data is WelfareListTypeResult){
            viewHolder.titleTv.text = data.activityName
        } else if (viewHolder is WelfareListContentViewHolder && data is GameWelfareResult.DataListBean){
            viewHolder.titleTv.text = data.activityName
            // Line breaks are turned into spaces so that multi-line content reads as a single
            // line.
            viewHolder.contentTv.text = data.welfareContent.replace("\n"," ")
            viewHolder.fastTv.visibility = if (data.autoSend == 1) View.VISIBLE else View.GONE
            viewHolder.joinedTv.visibility = if (data.join == 1) View.VISIBLE else View.GONE
            // canJoin drives both the button's state and its label: 0 disables the button and
            // shows the auto-issue text, 2 shows the contact-support text, and any other value
            // shows the apply text.
            viewHolder.joinTv.isEnabled = !(data.canJoin==0)
            viewHolder.joinTv.text = when(data.canJoin){
                0 -> "自动发放"
                2 -> "联系客服"
                else -> "申请"
            }

            viewHolder.rootView.setOnClickListener(ClickDispatcher(viewHolder, 3, data))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (type == ITEM_CONTENT){
            val view = inflater.inflate(R.layout.item_welfare_list_content, parent, false)
            WelfareListContentViewHolder(this.type,view)
        } else{
            val view = inflater.inflate(R.layout.item_welfare_list_title, parent, false)
            WelfareListTitleViewHolder(view)
        }
    }

    companion object {
        const val ITEM_TITLE = 0x01     // 标题
        const val ITEM_CONTENT = 0x02   // 内容
    }

}
