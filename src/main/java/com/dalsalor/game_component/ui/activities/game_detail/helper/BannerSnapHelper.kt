/*
 * Snaps a horizontal LinearLayoutManager banner so the chosen item's start lines up with the
 * list's start padding, moving at most one item per fling. findSnapView chooses the item to settle
 * on from how much of the first visible item is shown. findTargetSnapPosition steps one position
 * from that item in the fling direction. calculateDistanceToFinalSnap returns the horizontal
 * scroll that aligns the item.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播贴附工具
 */
class BannerSnapHelper : LinearSnapHelper() {

    /**
     * Created from the first layout manager passed in and reused afterwards; it is not rebuilt if
     * a different layout manager arrives.
     */
    var mHorizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager,
                                              targetView: View): IntArray {
        val out = IntArray(2)
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        val helper = mHorizontalHelper!!
        // The value is positive when the view's start lies past the start padding, so scrolling by
        // it brings the start edge to the padding; the vertical part is always 0.
        out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        out[1] = 0
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        var snapView: View? = null
        // The cast throws if the layout manager is not a LinearLayoutManager.
        val linearLayoutMgr = layoutManager as LinearLayoutManager
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        val helper = mHorizontalHelper!!
        val firstComVis = linearLayoutMgr.findFirstVisibleItemPosition() //获取第一个可见view的位置
        val lastComVis = linearLayoutMgr.findLastVisibleItemPosition() //获取最后一个可见view的位置
        val lastCOmPle = linearLayoutMgr.itemCount - 1
        if (firstComVis == RecyclerView.NO_POSITION) {
            return snapView
        }
        val firstView = linearLayoutMgr.findViewByPosition(firstComVis) //获取第一个可见view
        // less than half of the first view is shown: snap to the next one
        if (helper.getDecoratedEnd(firstView) < helper.getDecoratedMeasurement(firstView) / 2){
            snapView = linearLayoutMgr.findViewByPosition(firstComVis + 1)
        } else {
            snapView = firstView
            // While the final item is visible it is chosen over the first item, so the end of the
            // list can be reached.
            if (lastComVis == lastCOmPle) {
                snapView = linearLayoutMgr.findViewByPosition(lastCOmPle)
            }
        }
        return snapView
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val centerView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(centerView)
        var targetPos = position
        // A negative velocity steps back one item; any other velocity, including 0, steps forward
        // one. Both results are clamped to 0..itemCount-1, so a snap view at position 0 with a
        // negative velocity stays at 0.
        if (velocityX < 0){
            //往前移动一个
            targetPos = targetPos - 1
            if (targetPos < 0) {
                targetPos = 0
            }
        } else {
            //往后移动一个
            targetPos = targetPos + 1
            val lastCom = layoutManager.itemCount - 1
            if (targetPos > lastCom) {
                targetPos = lastCom
            }
        }
        return targetPos
    }

}
