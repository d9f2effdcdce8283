/*
 * Model contract for lottery draws: both calls take a RequestBody, but the draw reports to a
 * BaseDataModelObserver while the result query uses a callback nested in LotteryDrawPresenter.
 */
package app.contract

import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.presenter.LotteryDrawPresenter
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

interface LotteryDrawModel : IModel {
    fun requestLotteryDraw(body: RequestBody, observer: BaseDataModelObserver<BaseDataModel<Any>>)
    fun requestLotteryDrawResult(body: RequestBody, callback: LotteryDrawPresenter.ResultCallback)
}
