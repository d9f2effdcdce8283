/*
 * Keeps one ordered record per container Activity of the H5 games started through it, publishes a
 * copy on every change, and picks the container for each new game from three fixed container
 * classes, reusing the oldest when none is free.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.container.H5GameContainerActivity1
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.container.H5GameContainerActivity2
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.container.H5GameContainerActivity3
import com.dalsalor.data_component.bean.H5GameArgument
import com.dalsalor.data_component.bean.H5GameData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * H5 游戏容器管理：最多同时运行 3 个 H5 游戏，每个游戏占用一个容器 Activity；记录已启动的游戏
 * 及其账号，供最小化浮窗、通知栏与 H5 页面读取。
 */
class H5GameManager private constructor() {

    /** 已启动的游戏，按启动顺序 */
    val gameList = arrayListOf<H5GameData>()

    /**
     * Holds snapshots only; gameList itself is mutated and then copied in.
     */
    private val _gameListFlow = MutableStateFlow<List<H5GameData>>(emptyList())

    /** gameList 的每次变化 */
    val gameListFlow: StateFlow<List<H5GameData>> = _gameListFlow

    fun addGame(data: H5GameData) {
        // One entry per container: an entry already tied to this container is dropped before the
        // new one is appended at the end.
        gameList.removeAll { it.container == data.container }
        gameList.add(data)
        updateGameList(gameList)
    }

    fun updateGameList(list: List<H5GameData>) {
        // Passing gameList itself skips the replace; either way observers get a fresh copy.
        if (list !== gameList) {
            gameList.clear()
            gameList.addAll(list)
        }
        _gameListFlow.value = gameList.toList()
    }

    /**
     * 记下容器里游戏的登录账号
     */
    fun updateGameAccount(data: H5GameData) {
        // Only the account is copied; with no matching container the list stays as is.
        gameList.find { it.container == data.container }?.gameAccount = data.gameAccount
        updateGameList(gameList)
    }

    /**
     * 打开一个 H5 游戏：已在运行的同一游戏回到它的容器；否则用空闲的容器，没有空闲时换掉最早的游戏。
     * restore 为 true 时只把已有容器带回前台。
     */
    fun startGame(context: Context, argument: H5GameArgument, restore: Boolean) {
        // Matching is by gameId only, so a running game is brought back even when restore is true.
        val running = gameList.find { it.gameArgument.gameId == argument.gameId }
        if (running != null) {
            show(context, running.container)
            return
        }
        if (restore) return
        val used = gameList.map { it.container }
        // Example: games A, B, C in containers 1, 2, 3; starting D frees container 1 by closing A,
        // and the list becomes B, C, D.
        val container = CONTAINERS.firstOrNull { it !in used } ?: gameList.first().container.also { closeGame(it) }
        addGame(H5GameData(argument, container))
        context.startActivity(containerIntent(context, container).putExtra(KEY_GAME_ARGUMENT, argument))
    }

    fun launchGame(context: Context, argument: H5GameArgument, restore: Boolean) = startGame(context, argument, restore)

    /**
     * 把容器 Activity 带回前台
     */
    fun show(context: Context, container: Class<*>) {
        // REORDER_TO_FRONT brings a running instance of the container to the front rather than
        // stacking a new one.
        context.startActivity(containerIntent(context, container).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    fun restoreGame(context: Context, container: Class<*>) = show(context, container)

    /**
     * 恢复最近一次的应用上下文中的容器
     */
    fun restoreGame(container: Class<*>) {
        // Does nothing until a context has been recorded by containerIntent or closeGame.
        val context = lastContext ?: return
        show(context, container)
    }

    /**
     * 结束一个游戏：从记录中移除
     */
    fun closeGame(container: Class<*>) {
        if (gameList.removeAll { it.container == container }) {
            updateGameList(gameList)
        }
    }

    /**
     * 结束全部游戏
     */
    fun closeGame(context: Context) {
        lastContext = context.applicationContext
        // Only the records are cleared; no container Activity is finished here.
        gameList.clear()
        updateGameList(gameList)
    }

    private var lastContext: Context? = null

    private fun containerIntent(context: Context, container: Class<*>): Intent {
        // Stored as the application context so no Activity is held after it finishes.
        lastContext = context.applicationContext
        val intent = Intent(context, container)
        // Android requires NEW_TASK to start an Activity from a context that is not an Activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    object Holder {
        val instance = H5GameManager()
    }

    companion object {
        const val KEY_GAME_ARGUMENT = "game_argument"

        private val CONTAINERS: List<Class<*>> = listOf(
            H5GameContainerActivity1::class.java,
            H5GameContainerActivity2::class.java,
            H5GameContainerActivity3::class.java
        )

        @JvmStatic
        val instance: H5GameManager
            get() = Holder.instance

        @JvmStatic
        fun openGame(context: Context, container: Class<*>) = instance.show(context, container)

        fun closeGame(container: Class<*>) = instance.closeGame(container)

        /**
         * 回到最近启动的游戏
         */
        @JvmStatic
        fun expandGame() {
            // The last entry is the most recently added game, so with no games this returns.
            val last = instance.gameList.lastOrNull() ?: return
            instance.restoreGame(last.container)
        }

        @JvmStatic
        fun getEntireSize(): Int = instance.gameList.size
    }
}
