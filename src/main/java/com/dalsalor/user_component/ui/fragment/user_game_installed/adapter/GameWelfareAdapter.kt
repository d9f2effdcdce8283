/*
 * Shows a game's welfare entries as rows with a title, a one-line description and two tips whose
 * visibility follows the bean's flags. Rows are matched by welfareId. Clicks on each row's action
 * button go to a MultiClickListener built from the holder, the constant 13 and the bean.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.user_component.R
import welfarebinding.ItemBinding

class GameWelfareAdapter :
    ListAdapter<UserInstalledGameBean.GameWelfareVo, GameWelfareViewHolder>(
        DiffItemCallback<UserInstalledGameBean.GameWelfareVo>({ old, new -> old.welfareId == new.welfareId })
    ) {
    override fun onBindViewHolder(holder: GameWelfareViewHolder, position: Int) {
        getItem(position)?.also { bean ->
            holder.binding.apply {
                tvWelfareTitle.text = bean.activityName
                // Line breaks become two spaces so the description reads as one line.
                tvWelfareDescribe.text = bean.welfareContent.replace("\n", "  ")
                // Each tip shows only for a value of exactly 1, and any other value hides it.
                tvAppliedTips.isVisible = bean.join == 1
                tvWelfareTips.isVisible = bean.autoSend == 1

                tvAction.setOnClickListener(MultiClickListener(holder, 13, bean))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameWelfareViewHolder {
        return GameWelfareViewHolder(
            ItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
