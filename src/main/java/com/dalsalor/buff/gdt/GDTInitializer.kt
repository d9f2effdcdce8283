/*
 * Registers GdtTimingListener with the shared BuffTimingManager when this startup component is
 * created, and keeps the application for later use. BuffSDKInitializer is declared as its only
 * dependency.
 */
package com.dalsalor.buff.gdt

import android.app.Application
import android.content.Context
import com.dalsalor.buff.sdk.BuffSDKInitializer
import com.dalsalor.buff.sdk.timing.BuffTimingManager
import listener.GdtTimingListener
import startup.ComponentInitializer

class GDTInitializer : ComponentInitializer<Unit> {

    override fun dependencies(): MutableList<Class<out ComponentInitializer<*>>> {
        return mutableListOf(BuffSDKInitializer::class.java)
    }

    override fun create(context: Context) {
        // This is null when applicationContext is not an Application. Each call to create adds
        // GdtTimingListener again.
        application = context.applicationContext as? Application

        // 注册时机监听
        BuffTimingManager.instance.listeners.add(GdtTimingListener)
    }


    companion object {
        var application: Application? = null
            private set
    }
}
