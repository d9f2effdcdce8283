package com.dalsalor.user_component.ui.activities.pay_account_manage

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.data_component.enums.PayAccountType

/**
 * 支付账号管理 ViewPager 适配器：每种支付账号类型一页
 */
class PayAccountPagerAdapter(activity: PayAccountManageActivity) : FragmentStateAdapter(activity) {

    /**
     * Page and tab order follow the enum's declaration order: 微信, then 支付宝.
     */
    val typeList: List<PayAccountType> = PayAccountType.values().toList()

    override fun getItemCount(): Int = typeList.size

    override fun createFragment(position: Int): Fragment = PayAccountListFragment.newInstance(typeList[position])
}
