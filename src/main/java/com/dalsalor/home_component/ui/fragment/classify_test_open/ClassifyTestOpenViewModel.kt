/*
 * Empty view model; the fragment names its class in getViewModelClass.
 */
package com.dalsalor.home_component.ui.fragment.classify_test_open

import com.dalsalor.common_component.base.BaseViewModel

class ClassifyTestOpenViewModel : BaseViewModel() {

}
