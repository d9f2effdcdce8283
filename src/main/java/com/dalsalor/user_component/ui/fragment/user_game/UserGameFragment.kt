/*
 * Hosts a four-page game pager under a tab bar, and restyles the header and tabs from state held
 * by the parent fragment's MyFragmentViewModel. The parent's scroll offset drives the header
 * gradient, the solid strip below it, the selected-tab indicator color and the tint of the tab
 * backgrounds. The parent's tab value picks which page to show. On pause it sends the stay
 * duration from StayDurationHolder to GrowingIO.
 */
package com.dalsalor.user_component.ui.fragment.user_game

import adapter.GamePagerAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.withAlpha
import com.dalsalor.common_component.utils.ColorGradient
import com.dalsalor.common_component.utils.StayDurationHolder
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.my.MyFragmentViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.growingio.android.sdk.collection.AbstractGrowingIO
import app.binding2.UserGameBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.reflect.KClass

class UserGameFragment : BaseFragment<UserGameViewModel, UserGameBinding>() {

    private val pageAdapter by lazy { GamePagerAdapter(this) }
    /**
     * Scoped to the parent fragment, so this is the same instance the parent writes scroll and tab
     * values into; requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    private val parentViewModel by lazy { ViewModelProvider(requireParentFragment()).get(MyFragmentViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.fragment_user_game

    override fun getViewModelClass(): KClass<UserGameViewModel> = UserGameViewModel::class

    /**
     * Each pause tracks one "myGame_duration" event carrying the holder's current duration.
     */
    override fun onPause() {
        super.onPause()

        val params = mapOf("duration_of_stay" to StayDurationHolder.duration)
        val growingIO = AbstractGrowingIO.getInstance()
        val jsonObject = JSONObject()
        for ((key, value) in params) {
            // A failed put is only logged, so the event is still tracked, possibly without the
            // duration.
            try {
                jsonObject.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track("myGame_duration", jsonObject)
    }

    override fun initView() {
        dataBinding.viewPager.run {
            adapter = pageAdapter
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
        }
        TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager, UserGameTabConfigurationStrategy(this)).attach()

        // Both ranges are blended by the same scroll offset: the indicator color runs from white
        // to the theme color, and unselected backgrounds run from translucent white to faint grey.
        val tabSelectedColorRange = ColorGradient(ContextCompat.getColor(getHostActivity(), R.color.white), ContextCompat.getColor(getHostActivity(), R.color.theme))
        val tabUnSelectColorRange = ColorGradient(ContextCompat.getColor(getHostActivity(), R.color.color_80ffffff), ContextCompat.getColor(getHostActivity(), R.color.color_1a999999))
        val tabBackgroundList = listOf(dataBinding.tabBgLayout1, dataBinding.tabBgLayout2, dataBinding.tabBgLayout3, dataBinding.tabBgLayout4)

        val scrollOffset = parentViewModel.scrollOffset
        // repeatOnLifecycle stops collection below STARTED and restarts it on start, and
        // collectLatest cancels styling for an older offset when a newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                scrollOffset.collectLatest { value ->
                    val gradientTopColor = value withAlpha Color.WHITE
                    // The bottom color is also used for the solid view, so the gradient's end
                    // matches the strip below it.
                    val gradientBottomColor = value withAlpha getColor(R.color.color_f1f3f7)
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientTopColor, gradientBottomColor))
                    dataBinding.gradientView.background = gradientDrawable
                    dataBinding.solidView.setBackgroundColor(gradientBottomColor)

                    // tab 相关
                    dataBinding.tabLayout.setSelectedTabIndicatorColor(tabSelectedColorRange.blend(value))
                    val unselectTabColor = tabUnSelectColorRange.blend(value)
                    // A fresh drawable is loaded for each offset and tinted in SRC mode with the
                    // blended unselected color, then set on all four tab backgrounds.
                    val background = ContextCompat.getDrawable(getHostActivity(), R.drawable.background_user_game_tab_indicator)?.apply {
                        colorFilter = PorterDuffColorFilter(unselectTabColor, PorterDuff.Mode.SRC)
                    }
                    tabBackgroundList.forEach {
                        it.background = background
                    }
                }
            }
        }

        val tab = parentViewModel.tab
        // Unlike the offset collector, this one runs for the whole lifecycleScope, not only while
        // the fragment is started.
        lifecycleScope.launch {
            tab.collectLatest { value ->
                if (value != DEFAULT_TAB) {
                    val index = when (value) {
                        4011 -> 1
                        4012 -> 2
                        4013 -> 3
                        else -> 0
                    }
                    dataBinding.viewPager.currentItem = index
                }
            }
        }

    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
