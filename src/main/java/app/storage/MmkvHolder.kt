package app.storage

import com.tencent.mmkv.MMKV

/**
 * mmkv工具类
 */
object MmkvHolder {
    /**
     * 默认的mmkv实例
     */
    val mmkv = MMKV.defaultMMKV()
}
