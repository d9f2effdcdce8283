package com.dalsalor.data_component.bean

import com.dalsalor.data_component.data.UserInstalledGameBean

/**
 * An installed-game row with whether its welfare and gift sections are shown in full.
 */
data class UserInstalledBeanOwner(
    val bean: UserInstalledGameBean,
    val welfareExpanded: Boolean = false,
    val giftExpanded: Boolean = false
)
