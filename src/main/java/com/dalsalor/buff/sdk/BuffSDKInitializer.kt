/*
 * A startup component with no dependencies and an empty create. Both overrides are final, so
 * subclasses cannot change them.
 */
package com.dalsalor.buff.sdk

import android.content.Context
import startup.ComponentInitializer

open class BuffSDKInitializer : ComponentInitializer<Unit> {

    final override fun dependencies(): MutableList<Class<out ComponentInitializer<*>>> {
        return mutableListOf()
    }

    final override fun create(context: Context) {
    }

}
