/*
 * Downloads an image through Glide and copies it into the shared Pictures storage so it shows up
 * in the gallery. The one suspend method first waits on the Glide download off the main thread and
 * then branches on the API level. Below Android 10 it decodes the file Glide returns and
 * re-encodes it as JPEG into a "Buff" folder under the public Pictures directory, then broadcasts
 * a media-scan intent for the new file. From Android 10 on it inserts a MediaStore row with a
 * relative path and copies the raw bytes into the file descriptor opened for that row.
 */
package com.dalsalor.game_component.ui.activities.image_reader.helper

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common_component.utils.FileCopyUtils
import com.bumptech.glide.Glide
import app.storage2.DownloadDirs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

object ImageReaderHelper {
    /**
     * Runs on the IO dispatcher because Glide's get() blocks until the download finishes.
     * Returns false when the download fails or is interrupted, as nothing is saved then.
     */
    suspend fun saveImage(imageUrl: String): Boolean = withContext(Dispatchers.IO) {
        // The application context is used, so the Glide request and the content resolver do not
        // depend on any activity.
        val context = AppParamsUtils.getApplication()
        val filePath = try {
            // downloadOnly(500, 500) gives the downloaded file on disk, and get() blocks until
            // that file is ready, wrapping load failures in ExecutionException.
            Glide.with(context)
                .load(imageUrl)
                .downloadOnly(500, 500)
                .get().absolutePath
        } catch (e: InterruptedException) {
            e.printStackTrace()
            null
        } catch (e: ExecutionException) {
            e.printStackTrace()
            null
        }
        // An interrupted or failed download leaves filePath null, and the save ends with nothing
        // written and returns false.
        val savePath = filePath ?: return@withContext false
        val imageFile = File(savePath)
        // Below API 29 the code writes to the public Pictures directory through a plain file path;
        // from API 29 on, scoped storage requires going through MediaStore instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q/*29*/) {
            val sdcardDir = DownloadDirs.downloadRoot

            val dir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Buff"
            )
            var pictureFolder: File? = null
            // The folder is used if it already exists or if mkdirs creates it; otherwise
            // pictureFolder stays null, and nothing is written or broadcast.
            if (dir.exists() && dir.isDirectory) {
                pictureFolder = dir
            } else if (dir.mkdirs()) {
                pictureFolder = dir
            }
            if (pictureFolder != null) {
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val outFile = File(pictureFolder, fileName)
                try {
                    FileOutputStream(outFile).use { outStream ->
                    val options = BitmapFactory.Options()
                    // decodeFile returns null for data it cannot decode; the safe call then skips
                    // compress, and the output file is left empty.
                    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
                    // Re-encoding at quality 80 makes the saved copy a JPEG whatever format was
                    // downloaded, which matches the .jpg name.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
                    outStream.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // 通知系统相册刷新
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + outFile.absoluteFile)
                    )
                )
            }
        } else {
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val dir = DownloadDirs.picturesBuffPath
            var uri: Uri? = null

            // 设置保存参数到ContentValues中
            val contentValues = ContentValues()
            // 设置文件目录
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
            // 设置文件名称
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // 设置文件类型
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // 设置文件描述
            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName)
            val contentResolver = context.contentResolver
            try {
                // insert returns the content Uri of the new row, or null, in which case no
                // descriptor is opened and nothing is copied.
                uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                if (uri != null) {
                    val pfd: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "w")
                    if (pfd != null) {
                        // Here the file's bytes go to the descriptor unchanged, without the decode
                        // and JPEG re-encode of the pre-Q branch.
                        FileCopyUtils.copyFile(
                            FileInputStream(imageFile),
                            FileOutputStream(pfd.fileDescriptor)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // 如果失败，则删除掉数据库中对应的图片
                if (uri != null) {
                    // Deleting the inserted row when copying throws keeps an empty or partial
                    // entry out of MediaStore.
                    contentResolver.delete(uri, null, null)
                }
            }
        }
        true
    }
}
