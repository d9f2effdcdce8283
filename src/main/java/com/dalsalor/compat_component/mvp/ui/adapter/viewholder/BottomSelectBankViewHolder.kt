/*
 * Caches the views of one bank row (a layout, a logo and a name) and keeps a handler that takes
 * the chosen bank result.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.BankTypeResult

class BottomSelectBankViewHolder(
    view: View,
    val onItemClick: (BankTypeResult) -> Unit,
): RecyclerView.ViewHolder(view) {

    /**
     * The !! throws on first read if the inflated layout lacks this id.
     */
    val itemLayout by lazy { view.findViewById<LinearLayout>(R.id.item_layout)!! }
    val ivBankLogo by lazy { view.findViewById<ImageView>(R.id.iv_bank_logo)!! }
    val tvBankName by lazy { view.findViewById<TextView>(R.id.tv_bank_name)!! }

}
