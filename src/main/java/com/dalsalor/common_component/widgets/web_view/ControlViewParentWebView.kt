/*
 * Settles scroll conflicts between the page and its parent layout by fixing, once per gesture,
 * whether the finger moves mainly vertically or horizontally. ACTION_DOWN records the start point,
 * and the first move reaching 20 px on either axis picks the direction. A vertical gesture asks
 * the parent to stop intercepting, and UP or CANCEL hands interception back.
 */
package com.dalsalor.common_component.widgets.web_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import kotlin.math.abs

/**
 * 用来处理WebView和父布局滑动冲突的问题
 */
class ControlViewParentWebView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defAttrsStyle: Int = 0
) : BuffX5WebView(context, attributeSet, defAttrsStyle) {

    private var downX = 0f
    private var downY = 0f

    private enum class Type { NON, CANCEL, START }
    private enum class Move { NON, VERTICAL, HORIZONTAL }

    /**
     * Remembers the last request sent to the parent, so each switch is sent once rather than on
     * every move.
     */
    private var parentState = Type.NON
    private var moveDirection = Move.NON

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                moveDirection = Move.NON
            }

            MotionEvent.ACTION_MOVE -> {
                when(moveDirection) {
                    Move.NON -> {
                        val xDistance = abs(downX - ev.x)
                        val yDistance = abs(downY - ev.y)
                        // E.g. with the finger down at (100,100), a move to (110,115) stays
                        // undecided, while a move to (100,125) gives 0 against 25 and fixes
                        // VERTICAL.
                        if (xDistance < 20 && yDistance < 20) {
                            return super.onInterceptTouchEvent(ev)
                        }
                        // Ties count as vertical; the parent is only told on the next move event,
                        // and horizontal gestures never tell it.
                        moveDirection = if (xDistance > yDistance) Move.HORIZONTAL else Move.VERTICAL
                    }
                    Move.VERTICAL -> {
                        if (parentState != Type.CANCEL) {
                            parentState = Type.CANCEL
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }else -> {

                    }
                }
            }

            // Lifting the finger or a cancelled gesture hands interception back to the parent.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveDirection = Move.NON
                if (parentState != Type.START) {
                    parentState = Type.START
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
