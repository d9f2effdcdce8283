package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.jess.arms.mvp.c_2

interface PlatformBalanceBindCardStatusView:c_2 {
    val lifecycle: Lifecycle
    /**
     * Uses the same result type as PlatformBalanceBindCardView.showBindCardResult.
     */
    fun showBindCardStatus(result: PlatformBalanceBindCardResult)
}
