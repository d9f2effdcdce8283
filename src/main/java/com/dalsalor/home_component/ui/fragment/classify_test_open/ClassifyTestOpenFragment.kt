/*
 * Hosts a tabbed ViewPager2 of ClassifyTestPagerAdapter pages in one of two modes, chosen by the
 * KEY_IS_TEST argument, and reports how long the page stayed visible. The mode picks both the
 * tracking label that initView sets on the root view and the analytics event name that onPause
 * sends. PageVisibleTimer, tied to the fragment lifecycle, supplies the duration read on each
 * pause.
 */
package com.dalsalor.home_component.ui.fragment.classify_test_open

import com.dalsalor.common_component.R as CommonR
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.utils.PageVisibleTimer
import com.dalsalor.common_component.utils.paging.CallbackDispatcher
import com.dalsalor.home_component.R
import com.google.android.material.tabs.TabLayoutMediator
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject
import kotlin.reflect.KClass
import pager.ClassifyTestPagerAdapter
import databinding.FragmentClassifyTestOpenBinding

class ClassifyTestOpenFragment :
    BaseFragment<ClassifyTestOpenViewModel, FragmentClassifyTestOpenBinding>() {
    companion object {
        /**
         * Argument key read by isTest; missing arguments or a missing key both mean false.
         */
        const val KEY_IS_TEST = "key_is_test"

        /**
         * The day page shown first: today, the second of yesterday, today and tomorrow.
         */
        const val DEFAULT_TAB = 1
    }

    private val isTest: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_TEST) ?: false
    }

    /**
     * Lazy, so isTest is read only on first use, after the arguments are set.
     */
    val adapter: ClassifyTestPagerAdapter by lazy {
        ClassifyTestPagerAdapter(this, isTest)
    }

    /**
     * Measures how long the page was visible, from resume to pause.
     */
    private val pageVisibleTimer = PageVisibleTimer(lifecycle)

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify_test_open
    }

    override fun getViewModelClass(): KClass<ClassifyTestOpenViewModel> {
        return ClassifyTestOpenViewModel::class
    }

    /**
     * Each pause sends one event, and only the event name differs between the two modes.
     */
    override fun onPause() {
        super.onPause()
        if (isTest) {
            val params = mapOf(
                "duration_of_stay" to pageVisibleTimer.visibleDuration
            )
            val growingIO = AbstractGrowingIO.getInstance()
            val json = JSONObject()
            for ((key, value) in params) {
                // A failed put is printed, and the event is still tracked with whatever was added.
                try {
                    json.put(key, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            growingIO.track("classify_openTest_game_duration", json)
        } else {
            val params = mapOf(
                "duration_of_stay" to pageVisibleTimer.visibleDuration
            )
            val growingIO = AbstractGrowingIO.getInstance()
            val json = JSONObject()
            for ((key, value) in params) {
                try {
                    json.put(key, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            growingIO.track("classify_openService_game_duration", json)
        }
    }

    override fun initView() {
        val tagGameSource = if(isTest) "\u5f00\u6d4b\u9875" else "\u5f00\u670d\u9875"
        // Stores the mode's source label on the root view under the track_node tag.
        dataBinding.root.setTag(CommonR.id.track_node, mutableMapOf("tag_game_source_first" to tagGameSource))
        dataBinding.viewPager.adapter = adapter
        dataBinding.viewPager.offscreenPageLimit = 1
        // Starts on page 1 only when the adapter has more than one tag, so that index exists.
        if (adapter.tags.size > 1)
            dataBinding.viewPager.currentItem = 1

        // attach needs the pager adapter set first, which the lines above ensure.
        TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager, CallbackDispatcher(1, this)).attach()
    }
}
