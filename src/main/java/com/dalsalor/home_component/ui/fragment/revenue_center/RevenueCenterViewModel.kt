/*
 * Empty view model that only gives RevenueCenterFragment its view-model type.
 */
package com.dalsalor.home_component.ui.fragment.revenue_center

import com.dalsalor.common_component.base.BaseViewModel

class RevenueCenterViewModel : BaseViewModel() {
}
