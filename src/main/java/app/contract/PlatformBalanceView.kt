/*
 * View contract for the balance screen. Beyond its Lifecycle, it covers the balance itself, which
 * can be refreshed, shown, left empty, given a message or end loading.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceSecurityCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceUserStatusResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.jess.arms.mvp.IView

interface PlatformBalanceView:IView {
    val lifecycle: Lifecycle
    fun showPlatformBalanceRefresh()
    fun showPlatformBalance(balance: PlatformBalanceResult)
    fun showPlatformBalanceEmpty()
    fun showPlatformBalanceMessage(message: String)
    fun hidePlatformBalanceLoading()
    /**
     * User status arrives tagged with a turnover type, next to the security-code reply and the
     * bind-card type; these enum types also drive the security, turnover and bind-card model
     * contracts.
     */
    fun showUserStatus(type: PlatformBalanceTurnoverType, data: PlatformBalanceUserStatusResult)
    fun showSecurityCode(result: PlatformBalanceSecurityCodeResult)
    fun showBindCardType(type: PlatformBalanceBindCardType)
}
