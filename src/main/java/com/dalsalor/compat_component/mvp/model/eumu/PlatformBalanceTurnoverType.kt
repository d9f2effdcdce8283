package com.dalsalor.compat_component.mvp.model.eumu

/** The direction of a platform-balance turnover: money in (recharge) or out (withdraw). */
enum class PlatformBalanceTurnoverType {
    RECHARGE,
    WITHDRAW
}
