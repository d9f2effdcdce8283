/*
 * Holds the repository's gift paging flow, cached in viewModelScope so collectors that resubscribe
 * reuse already loaded pages.
 */
package com.dalsalor.gift_component.ui.activities.my_gift

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.GiftRepository

class MyGiftViewModel : BaseViewModel() {
    val giftPagingFlow = GiftRepository.getMyGiftPagingFlow().cachedIn(viewModelScope)
}
