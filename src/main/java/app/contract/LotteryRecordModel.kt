package app.contract

import com.dalsalor.compat_component.mvp.presenter.LotteryRecordPresenter
import com.dalsalor.compat_component.mvp.presenter.LotteryRecordSummaryCallback
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

/**
 * The prize claim takes a RequestBody, while the summary and the fan accounts take parameter maps.
 */
interface LotteryRecordModel : IModel {
    fun receiveLotteryPrize(body: RequestBody, callback: LotteryRecordPresenter.PrizeCallback)
    fun requestLotteryRecordSummary(params: HashMap<*, *>, callback: LotteryRecordSummaryCallback)
    /**
     * The fan-account and prize callbacks are nested in LotteryRecordPresenter, and the summary
     * uses a top-level callback.
     */
    fun getGameFanAccount(params: HashMap<*, *>, callback: LotteryRecordPresenter.AccountCallback)
}
