/*
 * Lists game accounts in one row layout, showing the account name, the role and server, a
 * recently-logged-in badge and a selected or unselected icon. Tapping a row calls onItemClick with
 * that row's GameFanAccountResult, and the same callback is also passed to each view holder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.GameFanAccountResult
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.GameFanAccountViewHolder

class GameFanAccountAdapter(data: List<GameFanAccountResult>,
                            private val onItemClick: (GameFanAccountResult) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val accounts = data

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as GameFanAccountViewHolder
        val result = accounts[position]
        holder.accountNameTv.text = result.fanAccount
        // Both the badge visibility and the icon are set on every bind, so a recycled row never
        // keeps the previous account's badge or selection.
        holder.recentlyLoginTv.visibility = if (result.isRecentlyLogin) View.VISIBLE else View.GONE
        // For example, roleName "Hero" and serverName "S1" are shown as "Hero - S1".
        holder.roleNameTv.text = "${result.roleName} - ${result.serverName}"
        holder.selectIv.setImageResource( if (result.isSelect)
            R.drawable.ic_account_selected else R.drawable.ic_account_unselect )

        holder.itemLayout.setOnClickListener { onItemClick(result) }
    }

    /**
     * viewType is ignored because there is only one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_game_fan_account, parent, false)
        return GameFanAccountViewHolder(itemView,onItemClick)
    }
}
