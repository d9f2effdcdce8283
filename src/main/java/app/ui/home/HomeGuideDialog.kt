/*
 * Runs a full-screen guide over the home fragment, one step at a time. Each step cuts a highlight
 * into guideBackground and places a tip card with an arrow next to it. initView binds the first
 * step, which requires steps to be non-empty. Tapping tvAction calls showStep. From ActionBar it
 * moves to Rank if Rank is listed; otherwise it ends, and Rank itself ends the guide. The Rank
 * step watches the tab's layout through LayoutChangeListener so the highlight follows the tab, and
 * it unregisters before dismissing. A step whose anchor cannot be found is skipped through
 * showStep.
 */
package app.ui.home

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.common_component.extension.statusBarHeight
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.data_component.enums.GuideStep
import com.dalsalor.data_component.enums.HomeTemplate
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.home.HomeFragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import homeguide.HomeGuideBinding
import kotlin.math.min

class HomeGuideDialog(
    val fragment: HomeFragment,
    val templates: List<HomeTemplateBean>,
    val anchorRect: Rect?,
    steps: ArrayList<GuideStep.Home>,
) : BaseBindingDialog<HomeGuideBinding>(fragment.requireActivity()) {

    /**
     * The tab registered with layoutListener, kept so showStep can unregister it later.
     */
    var tabView: View? = null
    val steps: List<GuideStep.Home> = steps
    /**
     * One shared instance, so the remove in showStep matches the add in bindStep.
     */
    val layoutListener = LayoutChangeListener(this)

    override fun getLayoutId() = R.layout.dialog_buff_3_home_guide

    override fun getWindowLayoutParams(): WindowManager.LayoutParams? {
        return super.getWindowLayoutParams()?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // No system dim behind the window; the dialog's own layout covers the whole screen.
            dimAmount = 0.0f
        }
    }

    override fun initView() {
        ImmersionBar.with(fragment.requireActivity(), this).init()
        // The guide cannot be closed by back or by an outside touch, only through the step flow.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bindStep(steps.first())
    }

    /**
     * Steps other than ActionBar and Rank do nothing here. Dismissal is posted, so it runs after
     * the current click or bind call returns.
     */
    fun showStep(step: GuideStep.Home) {
        if (step == GuideStep.Home.ActionBar) {
            for (item in steps) {
                if (item == GuideStep.Home.Rank) {
                    bindStep(item)
                    return
                }
            }
            // Without Rank in steps, the posted call takes the Rank branch below, which
            // unregisters and dismisses.
            dataBinding.root.post { showStep(GuideStep.Home.Rank) }
        } else if (step == GuideStep.Home.Rank) {
            tabView?.removeOnLayoutChangeListener(layoutListener)

            dataBinding.root.post { dismiss() }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindStep(step: GuideStep.Home) {
        when (step) {

            GuideStep.Home.ActionBar -> {
                val rect = anchorRect
                // With no anchor, the step is skipped as if its action had been tapped.
                if (rect == null) {
                    showStep(step)
                    return
                }
                // Only rect.top is used: the card spans the screen width minus 12dp on each side
                // and is 88dp tall.
                val cardRect = Rect(
                    12.intDpToPx,
                    rect.top,
                    screenWidth - 12.intDpToPx,
                    rect.top + 88.intDpToPx
                )
                positionCard(cardRect, step)

                val radius = 16.intDpToPx
                dataBinding.guideBackground.apply {
                    highlightRect = cardRect
                    cornerRadius = radius
                }
                dataBinding.guideBackground.invalidate()

                val tip = if (BuffFlavorChecks.isBt()) "超多活动，一站直达更舒心~" else step.tips
                dataBinding.tvTips.text = tip
                // For example, steps [ActionBar, Rank] show 1/2 here. A step missing from steps
                // would give 0/n.
                dataBinding.tvProgress.text = "${steps.indexOf(step) + 1}/${steps.size}"

                // A single-step guide shows the fixed completion label instead of the step's
                // action text.
                dataBinding.tvAction.text = if (steps.size == 1) "完成" else step.action
                dataBinding.tvAction.setOnClickListener {
                    showStep(step)
                }
            }

            GuideStep.Home.Rank -> {
                // The tab is located at the index of the first RANK template, which assumes that
                // the tab order matches templates.
                val tabLayout = fragment.view?.findViewById<TabLayout>(R.id.tab_layout)
                val tab = tabLayout?.let { layout ->
                    templates.indexOfFirst { it.type == HomeTemplate.RANK.type }
                        .takeIf { it != -1 }
                        ?.let { layout.getTabAt(it)?.view }
                }
                if (tab == null) {
                    showStep(step)
                    return
                }
                tabView = tab
                tab.addOnLayoutChangeListener(layoutListener)
                // false allows highlightTab to scroll the TabLayout first if the tab is off
                // screen.
                highlightTab(tab, false)

                val tip = step.tips
                dataBinding.tvTips.text = tip
                dataBinding.tvProgress.text = "${steps.indexOf(step) + 1}/${steps.size}"
                dataBinding.tvAction.text = step.action
                dataBinding.tvAction.setOnClickListener {
                    showStep(step)
                }
            }

            else -> {}
        }
    }

    /**
     * rect is measured before any scroll. When a scroll happens, the posted call with ex true
     * repositions the highlight from the new coordinates and does not scroll again.
     */
    fun highlightTab(tab: View, ex: Boolean) {
        // 高亮排行榜tab，必要时先滚动TabLayout使其可见
        val rect = Rect()
        tab.getGlobalVisibleRect(rect)
        if (!ex) {
            run {
                val tabLayout: TabLayout = fragment.view?.findViewById(R.id.tab_layout) ?: return@run
                val tabIndex = templates
                    .indexOfFirst { it.type == HomeTemplate.RANK.type }
                    .takeIf { it != -1 }
                    ?: return@run
                val targetTab = tabLayout.getTabAt(tabIndex)
                    ?: return@run
                val target = targetTab.view ?: return@run
                // tabIndex is always below tabCount, so this is tabIndex. The inclusive range adds
                // the target's own width to the distance.
                val endIndex = min(tabLayout.tabCount, tabIndex)
                val targetDistance = (0..endIndex).sumOf {
                    tabLayout.getTabAt(it)?.view?.width ?: 0
                }
                // The visible width excludes right padding, not left.
                val screenWidth = tabLayout.width - tabLayout.paddingRight
                // Scrolls only when that sum exceeds the visible width. For example, visible width
                // 300, target width 100 and distance 400 give a scroll to 400 - 200 = 200, which
                // centres the tab.
                if (targetDistance > screenWidth) {
                    val scrollDistance = targetDistance - (screenWidth + target.width) / 2
                    tabLayout.scrollTo(scrollDistance, 0)
                    tabLayout.post { highlightTab(target, true) }
                }
            }
        }
        val highlightSize = 62.intDpToPx
        // Centres a 62dp-wide highlight on the tab's visible left edge. The top is fixed at 10dp
        // below the status bar, not taken from the tab, and the highlight is 36dp tall.
        val anchorLeft = rect.left + (tab.width - highlightSize) / 2
        val anchorTop = statusBarHeight + 10.intDpToPx
        val tabRect = Rect(
            anchorLeft,
            anchorTop,
            anchorLeft + highlightSize,
            anchorTop + 36.intDpToPx
        )
        positionCard(tabRect, GuideStep.Home.Rank)

        val space = 18.intDpToPx
        dataBinding.guideBackground.apply {
            highlightRect = tabRect
            cornerRadius = space
        }
        dataBinding.guideBackground.invalidate()
    }

    fun positionCard(anchor: Rect, step: GuideStep.Home) {
        if (step == GuideStep.Home.ActionBar) {
            // For ActionBar the card sits above the anchor and the arrow, turned 180 degrees,
            // hangs below it.
            dataBinding.ivArrow.rotation = 180.0f
            val constraintSet = ConstraintSet().apply {
                clone(dataBinding.layoutGuide)
                val top = anchor.top - 150.intDpToPx
                // The card starts 150dp above the anchor and is clamped to the status bar. For
                // example, anchor top 200px with 150dp = 450px gives -250, so statusBarHeight is
                // used.
                val topMargin = if (top < statusBarHeight) statusBarHeight else top
                constrainWidth(dataBinding.layoutCard.id, 286.intDpToPx)
                setMargin(dataBinding.layoutCard.id, ConstraintSet.TOP, topMargin)
                // Centres the 286dp card horizontally. The arrow is centred the same way with its
                // 11dp width.
                setMargin(dataBinding.layoutCard.id, ConstraintSet.START, (screenWidth - 286.intDpToPx) / 2)
                connect(dataBinding.ivArrow.id, ConstraintSet.TOP, dataBinding.layoutCard.id, ConstraintSet.BOTTOM)
                clear(dataBinding.ivArrow.id, ConstraintSet.BOTTOM)
                setMargin(dataBinding.ivArrow.id, ConstraintSet.START, (screenWidth - 11.intDpToPx) / 2)
            }
            constraintSet.applyTo(dataBinding.layoutGuide)
        } else if (step == GuideStep.Home.Rank) {

            // 115dp is half of the 230dp card, so the card centres on the anchor, with its start
            // clamped to at least 20dp. For example, at density 1 an anchor centred at 100px gives
            // -15, so 20 is used.
            val divideWidth = (anchor.left + anchor.width() / 2 - 115.intDpToPx).let { if (it < 20.intDpToPx) 20.intDpToPx else it }

            // Puts the centre of the 11dp arrow at the anchor's centre, using integer halving.
            val dividerMargin = anchor.left + anchor.width() / 2 - (11.intDpToPx / 2)
            dataBinding.ivArrow.rotation = 0.0f
            val constraintSet = ConstraintSet().apply {
                clone(dataBinding.layoutGuide)
                constrainWidth(dataBinding.layoutCard.id, 230.intDpToPx)
                // For Rank the card sits 62dp below the anchor, and the arrow is attached to the
                // card's top.
                setMargin(dataBinding.layoutCard.id, ConstraintSet.TOP, anchor.bottom + 62.intDpToPx)
                setMargin(dataBinding.layoutCard.id, ConstraintSet.START, divideWidth)

                connect(dataBinding.ivArrow.id, ConstraintSet.BOTTOM, dataBinding.layoutCard.id, ConstraintSet.TOP)
                clear(dataBinding.ivArrow.id, ConstraintSet.TOP)
                setMargin(dataBinding.ivArrow.id, ConstraintSet.START, dividerMargin)
            }
            constraintSet.applyTo(dataBinding.layoutGuide)

        }
    }

}
