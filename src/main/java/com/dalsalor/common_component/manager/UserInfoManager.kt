package com.dalsalor.common_component.manager

import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.compat_component.app.utils.LoginHelper
import com.dalsalor.compat_component.utils.UserInfoSyncCompat
import com.dalsalor.data_component.data.UserInfoBean
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 当前用户资料与登录状态，供组件页面监听
 */
class UserInfoManager private constructor() {

    object Holder {
        @JvmField
        val instance = UserInfoManager()
    }

    private val _userInfoFlow = MutableStateFlow<UserInfoBean?>(null)

    /**
     * 用户资料变化（登录、退出、刷新）
     */
    val userInfoFlow: StateFlow<UserInfoBean?> = _userInfoFlow

    private val _loginState = MutableStateFlow(false)

    /**
     * 是否已登录
     */
    val loginState: StateFlow<Boolean> = _loginState

    fun getUserInfo(): UserInfoBean? = _userInfoFlow.value

    fun setUserInfo(userInfo: UserInfoBean?) {
        _userInfoFlow.value = userInfo
        // A pay password now set is saved too: the pay screens read the login data's paypwd.
        AppParamsUtils.getUserData()?.takeIf { userInfo?.payPasswordStatus == 1 }?.let { it.paypwd = 1; AppParamsUtils.saveUserData(it) }
    }

    fun isLogin(): Boolean = AppParamsUtils.isLogin()

    /**
     * 通知用户已改变：登录状态按当前存储的登录信息更新
     * @param userInfo 新的资料，为 null 时保留已设置的资料
     */
    fun notifyUserChanged(userInfo: UserInfoBean?) {
        if (userInfo != null) {
            _userInfoFlow.value = userInfo
        }
        _loginState.value = isLogin()
    }

    /**
     * 先按已保存的登录资料显示，再从服务器（getUserInfo）读取用户资料并保存；未登录时清空
     * @param onRefreshed 读取完成后的回调
     */
    fun refreshUserInfo(onRefreshed: (() -> Unit)?) {
        val userData = if (AppParamsUtils.isLogin()) AppParamsUtils.getUserData() else null
        // Only fields with the same names carry over, as in LoginHelper.saveUserInfo.
        _userInfoFlow.value = userData?.let { Gson().run { fromJson(toJson(it), UserInfoBean::class.java) } }
        _loginState.value = userData != null
        if (userData == null) {
            onRefreshed?.invoke()
            return
        }
        UserInfoSyncCompat.syncUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // Saved, while the same user is logged in, with the login's phone and tokens, as UserInfoPresenter.loadUserInfo does.
                if (result.code == 0 && result.data != null && AppParamsUtils.isLogin() && userData.phone == AppParamsUtils.getUserData().phone) {
                    result.data.phone = userData.phone
                    result.data.token = AppParamsUtils.getToken()
                    result.data.sdkToken = AppParamsUtils.getSdkToken()
                    LoginHelper.saveUserInfo(result)
                }
                onRefreshed?.invoke()
            }, { onRefreshed?.invoke() })
    }
}
