package ralvevio

import jdkrandom.ThreadLocalBackedRandom
import platformbase.RandomProvider
import kotlin.random.Random
import kotlin.random.b_2

open class RalveVio : RandomProvider() {

    object SdkVersion {

        /**
         * Build.VERSION.SDK_INT read via reflection, or null when it is unavailable or not positive.
         */
        @JvmField
        val sdkInt: Int? = try {
            // The nested class needs the $ separator for Class.forName.
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            // Ignore any error
            null
        }?.takeIf { it > 0 }
    }

    final override fun createRandom(): Random {
        val sdkInt: Int? = SdkVersion.sdkInt
        // SDK levels 1 to 33 get b_2(); a null level (no Android Build class, or unreadable) or 34
        // and above gets ThreadLocalBackedRandom.
        return if (sdkInt != null && sdkInt < 34) b_2() else ThreadLocalBackedRandom()
    }
}
