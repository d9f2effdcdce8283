/*
 * Exposes a single read-only query to other apps through a ContentProvider. One matched URI
 * returns a one-row cursor filled from ZipComment.read(context). Every other URI yields null.
 * Delete, update and insert never change anything; they return 0, 0 and null.
 */
package com.dalsalor.compat_component.utils.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.dalsalor.common.utils.ZipComment

/**
 * @property uriMatcher 在TokenProvider中定义UriMatcher，作用就是匹配Uri，对应相应的功能
 */
class TokenProvider: ContentProvider() {

    /**
     * The matcher is filled in init, before any query can reach it. Unmatched URIs return
     * NO_MATCH.
     */
    val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    init {
        // Only content URIs with exactly this authority and the path "buffToken" match. Those map
        // to code 1001, which query switches on.
        uriMatcher.addURI(
            "com.dalsalor.buff.yingyongbao.token_provider",
            "buffToken",
            1001
        )
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String {
        // Every URI reports a text MIME type, including ones query would reject.
        return "text/*"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // Returning true marks the provider as loaded. No work happens at startup, so each query
        // reads the data fresh.
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return when (uriMatcher.match(uri)) {
            1001 -> {
                var cursor: MatrixCursor? = null
                // If ZipComment.read throws, the cursor already exists but has no row. The caller
                // then gets the column names with zero rows, not null.
                try {
                    cursor = MatrixCursor(arrayOf(
                        "buffGuestId","buffSpreadChannel","buffPackageName","token","status","fanChannel","appUserid","phone"))
                    val zipComment = ZipComment.read(context)
                    // Column names are repeated in add(), so each value lands in its named column
                    // whatever order the header uses.
                    cursor.newRow()
                        .add("buffGuestId",zipComment.buffGuestId)
                        .add("buffSpreadChannel",zipComment.buffSpreadChannel)
                        .add("buffPackageName",zipComment.buffPackageName)
                        .add("token",zipComment.token)
                        .add("status",zipComment.status)
                        .add("fanChannel",zipComment.fanChannel)
                        .add("appUserid",zipComment.appUserid)
                        .add("phone",zipComment.phone)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                cursor
            }
            else -> {
                null
            }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
