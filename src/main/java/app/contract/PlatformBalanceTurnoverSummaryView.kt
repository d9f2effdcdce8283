/*
 * View contract that exposes a Lifecycle and displays a turnover summary as a
 * PlatformBalanceTurnoverResult.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverResult
import com.jess.arms.mvp.IView

interface PlatformBalanceTurnoverSummaryView:IView {
    val lifecycle: Lifecycle
    fun showTurnoverSummary(result: PlatformBalanceTurnoverResult)
}
