/*
 * View contract for a barrage screen: it exposes a Lifecycle and receives typed result lists, a
 * titled message, raw list data, page position and a loading-end signal.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.BoxBarrageResult
import com.dalsalor.compat_component.mvp.model.eumu.BoxType
import com.jess.arms.mvp.IView

interface BoxBarrageView:IView {
    val lifecycle: Lifecycle
    fun showBoxBarrage(type: BoxType, data: MutableList<BoxBarrageResult>)
    fun showBarrageMessage(title: String, message: String)
   fun showBarrageList(data: ArrayList<*>)
    fun showBarragePage(page: Int, total: Int)
    fun hideBarrageLoading()
}
