/*
 * Paging adapter for a game's sale entries: DiffItemCallback treats two beans as the same row when
 * their id matches, and each bound row opens the "/game_compat/buy_account" route through ARouter
 * with that id.
 */
package com.dalsalor.game_component.ui.fragment.game_transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SaleItemBaseBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.GameTransactionBean
import com.dalsalor.game_component.R

/**
 * 角色交易页的在售角色：标题、区服、累计充值与售价，点击进入该角色的购买页
 */
class GameTransactionAdapter : BasePagingAdapter<GameTransactionBean, GameTransactionAdapter.SaleHolder>(
    DiffItemCallback { old, new -> old.id == new.id }
) {

    class SaleHolder(val binding: SaleItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleHolder =
        SaleHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_game_details_transaction, parent, false))

    override fun onBindViewHolder(holder: SaleHolder, position: Int) {
        /**
         * getItem gives null for a row that is not loaded yet; such a holder is left unbound.
         */
        val item = getItem(position) ?: return
        with(holder.binding) {
            ivIcon.loadPlaceholderImage(item.gameicon)
            tvSaletradetitle.text = item.saletradetitle
            tvServer.text = "区服：${item.accountzone}"
            // Only a positive amount is shown: 128 gives "累计充值128元", while 0 leaves the field
            // blank.
            tvAccountamount.text = if (item.accountamount > 0) "累计充值${item.accountamount}元" else ""
            tvSalemoney.text = "¥${item.salemoney}"
            // Set again on every bind so the listener captures the item now shown by this recycled
            // holder.
            root.setOnClickListener {
                ARouter.getInstance().build("/game_compat/buy_account").withInt("id", item.id).navigation(it.context)
            }
        }
    }
}
