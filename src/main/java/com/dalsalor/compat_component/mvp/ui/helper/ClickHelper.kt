/*
 * Wires the home screen's bottom tab bar. Each tab view gets a click listener that ends in
 * dispatchClick, which maps the view id to a HomeTabsType and passes it to onTabSelected.
 * selectTab and updateSelection restyle the four regular tabs and play a short scale animation.
 * The special centre tab instead opens the link held in skinBean. skinBean is filled by collecting
 * the view model's homeSkin flow while the activity is started.
 */
package com.dalsalor.compat_component.mvp.ui.helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.HomeTabsBinding
import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.common_component.dialog.DialogClickListener
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.compat_component.mvp.ui.dialog.CompatClickListener
import com.dalsalor.compat_component.mvp.ui.viewmodel.MainViewModel
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.HomeSkinBean
import com.dalsalor.data_component.enums.HomeTabsType
import com.growingio.android.sdk.autoburry.VdsAgent
import com.jess.arms.base.BaseActivity
import kotlinx.coroutines.launch
import navigator.GameNavigator

class ClickHelper(
    val rootView: View,
    activity: BaseActivity<*>,
    viewMode: MainViewModel,
) {
    val owner: LifecycleOwner = activity
    /**
     * Bound lazily from rootView, so rootView must contain the home tabs layout; the first access
     * happens in init.
     */
    val tabsBinding: HomeTabsBinding by lazy { HomeTabsBinding.bind(rootView) }

    /**
     * Receives the tapped view and its tab type; while it is null, taps reach dispatchClick but
     * nothing is invoked.
     */
    var onTabSelected: ((View, HomeTabsType) -> Unit)? = null

    /**
     * Holds the last regular tab passed to updateSelection; SPECIAL never lands here.
     */
    var currentTab: HomeTabsType = HomeTabsType.HOME

    /**
     * Latest skin emitted by homeSkin. It stays null until the first emission, and until then
     * selectTab(SPECIAL) shows the error toast.
     */
    var skinBean: HomeSkinBean? = null

    init {
        val specialCenter = tabsBinding.ivSpecialCenter
        // Only the centre icon is debounced here; llHome goes through TrackingClickListener action
        // 0, which also ends in dispatchClick.
        specialCenter.setOnClickListener(DebouncedClickListener(specialCenter, this))
        tabsBinding.llHome.setOnClickListener(TrackingClickListener(0, this))
        tabsBinding.llCategory.setOnClickListener(DialogClickListener(29, this))
        tabsBinding.llIncomeCenter.setOnClickListener(CompatClickListener(3, this))
        tabsBinding.llMe.setOnClickListener(ViewClickDispatcher(28, this))

        val homeSkin = viewMode.homeSkin
        val state = Lifecycle.State.STARTED
        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // it when the activity drops below, so skinBean only updates while the activity is
        // started.
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(state) {
                homeSkin.collect { skinBean = it }
            }
        }

        // Requests the skin data; the results reach skinBean through the collector above.
        viewMode.getHomeSkin()
    }

    /**
     * Ids that match none of the five tab views fall through without any call.
     */
    fun dispatchClick(view: View) {
        VdsAgent.lambdaOnClick(view)
        when {
            view.id == tabsBinding.ivSpecialCenter.id -> onTabSelected?.invoke(view, HomeTabsType.SPECIAL)
            view.id == tabsBinding.llHome.id -> onTabSelected?.invoke(view, HomeTabsType.HOME)
            view.id == tabsBinding.llCategory.id -> onTabSelected?.invoke(view, HomeTabsType.CATEGORY)
            view.id == tabsBinding.llIncomeCenter.id -> onTabSelected?.invoke(view, HomeTabsType.INCOME_CENTER)
            view.id == tabsBinding.llMe.id -> onTabSelected?.invoke(view, HomeTabsType.ME)
        }
    }

    fun updateSelection(type: HomeTabsType) {
        // SPECIAL leaves both the highlights and currentTab on the previous tab.
        if (type == HomeTabsType.SPECIAL) return
        currentTab = type

        // For HOME, CATEGORY, INCOME_CENTER or ME, exactly one of the four calls gets true; any
        // other type clears all four.
        setTabSelected(tabsBinding.ivHome, tabsBinding.tvHome, type == HomeTabsType.HOME)
        setTabSelected(tabsBinding.ivCategory, tabsBinding.tvCategory, type == HomeTabsType.CATEGORY)
        setTabSelected(tabsBinding.ivIncomeCenter, tabsBinding.tvIncomeCenter, type == HomeTabsType.INCOME_CENTER)
        setTabSelected(tabsBinding.ivMe, tabsBinding.tvMe, type == HomeTabsType.ME)
    }

    fun selectTab(type: HomeTabsType) {
        updateSelection(type)
        when (type) {
            HomeTabsType.SPECIAL -> {
                skinBean?.let {
                    // The link is used only when linkType is non-zero and jumpurl is non-empty.
                    // Otherwise the let returns null and the toast below shows, as it also does
                    // when skinBean is null.
                    val bean = it.takeIf { it.linkType != 0 && it.jumpurl.length > 0 } ?: return@let null
                    val source = GameSource.Page.Other.build("底部导航栏", "特殊Tab")
                    GameNavigator.openLink(rootView.context, bean.linkType, bean.jumpurl, bean.subjectType, source)
                    // Returning Unit keeps the let result non-null after the link opens, so the
                    // toast is skipped.
                    Unit
                }?: ToastUtils.showToastOnApp("数据异常！请联系客服！")
                // The animation plays whether the link opened or the toast showed.
                playTapAnimation(tabsBinding.ivSpecialCenter)
            }
            HomeTabsType.HOME -> playTapAnimation(tabsBinding.llHome)
            HomeTabsType.CATEGORY -> playTapAnimation(tabsBinding.llCategory)
            HomeTabsType.INCOME_CENTER -> playTapAnimation(tabsBinding.llIncomeCenter)
            HomeTabsType.ME -> playTapAnimation(tabsBinding.llMe)
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun setTabSelected(icon: ImageView, text: TextView, selected: Boolean) {
            // Selected and enabled are set together, so drawable or colour state lists keyed on
            // either state follow the tab.
            icon.isSelected = selected
            icon.isEnabled = selected
            text.isSelected = selected
            text.isEnabled = selected
            text.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        }

        @JvmStatic
        fun playTapAnimation(view: View) {
            // Each phase lasts 100 ms: the view scales down to 90% on both axes, then back to full
            // size, 200 ms in total.
            val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f).setDuration(100)
            val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f).setDuration(100)
            val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f).setDuration(100)
            val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f).setDuration(100)
            AnimatorSet().also {
                it.play(scaleDownX).with(scaleDownY)
                // after(scaleDownX) starts the grow pair only when the shrink pair has ended;
                // scaleDownY runs alongside scaleDownX with the same duration.
                it.play(scaleUpX).with(scaleUpY).after(scaleDownX)
                it.start()
            }
        }
    }

}
