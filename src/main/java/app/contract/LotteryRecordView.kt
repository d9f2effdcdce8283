/*
 * View contract for lottery records. Its Lifecycle comes from getLifecycle5, and it receives the
 * summary with a refresh flag, fan accounts paired with that summary, a page with its total and
 * rows, and a loading-end signal.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.GameFanAccountResult
import com.dalsalor.compat_component.mvp.model.entity.LotteryRecordResult
import com.jess.arms.mvp.IView

interface LotteryRecordView:IView  {
    fun getLifecycle5(): Lifecycle
    fun showToast(message: String)
    fun showLotteryRecordResult(totalResult: LotteryRecordResult, isRefresh: Boolean)
    fun showGameFanAccounts(accounts: List<GameFanAccountResult>, totalResult: LotteryRecordResult)
    fun showLotteryRecordPage(page: Int, total: Int, data: List<Any>)
    fun hideLotteryRecordLoading()
}
