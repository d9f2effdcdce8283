/*
 * Empty view model for the activity center, adding nothing to BaseViewModel.
 */
package com.dalsalor.user_component.ui.activities.active_center

import com.dalsalor.common_component.base.BaseViewModel

class ActiveCenterViewModel : BaseViewModel() {
}
