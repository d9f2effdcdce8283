/*
 * Model contract that requests a security code for a mobile number, tagged with a
 * PlatformBalanceTurnoverType and answered by callback.
 */
package app.contract

import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.SecurityCodeCallback
import com.jess.arms.mvp.IModel

interface PlatformBalanceSecurityModel : IModel {
    fun requestSecurityCode(mobile: String, type: PlatformBalanceTurnoverType, callback: SecurityCodeCallback)
}
