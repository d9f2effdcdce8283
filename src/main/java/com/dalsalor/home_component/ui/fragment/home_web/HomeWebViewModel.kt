/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.dalsalor.home_component.ui.fragment.home_web

import com.dalsalor.common_component.base.BaseViewModel

class HomeWebViewModel : BaseViewModel() {
}
