/*
 * Supplies the four pages of a ViewPager2 hosted by ClassifyFragment, one page per entry of tabs.
 * ViewPager2 reads the page count from getItemCount and calls createFragment for each position,
 * which looks up that tab's ClassifyTab and builds a new fragment for it.
 */
package app.classify

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.data_component.enums.ClassifyTab
import com.dalsalor.home_component.ui.fragment.classify.ClassifyFragment
import com.dalsalor.home_component.ui.fragment.classify_reserve.ClassifyReserveFragment
import com.dalsalor.home_component.ui.fragment.classify_tags.ClassifyTagsFragment
import com.dalsalor.home_component.ui.fragment.classify_test_open.ClassifyTestOpenFragment

//分类页面适配器
class ClassifyPagerAdapter(fragment: ClassifyFragment) : FragmentStateAdapter(fragment) {
    /**
     * The order of this list sets each page's position, and the string in each pair is that tab's
     * title text.
     */
    val tabs = listOf(
        Pair(ClassifyTab.CLASSIFY, "分类"),
        Pair(ClassifyTab.OPEN_TEST, "开测"),
        Pair(ClassifyTab.OPEN_SERVER, "开服"),
        Pair(ClassifyTab.RESERVE, "预约")
    )

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // A position outside 0 to 3 makes the list lookup throw. Open test and open server use the
        // same fragment class and differ only in the "key_is_test" argument, which is true at
        // index 1 and false at index 2.
        return when (tabs[position].first) {
            ClassifyTab.CLASSIFY -> ClassifyTagsFragment()
            ClassifyTab.OPEN_TEST -> {
                val DEFAULT_TAB = ClassifyTestOpenFragment.DEFAULT_TAB
                val test = Bundle()
                test.putBoolean("key_is_test",true)
                ClassifyTestOpenFragment().apply { arguments = test }
            }
            ClassifyTab.OPEN_SERVER -> {
                val DEFAULT_TAB = ClassifyTestOpenFragment.DEFAULT_TAB
                val server = Bundle()
                server.putBoolean("key_is_test",false)
                ClassifyTestOpenFragment().apply { arguments = server }
            }
            ClassifyTab.RESERVE -> ClassifyReserveFragment()
        }
    }
}
