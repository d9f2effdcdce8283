/*
 * Floating popup listing minimized games over H5GameActivity. The user can drag it vertically,
 * while its x stays fixed. The init block first reaches the lazy views, sizes and places the
 * popup, adds H5GameActivity to activityClasses, and wires the list, the drag layout and the
 * expand button. Because the games list is the manager's own, canShow and the rows follow the
 * current games. Drags reach the shared FloatPopupGestureHandler through
 * GameMinimizeGestureLayout, and updatePosition pins x before delegating.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.popup

import android.app.Activity
import android.graphics.Point
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common_component.utils.float_popup.FloatPopup
import com.dalsalor.common_component.utils.float_popup.FloatPopupGestureHandler
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.BuffApplication
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.H5GameActivity
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.data_component.bean.H5GameData

/**
 * Describe : 游戏最小化列表浮窗
 */
class GameMinimizeFloatPopup(private val activity: Activity): FloatPopup() {

    // 懒加载view
    val rootView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.popup_game_minimize, null, false)
    }

    private val rvGame: RecyclerView by lazy {
        rootView.requireViewById<RecyclerView>(R.id.rv_game)
    }

    private val popupLayout: GameMinimizeGestureLayout by lazy {
        rootView.requireViewById<GameMinimizeGestureLayout>(R.id.popup_layout)
    }

    private val ivExpand: ImageView by lazy {
        rootView.requireViewById<ImageView>(R.id.iv_expand)
    }

    // The manager's list of started games, so canShow and the rows follow it.
    private val games: List<H5GameData> = H5GameManager.instance.gameList

    /**
     * The same handler is given to popupLayout, which feeds it touch events, and onShow passes it
     * the status bar height.
     */
    private val gestureHandler = FloatPopupGestureHandler(this)

    val adapter = GameMinimizeAdapter(games)

    /**
     * Screen width minus 60 dp, used as the fixed x. For example, a 1080 px wide screen at density
     * 3 gives 1080 − 180 = 900.
     */
    private val popupWidth: Int

    private val statusBarHeight: Int

    init {
        val size = ScreenTools.getScreenSize(BuffApplication.getApplication())
        // 宽度设为屏幕宽度减去 60dp
        popupWidth =  size.x - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            activity.resources.displayMetrics
        ).toInt()
        statusBarHeight = ScreenTools.getStatusHeight(BuffApplication.getApplication())
        // 初始纵坐标：屏幕高度减去 88dp 后取一半
        val popupHeight = (size.y - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            88f,
            activity.resources.displayMetrics
        ).toInt()) / 2
        //添加浮窗关联的 Activity
        activityClasses.add(H5GameActivity::class.java)
        // With x at screen width minus 60 dp, the popup's left edge sits 60 dp from the screen's
        // right edge.
        position = Point(popupWidth, popupHeight)
        //列表
        rvGame.apply {
            layoutManager = LinearLayoutManager(context)
            // The labelled this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@GameMinimizeFloatPopup.adapter
        }
        popupLayout.gestureHandler = gestureHandler
        ivExpand.setOnClickListener {
            //弹回完整形态
            H5GameManager.expandGame()
        }
    }
    override fun getHostActivity(): Activity {
        return activity
    }

    override fun getBackgroundView(): View? {
        return null
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.gravity = Gravity.TOP or Gravity.START
        }
    }

    override fun getContentView(): View {
        return rootView
    }

    override fun onShow() {
        super.onShow()
        //把状态栏高度交给手势处理器
        FloatPopupGestureHandler.applyStatusBarHeight(gestureHandler, statusBarHeight)
        // The games may have changed since the popup was last shown.
        adapter.notifyDataSetChanged()
    }

    override fun updatePosition(point: Point) {
        //横坐标固定为 popupWidth
        point.x = popupWidth
        // x is overwritten before delegating, so dragging can only change y.
        super.updatePosition(point)
    }

    override fun canShow(): Boolean {
        // The popup is not shown when no games are started.
        return games.isNotEmpty()
    }
}
