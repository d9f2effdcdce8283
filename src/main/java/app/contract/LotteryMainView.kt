package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxUserInfo
import com.dalsalor.compat_component.mvp.model.entity.BoxBarrageResult
import com.dalsalor.compat_component.mvp.model.entity.LotteryBoxResult
import com.jess.arms.mvp.IView

/**
 * The blind-box home: its boxes, the user's props, the draw barrage, and whether a box may be opened.
 */
interface LotteryMainView : IView {
    fun getViewLifecycle(): Lifecycle
    fun showToast(message: String)
    fun showBoxes(boxes: List<LotteryBoxResult>)
    fun showUserInfo(info: BlindBoxUserInfo)
    fun showBarrages(barrages: List<BoxBarrageResult>)
    fun showBoxOpenable(box: LotteryBoxResult)
}
