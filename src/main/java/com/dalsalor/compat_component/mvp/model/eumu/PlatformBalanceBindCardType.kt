package com.dalsalor.compat_component.mvp.model.eumu

/** Whether a card is being bound for the first time or replaces the bound one. */
enum class PlatformBalanceBindCardType {
    BIND_CARD,
    CHANGE_BINDING
}
