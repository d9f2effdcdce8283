/*
 * Keeps a list of live activities ordered by recency, filled only as the lifecycle callbacks below
 * are invoked on the single shared instance. Creation and resume move an activity to the head, and
 * destruction removes it. topActivity and findActivity read that same list from opposite ends.
 */
package com.dalsalor.common_component.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

class ActivityStackManager : Application.ActivityLifecycleCallbacks {

    /**
     * The head is the activity most recently created or resumed. moveToTop keeps each activity in
     * the list at most once.
     */
    val activities = LinkedList<Activity>()

    companion object {
        val instance: ActivityStackManager = InstanceHolder.INSTANCE
    }

    object InstanceHolder {
        val INSTANCE = ActivityStackManager()
    }

    /**
     * Scans from the head and skips finishing or destroyed entries. It is null when the list is
     * empty or every entry is closing.
     */
    val topActivity: Activity?
        get() = activities.takeIf { it.isNotEmpty() }?.firstOrNull { !it.isFinishing && !it.isDestroyed }

    fun findActivity(clazz: Class<*>): Activity? {
        // Only an exact runtime class matches, so subclasses are not found. Searching from the
        // tail returns the matching instance that was least recently moved to the head.
        return activities.lastOrNull {
            it.javaClass == clazz
        }
    }

    /**
     * An activity already at the head is left in place. Any other activity is removed first so it
     * never appears twice.
     */
    fun moveToTop(activity: Activity) {
        if (activities.contains(activity)) {
            if (activities.first != activity) {
                activities.remove(activity)
                activities.addFirst(activity)
            }
        } else {
            activities.addFirst(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        moveToTop(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        moveToTop(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Removal here is the only way an activity leaves the list.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
