/*
 * View contract for turnover: it exposes a Lifecycle and shows either a result together with the
 * type it applies to, a code reply, or error text. The summary view shows the same result type.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.jess.arms.mvp.IView

interface PlatformBalanceTurnoverView:IView {
    val lifecycle: Lifecycle
    fun showTurnoverResult(result: PlatformBalanceTurnoverResult, type: PlatformBalanceTurnoverType)
    fun showTurnoverCode(result: PlatformBalanceTurnoverCodeResult)
    fun showTurnoverError(message: String)
}
