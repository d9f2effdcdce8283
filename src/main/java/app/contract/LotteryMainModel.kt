/*
 * Model contract for the main lottery screen. Info, list and detail are read with parameter maps,
 * and each replies through its own callback type. The update alone sends a RequestBody and reports
 * to a BaseDataModelObserver of an untyped BaseDataModel.
 */
package app.contract

import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.presenter.LotteryMainInfoCallback
import com.dalsalor.compat_component.mvp.presenter.LotteryMainListCallback
import com.dalsalor.compat_component.mvp.presenter.LotteryMainPresenter
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

interface LotteryMainModel : IModel {
    fun requestLotteryMainInfo(params: HashMap<*, *>, callback: LotteryMainInfoCallback)
    fun requestLotteryMainList(params: HashMap<*, *>, callback: LotteryMainListCallback)
    fun requestLotteryMainUpdate(body: RequestBody, observer: BaseDataModelObserver<BaseDataModel<Any>>)
    fun requestLotteryMainDetail(params: HashMap<*, *>, callback: LotteryMainPresenter.DetailCallback)
}
