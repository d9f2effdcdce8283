package com.dalsalor.common_component.utils.float_popup.manager

import com.dalsalor.common_component.utils.float_popup.FloatPopup

/**
 * Keeps the float popups that are shown over activities, showing each when it is added.
 */
class ActivityFloatPopupManager private constructor() {

    private val popups = arrayListOf<FloatPopup>()

    fun add(popup: FloatPopup) {
        if (!popups.contains(popup)) {
            popups.add(popup)
        }
        popup.attach()
    }

    fun dismiss(popup: FloatPopup) {
        popups.remove(popup)
        popup.detach()
    }

    companion object {
        @JvmStatic
        val instance: ActivityFloatPopupManager by lazy { ActivityFloatPopupManager() }
    }
}
