/*
 * Caches the bank-name text of one platform balance bank row and holds a handler that takes the
 * bank result.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult

class PlatformBalanceBankViewHolder(
    view: View,
    val onItemClick: (PlatformBalanceBankResult) -> Unit,
): RecyclerView.ViewHolder(view) {
    val tvBankName by lazy { view.findViewById<TextView>(R.id.tv_bank_name)!! }
}
