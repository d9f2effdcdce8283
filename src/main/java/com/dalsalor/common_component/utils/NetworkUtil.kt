/*
 * Classifies the device's current connection as Ethernet, Wi-Fi, a mobile generation, unknown or
 * none. networkType checks Ethernet first, then the active network's type and, for mobile, its
 * subtype; isWifi is built on it. Nothing is cached: each read queries ConnectivityManager from
 * the application context again.
 */
package com.dalsalor.common_component.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.dalsalor.common.utils.AppParamsUtils

object NetworkUtil {
    /**
     * 是否是Wifi
     * @return true 是wifi
     */
    val isWifi: Boolean
        get() = networkType == NetworkType.NETWORK_WIFI

    val networkType: NetworkType
        /**
         * 获取网络类型
         * @return 网络类型
         */
        get() {
            // Ethernet wins over the active network, so a device with Ethernet connected or
            // connecting reports NETWORK_ETHERNET even while Wi-Fi is active.
            if (isEthernet) {
                return NetworkType.NETWORK_ETHERNET
            }
            // A missing connectivity service is treated the same as no network.
            val connectivityManager =
                AppParamsUtils.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return NetworkType.NETWORK_NO
            val info = connectivityManager.activeNetworkInfo
            if (info == null || !info.isAvailable) {
                return NetworkType.NETWORK_NO
            }
            // Any type other than Wi-Fi and mobile falls to NETWORK_UNKNOWN.
            when (info.type) {
                ConnectivityManager.TYPE_WIFI -> return NetworkType.NETWORK_WIFI
                // Mobile connections are sorted by their TelephonyManager subtype into 2G, 3G, 4G
                // and 5G groups.
                ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                    TelephonyManager.NETWORK_TYPE_GSM,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN -> return NetworkType.NETWORK_2G

                    TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD -> return NetworkType.NETWORK_3G

                    // IWLAN, mobile service carried over Wi-Fi, is grouped with LTE as 4G.
                    TelephonyManager.NETWORK_TYPE_IWLAN,
                    TelephonyManager.NETWORK_TYPE_LTE -> return NetworkType.NETWORK_4G

                    TelephonyManager.NETWORK_TYPE_NR -> return NetworkType.NETWORK_5G
                    else -> {
                        // Unlisted subtypes fall back to the name reported by the radio, matched
                        // without case: "wcdma" gives 3G; a null name matches none of the three
                        // and gives NETWORK_UNKNOWN.
                        val subtypeName = info.subtypeName
                        if (subtypeName.equals("TD-SCDMA", ignoreCase = true) || subtypeName.equals("WCDMA", ignoreCase = true) || subtypeName.equals("CDMA2000", ignoreCase = true)) {
                            return NetworkType.NETWORK_3G
                        } else {
                            return NetworkType.NETWORK_UNKNOWN
                        }
                    }
                }

                else -> return NetworkType.NETWORK_UNKNOWN
            }
        }
    /**
     * 获取是否是以太网
     * @return 是否是以太网
     */
    private val isEthernet: Boolean
        get() {
            val cm =
                AppParamsUtils.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // getNetworkInfo returns null when the device has no Ethernet type, making state null
            // and the result false.
            val state = cm?.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)?.state
            // CONNECTING counts as Ethernet too, so a link still coming up already reports
            // NETWORK_ETHERNET.
            return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING
        }

    enum class NetworkType {
        /**
         * 以太网
         */
        NETWORK_ETHERNET,

        /**
         * wifi
         */
        NETWORK_WIFI,

        /**
         * "5g"
         */
        NETWORK_5G,

        /**
         * "4g"
         */
        NETWORK_4G,

        /**
         * "3g"
         */
        NETWORK_3G,

        /**
         * "2g"
         */
        NETWORK_2G,

        /**
         * 未知网络
         */
        NETWORK_UNKNOWN,

        /**
         * 没有网络
         */
        NETWORK_NO
    }
}
