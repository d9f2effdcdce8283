/*
 * Keeps a local copy of the ranks in ranks, which the pager adapter and the tab configurator both
 * read, so that copy must change before either is told to redraw. Three collectors, each running
 * only while the fragment is started, apply the rank list, the loading state and the swipe colour
 * to the views. Whenever the ranks change, the background takes the current page's colour, and
 * afterwards it follows the colour the view model publishes.
 */
package com.dalsalor.home_component.ui.fragment.home_rank

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.data_component.data.HomeRankTypeBean
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.home_rank_details.HomeRankDetailsFragment
import com.google.android.material.tabs.TabLayoutMediator
import fragmentbinding.FragmentHomeRankBinding
import home_rank.HomeRankPageChangeListener
import home_rank.RankTabColors
import home_rank.RankTabConfigurator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The home page's rank tab: one tab and one game list a rank; the background takes the shown
 * rank's colour, blended while swiping.
 */
class HomeRankFragment : BaseFragment<HomeRankViewModel, FragmentHomeRankBinding>() {

    private val ranks = arrayListOf<HomeRankTypeBean>()

    override fun getLayoutId(): Int = R.layout.fragment_home_rank

    override fun getViewModelClass(): KClass<HomeRankViewModel> = HomeRankViewModel::class

    /**
     * The colour of the rank at [index]; white when it has none or names none that parses.
     */
    fun getPageColor(index: Int): Int {
        // A rank whose bgColor is "#FF0000" gives red; a missing rank, a null colour or a string
        // parseColor rejects all give white.
        val color = ranks.getOrNull(index)?.bgColor ?: return Color.WHITE
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        } catch (e: IndexOutOfBoundsException) {
            Color.WHITE
        }
    }

    override fun initView() {
        val tabColors = RankTabColors(requireContext(), dataBinding)
        dataBinding.viewPager.adapter = RankPagerAdapter(this)
        // The listener gets this fragment as its fragment property, through which it can call
        // getPageColor.
        dataBinding.viewPager.registerOnPageChangeCallback(object : HomeRankPageChangeListener() {
            override val fragment: HomeRankFragment
                get() = this@HomeRankFragment
        })
        dataBinding.loadingView.retryAction = { viewModel.loadRankTypes() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A StateFlow hands its current value again each time collection restarts after a
                // stop, so a list equal by content to ranks is skipped instead of rebuilding the
                // tabs; the starting empty list is skipped the same way.
                viewModel.rankTypes.collectLatest { types ->
                    if (types == ranks) return@collectLatest
                    // ranks is refilled before notifyDataSetChanged and the mediator, because the
                    // page count, each page's fragment and the tabs are all taken from it.
                    ranks.clear()
                    ranks.addAll(types)
                    dataBinding.viewPager.adapter?.notifyDataSetChanged()
                    TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager, RankTabConfigurator(tabColors, ranks)).attach()
                    dataBinding.rankBackground.setBackgroundColor(getPageColor(dataBinding.viewPager.currentItem))
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadStatus.collectLatest { dataBinding.loadingView.setLoadStatusType(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The view model starts this flow at null, which leaves the background alone until
                // a swipe reports a colour.
                viewModel.pageColor.collectLatest { color ->
                    if (color != null) dataBinding.rankBackground.setBackgroundColor(color)
                }
            }
        }
        viewModel.loadRankTypes()
    }

    /**
     * One game list a rank, in the order of [ranks].
     */
    private class RankPagerAdapter(private val host: HomeRankFragment) : FragmentStateAdapter(host) {

        /**
         * Read from the fragment each time, so the count changes only after ranks is refilled and
         * the adapter notified.
         */
        override fun getItemCount(): Int = host.ranks.size

        override fun createFragment(position: Int): Fragment =
            HomeRankDetailsFragment.newInstance(host.ranks[position].id)
    }
}
