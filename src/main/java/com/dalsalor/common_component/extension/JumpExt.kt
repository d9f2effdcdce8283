package com.dalsalor.common_component.extension

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The page source recorded in the view tree (the nearest "tag_game_source_first" above [view]).
 */
fun getViewTreeSource(view: View): String = view.getGameSourceFirst()

/**
 * True when a jump from [activity] must not happen: the activity is going away, or no user is
 * signed in (the login page is opened then, after a "请先登录" toast when [showTips]).
 */
fun shouldInterceptJump(activity: Activity, showTips: Boolean): Boolean {
    if (activity.isFinishing || activity.isDestroyed) return true
    return activity.checkLogin(showTips)
}

/**
 * The host activity as an AppCompatActivity; throws when detached.
 */
fun Fragment.requireAppCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity
