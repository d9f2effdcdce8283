/*
 * Keeps the loaded gifts in memory and derives both flows from them in selectGiftType, which
 * loadGifts and markReceived also call. Rows mix three kinds of item: a GiftType header, each
 * GameGiftBean, and an Int placed between two gifts.
 */
package com.dalsalor.gift_component.ui.activities.game_gift

import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.bean.GiftType
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A game's gifts grouped by type: the type tabs and the rows of the selected type (its header,
 * then its gifts with a divider between two gifts).
 */
class GameGiftViewModel : BaseViewModel() {

    private var gifts: List<GameGiftBean> = emptyList()

    private val _giftTypes = MutableStateFlow<List<GiftType>>(emptyList())
    val giftTypes: StateFlow<List<GiftType>> = _giftTypes

    private val _giftRows = MutableStateFlow<List<Any>>(emptyList())
    val giftRows: StateFlow<List<Any>> = _giftRows

    /** Null while loading, then whether the load succeeded. */
    private val _loadSucceeded = MutableStateFlow<Boolean?>(null)
    val loadSucceeded: StateFlow<Boolean?> = _loadSucceeded

    fun loadGifts(gameId: Int) {
        viewModelScope.launch {
            val result = Requester().apply { putParam(gameId, "gameId") }
                .doPost { ApiClient.shared.getGameGiftList(it) ?: BaseDataModel.onFail() }
            // A failed or null answer leaves an empty list; the first gift's type is then
            // selected, or 0 when there are no gifts.
            gifts = result.data ?: emptyList()
            selectGiftType(gifts.firstOrNull()?.giftType ?: 0)
            // Set after the rows, so an observer that sees true already finds the final rows.
            _loadSucceeded.value = result.isSuccess()
        }
    }

    fun markReceived(giftId: Int) {
        // Marks each gift with this id as received by copy and keeps the currently selected type.
        gifts = gifts.map { if (it.id == giftId) it.copy(isReceive = 1) else it }
        selectGiftType(_giftTypes.value.firstOrNull { it.isSelected }?.type ?: 0)
    }

    fun selectGiftType(type: Int) {
        // Tabs follow the order in which types first appear; e.g. gifts of types 2, 1, 2 give tabs
        // 2 and 1.
        _giftTypes.value = gifts.map { it.giftType }.distinct().map { GiftType(it, typeName(it), it == type) }
        val selected = gifts.filter { it.giftType == type }
        _giftRows.value = if (selected.isEmpty()) emptyList() else buildList {
            add(GiftType(type, typeName(type), true))
            // For gifts A, B, C this yields header, A, 1, B, 2, C: each Int is the index of the
            // gift that follows it.
            selected.forEachIndexed { index, gift ->
                if (index > 0) add(index)
                add(gift)
            }
        }
    }

    private fun typeName(type: Int): String = when (type) {
        1 -> "单日礼包"
        2 -> "限时礼包"
        3 -> "长期礼包"
        6 -> "关注礼包"
        else -> "普通礼包"
    }
}
