package com.dalsalor.common_component.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * 安装包交给系统安装器
 */
object ApkInstaller {

    /**
     * Opens the system installer on the apk at path, shared through the app's file provider
     * ("<package>.fileprovider"). Returns false when there is no such file.
     */
    @JvmStatic
    fun install(context: Context, path: String): Boolean {
        val file = File(path)
        if (!file.exists() || file.length() == 0L) {
            return false
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
        return true
    }
}
