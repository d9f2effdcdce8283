/*
 * Caches the views of one game account row (a root layout, a select image, a recent-login text,
 * and role and account names) and holds a callback that takes the account result.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.GameFanAccountResult

class GameFanAccountViewHolder(
    private val rootView: View,
    val callback: (GameFanAccountResult) -> Unit,
) : RecyclerView.ViewHolder(rootView) {
    /**
     * Each cast throws on first read if the id is missing or the view has another type.
     */
    val itemLayout by lazy { rootView.findViewById<View>(R.id.item_layout) as ConstraintLayout }
    val selectIv by lazy { rootView.findViewById<View>(R.id.select_iv) as ImageView }
    val recentlyLoginTv by lazy { rootView.findViewById<View>(R.id.recently_login_tv) as TextView }
    val roleNameTv by lazy { rootView.findViewById<View>(R.id.role_name_tv) as TextView }
    val accountNameTv by lazy { rootView.findViewById<View>(R.id.account_name_tv) as TextView }
}
