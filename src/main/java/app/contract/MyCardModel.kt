/*
 * Model contract that fetches card info from a parameter map through a callback.
 */
package app.contract

import com.dalsalor.compat_component.mvp.presenter.MyCardInfoCallback
import com.jess.arms.mvp.IModel

interface MyCardModel : IModel {
    fun requestMyCardInfo(params: HashMap<*, *>, callback: MyCardInfoCallback)
}
