/*
 * View contract that exposes a Lifecycle and displays the bind-card status as a
 * PlatformBalanceBindCardResult.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.jess.arms.mvp.IView

interface PlatformBalanceBindCardStatusView:IView {
    val lifecycle: Lifecycle
    fun showBindCardStatus(result: PlatformBalanceBindCardResult)
}
