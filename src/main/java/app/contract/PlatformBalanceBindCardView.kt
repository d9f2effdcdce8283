/*
 * View contract for binding a card: it exposes a Lifecycle and displays bank types, the bind
 * result and the code reply. The result type is the same one the status view shows.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.BankTypeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.jess.arms.mvp.IView

interface PlatformBalanceBindCardView:IView {
    val lifecycle: Lifecycle
    fun showBankTypes(result: MutableList<BankTypeResult>)
    fun showBindCardResult(result: PlatformBalanceBindCardResult)
    fun showBindCardCode(result: PlatformBalanceBindCardCodeResult)
}
