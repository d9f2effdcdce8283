package com.dalsalor.common_component.utils

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * 文件拷贝工具类
 */
object FileCopyUtils {

    /**
     * 文件拷贝
     * @param source 被拷贝的源文件
     * @param target 拷贝到哪个文件
     */
    fun copyFile(source: FileInputStream, target: FileOutputStream) {
        var srcChannel: FileChannel? = null
        var dstChannel: FileChannel? = null
        try {
            srcChannel = source.channel
            dstChannel = target.channel
            // Copies from position 0 of the source whatever the stream's current position is.
            // Bytes go to the target channel's current position.
            srcChannel.transferTo(0, srcChannel.size(), dstChannel)
        } catch (exception: IOException) {
            // The error is printed and passed on, so the caller can tell a failed copy from a
            // successful one.
            exception.printStackTrace()
            throw exception
        } finally {
            // Closing a stream's channel also closes that stream, so both streams are closed on
            // return.
            srcChannel.closeQuietly()
            dstChannel.closeQuietly()
        }
    }

    fun FileChannel?.closeQuietly() {
        try {
            this?.close()
        } catch (ignored: IOException) {
        }
    }
}
