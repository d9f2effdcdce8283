/*
 * Shows the activity-center screen at route /user/active: a view pager filled by
 * ActiveCenterPagerAdapter and tied to a tab layout through TabLayoutMediator and a
 * TabConfigStrategy. initView must run the ARouter injection before choosing the starting page,
 * because selectIndex gets its intent value only from that injection. The tab row is visible only
 * when BuffFlavorChecks.isBuffLike() returns true.
 */
package com.dalsalor.user_component.ui.activities.active_center

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.home_component.ui.fragment.classify.TabConfigStrategy
import com.dalsalor.user_component.R
import com.google.android.material.tabs.TabLayoutMediator
import app.garrovo.ActiveCenterPagerAdapter
import app.binding2.ViewPagerTabBaseBinding
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.reflect.KClass

/**
 *活动中心
 */
@Route(path = "/user/active")
class ActiveCenterActivity : BaseActivity<ActiveCenterViewModel, ViewPagerTabBaseBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    @Autowired
    var selectIndex: Int = DEFAULT_INDEX

    /**
     * Built on first access, which happens in initView.
     */
    val pageAdapter by lazy { ActiveCenterPagerAdapter(this) }

    override fun getLayoutId(): Int = R.layout.activity_user_active_center

    override fun initView() {
        ARouter.getInstance().inject(this)
        setTitle("活动中心")
        with(dataBinding) {
            viewPager.adapter = pageAdapter
            // Clamps to 0..1, so selectIndex 5 opens page 1 and -3 opens page 0.
            viewPager.currentItem = selectIndex.coerceAtLeast(DEFAULT_INDEX).coerceAtMost(1)

            val strategy =
                TabConfigStrategy(1, this@ActiveCenterActivity)
            TabLayoutMediator(tabLayout, viewPager, strategy).run {
                attach()
            }
            tabLayout.isVisible = BuffFlavorChecks.isBuffLike()

        }
    }

    override fun getViewModelClass(): KClass<ActiveCenterViewModel> = ActiveCenterViewModel::class
}
