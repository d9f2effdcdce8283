package app.contract

import com.dalsalor.compat_component.mvp.presenter.MyCardInfoCallback
import com.jess.arms.mvp.a_2

interface MyCardModel : a_2 {
    /**
     * The only request, with its parameters in an untyped HashMap.
     */
    fun requestMyCardInfo(params: HashMap<*, *>, callback: MyCardInfoCallback)
}
