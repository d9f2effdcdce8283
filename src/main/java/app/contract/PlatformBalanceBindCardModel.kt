package app.contract

import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.presenter.BindCardCallback
import com.dalsalor.compat_component.mvp.presenter.BindCardInfoCallback
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindCardPresenter
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

/**
 * Sending and checking the code take a RequestBody, while info takes a parameter map.
 */
interface PlatformBalanceBindCardModel : IModel {
    fun sendBindCardCode(body: RequestBody, callback: PlatformBalanceBindCardPresenter.ResultCallback)
    /**
     * The code request also carries the bind-card type.
     */
    fun requestBindCardCode(body: RequestBody, type: PlatformBalanceBindCardType, callback: BindCardCallback)
    /**
     * Info comes back through a top-level callback, and the sent code's reply through one nested
     * in the presenter.
     */
    fun requestBindCardInfo(params: HashMap<*, *>, callback: BindCardInfoCallback)
}
