/*
 * Shows welfare categories as tabs whose selected state follows each
 * WelfareListTypeResult.selected. onItemClick goes to every view holder, and each tab's click
 * listener is a ClickHandler built from the holder, the number 3 and the bound item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.click.ClickHandler
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareListTypeViewHolder

class WelfareTypeAdapter(dataList: ArrayList<WelfareListTypeResult>,
                         private val onItemClick: (WelfareListTypeResult) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val types = dataList

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds WelfareListTypeViewHolder.
        val holder = viewHolder as WelfareListTypeViewHolder
        val result = types[position]
        holder.nameTv.text = result.activityName
        // Selection is set on every bind, so a recycled tab never shows another category's
        // highlight.
        holder.nameTv.isSelected = result.selected

        holder.nameTv.setOnClickListener(ClickHandler(holder, 3, result))
    }

    /**
     * Here viewType is ignored because there is only one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_welfare_type, parent, false)
        return WelfareListTypeViewHolder(itemView,onItemClick)
    }

}
