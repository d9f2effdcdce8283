/*
 * Shows welfare records as rows with the fan account and a server and role line. Every
 * WelfareRecordViewHolder it creates gets the popup's RecordCallback. Each bind also stores the
 * shown record on the holder's record field.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.popup.RecordListPopup
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.WelfareRecordBean
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareRecordViewHolder

class WelfareRecordAdapter(records: ArrayList<WelfareRecordBean>, listener: RecordListPopup.RecordCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val records: List<WelfareRecordBean> = records
    /**
     * The popup's callback, handed on to every holder.
     */
    val listener: RecordListPopup.RecordCallback = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            WelfareRecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false), listener)


    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WelfareRecordViewHolder).apply {
            val recordBean: WelfareRecordBean = records[position]
            // record is set on every bind, so a recycled holder holds its new row's record instead
            // of the old one.
            record = recordBean
            accountTv.text = recordBean.fanAccount
            // Joins server and role name with a spaced bar, for example "S1 | Hero".
            val info: String = recordBean.server + " | " + recordBean.roleName
            infoTv.text = info
        }
    }
}
