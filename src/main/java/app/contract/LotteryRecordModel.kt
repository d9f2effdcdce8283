package app.contract

import com.dalsalor.compat_component.mvp.presenter.LotteryRecordPresenter
import com.dalsalor.compat_component.mvp.presenter.LotteryRecordSummaryCallback
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

/**
 * Page requests take a RequestBody, while summary and list take parameter maps.
 */
interface LotteryRecordModel : IModel {
    fun requestLotteryRecordPage(body: RequestBody, callback: LotteryRecordPresenter.PrizeCallback)
    fun requestLotteryRecordSummary(params: HashMap<*, *>, callback: LotteryRecordSummaryCallback)
    /**
     * List and page callbacks are nested in LotteryRecordPresenter, and summary uses a top-level
     * callback.
     */
    fun requestLotteryRecordList(params: HashMap<*, *>, callback: LotteryRecordPresenter.AccountCallback)
}
