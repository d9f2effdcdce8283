/*
 * Caches the type-name and probability texts of one prize probability row and keeps a callback
 * taking the probability entry.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.ProbabilityVo

class PrizeProbabilityViewHolder(
    val rootView: View,
    val callback: (ProbabilityVo) -> Unit,
) : RecyclerView.ViewHolder(rootView) {
    /**
     * Looked up only on first read; the cast throws if the id is absent.
     */
    val typeNameTv by lazy { rootView.findViewById<View>(R.id.type_name_tv) as TextView }
    val probabilityTv by lazy { rootView.findViewById<View>(R.id.probability_tv) as TextView }
}
