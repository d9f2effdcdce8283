package jump

import android.content.Context
import android.content.Intent
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.enums.NavigationTab
import navigator.GameNavigator

/**
 * Brings the main screen to the front on the given bottom tab, and hands the tab's page (childTabId)
 * and that page's own tab (grandsonTabId) to the tab fragments through GlobalNotifyBridge.
 */
fun Context.jumpToMainTab(tab: NavigationTab, childTabId: Int, grandsonTabId: Int) {
    val position = when (tab) {
        NavigationTab.Home -> 0
        NavigationTab.My -> 1
        NavigationTab.H5 -> 2
        NavigationTab.Classify -> 3
    }
    val intent = Intent(this, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .putExtra("TabPosition", position)
    GlobalNotifyBridge.navigateFlow.value = "buff://main/${tab.path}?childTabId=$childTabId&grandsonTabId=$grandsonTabId"
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Opens a server-given link (linkType + jumpUrl) with the page source it came from.
 */
fun Context.jumpPage(linkType: Int, jumpUrl: String, source: GameSource) {
    GameNavigator.openLink(this, linkType, jumpUrl, source = source)
}
