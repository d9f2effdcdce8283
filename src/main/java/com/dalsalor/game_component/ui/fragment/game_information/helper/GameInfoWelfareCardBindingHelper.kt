/*
 * Binds the welfare card layout onto a given root and supplies its width.
 */
package com.dalsalor.game_component.ui.fragment.game_information.helper

import app.binding.EmptyBaseBinding
import app.binding.WelfareCardBinding
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.screenWidth

class GameInfoWelfareCardBindingHelper(dataBinding: EmptyBaseBinding) {

    companion object {

        /**
         * This is fixed at first companion access: screen width minus 64 dp. For example, 1080 −
         * 192 = 888 px where 64 dp is 192 px.
         */
        val WELFARE_CARD_WIDTH = screenWidth - 64.intDpToPx

    }

    /**
     * 福利卡样式
     */
    val welfareCardBinding: WelfareCardBinding by lazy {
        WelfareCardBinding.bind(dataBinding.root)
    }
}
