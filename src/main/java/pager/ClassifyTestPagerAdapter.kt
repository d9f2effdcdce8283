/*
 * Supplies three pages, one per day. Each page is a game list fragment built for its day and for
 * the test or server mode chosen by isTest.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.data_component.enums.TestOpenTypeTimeType
import com.dalsalor.home_component.ui.fragment.classify_test_open.ClassifyTestOpenListFragment

/**
 * The open-test or open-server page's days: yesterday, today and tomorrow, each its game list.
 */
class ClassifyTestPagerAdapter(fragment: Fragment, val isTest: Boolean) : FragmentStateAdapter(fragment) {

    /**
     * Page order follows this list: position 0 is yesterday, 1 is today and 2 is tomorrow.
     */
    val tags = listOf(
        TestOpenTypeTimeType.YESTERDAY,
        TestOpenTypeTimeType.TODAY,
        TestOpenTypeTimeType.TOMORROW
    )

    override fun getItemCount(): Int = tags.size

    override fun createFragment(position: Int): Fragment =
        ClassifyTestOpenListFragment.newInstance(isTest, tags[position])
}
