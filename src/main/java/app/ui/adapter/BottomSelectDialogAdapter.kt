/*
 * Lists BottomSelectItem entries as single text rows, and every BottomSelectDialogViewHolder it
 * creates gets onItemClick. Each bind writes the item's display text and attaches a
 * ClickDispatcher made from the holder, the code 2 and the item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.BottomSelectItem
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.BottomSelectDialogViewHolder

class BottomSelectDialogAdapter(val items: List<BottomSelectItem>, val onItemClick: (BottomSelectItem, Int) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BottomSelectDialogViewHolder).apply {
            val bean: BottomSelectItem = items[position]
            // tvDisplay is nullable on the holder, and the !! throws a NullPointerException if it
            // is null.
            tvDisplay!!.text = bean.display

            // The dispatcher is set on each bind, so a recycled row dispatches the item it
            // currently shows.
            tvDisplay!!.setOnClickListener(ClickDispatcher(this, 2, bean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BottomSelectDialogViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_select_dialog, parent, false), onItemClick)
}
