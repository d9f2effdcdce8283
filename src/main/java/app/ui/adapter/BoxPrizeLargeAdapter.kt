/*
 * Binds a list of PrizesVo into rows that all use one large-prize layout, showing each prize's
 * icon, probability text, type name and name.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.PrizesVo
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.BoxPrizeLargeViewHolder
import com.bumptech.glide.Glide

class BoxPrizeLargeAdapter(data: ArrayList<PrizesVo>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val prizes = data

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds BoxPrizeLargeViewHolder.
        val prize = viewHolder as BoxPrizeLargeViewHolder
        val data = prizes[position]
        // Glide loads the icon asynchronously into prizeIv, and a new load into the same ImageView
        // replaces any earlier request, so a recycled row doesn't end up with the previous prize's
        // image.
        Glide.with(prize.itemView).load(data.icon).into(prize.prizeIv)
        prize.probabilityTv.text = data.showProbability
        prize.prizeTypeTv.text = data.typeName
        prize.prizeNameTv.text = data.name
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_box_prize_large, viewGroup, false)
        return BoxPrizeLargeViewHolder(view)
    }
}
