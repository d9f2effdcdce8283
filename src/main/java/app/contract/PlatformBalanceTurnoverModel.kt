/*
 * Model contract for balance turnover. List and detail read parameter maps: the list answers
 * through a top-level callback and the detail through one nested in
 * PlatformBalanceTurnoverPresenter. The code request sends a RequestBody together with a
 * PlatformBalanceTurnoverType.
 */
package app.contract

import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceTurnoverPresenter
import com.dalsalor.compat_component.mvp.presenter.TurnoverCodeCallback
import com.dalsalor.compat_component.mvp.presenter.TurnoverListCallback
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

interface PlatformBalanceTurnoverModel : IModel {
    fun requestTurnoverList(params: HashMap<*, *>, callback: TurnoverListCallback)
    fun requestTurnoverDetail(params: HashMap<*, *>, callback: PlatformBalanceTurnoverPresenter.DetailCallback)
    fun requestTurnoverCode(body: RequestBody, type: PlatformBalanceTurnoverType, callback: TurnoverCodeCallback)
}
