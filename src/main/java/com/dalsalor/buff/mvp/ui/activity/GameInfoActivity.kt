/*
 * Opens the game detail screen for the gameId and platformId extras, then always closes itself.
 */
package com.dalsalor.buff.mvp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import navigator.GameNavigator

/**
 * 游戏详情页，根据指定参数跳转后关闭本页
 */
class GameInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra defaults to 0, and 0 also means there is no game.
        val gameId = intent.getIntExtra("gameId", 0)
        val platformId = intent.getIntExtra("platformId", 0)

        // 没有游戏ID，不进行跳转
        if(gameId == 0) {
            finish()
            return
        }

        GameNavigator.openGameDetail(this, gameId, platformId)
        finish()
    }

}
