/*
 * Shows the followed-games paged list in a RecyclerView with three kinds of row. The view model's
 * marker items become header and footer rows, using holders from the reserved-games screen. Every
 * other item becomes a game row with icon, name, first tag, server-open time, activity labels and
 * an optional discount. Items are matched by classifygameId, so the two markers each keep a fixed
 * identity. getItemViewType picks the row kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills only game rows.
 */
package com.dalsalor.user_component.ui.fragment.user_game_followed.adapter

import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.isValidRate
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.extension.setLabelData
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.GameFollowBean
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter.ReservedFooterHolder
import com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter.ReservedHeaderHolder
import app.ui.binding.BaseGameItemBinding as ItemGameInfoLayoutBinding
import userbinding.ItemRvUserGameFooterLayoutBinding
import userbinding.ItemRvUserGameHeaderLayoutBinding

/**
 * @Describe 用户关注游戏的Adapter
 */
class UserGameFollowedAdapter : BasePagingAdapter<GameFollowBean, RecyclerView.ViewHolder>(DiffItemCallback { oldItem, newItem ->
    oldItem.classifygameId == newItem.classifygameId
}) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types 0 and 2 must match the values returned by getItemViewType. Any other type,
        // including 1, gets a game row.
        return when(viewType) {
            0 -> ReservedHeaderHolder(
                ItemRvUserGameHeaderLayoutBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            2 -> ReservedFooterHolder(
                ItemRvUserGameFooterLayoutBinding.inflate(inflater, parent, false)
            )

            else -> UserGameFollowedViewHolder(ItemGameInfoLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders receive no data here, so their content comes only from their
        // layouts.
        when(holder) {
            is UserGameFollowedViewHolder -> {
                // A null item, such as an unloaded placeholder, returns without touching the row,
                // so it keeps whatever it showed before.
                val bean = getItem(position) ?: return
                holder.bind.also {
                    // Background and padding are reset on every bind because the same holder is
                    // reused for different rows.
                    it.root.setBackgroundColor(getColor(R.color.white))
                    it.root.setPadding(16.intDpToPx, 0, 16.intDpToPx, 0)  //设置边距
                    //折扣区域显示
                    holder.myDisCount.gameDis.setNumberText(bean.discount * 10F)
                    // The number shown is the rate times ten, so 0.8 shows as 8. Both the number
                    // and the right-hand area stay hidden unless isValidRate passes.
                    holder.myDisCount.gameDis.isVisible = bean.discount.isValidRate()
                    /**设置右边折扣信息*/
                    it.flRightExtend.isVisible = bean.discount.isValidRate()

                    /**加载游戏icon*/
                    it.ivGameLogo.loadPlaceholderImage(bean.gameicon)
                    /**显示游戏名称*/
                    it.tvGameName.also { v ->
                        v.setGameName(bean.realGamename, bean.suffixGamename)
                    }
                    /**显示游戏标签*/
                    it.tvGameCentreFirst.text = bean.tagList.getOrNull(0)
                    // With an empty tag list, getOrNull gives null text and the view is hidden
                    // instead of failing on index 0.
                    it.tvGameCentreFirst.isVisible = bean.tagList.isNotEmpty()
                    /**显示游戏的开服时间*/
                    it.tvGameCentreSecond.text = bean.openServerTimeStr

                    /**设置游戏活动标签类型*/
                    it.lvGameTabs.setLabelData(bean.activityTagList) { data ->
                        data.activityTagName
                    }
                    /**跳转游戏详情页面*/
                    it.root.setOnClickListener(ActivityClickListener(holder, 13, bean))
                }
            }
        }
    }

    // A null item maps to type 1, so it gets a game row whose binding returns early.
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)?.classifygameId) {
            -101 -> 0
            -102 -> 2
            else -> 1
        }
    }
}
