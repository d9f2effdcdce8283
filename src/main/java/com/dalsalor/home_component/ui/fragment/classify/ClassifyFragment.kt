/*
 * Shows the classify screen as a ViewPager fed by ClassifyPagerAdapter, with a TabLayout titled by
 * TabConfigStrategy and animated by TabSelectionAnimator. initView wires these together and also
 * collects GlobalNotifyBridge.navigateFlow, so URIs aimed at the Classify navigation tab move the
 * pager and may forward a tag id to the view model. onResume restyles the system bars each time
 * the fragment returns. onPause sends a classify_exposure event with the current tab title and
 * StayDurationHolder.duration.
 */
package com.dalsalor.home_component.ui.fragment.classify

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.parseIntOrZero
import com.dalsalor.common_component.utils.StayDurationHolder
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.data_component.enums.ClassifyTab
import com.dalsalor.data_component.enums.NavigationTab
import com.dalsalor.home_component.R
import app.classify.ClassifyPagerAdapter
import app.popup.ClickDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.reflect.KClass
import databinding.FragmentClassifyBinding

@Route(path = "/main/classify")
class ClassifyFragment : BaseFragment<ClassifyFragmentViewModel, FragmentClassifyBinding>() {

    /**
     * Public because TabConfigStrategy reads tabs through it; each entry pairs a ClassifyTab key
     * (first) with its title (second).
     */
    val mAdapter by lazy { ClassifyPagerAdapter(this) }

    override fun getLayoutId(): Int = R.layout.fragment_classify

    override fun getViewModelClass(): KClass<ClassifyFragmentViewModel> =
        ClassifyFragmentViewModel::class

    override fun onPause() {
        super.onPause()
        // getOrNull keeps onPause from throwing if the current page has no matching tab; org.json
        // then drops a null value, so the event is sent without a tab name.
        val classifyName =
            mAdapter.tabs.getOrNull(dataBinding.viewPager.currentItem)?.second
        val duration =
            StayDurationHolder.duration

        val props = mapOf("classify_tab_name" to classifyName, "duration_of_stay" to duration)
        AbstractGrowingIO.getInstance().track("classify_exposure", JSONObject().apply {
            for ((key, value) in props.entries) {
                // A value that put rejects is only logged, so one bad entry does not stop the
                // other property or the track call.
                try {
                    put(key, value)
                } catch (e: Exception) {

                    e.printStackTrace();
                }

            }
        })
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColorInt(-1)
            navigationBarDarkIcon(true)
            // init applies all the settings chained above; without it none take effect.
            init()
        }
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, dataBinding.titleBar)
        dataBinding.viewPager.adapter = mAdapter
        // Keeps one page on each side of the current one built while it is off screen.
        dataBinding.viewPager.offscreenPageLimit = 1
        dataBinding.tabLayout.addOnTabSelectedListener(TabSelectionAnimator())
        // DEFAULT_TAB_INDEX (0) is passed as the strategy's kind, which picks the branch that
        // titles tabs from mAdapter.tabs; attach needs the adapter set just above.
        TabLayoutMediator(
            dataBinding.tabLayout,
            dataBinding.viewPager,
            TabConfigStrategy(DEFAULT_TAB_INDEX,this@ClassifyFragment)
        ).attach()


        dataBinding.actionButton.setOnClickListener(ClickDispatcher(7, this))

        // Runs in the fragment's lifecycleScope, so collection ends when the fragment is
        // destroyed.
        lifecycleScope.launch {
            GlobalNotifyBridge.navigateFlow.collect { event ->
                if (event.isEmpty()) return@collect
                val uri = Uri.parse(event)
                if (NavigationTab.formPath(uri.lastPathSegment) == NavigationTab.Classify) {
                    val defaultTabIndex = DEFAULT_TAB_INDEX
                    val childTabId = uri.getQueryParameter("childTabId").parseIntOrZero()
                    val grandsonTabId = uri.getQueryParameter("grandsonTabId").parseIntOrZero()
                    val targetTabChildTab = ClassifyTab.formId(childTabId)
                    val targetIndex = mAdapter.tabs.indexOfFirst { it.first == targetTabChildTab }

                    // When no adapter tab matches the requested child tab, for example an id that
                    // ClassifyTab.formId does not list, the pager falls back to page 0.
                    val finalIndex = if (targetIndex == -1) {
                        defaultTabIndex
                    } else {
                        targetIndex
                    }
                    dataBinding.viewPager.currentItem = finalIndex
                    // The grandson id is forwarded only when the CLASSIFY child tab is targeted;
                    // for other tabs it is ignored.
                    if (targetTabChildTab == ClassifyTab.CLASSIFY) {
                        viewModel.switchClassifyTag(grandsonTabId)
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }
}
