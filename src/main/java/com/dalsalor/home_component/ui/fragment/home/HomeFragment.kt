/*
 * Shows the home screen as a tab strip paired with a pager of template pages, both built from the
 * template list the view model publishes. `initView` starts collectors that react to that list, to
 * the error flag, to login changes, to navigation URIs, to a gray-mode flag and to a light-style
 * flag. `bindTemplates` fills the shared `templates` list in place and hands that same list to the
 * adapter and the tab configurator. `updateTabStyle` is applied from `onResume` and from the
 * light-style collector, but only while a web tab is current.
 */
package com.dalsalor.home_component.ui.fragment.home

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.parseIntOrZero
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.compat_component.mvp.ui.dialog.CompatClickListener
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.data_component.enums.HomeTemplate
import com.dalsalor.data_component.enums.NavigationTab
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailClickHandler
import com.dalsalor.home_component.R
import com.dalsalor.home_component.utils.HomeGuide
import com.dalsalor.home_component.utils.HomeTabConfigurator
import com.dalsalor.home_component.utils.TabTextColors
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import c6.HomeTemplatePagerAdapter
import v5.FragmentHomeBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(path = "/main/home")
class HomeFragment : BaseFragment<HomeFragmentViewModel, FragmentHomeBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Reads the template type stored under `R.id.tag_template_type` on the tab's custom view.
         * A tab with no custom view, or whose tag is not an Int, counts as not web.
         */
        fun TabLayout.Tab.isWebTab(): Boolean {
            val type = customView?.getTag(R.id.tag_template_type) as? Int ?: return false
            return HomeTemplate.formType(type) == HomeTemplate.WEB
        }
    }

    /**
     * 缓存配置列表
     */
    val templates: ArrayList<HomeTemplateBean> = arrayListOf()

    // 初始化首页导览管理器
    val homeGuideManager by lazy { HomeGuide(this, this.viewModel) }

    override fun getLayoutId() = R.layout.fragment_home

    override fun getViewModelClass() = HomeFragmentViewModel::class

    override fun initView() {
        ImmersionBar.setTitleBar(this, dataBinding.titleBar)
        bindTemplates(emptyList())
        dataBinding.tabLayout.addOnTabSelectedListener(HomeTabSelectedListener(this))

        // 监听模版配置变化
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It restarts on each
            // return, and the current list is delivered again; `bindTemplates` then drops it if it
            // equals the cached list.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.templates.collectLatest { bindTemplates(it) }
            }
        }

        // 监听错误状态
        lifecycleScope.launch {
            // This collector is not tied to `repeatOnLifecycle`. True shows the error view, and
            // false hides every state of the loading view.
            viewModel.errorState.collectLatest { error ->
                if (error) {
                    dataBinding.loadingView.showError()
                } else {
                    dataBinding.loadingView.hideAll()
                }
            }
        }

        // 监听登录态刷新数据
        lifecycleScope.launch {
            // Every emission triggers a reload, whatever the login value is.
            UserInfoManager.Holder.instance.loginState.collectLatest {
                viewModel.refresh()
            }
        }
        dataBinding.ivDialogEntry.setOnClickListener(CompatClickListener(9, this))
        dataBinding.entryView.setOnClickListener(GameDetailClickHandler(5, this))
        // 重试
        dataBinding.loadingView.retryAction = {
            viewModel.refresh()
        }
        // 监听其他页面跳转首页子tab事件
        lifecycleScope.launch {
            // Empty strings are ignored. For example, a URI whose last segment maps to Home, with
            // `childTabId=3&grandsonTabId=7`, looks for the template whose id is 3. If that
            // template sits at index 2, the pager moves to page 2, and a RANK template also gets
            // `switchRankTab(7)`. An id that is not found changes nothing.
            GlobalNotifyBridge.navigateFlow.collectLatest { uri ->
                if (uri.isEmpty()) return@collectLatest
                val data = Uri.parse(uri)
                val tab = NavigationTab.formPath(data.lastPathSegment)
                // 跳转首页
                if (tab == NavigationTab.Home) {
                    val childTabId = data.getQueryParameter("childTabId").parseIntOrZero()
                    val grandsonTabId = data.getQueryParameter("grandsonTabId").parseIntOrZero()
                    // 查询目标子tab位置
                    val index = viewModel.templates.value.indexOfFirst { it.id == childTabId }
                    if (index != -1) {
                        dataBinding.viewPager.currentItem = index
                        // 选中排行榜时，触发子tab切换
                        val item = viewModel.templates.value[index]
                        if (HomeTemplate.formType(item.type) == HomeTemplate.RANK) {
                            viewModel.switchRankTab(grandsonTabId)
                        }
                    }
                }
            }
        }

        // 灰色风格
        lifecycleScope.launch {
            // With gray on, a hardware layer draws the whole root through a zero-saturation color
            // filter, so everything appears in grayscale. With gray off, the layer type is set to
            // none, which removes the filter.
            GlobalNotifyBridge.homeGrayStyle.collectLatest { gray ->
                val paint = Paint()
                if (gray) {
                    val saturation = ColorMatrix()
                    saturation.setSaturation(0f)
                    paint.colorFilter = ColorMatrixColorFilter(saturation)
                    dataBinding.root.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                } else {
                    dataBinding.root.setLayerType(View.LAYER_TYPE_NONE, paint)
                }
            }
        }

        // 监听tab风格状态
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Changes are applied only when the current page's tab is a web tab. Other tabs
                // keep the style set in `onResume`.
                viewModel.lightStyle.collectLatest { light ->
                    val tab = dataBinding.tabLayout.getTabAt(dataBinding.viewPager.currentItem)
                    if (tab != null && tab.isWebTab()) {
                        updateTabStyle(light)
                    }
                }
            }
        }
        viewModel.refresh()
        // 监听首页导览
        homeGuideManager.prepare()
    }

    override fun onResume() {
        super.onResume()
        // 刷新状态栏风格
        val tab = dataBinding.tabLayout.getTabAt(dataBinding.viewPager.currentItem)
        // Without a tab, or on a non-web tab, this falls back to the dark style (false).
        updateTabStyle(tab?.shouldUseLightStyle() ?: false)
    }

    /**
     * 刷新Tab风格
     */
    @Suppress("DEPRECATION")
    fun updateTabStyle(lightStyle: Boolean) {
        // The status bar is transparent, with light font when `lightStyle` is true. The navigation
        // bar is always white with dark icons, whatever the style.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(!lightStyle)
        immersionBar.navigationBarColorInt(Color.WHITE)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()

        // 图标着色
        ImageViewCompat.setImageTintList(
            dataBinding.ivDialogEntry, ResourcesCompat.getColorStateList(resources, if (lightStyle) R.color.white else R.color.text_black_dark, null)
        )

        // 改变文字颜色
        val colors = if (lightStyle) TabTextColors.WhiteTabColors else TabTextColors.DarkTabColors
        // Each tab whose custom view is a TextView is recolored according to its selected state.
        // Tabs with any other custom view are left as they are.
        for (index in 0 until dataBinding.tabLayout.tabCount) {
            val tab = dataBinding.tabLayout.getTabAt(index) ?: continue
            (tab.customView as? TextView)?.apply {
                if (tab.isSelected) {
                    setTextColor(colors.selectedColor.getColor())
                } else {
                    setTextColor(colors.unselectedColor.getColor())
                }
            }
        }
    }

    /**
     * Adds the host activity's status bar height to a fixed 56 dp bar converted to pixels.
     */
    fun getToolbarHeight(): Int {
        val barHeight =
            ImmersionBar.getStatusBarHeight(getHostActivity())
        // If the bar height is 72 and 56.intDpToPx returns 168, the result is 240.
        return barHeight + 56.intDpToPx
    }

    /**
     * 绑定子tab数据
     */
    fun bindTemplates(data: List<HomeTemplateBean>) {
        // List equality compares the elements, so content equal to the cache skips rebuilding the
        // adapter and the tabs.
        if (data == this.templates) return
        // The list is mutated in place because the adapter and the configurator receive this same
        // list object rather than a copy.
        this.templates.clear()
        this.templates.addAll(data)
        val adapter = HomeTemplatePagerAdapter(this, this.templates)
        dataBinding.viewPager.adapter = adapter
        // Keeps one page on each side of the current page alive.
        dataBinding.viewPager.offscreenPageLimit = 1
        // A new mediator is attached on every rebind, and it builds the tabs from the new adapter
        // through `HomeTabConfigurator`.
        TabLayoutMediator(
            dataBinding.tabLayout,
            dataBinding.viewPager,
            HomeTabConfigurator(this.templates)
        ).attach()
    }

    /**
     * 是否应该使用白色风格
     */
    fun TabLayout.Tab.shouldUseLightStyle(): Boolean {
        // Only web tabs follow the view model's light flag; every other tab gets false.
        if (this.isWebTab()) {
            return viewModel.lightStyle.value
        }
        return false
    }
}
