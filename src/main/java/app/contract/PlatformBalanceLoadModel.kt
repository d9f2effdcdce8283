/*
 * Model contract for the balance screen. Status, record and list are read with parameter maps, but
 * they report in different ways: status and list go through callbacks nested in
 * PlatformBalancePresenter, and the record goes through a BaseDataModelObserver of any type.
 * Submit sends a RequestBody.
 */
package app.contract

import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.presenter.BalanceSubmitCallback
import com.dalsalor.compat_component.mvp.presenter.PlatformBalancePresenter
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody

interface PlatformBalanceLoadModel : IModel {
    fun requestBalanceStatus(params: HashMap<*, *>, callback: PlatformBalancePresenter.StatusCallback)
    fun requestBalanceRecord(params: HashMap<*, *>, observer: BaseDataModelObserver<*>)
    fun requestBalanceList(params: HashMap<*, *>, callback: PlatformBalancePresenter.ListCallback)
    fun requestBalanceSubmit(body: RequestBody, callback: BalanceSubmitCallback)
}
