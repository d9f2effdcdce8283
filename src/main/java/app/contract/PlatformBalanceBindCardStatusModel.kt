/*
 * Model contract that queries bind-card status from a parameter map, with the
 * PlatformBalanceBindCardType passed beside the map and the reply coming through a callback.
 */
package app.contract

import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.presenter.BindCardStatusCallback
import com.jess.arms.mvp.IModel

interface PlatformBalanceBindCardStatusModel : IModel {
    fun requestBindCardStatus(params: HashMap<*, *>, type: PlatformBalanceBindCardType, callback: BindCardStatusCallback)
}
