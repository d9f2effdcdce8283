/*
 * Builds each tab's custom view for a TabLayoutMediator from the rank type list. Every tab starts
 * with translucent text and unselected colors taken from RankTabColors. The first and last tabs
 * get a right-trapezoid background, with the last one rotated, and all tabs in between get a
 * parallelogram.
 */
package home_rank

import android.view.LayoutInflater
import com.dalsalor.common_component.widgets.QuadrilateralLayout
import com.dalsalor.data_component.data.HomeRankTypeBean
import com.dalsalor.home_component.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import compat.ContextCompatHelper
import tabbinding.LayoutHomeRankVpTabBinding

class RankTabConfigurator(private val owner: RankTabColors, private val list: List<HomeRankTypeBean>) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val context = owner.context
        // No parent is passed, so the layout root's own layout params are not applied at
        // inflation.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_home_rank_vp_tab, null)
        val bin = LayoutHomeRankVpTabBinding.bind(view)

        val tabBg = bin.tabBackground
        tabBg.setAngle(80)
        // position indexes list directly, so the pager must not report more pages than list holds.
        val bean = list[position]
        bin.tabText.run {
            text = bean.typeName
            setTextColor(ContextCompatHelper.getColor(context, R.color.color_home_rank_tab_translucent))
        }
        val translucentColors = owner.translucentColors
        val selectedColors = owner.selectedColors

        // Branches are tested in order, so with a one-item list position 0 takes the first branch
        // and that lone tab is never rotated.
        when (position) {
            // 榜单第一项
            0 -> {
                tabBg.setShapeType(QuadrilateralLayout.ShapeType.RIGHT_TRAPEZOID)
                tabBg.setIsRotate(false)
                tabBg.setSelectedColors(selectedColors)
                tabBg.setUnSelectedColors(translucentColors)
                tabBg.requestLayout()
            }

            // 榜单最后一项
            list.size - 1 -> {
                tabBg.setShapeType(QuadrilateralLayout.ShapeType.RIGHT_TRAPEZOID)
                tabBg.setIsRotate(true)
                tabBg.setSelectedColors(selectedColors)
                tabBg.setUnSelectedColors(translucentColors)
                tabBg.requestLayout()
            }

            // 榜单中间项
            else -> {
                // Middle tabs never call setIsRotate and keep whatever rotation the widget already
                // has.
                tabBg.setShapeType(QuadrilateralLayout.ShapeType.PARALLELOGRAM)
                tabBg.setSelectedColors(selectedColors)
                tabBg.setUnSelectedColors(translucentColors)
                tabBg.requestLayout()
            }
        }

        // Attaching the view here is what lets RankTabColors find and restyle it later.
        tab.customView = view
    }

}
