package app.contract

import com.dalsalor.compat_component.mvp.presenter.BalanceDetailCallback
import com.dalsalor.compat_component.mvp.presenter.BalanceInfoCallback
import com.dalsalor.compat_component.mvp.presenter.BindUserCallback
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

interface PlatformBalanceModel : IModel {
    /**
     * Info and jobs take parameter maps, while the address goes as a RequestBody.
     */
    fun requestBalanceInfo(params: HashMap<*, *>, callback: BalanceInfoCallback)
    /**
     * The address reply comes through a BindUserCallback.
     */
    fun submitAddress(body: RequestBody, callback: BindUserCallback)
    fun getJobs(params: HashMap<*, *>, callback: BalanceDetailCallback)
}
