/*
 * Navigation tabs carry a label and a path, and formPath matches the path exactly and returns null
 * for a null or unknown path, for example "Home".
 */
package com.dalsalor.data_component.enums

enum class NavigationTab(val text: String, val path: String) {
    Home("推荐", "home"),
    Classify("找游戏", "classify"),
    H5("收益中心", "h5"),
    My("我的", "my");

    companion object {
        /**
         * This lets Java call formPath without going through Companion.
         */
        @JvmStatic
        fun formPath(path: String?): NavigationTab? {
            return NavigationTab.values().firstOrNull { it.path == path }
        }
    }
}
