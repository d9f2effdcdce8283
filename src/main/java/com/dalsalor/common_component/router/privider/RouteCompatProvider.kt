/*
 * Router provider contract for navigation, login state, token setting, popup creation and app
 * removal, so callers reach these through ARouter without depending on an implementation. Every
 * method but uninstallApp is abstract; uninstallApp has a default body built only from Android
 * intents.
 */
package com.dalsalor.common_component.router.privider

import android.app.Activity
import android.content.Context
import app.popup.AccountCopyPopup
import com.alibaba.android.arouter.facade.template.IProvider
import com.dalsalor.data_component.bean.H5GameArgument
import com.dalsalor.data_component.data.DiscountAccountBean
import com.dalsalor.data_component.data.GameDetailBean

interface RouteCompatProvider: IProvider  {
    fun openWebUrl(context: Context, url: String)
    fun canRoute(context: Context, routeUrl: String): Boolean
    fun openH5Game(context: Context, argument: H5GameArgument)
    fun openGameDetail(activity: Activity, gameDetail: GameDetailBean?)
    fun openMainPage(context: Context)
    fun openRechargePage(activity: Activity)
    fun openPage(context: Context, routeUrl: String)
    /**
     * 跳转加入商户群
     */
    fun openMerchantGroup()
    fun isLoggedIn(): Boolean
    fun setToken(token: String)

    fun createDiscountAccountView(context: Context, bean: DiscountAccountBean, position: Int): AccountCopyPopup

    fun openDownloadManager(context: Context)

    /** Asks the system to uninstall the app with this package name. */
    fun uninstallApp(packageName: String) {
        // The application context is used, so no Activity is needed to open the uninstall screen.
        val context = com.dalsalor.common.utils.AppParamsUtils.getApplication()
        val intent = android.content.Intent(android.content.Intent.ACTION_DELETE, android.net.Uri.parse("package:$packageName"))
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
