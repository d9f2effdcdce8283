package com.dalsalor.gift_component.ui.dialog.select_account.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.data_component.data.GameGiftAccountBean

/**
 * One fan account row of the gift account selector; a tap hands the row's account to
 * [onAccountClick].
 */
class SelectAccountViewHolder(
    itemView: View,
    val onAccountClick: (GameGiftAccountBean) -> Unit
) : RecyclerView.ViewHolder(itemView)
