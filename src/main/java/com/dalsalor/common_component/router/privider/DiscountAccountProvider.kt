/*
 * Router provider contract that shows discount-account details for a download record, given the
 * host BaseActivity and a coroutine scope for async work.
 */
package com.dalsalor.common_component.router.privider

import com.alibaba.android.arouter.facade.template.IProvider
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.data_component.bean.DownloadRecord
import kotlinx.coroutines.CoroutineScope

/**
 * 折扣号码相关接口
 */
interface DiscountAccountProvider : IProvider {

    fun showDiscountAccount(activity: BaseActivity<*, *>, scope: CoroutineScope, downloadRecord: DownloadRecord)
}
