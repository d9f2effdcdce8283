/*
 * View contract that shows the lottery description and toast messages, and exposes its Lifecycle
 * through a method.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.LotteryDescribeResult
import com.jess.arms.mvp.IView

interface LotteryDescribeView:IView {
    fun getViewLifecycle(): Lifecycle
    fun showToast(message: String)
    fun showLotteryDescribe(result: LotteryDescribeResult)
}
