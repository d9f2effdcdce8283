/*
 * getOrCreateSubDir first creates the root at Constant.DOWNLOAD_PATH if it is missing. It then
 * returns the named subfolder, creating it if needed, or null when either mkdirs call fails.
 */
package app.storage2

import android.os.Environment

import com.dalsalor.common.utils.Constant

import java.io.File

object DownloadDirs {
    val downloadRoot: String = Constant.DOWNLOAD_PATH
    /**
     * Relative path such as Pictures/Buff, not anchored to any storage root here.
     */
    val picturesBuffPath: String = Environment.DIRECTORY_PICTURES + File.separator + "Buff"

    fun getOrCreateSubDir(name: String): File? {
        val root = File(downloadRoot)
        if (!root.exists() && !root.mkdirs()) return null
        val subDir = File(root, name)
        // If a plain file already has this name, mkdirs fails and null is returned.
        if (subDir.exists() && subDir.isDirectory) return subDir

        return if (subDir.mkdirs()) subDir else null
    }
}
