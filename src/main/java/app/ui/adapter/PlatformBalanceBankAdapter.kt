/*
 * Lists bank entries by name, and every PlatformBalanceBankViewHolder it creates gets
 * onBankSelected. Each bind sets the name and attaches a MultiClickListener built from the holder,
 * the code 1 and that row's bank. The name text itself is the tap target.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.PlatformBalanceBankViewHolder

class PlatformBalanceBankAdapter(val banks: List<PlatformBalanceBankResult>, val onBankSelected: (PlatformBalanceBankResult) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int = banks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlatformBalanceBankViewHolder).apply {
            val bean: PlatformBalanceBankResult = banks[position]
            tvBankName.text = bean.name
            // The listener is replaced on every bind, so a recycled holder reports the bank it
            // currently shows.
            tvBankName.setOnClickListener(MultiClickListener(this, 1, bean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PlatformBalanceBankViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_platform_balance_bank, parent, false), onBankSelected)

}
