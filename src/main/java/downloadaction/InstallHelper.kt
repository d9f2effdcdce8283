/*
 * Installs a downloaded apk, or in mode 1 sends the user to log in. The path comes from the stored
 * task and falls back to the clicked bean's path. A null or empty path does nothing at all.
 */
package downloadaction

import android.content.Context
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.common_component.extension.goLogin
import com.dalsalor.compat_component.app.utils.ApkInstallTask
import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.launch

/**
 * 下载按钮的"安装"（mode 0：下载好的安装包交给系统安装器）；mode 1 是未登录时的点击，去登录。
 */
class InstallHelper(private val context: Context, private val mode: Int) {

    fun execute(bean: DownloadTaskEntity) {
        if (mode == 1) {
            goLogin(context)
            return
        }
        val path = DownloadCenter.getInstance(context).getTask(bean.platformId, bean.pfGameId)?.path ?: bean.path
        if (path.isNullOrEmpty()) {
            return
        }
        // The install runs on the IO scope, off the main thread.
        SupervisorScope.IO.launch {
            ApkInstallTask(path, context).invoke()
        }
    }
}
