package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.LotteryDescribeResult
import com.jess.arms.mvp.c_2

/**
 * Exposes the view's Lifecycle along with the single describe result.
 */
interface LotteryDescribeView:c_2 {
    val lifecycle: Lifecycle
    fun showLotteryDescribe(result: LotteryDescribeResult)
}
