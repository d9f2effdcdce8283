package config

import com.dalsalor.common.utils.Constant
import com.dalsalor.compat_component.app.BuffApplication

/**
 * App-wide switches read by screens when they set up their window.
 */
object AppConfig {

    /** Debug build: screens leave their windows unsecured. */
    @JvmField
    val debugEnabled: Boolean = Constant.DEBUG_MODE

    /** Screenshots are allowed once the user has accepted the privacy terms. */
    val allowScreenshot: Boolean
        get() = BuffApplication.isPrivacyAccepted
}
