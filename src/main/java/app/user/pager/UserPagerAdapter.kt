/*
 * Supplies the pages of a ViewPager2 hosted by MyFragment: position 0 is UserGameFragment, and
 * position 1 is UserInfoFragment.
 */
package app.user.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.user_component.ui.fragment.my.MyFragment
import com.dalsalor.user_component.ui.fragment.user_game.UserGameFragment
import com.dalsalor.user_component.ui.fragment.user_info.UserInfoFragment

class UserPagerAdapter(fragment: MyFragment) : FragmentStateAdapter(fragment) {

    /**
     * The page count is this list's size, so adding a title adds a page that createFragment fills
     * with UserInfoFragment.
     */
    val tabTitles = listOf("我的游戏", "我的信息")

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UserGameFragment()
            1 -> UserInfoFragment()
            else -> UserInfoFragment()
        }
    }

    override fun getItemCount(): Int {
        return tabTitles.size
    }

}
