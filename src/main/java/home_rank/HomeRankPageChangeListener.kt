/*
 * Turns ViewPager2 scroll callbacks into a blended page color that is pushed to the fragment's
 * view model. onPageSelected records the selected page, and onPageScrollStateChanged copies it
 * into lastScrollState, which onPageScrolled treats as the source page. onPageScrolled then
 * interpolates between the source page's color and the color of the page being scrolled toward.
 */
package home_rank

import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.home_component.ui.fragment.home_rank.HomeRankFragment

abstract class HomeRankPageChangeListener : ViewPager2.OnPageChangeCallback() {

    private var lastScrollState = 0
    private var currentPage = 0

    abstract val fragment: HomeRankFragment

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // An offset of exactly 0 or 1 means the pager is resting on a page, so that position
        // becomes the new source page.
        if (positionOffset == 0f || positionOffset == 1f) {
            lastScrollState = position
        }
        val lastItem = lastScrollState
        var currentItem = position

        // 重新滑动时，修复页面位置
        if (currentItem == lastItem) currentItem += 1

        // 获取原瑟和目的瑟
        val fromColor = fragment.getPageColor(lastItem)
        val toColor = fragment.getPageColor(currentItem)

        // When scrolling forward, the color moves from fromColor toward toColor as the offset
        // grows. For example, at offset 0.25 the result is fromColor + (toColor - fromColor) *
        // 0.25.
        val pageChangeColor = if (currentItem > lastScrollState) {
            (toColor - fromColor) * positionOffset + fromColor
        } else {
            (fromColor - toColor) * positionOffset + toColor
        }
        fragment.viewModel.updatePageColor(pageChangeColor)
    }

    override fun onPageScrollStateChanged(state: Int) {
        lastScrollState = currentPage
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
    }

}
