/*
 * Shows a list of banks, each row with a Glide-loaded logo and the bank name. Every
 * BottomSelectBankViewHolder it creates gets onBankSelected. Each bind attaches an
 * ActivityClickListener built from the holder, the code 3 and that row's bank.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.BankTypeResult
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.BottomSelectBankViewHolder
import com.bumptech.glide.Glide

class BottomSelectBankAdapter(val banks: List<BankTypeResult>, val onBankSelected: (BankTypeResult) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = banks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BottomSelectBankViewHolder).apply {
            // The position indexes banks directly, so it must stay below banks.size, which is the
            // count getItemCount reports.
            val bean: BankTypeResult = banks[position]
            Glide.with(itemView.context)
                .load(bean.icon)
                .into(ivBankLogo)

            tvBankName.text = bean.bankName

            // The listener is replaced on every bind, so a recycled row reports the bank it now
            // shows, not the one it showed before.
            itemLayout.setOnClickListener(ActivityClickListener(this, 3, bean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BottomSelectBankViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_select_bank, parent, false), onBankSelected)
}
