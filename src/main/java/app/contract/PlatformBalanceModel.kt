package app.contract

import com.dalsalor.compat_component.mvp.presenter.BalanceDetailCallback
import com.dalsalor.compat_component.mvp.presenter.BalanceInfoCallback
import com.dalsalor.compat_component.mvp.presenter.BindUserCallback
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

interface PlatformBalanceModel : IModel {
    /**
     * Info and detail take parameter maps, while update takes a RequestBody.
     */
    fun requestBalanceInfo(params: HashMap<*, *>, callback: BalanceInfoCallback)
    /**
     * The update reply comes through a BindUserCallback.
     */
    fun requestBalanceUpdate(body: RequestBody, callback: BindUserCallback)
    fun requestBalanceDetail(params: HashMap<*, *>, callback: BalanceDetailCallback)
}
