package com.dalsalor.user_component.ui.fragment.user_game_installed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.api.ApiClient
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.UserRepository
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.bean.UserInstalledBeanOwner
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The installed-games list: pages from the server, less the games removed here, each row with
 * its welfare/gift sections expanded or not and the gifts received since marked as received.
 */
class UserGameInstalledFragmentViewModel : BaseViewModel() {

    /** Game ids (classifygameId) whose welfare list is shown in full. */
    val expandedWelfareIds = HashSet<Int>()

    /** Game ids (classifygameId) whose gift list is shown in full. */
    val expandedGiftIds = HashSet<Int>()

    /** Gifts received since the list was loaded, by gift id. */
    val receivedGifts = HashMap<Int, Any>()

    /** Bumped whenever expansion or gift state changes, so the rows are mapped again. */
    private val rowState = MutableStateFlow(0)

    /** pfgameIds removed from the list here. */
    private val removedGames = MutableStateFlow<Set<Int>>(emptySet())

    val gameList: LiveData<PagingData<UserInstalledBeanOwner>> =
        combine(UserRepository.getUserInstalledGameList(viewModelScope), rowState, removedGames) { page, _, removed ->
            page.filter { it.pfgameId !in removed }.map { owner(it) }
        }.asLiveData()

    private fun owner(bean: UserInstalledGameBean): UserInstalledBeanOwner {
        val giftListVo = bean.mineGameGiftListVo
        val gifts = giftListVo?.mineGameGiftVoList
        val marked = if (gifts == null || receivedGifts.isEmpty()) bean else {
            val list = gifts.map { if (receivedGifts.containsKey(it.id)) it.copy(isReceive = 1) else it }
            val available = (giftListVo.availableGiftNum - gifts.count { it.isReceive != 1 && receivedGifts.containsKey(it.id) }).coerceAtLeast(0)
            bean.copy(mineGameGiftListVo = giftListVo.copy(availableGiftNum = available, mineGameGiftVoList = list))
        }
        return UserInstalledBeanOwner(
            marked,
            welfareExpanded = bean.classifygameId in expandedWelfareIds,
            giftExpanded = bean.classifygameId in expandedGiftIds
        )
    }

    fun changeGameExpandStatus(gameId: Int) {
        rowState.value = rowState.value + 1
    }

    fun updateGameGiftStatus() {
        rowState.value = rowState.value + 1
    }

    /**
     * Removes the game from the user's list on the server and from the list shown.
     */
    fun removeGame(pfGameId: Int, platformId: Int) {
        removedGames.value = removedGames.value + pfGameId
        viewModelScope.launch {
            Requester().apply {
                putParam(pfGameId, "pfgameId")
                putParam(platformId, "platformId")
            }.doPost { ApiClient.shared.saveUserDeleteRecord(it) ?: BaseDataModel.onFail() }
        }
    }
}
