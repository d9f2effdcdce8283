/*
 * Feeds an endlessly repeating strip of prize tiles, each with a Glide-loaded icon and a name.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.PrizesVo
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.BoxPrizeViewHolder
import com.bumptech.glide.Glide

class BoxPrizeAdapter(prizes: ArrayList<PrizesVo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ArrayList passed in is kept as it is under a read-only List type, so changes made to it
     * elsewhere show here.
     */
    val prizes: List<PrizesVo> = prizes

    /**
     * Integer.MAX_VALUE rows let the strip scroll without end, and the modulo in onBindViewHolder
     * cycles the real prizes.
     */
    override fun getItemCount(): Int = Integer.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BoxPrizeViewHolder).apply {
            // With no prizes the row is left unbound, which also keeps the modulo below from
            // dividing by zero.
            if (prizes.isEmpty()) return
            // The modulo wraps the position: with 3 prizes, position 7 shows prizes[1].
            val bean = prizes[position % prizes.size]
            Glide.with(rootView).load(bean.icon).into(prizeIv)
            prizeNameTv.text = bean.name

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BoxPrizeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_box_prize, parent, false))


}
