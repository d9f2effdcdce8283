/*
 * Passes classify tag switch requests on to observers: switchClassifyTag emits the id on a shared
 * flow exposed read-only as tabSwitchEvents.
 */
package com.dalsalor.home_component.ui.fragment.classify

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ClassifyFragmentViewModel : BaseViewModel() {
    /**
     * No replay or buffer: emit waits for active collectors, and an id emitted while none are
     * collecting is lost.
     */
    private val tabSwitchFlow = MutableSharedFlow<Int>()
    val tabSwitchEvents: SharedFlow<Int> = tabSwitchFlow

    fun switchClassifyTag(tagId: Int) {
        viewModelScope.launch {
            tabSwitchFlow.emit(tagId)
        }
    }
}
