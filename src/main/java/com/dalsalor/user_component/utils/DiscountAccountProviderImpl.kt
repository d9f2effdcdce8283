/*
 * Router-registered provider that, given a screen, a coroutine scope and a download record, hands
 * the record to a new DiscountAccountManager built on that screen and scope; init does nothing.
 */
package com.dalsalor.user_component.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.router.privider.DiscountAccountProvider
import com.dalsalor.data_component.bean.DownloadRecord
import com.dalsalor.user_component.manager.DiscountAccountManager
import kotlinx.coroutines.CoroutineScope

/**
 * 折扣号码：领取下载记录对应游戏的折扣号码并弹窗展示（见 DiscountAccountManager）
 */
@Route(path = "/user/discount_account_provider")
class DiscountAccountProviderImpl : DiscountAccountProvider {

    override fun init(context: Context?) {
    }

    override fun showDiscountAccount(activity: BaseActivity<*, *>, scope: CoroutineScope, downloadRecord: DownloadRecord) {
        // A fresh manager is built on each call, so nothing is kept between records.
        DiscountAccountManager(activity, scope).receiveDiscountAccount(downloadRecord)
    }
}
