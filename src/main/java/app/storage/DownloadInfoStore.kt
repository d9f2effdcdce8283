/*
 * Persists downloaded update info JSON in the default MMKV instance under
 * key_downloaded_update_info.
 */
package app.storage

import com.tencent.mmkv.MMKV

/**
 * 下载相关信息存储工具类
 */
object DownloadInfoStore {
    val store = MMKV.defaultMMKV()


    /**
     * 保存已下载的更新信息
     */
    fun saveDownloadUpdateInfo(json: String) {
        store.putString("key_downloaded_update_info", json).apply()
    }
}
