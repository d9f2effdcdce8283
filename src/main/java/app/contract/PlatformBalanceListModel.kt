/*
 * Model contract that loads one page of the balance list through a callback nested in
 * PlatformBalanceListPresenter.
 */
package app.contract

import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceListPresenter
import com.jess.arms.mvp.IModel

interface PlatformBalanceListModel : IModel {
    fun requestBalanceListPage(params: HashMap<*, *>, callback: PlatformBalanceListPresenter.PageCallback)
}
