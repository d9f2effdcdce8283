/*
 * Shows prize probabilities as selectable rows, each with a type name and a probability text whose
 * selected state and colour follow ProbabilityVo.selected. onItemClick is handed to each view
 * holder, while each row's click listener is built from the holder, the number 4 and the bound
 * item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.ProbabilityVo
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.PrizeProbabilityViewHolder

class ProbabilityAdapter(data: ArrayList<ProbabilityVo>,
                         private val onItemClick: (ProbabilityVo) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val probabilities = data

    override fun getItemCount(): Int {
        return probabilities.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PrizeProbabilityViewHolder
        val probability = probabilities[position]
        holder.typeNameTv.text = probability.typeName
        // Selection is applied to both TextViews so they always switch state together.
        holder.typeNameTv.isSelected = probability.selected
        holder.probabilityTv.text = probability.showProbability
        holder.probabilityTv.isSelected = probability.selected
        // The text colour is set in both branches, so a recycled row that was selected doesn't
        // keep white text after it is rebound to an unselected item.
        if (probability.selected){
            holder.probabilityTv.setTextColor(ContextCompat.getColor(holder.rootView.context,R.color.white))
        } else {
            holder.probabilityTv.setTextColor(ContextCompat.getColor(holder.rootView.context,R.color.color_7b8699))
        }
        holder.itemView.setOnClickListener(ActivityClickListener(holder, 4, probability))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_prize_probability, viewGroup, false)
        return PrizeProbabilityViewHolder(view,onItemClick)
    }
}
