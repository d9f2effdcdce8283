/*
 * Feeds a fragment pager with one balance list page per tab title; each page is created by
 * PlatformBalanceListFragment.newInstance with its position, so positions 0, 1 and 2 map to the
 * three titles in order.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalsalor.compat_component.mvp.ui.fragment.PlatformBalanceListFragment

class BalancePagerAdapter(manager: FragmentManager): FragmentPagerAdapter(manager) {

    private val tabTitles = arrayListOf("全部","收入","支出")

    override fun getItem(position: Int): Fragment {
        return PlatformBalanceListFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }
}
