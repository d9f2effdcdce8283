/*
 * Opens an H5 game for an installed-game bean or a download task, or queues its download when the
 * server has no URL. run pulls the game id from either input type. On the main thread it shows a
 * loading dialog, fetches the URL on the IO dispatcher and dismisses the dialog before acting on
 * the result. An expired login, code 1001, logs out and opens login, and other failures toast the
 * server message. A URL is wrapped in an H5GameArgument and handed to the routed provider.
 */
package com.dalsalor.common_component.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.common_component.dialog.CommonLoadingDialog
import com.dalsalor.common_component.extension.goLogin
import com.dalsalor.common_component.network.repository.GameRepository
import com.dalsalor.data_component.bean.H5GameArgument
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.GameType
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.router.privider.RouteCompatProvider

/**
 * H5游戏启动器，处理游戏的下载和启动逻辑
 */
class H5GameLauncher {
    /**
     * Holds one shared launcher; the constructor stays public, so other instances can still be
     * created.
     */
    object SingletonHolder{
        val instance = H5GameLauncher()
    }
    /**
     * 对话框弱引用，用于管理加载对话框的生命周期
     */
    private var dialogRef: WeakReference<CommonLoadingDialog>? = null
    /**
     * 启动H5游戏的主要入口方法
     * @param context 上下文，用于启动游戏导航
     * @param data 游戏数据，可以是UserInstalledGameBean或DownloadTaskEntity类型
     */
    fun run(context:Context, data:Any) {
        // Any other input type yields null, and run then does nothing at all.
        val pfGameId = when (data) {
            is UserInstalledGameBean -> {
                data.pfgameId
            }
            is DownloadTaskEntity -> {
                data.pfGameId
            }
            else -> {
                null
            }
        }
        if(pfGameId != null){
            // A LifecycleOwner context ties the work to its lifecycle scope, which cancels it on
            // destroy; otherwise it runs in SupervisorScope.IO, untied to any screen. The launch
            // dispatcher is forced to Main either way, so the dialog is touched on the UI thread.
            val scope = (context as? LifecycleOwner)?.lifecycleScope ?: SupervisorScope.IO
            scope.launch(Dispatchers.Main) {
                val dialog = CommonLoadingDialog(context,"正在努力加载游戏......")
                // Only the newest call's dialog is kept, and weakly, so a finished dialog can
                // still be collected.
                dialogRef = WeakReference(dialog)
                dialog.show()
                val result = withContext(Dispatchers.IO) {
                    // pfGameId is a non-null local here, checked before the launch.
                    GameRepository.getH5GameUrl(pfGameId!!)
                }
                dialog.dismiss()
                when {
                    // Checked before isFail, so code 1001 takes this branch whatever isFail
                    // reports for it.
                    result.code == 1001 -> {
                        AppParamsUtils.loginOut(context)
                        goLogin(context)
                        ToastUtils.showToastOnApp("您的登录信息已失效，请重新登录!")
                    }
                    result.isFail() -> {
                        ToastUtils.showToastOnApp(result.message)
                    }
                    else -> {
                        val url = result.data
                        // A null or empty URL means the game is downloaded instead of opened.
                        if (url.isNullOrEmpty()) {
                            val downloadTask = DownloadCenter.getInstance().getTask(6, pfGameId!!)
                            // An existing task for platform 6 and this id stops a second one being
                            // queued; the user is only told it is downloading.
                            if (downloadTask != null) {
                                ToastUtils.showToastOnApp("正在下载，请前往我的游戏查看")
                            }else{
                                // Both branches build the same fresh task; only the field names
                                // read from the input differ (pfgameId/gameicon versus
                                // pfGameId/icon).
                                val task = when(data) {
                                    is UserInstalledGameBean -> {
                                        DownloadTaskEntity().apply {
                                            setGame(GameType.H5.type)
                                            this.pfGameId = data.pfgameId
                                            packageName = AppParamsUtils.genUniqueKey(data.pfgameId)
                                            icon = data.gameicon
                                            // category 6: the platform id that getTask(6, pfGameId) above looks it up by
                                            platformId = 6
                                            status = 6
                                        }
                                    }
                                    is DownloadTaskEntity -> {
                                        DownloadTaskEntity().apply {
                                            setGame(GameType.H5.type)
                                            this.pfGameId = data.pfGameId
                                            packageName = AppParamsUtils.genUniqueKey(data.pfGameId)
                                            icon = data.icon
                                            // category 6: the platform id that getTask(6, pfGameId) above looks it up by
                                            platformId = 6
                                            status = 6
                                        }
                                    }
                                    else -> {
                                        null
                                    }
                                }
                                if(task != null){
                                    DownloadCenter.getInstance().addTask(task)
                                }
                            }
                        }else{
                            val argument = when(data) {
                                is UserInstalledGameBean -> {
                                    H5GameArgument.formInstalledGame(data,url)
                                }
                                is DownloadTaskEntity -> {
                                    H5GameArgument.fromTask(data,url)
                                }
                                else -> {
                                    null
                                }
                            }
                            if(argument != null){
                                // navigation may return null when no provider is registered; the
                                // safe call then skips opening.
                                ARouter.getInstance().navigation(RouteCompatProvider::class.java)?.openH5Game(context, argument)
                            }
                        }
                    }
                }
            }
        }
    }
}
