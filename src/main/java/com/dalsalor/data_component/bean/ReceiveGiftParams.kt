/*
 * Collects the values for a gift-receive request and turns its integer flags into Booleans. The
 * list-item overload of generate takes isFollow from the bean and keeps forceReceive false with no
 * account. The detail overload leaves isFollow at 0, passes an optional account and sets
 * forceReceive true.
 */
package com.dalsalor.data_component.bean

import com.dalsalor.data_component.data.GameGiftAccountBean
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.data.GameGiftDetailBean

data class ReceiveGiftParams(
    val giftId: Int,
    val giftType: Int,
    val isCheck: Int,
    val gameId: Int,
    val gameName: String,
    val isFollow: Int = 0,
    val isVip: Int = 0,
    val accountBean: GameGiftAccountBean? = null,
    val forceReceive: Boolean = false
) {

    /**
     * Only exactly 1 counts as needing a check, so a value of 2 gives false.
     */
    val needCheck: Boolean
        get() = isCheck == 1

    companion object {

        fun generate(giftBean: GameGiftBean) = with(giftBean) {
            ReceiveGiftParams(
                this.id,
                this.giftType,
                this.ischeck,
                this.localGameId,
                this.localGameName,
                this.isFollow(),
                this.isvipGift)
        }

        fun generate(
            giftDetailBean: GameGiftDetailBean,
            bean: GameGiftAccountBean? = null
        ) = with(giftDetailBean) {
            ReceiveGiftParams(
                this.id,
                this.giftType,
                this.ischeck,
                this.classifygameid,
                this.realGamename,
                isVip = this.isvipGift,
                accountBean = bean,
                forceReceive = true)
        }
    }

    /**
     * A giftType of 6 marks a follow gift and 0 a normal gift. Any other value makes both
     * properties false.
     */
    val isFollowGift: Boolean
        get() = giftType == 6

    val isNormalGift: Boolean
        get() = giftType == 0

    /**
     * As with needCheck, only an isVip value of 1 gives true.
     */
    val isVipGift: Boolean
        get() = isVip == 1
}
