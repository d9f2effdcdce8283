/*
 * Reads and writes a text comment in an APK. The place it uses depends on
 * CompatUtils.verifySignatureFile. When that returns true, the comment is Base64 text stored under
 * SIGNATURE_INFO_KEY through ApkInfoWriter and read back with LoadingDialogHolder.readFileMap.
 * Otherwise it is the plain ZipArchive comment. Caught exceptions are printed and turned into ""
 * on read or false on write.
 */
package com.dalsalor.common.utils

import android.util.Base64
import androidx.appcompat.widget.g_2
import apk.ApkInfoWriter
import helper.LoadingDialogHolder
import net.lingala.zip4j.exception.ZipException
import app.util2.CompatUtils
import zip.ZipArchive
import java.io.File

object SdkCommentHelper {

    private const val SIGNATURE_INFO_KEY = "ajkj_buff"

    private fun getCommentV1Sign(path: String): String {
        return try {
            // An archive with no comment also returns "", so an empty result does not tell a
            // missing comment from a failed read. Only ZipException is caught here.
            return ZipArchive(path).comment ?: ""
        } catch (e: ZipException) {
            e.printStackTrace()
            ""
        }
    }


    private fun getCommentV2Sign(path: String): String {
        try {
            val map = LoadingDialogHolder.readFileMap(File(path))
            // The channel entry is removed from the map before the rest is passed to g_2 with it.
            // A null map leaves signInfoMap null.
            val signInfoMap = map?.run {
                val channel = get("channel")
                remove("channel")
                g_2(4, channel, this)
            }
            // A null map, a missing key or a non-String value all give "". The cast errors are
            // caught below, and decoding "" yields an empty string.
            val signInfo = (signInfoMap?.c as Map<String, *>?)?.get(SIGNATURE_INFO_KEY) as String? ?: ""
            // Text that is not valid Base64 throws, which is caught, so the method returns "".
            val base64Decode = Base64.decode(signInfo,Base64.NO_WRAP)
            val decodeStr = String(base64Decode)
            return decodeStr
        }catch (e:Exception){
            e.printStackTrace()
        }
        return ""
    }


    @JvmStatic
    fun readComment(apkPath: String): String {
        // Reads and writes use the same test, so a comment is read back from the same place it was
        // written.
        return if (CompatUtils.verifySignatureFile(apkPath)) {
            getCommentV2Sign(apkPath)
        } else {
            getCommentV1Sign(apkPath)
        }
    }

    @JvmStatic
    fun writeComment(apkPath: String, comment: String): Boolean {
        return if (CompatUtils.verifySignatureFile(apkPath)) {
            writeCommentV2Sign(apkPath, comment)
        } else {
            writeCommentV1Sign(apkPath, comment)
        }
    }


    private fun writeCommentV1Sign(path: String, comment: String) = try {
        ZipArchive(path).comment = comment
        true
    } catch (e: ZipException) {
        e.printStackTrace()
        false
    }

    private fun writeCommentV2Sign(path: String, comment: String): Boolean {
        return try{
            val signInfoMap = HashMap<String, String>().apply {
                // For example, the comment "ab" becomes the bytes of "YWI=" before it is stored.
                val base64Encode = Base64.encode(comment.toByteArray(),Base64.NO_WRAP)
                val encodeStr = String(base64Encode)
                put(SIGNATURE_INFO_KEY, encodeStr)
            }
            ApkInfoWriter.write(File(path), signInfoMap)
            true
        }catch (e:Exception){
            e.printStackTrace()
            false
        }
    }
}
