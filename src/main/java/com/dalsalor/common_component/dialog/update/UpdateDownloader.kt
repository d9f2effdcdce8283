/*
 * Downloads an update APK into a given file and publishes its progress through a shared StateFlow.
 * A single instance, held by the Holder object, carries both the flow and the running job, so
 * every dialog collecting progressFlow sees the same download.
 */
package com.dalsalor.common_component.dialog.update

import android.os.SystemClock
import app.api.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection

class UpdateDownloader private constructor() {
    companion object {
        @JvmField
        val instance: UpdateDownloader = Holder.holder
    }

    object Holder {
        @JvmField
        val holder = UpdateDownloader()
    }

    /**
     * The flow holds 0..100 while downloading and -1 after a failure. As a StateFlow it keeps only
     * the latest value, and new collectors receive that value at once.
     */
    val progressFlow = MutableStateFlow<Int>(0)

    /**
     * The caller that launches download sets this job; callers read isActive to avoid starting a
     * second download.
     */
    var downloadJob: Job? = null

    suspend fun emitProgress(progress: Int) {
        progressFlow.emit(progress)
    }

    suspend fun download(url: String, resultFile : File) {
        val downloadFile = try {
            ApiClient.shared.downloadFile(url)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val resultBody = downloadFile?.body()
        // A thrown request error, any status other than 200, or a missing body all end here with
        // -1.
        if (downloadFile == null || downloadFile.code() != HttpURLConnection.HTTP_OK || resultBody == null) {
            try {
                resultBody?.close()
            } catch (ignored: IOException) {
            }
            // -1 marks a failed download
            emitProgress(-1)
            return
        }
        val inputStream = resultBody.byteStream()
        val length = resultBody.contentLength()
        var lastEmitTime = SystemClock.elapsedRealtime()
        val buf = ByteArray(4096)
        var bytesRead: Int
        var outputStream: FileOutputStream? = null
        var downloadLength = 0
        var lastEmitProgress = 0
        try {
            val fos = FileOutputStream(resultFile)
            outputStream = fos
            while (inputStream.read(buf).also { bytesRead = it } != -1) {
                fos.write(buf, 0, bytesRead)
                downloadLength += bytesRead
                val currentTime = SystemClock.elapsedRealtime()
                // Progress is emitted at most about every 500 ms, and only when the server sent a
                // content length. For example, 2,500,000 of 10,000,000 bytes gives 25; unchanged
                // values are skipped.
                if (length > 0 && currentTime - lastEmitTime > 500) {
                    val currentProgress = ((downloadLength.toFloat() * 100 / length)).toInt()
                    if (currentProgress != lastEmitProgress) {
                        emitProgress(currentProgress)
                        lastEmitProgress = currentProgress
                    }
                    lastEmitTime = currentTime
                }
            }
            // With an unknown length, a completed stream counts as 100, so the dialog still
            // reaches its install state.
            val finalProgress = if (length > 0) ((downloadLength.toFloat() * 100 / length)).toInt() else 100
            if (finalProgress != lastEmitProgress) {
                emitProgress(finalProgress)
            }
            fos.flush()
        } catch (ignored: IOException) {
            if (lastEmitProgress != -1) {
                emitProgress(-1)
            }
            ignored.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
            try {
                inputStream.close()
            } catch (ignored: IOException) {
            }
        }
    }
}
