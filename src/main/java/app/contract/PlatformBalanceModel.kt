package app.contract

import com.dalsalor.compat_component.mvp.presenter.BalanceDetailCallback
import com.dalsalor.compat_component.mvp.presenter.BalanceInfoCallback
import com.dalsalor.compat_component.mvp.presenter.BindUserCallback
import com.jess.arms.mvp.a_2
import okhttp3.RequestBody

interface PlatformBalanceModel : a_2 {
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
