/*
 * A tabbed screen with one PayAccountListFragment per pay account type, supplied by
 * PayAccountPagerAdapter. TabLayoutMediator links the tab strip to the pager. CallbackDispatcher
 * type 0 supplies the tab titles.
 */
package com.dalsalor.user_component.ui.activities.pay_account_manage

import app.binding2.ViewPagerTabBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.compat_component.app.utils.CallbackDispatcher
import com.dalsalor.user_component.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.reflect.KClass

/**
 * 支付账号管理：每种支付账号类型（微信、支付宝）一页，列出已绑定的账号，可绑定、解绑
 */
@Route(path = "/user/pay_account_manage")
class PayAccountManageActivity : BaseActivity<BaseViewModel, ViewPagerTabBaseBinding>() {

    /**
     * The tab titles (CallbackDispatcher type 0) are read from this adapter's typeList.
     */
    val pageTypeAdapterViewModel by lazy { PayAccountPagerAdapter(this) }

    override fun getLayoutId(): Int = R.layout.activity_pay_account_manage

    /**
     * The screen keeps no state of its own, so the plain BaseViewModel is used.
     */
    override fun getViewModelClass(): KClass<BaseViewModel> = BaseViewModel::class

    override fun initView() {
        setTitle("支付账号管理")
        with(dataBinding) {
            // The adapter must be set before attach, because the mediator reads it to create the
            // tabs.
            viewPager.adapter = pageTypeAdapterViewModel
            TabLayoutMediator(tabLayout, viewPager, CallbackDispatcher(0, this@PayAccountManageActivity)).attach()
        }
    }
}
