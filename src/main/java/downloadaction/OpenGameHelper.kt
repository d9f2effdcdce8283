/*
 * Launches an installed game by its package name. The stored task's package wins over the bean's,
 * and a missing name or launch intent just returns.
 */
package downloadaction

import android.content.Context
import android.content.Intent
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.data_component.entity.DownloadTaskEntity

/**
 * 下载按钮的"打开"：启动已安装的游戏
 */
class OpenGameHelper(private val context: Context) {

    fun execute(bean: DownloadTaskEntity) {
        val packageName = DownloadCenter.getInstance(context).getTask(bean.platformId, bean.pfGameId)?.packageName
            ?: bean.packageName ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        // A context that is not an Activity needs NEW_TASK to start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
