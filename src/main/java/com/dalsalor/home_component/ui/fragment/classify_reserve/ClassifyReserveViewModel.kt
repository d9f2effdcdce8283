package com.dalsalor.home_component.ui.fragment.classify_reserve

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.HomeRepository

/**
 * The games open for reservation.
 */
class ClassifyReserveViewModel : BaseViewModel() {

    /**
     * cachedIn keeps loaded pages while the list is collected again.
     */
    val gamePagingFlow = HomeRepository.getReserveGamePagingFlow().cachedIn(viewModelScope)
}
