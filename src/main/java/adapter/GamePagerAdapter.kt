package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.user_component.ui.fragment.user_game.UserGameFragment
import com.dalsalor.user_component.ui.fragment.user_game_downloading.UserGameDownloadingFragment
import com.dalsalor.user_component.ui.fragment.user_game_followed.UserGameFollowedFragment
import com.dalsalor.user_component.ui.fragment.user_game_installed.UserGameInstalledFragment
import com.dalsalor.user_component.ui.fragment.user_game_reserved.UserGameReservedFragment

/**
 * 我的游戏的四个子页：已安装、下载中、关注、预约（页码与 UserGameFragment 切换子页的 4011/4012/4013 对应 1/2/3，
 * 详情页标题栏下载按钮的 4011 落在下载中）
 */
class GamePagerAdapter(fragment: UserGameFragment) : FragmentStateAdapter(fragment) {

    /**
     * The page count comes from this list, so it must match the cases in createFragment.
     */
    val tabTitles = listOf("已安装", "下载中", "关注", "预约")

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UserGameInstalledFragment()
            1 -> UserGameDownloadingFragment()
            2 -> UserGameFollowedFragment()
            else -> UserGameReservedFragment()
        }
    }

    override fun getItemCount(): Int = tabTitles.size
}
