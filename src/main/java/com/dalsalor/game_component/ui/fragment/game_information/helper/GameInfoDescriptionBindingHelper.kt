/*
 * Binds the game-information description layout onto a given root and supplies its width.
 */
package com.dalsalor.game_component.ui.fragment.game_information.helper

import app.binding.EmptyBaseBinding
import app.binding.GameInfoHolder
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.screenWidth

class GameInfoDescriptionBindingHelper(dataBinding: EmptyBaseBinding) {

    companion object {

        /**
         * This is fixed when the companion first loads: screen width minus 32 dp. For example,
         * 1080 − 96 = 984 px where 32 dp is 96 px.
         */
        val DESCRIPTION_WIDTH = screenWidth - 32.intDpToPx

    }

    /**
     * 游戏信息描述页面
     */
    val descriptionBinding: GameInfoHolder by lazy {
        GameInfoHolder.bind(dataBinding.root)
    }
}
