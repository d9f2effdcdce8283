/*
 * Reserves a game through the API on the main scope, then updates the button. The request carries
 * only the bean's classifygameId. On success the bean is set to 10, the adapter is redrawn and
 * GameNotifyBridge is told. On failure the result's message is shown as a toast.
 */
package downloadaction

import android.content.Context
import app.api.ApiClient
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.utils.bridge.GameNotifyBridge
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.launch

/**
 * 下载按钮的"预约"：预约成功后任务记为已预约（10），列表刷新并通知游戏状态改变
 */
class ReloadingWebViewClient(private val context: Context, private val adapter: DownloadAdapter<*, *>?) {

    fun execute(bean: DownloadTaskEntity) {
        SupervisorScope.Main.launch {
            val requester = Requester()
            requester.putParam(bean.classifygameId, "classifygameId")
            // doGet hands the params to the lambda untyped, hence the cast to a Map; a null reply
            // is replaced by BaseDataModel.onFail(), so it takes the failure branch.
            @Suppress("UNCHECKED_CAST")
            val result = requester.doGet { ApiClient.shared.reserveGame(it as Map<String, Any>) ?: BaseDataModel.onFail() }
            if (result.isSuccess()) {
                bean.status = 10
                // Only the bean changes and no stored task is updated, so the whole adapter is
                // redrawn; a null adapter skips the redraw.
                adapter?.notifyDataSetChanged()
                GameNotifyBridge.markGameReserved(bean.classifygameId)
            } else {
                ToastUtils.showToast(context.applicationContext, result.message)
            }
        }
    }
}
