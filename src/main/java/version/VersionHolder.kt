package version

import com.dalsalor.compat_component.mvp.model.entity.VersionResult

/**
 * Keeps the latest version check result, so later readers see what the server last answered.
 */
class VersionHolder private constructor() {

    @Volatile
    var latest: VersionResult? = null
        private set

    fun update(result: VersionResult?) {
        latest = result
    }

    object Holder {
        val instance = VersionHolder()
    }
}
