/*
 * Binds each bound pay account to a row with its avatar, nickname and bind time. Tapping unbind
 * passes that row's account to the callback given to the constructor. Rows are matched by account
 * id when the list changes.
 */
package com.dalsalor.user_component.ui.activities.pay_account_manage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PayAccountItemBinding
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.extension.onSingleClick
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.PayAccountBoundBean
import com.dalsalor.user_component.R

/**
 * 已绑定支付账号列表；点击“解绑”把该账号交给 [onUnbind]
 */
class PayAccountBoundAdapter(private val onUnbind: (PayAccountBoundBean) -> Unit) :
    BasePagingAdapter<PayAccountBoundBean, PayAccountBoundAdapter.ViewHolder>(DiffItemCallback { oldItem, newItem ->
        oldItem.id == newItem.id
    }) {

    class ViewHolder(val bind: PayAccountItemBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_pay_account_bound, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * A null item returns early, so the row keeps whatever it showed before.
         */
        val bean = getItem(position) ?: return
        /**
         * The corner radius is 20dp converted to pixels for the current screen.
         */
        holder.bind.ivAvatar.loadImage(bean.headUrl, radius = 20.intDpToPx)
        holder.bind.tvNickname.text = bean.nickname
        /**
         * bindTime is shown as received, after the fixed label.
         */
        holder.bind.tvBindTime.text = "绑定时间：${bean.bindTime}"
        /**
         * The lambda captures the bean bound at this call, so the callback gets the account the
         * row shows after this bind.
         */
        holder.bind.tvUnbind.onSingleClick {
            onUnbind(bean)
        }
    }
}
