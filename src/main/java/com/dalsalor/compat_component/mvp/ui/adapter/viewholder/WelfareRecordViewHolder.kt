package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.popup.RecordListPopup
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.WelfareRecordBean

class WelfareRecordViewHolder(
    view: View,
    val recordListener: RecordListPopup.RecordCallback
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * These views are found eagerly, at construction.
     */
    val accountTv: TextView = view.findViewById<TextView>(R.id.tv_account)!!

    val infoTv: TextView = view.findViewById<TextView>(R.id.tv_info)!!

    var record: WelfareRecordBean? = null

    /**
     * Both listeners read record at click time, so rebinding only needs to set record; while it is
     * null, neither callback is called.
     */
    init {
        view.findViewById<ImageView>(R.id.iv_delete)!!.setOnClickListener {
            record?.let { recordListener.onDelete(it) }
        }
        view.setOnClickListener {
            record?.let { recordListener.onPick(it) }
        }
    }

}
