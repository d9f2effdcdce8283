/*
 * Shows and edits the signed-in user's profile screen: avatar, nickname, phone, payment password,
 * real-name status, fan-account binding, SMS notices, WeChat authorization, public-account binding
 * and bank cards. User actions go through the click handlers and popups to UserInfoPresenter, and
 * the presenter calls back through the UserInfoContractView methods, which update the views and
 * usually call loadUserInfo again so the screen shows server state. Some rows read the cached user
 * from AppParamsUtils and others read the latest UserInfoResult kept in userData, so both must be
 * current for the screen to agree. The WeChat flow spans several callbacks: an auth request is
 * sent, vipPop receives the event-bus result, bindWechat runs, and showWechatBind either reloads
 * or opens a tip popup.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common.db.entity.UserDataBean
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common.utils.StringUtil
import com.dalsalor.common_component.extension.clampInt
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.common_component.utils.permission.BuffPermissionGroup
import com.dalsalor.common_component.utils.permission.Permission
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.utils.AppUtils
import com.dalsalor.compat_component.app.utils.CircleCropTransformation
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.app.utils.PopupUtils
import com.dalsalor.compat_component.app.utils.ActionCallback
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.UserInfoModel
import com.dalsalor.compat_component.mvp.model.entity.AppLatestBindResult
import com.dalsalor.compat_component.mvp.model.entity.BaseResult
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult
import com.dalsalor.compat_component.mvp.model.entity.UserUploadResult
import com.dalsalor.compat_component.mvp.presenter.UserInfoPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.util2.Analytics
import avatar.AvatarPopup
import app.contract.UserInfoContractView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import app.popup.NicknamePopup
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.utils.ToastUtils
import tracking.TrackingHelper

import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so other modules can open it by route instead of by
 * class.
 */
@Route(path = "/user_compat/info")
class UserInfoActivity : BuffBaseActivity<UserInfoPresenter>(), UserInfoContractView {

    companion object {
        /**
         * Item index passed to the image reader, clamped against the list size before use.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Latest user data from a successful showUserInfo. It stays null until the first load
     * succeeds, and the WeChat and account-binding clicks return early while it is null.
     */
    var userData: UserDataBean? = null

    var popupView: View? = null
    /**
     * One listener instance serves both the avatar popup and the nickname popup; it dispatches on
     * the clicked view id.
     */
    val clickListener = AvatarDialogClickListener()
    /**
     * Assigned only when the avatar row is tapped. Its picture and camera branches dismiss it, so
     * they must only be reachable from that popup.
     */
    lateinit var avatarPopup: AvatarPopup
    /**
     * Assigned only when the nickname row is tapped; the cancel and confirm branches use it
     * without a check.
     */
    lateinit var nicknamePopup: NicknamePopup
    /**
     * Created with the activity, so posted runnables run on the thread that built it, which is
     * where the delayed bindWechat call executes.
     */
    val handler = Handler()

    @JvmField
    var isResumed: Boolean = false
    /**
     * Created again on every WeChat row tap made while unauthorized.
     */
    lateinit var wxApi: IWXAPI
    /**
     * Built lazily on the first tip needed and reused afterwards, together with popupView.
     */
    var wechatTipPopup: PopupWindow? = null
    /**
     * Built in initViews; the payment-password row uses it to start screens with a Bundle of
     * arguments.
     */
    lateinit var activityRouter: CustomerServiceUtils

    /**
     * Shown or hidden together with line3 by showLatestBind.
     */
    @BindView(R.id.bank)
    lateinit var bank: View
    @BindView(R.id.bind_publicaccount)
    lateinit var bind_publicaccount: View
    @BindView(R.id.bindcount)
    lateinit var bindcount: TextView
    @BindView(R.id.iv_avatar)
    lateinit var ivAvatar: ImageView
    @BindView(R.id.iv_arrow5)
    lateinit var iv_arrow5: ImageView


    @BindView(R.id.line_3)
    lateinit var line3: View
    @BindView(R.id.rl_parent)
    lateinit var rlParent: RelativeLayout
    @BindView(R.id.rl_wechat)
    lateinit var rlWechat: RelativeLayout
    @BindView(R.id.rl_acc_bind)
    lateinit var rl_acc_bind: RelativeLayout
    /**
     * The checked state is the inverse of openSms: openSms 1 gives unchecked, any other value
     * gives checked.
     */
    @BindView(R.id.sw_sms)
    lateinit var sw_sms: Switch
    @BindView(R.id.titleLayout)
    lateinit var titleLayout: TitleLayout
    @BindView(R.id.tv_account)
    lateinit var tvAccount: TextView
    @BindView(R.id.tv_nickname)
    lateinit var tvNickname: TextView
    @BindView(R.id.tv_pay_psw_state)
    lateinit var tvPayPswState: TextView
    @BindView(R.id.tv_sociaty)
    lateinit var tvSociaty: TextView
    @BindView(R.id.tv_bind_num)
    lateinit var tv_bind_num: TextView
    @BindView(R.id.tv_verified_status)
    lateinit var tv_verified_status: TextView
    @BindView(R.id.tv_wechat_status)
    lateinit var tv_wechat_status: TextView

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_user_info
    }

    /**
     * The presenter gets a model backed by the app's repository manager and this activity as its
     * view, so every show* callback below lands here.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        mPresenter = UserInfoPresenter(UserInfoModel(appComponent.repositoryManager()), this)
    }

    override fun initViews() {

        activityRouter = CustomerServiceUtils(this, this)

        // Applies the custom screen density before any sizes are worked out for this activity.
        ScreenTools.setCustomDensity(this, application)

        Eyes.setStatusBarLightMode(this, Color.WHITE)
        this.titleLayout.setTitleText("个人资料")
        this.titleLayout.setOnTitleListener(UserInfoTitleListener(this))

        // For these two flavors both WeChat rows are hidden, so their click branches cannot be
        // reached from the UI.
        if (BuffFlavorChecks.isYyb() || BuffFlavorChecks.isBt()) {
            this.rlWechat.visibility = View.GONE
            this.bind_publicaccount.visibility = View.GONE
        } else {
            this.rlWechat.visibility = View.VISIBLE
            this.bind_publicaccount.visibility = View.VISIBLE
        }

    }

    /**
     * Runs after an authorization-cancel request. On code 0 with a missing nickname or head icon,
     * it reports success and reloads. With both present, it sends a second cancelAuthorize
     * carrying an empty nickname and the same icon. A non-zero code shows nothing.
     */
    override fun showWechatResult(result: BaseResult, nickName: String?, headIcon: String?) {
        if (result.code == 0) {
            if (StringUtil.isEmpty(nickName) || StringUtil.isEmpty(headIcon)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "微信解除授权成功", this)
                mPresenter.loadUserInfo()
            } else {
                mPresenter.cancelAuthorize("", headIcon)
            }
        }
    }

    override fun refreshUserInfo() {
        mPresenter.loadUserInfo()
    }

    /**
     * The server message is shown whatever the result code, and the profile is then reloaded so
     * edits such as the avatar or nickname appear.
     */
    override fun showUpdateResult(result: BaseResult) {
        ToastUtils.show(Toast.LENGTH_SHORT, result.message, this)
        mPresenter.loadUserInfo()
    }

    /**
     * Does nothing when the code is non-zero. Avatar, nickname and phone come from the cached
     * AppParamsUtils user, while every other row comes from result.data. Glide crops the avatar to
     * a circle and falls back to the default user icon both while loading and on error.
     */
    override fun showUserInfo(result: UserInfoResult) {
        if (result.code == 0) {
            userData = result.data

            Glide.with(this).load(AppParamsUtils.getUserData().icon).apply(RequestOptions().transform(CircleCropTransformation()).placeholder(R.drawable.user_icon).error(R.drawable.user_icon)).into(ivAvatar)
            this.tvNickname.text = AppParamsUtils.getUserData().nickname
            this.tvAccount.text = AppParamsUtils.getUserData().phone
            if (result.data.paypwd == 0) {
                this.tvPayPswState.text = "未设置"
            } else {
                this.tvPayPswState.text = "修改"
            }

            // State 1 shows the bound count in gray, for example 3 becomes "已绑定3个账号". State 2
            // shows "未绑定" in blue. Any other value leaves the previous text and color.
            if (result.data.fanUserState == 1) {
                tv_bind_num.text = "已绑定" + result.data.fanUserNumber + "个账号"
                tv_bind_num.setTextColor(0xFF8A8A8F.toInt())
            } else if (result.data.fanUserState == 2) {
                tv_bind_num.text = "未绑定"
                tv_bind_num.setTextColor(0xFF1A8EF1.toInt())
            }

            //0未实名 1初实名，还有一次机会 2已实名不可修改
            if (result.data.realnameStatus == 1) {
                iv_arrow5.visibility = View.VISIBLE
                tv_verified_status.text = "已实名 可修改一次"
                tv_verified_status.setTextColor(0xFF8A8A8F.toInt())
            } else if (result.data.realnameStatus == 2) {
                iv_arrow5.visibility = View.INVISIBLE
                tv_verified_status.text = "已实名"
                tv_verified_status.setTextColor(0xFF8A8A8F.toInt())
            } else {
                iv_arrow5.visibility = View.VISIBLE
                tv_verified_status.text = "未实名"
                tv_verified_status.setTextColor(0xFF1A8EF1.toInt())
            }

            if (result.data.openSms == 1) {
                sw_sms.isChecked = false
            } else {
                sw_sms.isChecked = true
            }

            // Zero offers "去授权" (authorize); any other value offers "解除授权" (revoke), the same test
            // the WeChat click uses to choose its branch.
            if (result.data.wechatOAuthStatus == 0) {
                tv_wechat_status.text = "去授权"
            } else {
                tv_wechat_status.text = "解除授权"
            }

            bindcount.text = "绑定${result.data.bankCardNum}张"

        }

    }

    /**
     * A null result or an empty list does nothing. Otherwise only the first returned URL is sent
     * as the new icon, and the update result comes back through showUpdateResult.
     */
    override fun showAvatarUpload(result: UserUploadResult?) {
        if (result != null) {
            if (result.dataList.size > 0) {
                val newRequsetMap = HashMap<String, Any>()
                newRequsetMap["icon"] = result.dataList[0] //头像
                mPresenter.updateInfo(newRequsetMap)
            }
        }
    }


    override fun showMessage(message: String?) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this)
    }


    /**
     * Receives the WeChat auth response posted on the event bus under the "wechat_login" tag,
     * delivered on the main thread. The bindWechat call is delayed by 1000 ms on the handler
     * rather than made straight away.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wechat_login")
    private fun vipPop(resp: SendAuth.Resp) {

        LogUtils.d("UserInfoActivity", "....微信授权成功 code:${resp.code}")

        //处理授权结果
        handler.postDelayed({ mPresenter.bindWechat(resp.code) }, 1000)

    }

    /**
     * Results that arrive while the activity is finishing are ignored. Only RESULT_OK is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isFinishing) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Takes the compressed path of the first picked item. With no selection, an empty
                // list is still passed to uploadAvatar.
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val uploadPaths = ArrayList<String>()
                    if (selectList.size > 0) {
                        val localMedia = selectList[0]
                        uploadPaths.add(localMedia.compressPath)
                    }

                    //上传头像
                    mPresenter?.uploadAvatar(uploadPaths)
                }
                // Request code 2 is handled exactly like CHOOSE_REQUEST.
                2 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val uploadPaths = ArrayList<String>()
                    if (selectList.size > 0) {
                        val localMedia = selectList[0]
                        uploadPaths.add(localMedia.compressPath)
                    }

                    //上传头像
                    mPresenter?.uploadAvatar(uploadPaths)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * Code 0 confirms authorization and reloads. Code 1028 records a tracking event and opens the
     * tip popup with the phone from the result. Any other code shows the server message.
     */
    override fun showWechatBind(rsult: BindWechatRsult, nickName: String?) {
        if (rsult.code == 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, "微信授权成功", this)
            mPresenter.loadUserInfo()
        } else if (rsult.code == 1028) {
            val growingIO = AbstractGrowingIO.getInstance()
            val jsonObject = JSONObject()
            TrackingHelper.addCommonProperties(this, jsonObject)
            growingIO.track("user_info_wechat_has_authorize", jsonObject)
            LogUtils.d("GrowIO", "个人中心-个人资料-微信已被关联弹窗-浏览数")

            if (popupView == null) {
                popupView = LayoutInflater.from(this).inflate(R.layout.pop_wechat_bind_tip, null)
            }
            if (wechatTipPopup == null) {
                // Width is an integer 8/9 of the window width, for example 1080 * 8 / 9 = 960 px.
                // The last argument makes the window focusable.
                wechatTipPopup = PopupWindow(popupView, ScreenTools.getWindowsWidth(this) * 8 / 9, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            }
            // These flags and the listeners below are set on every show, so a reused popup picks
            // up the current nickName and result.
            wechatTipPopup!!.isFocusable = true
            wechatTipPopup!!.isTouchable = true
            wechatTipPopup!!.isOutsideTouchable = true
            val tvPhone = popupView!!.findViewById<TextView>(R.id.tv_phone)!!
            val tvContent = popupView!!.findViewById<TextView>(R.id.tv_content)!!
            val tvCancel: View = popupView!!.findViewById<TextView>(R.id.tv_cancel)!!
            val tvConfirm: View = popupView!!.findViewById<TextView>(R.id.tv_confirm)!!


            val colorGray = ForegroundColorSpan(0xFF8A8A8F.toInt())
            val colorRed = ForegroundColorSpan(0xFFFF4B4B.toInt())
            // The fixed prefix is 35 characters long, so the gray span covers exactly that prefix
            // and the red span covers the appended phone number.
            val spannableString = SpannableString("如果继续授权，微信将只能用于登录当前账号，无法用微信登录BUFF账号：" + rsult.phone)
            spannableString.setSpan(colorGray, 0, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(colorRed, 35, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPhone.text = rsult.phone
            tvContent.text = spannableString
            tvCancel.setOnClickListener(WechatTipCancelListener(this))
            tvConfirm.setOnClickListener(WechatTipConfirmListener(this, nickName, rsult))
            wechatTipPopup!!.setOnDismissListener(WechatTipDismissListener(this))
            // The activity window is dimmed to half opacity before the popup is shown; the dismiss
            // listener set above is attached to the same popup.
            AppUtils.setWindowAlpha(this, 0.5f)
            wechatTipPopup!!.showAtLocation(titleLayout, Gravity.CENTER, 0, 0)
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, rsult.message, this)
        }
    }

    /**
     * Both realId and realName must be non-empty. With both present, the bank rows are shown only
     * when the user has isBankGrayB. With both present but the flag off, their visibility is left
     * as it was. Otherwise they are hidden.
     */
    override fun showLatestBind(result: AppLatestBindResult) {
        if (!TextUtils.isEmpty(result.realId) && !TextUtils.isEmpty(result.realName)) {
            if (AppParamsUtils.getUserData().isBankGrayB) { //是否展示银行卡灰度
                line3.visibility = View.VISIBLE
                bank.visibility = View.VISIBLE
            }
        } else {
            line3.visibility = View.GONE
            bank.visibility = View.GONE
        }
    }

    /**
     * The profile reloads on every resume, so changes made in the screens this one opens appear on
     * return. The bind result is requested only when cached user data exists and has isBankGrayB
     * set.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        this.mPresenter.loadUserInfo()

        if (AppParamsUtils.getUserData() == null || !AppParamsUtils.getUserData().isBankGrayB) return

        this.mPresenter.loadAppLatestBindResult() //绑定结果
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    @OnClick(R.id.bank, R.id.rl_wechat, R.id.rl_verified, R.id.rl_avatar, R.id.rl_nickname, R.id.btn_login_out, R.id.rl_pay_psw, R.id.rl_acc_bind, R.id.ll_sms, R.id.bind_publicaccount)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.bank -> {
                startActivity(Intent(this@UserInfoActivity, BankListActivity::class.java))
            }

            // relieve records 1 for an authorize tap and 2 for a revoke tap, and is sent with the
            // click event. Authorizing goes through the WeChat SDK, and its reply returns through
            // vipPop. Revoking asks for confirmation first, through
            // UserInfoCancelAuthorizeListener.
            R.id.rl_wechat -> {
                if (userData == null) return
                var relieve = 1
                if (userData!!.wechatOAuthStatus == 0) {
                    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    wxApi.sendReq(req)
                } else {
                    PopupUtils.showBasePopup(this, "解除微信授权后您将:", view, UserInfoCancelAuthorizeListener(this), "1、无法使用微信登录当前账号\n2、无法接收公众号消息推送（若已关注）", "取消", "解除授权")
                    relieve = 2
                }
                val growingIO = AbstractGrowingIO.getInstance()
                val jsonObject = JSONObject()
                TrackingHelper.addCommonProperties(this, jsonObject)
                try {
                    jsonObject.put("wechat_authorize_status", relieve)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                growingIO.track("wechat_authorize_clicks", jsonObject)
                LogUtils.d("GrowIO", "个人中心-个人资料-微信切换授权-点击数")

            }

            // A new AvatarPopup is built on each tap and replaces the field, so clickListener
            // always dismisses the latest instance.
            R.id.rl_avatar -> {
                //头像
                avatarPopup = AvatarPopup(this, clickListener)
                //显示窗口
                avatarPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0) //设置layout在PopupWindow中显示的位置
            }

            // The popup is pre-filled with the cached nickname, and the soft keyboard is toggled
            // so the user can type straight away.
            R.id.rl_nickname -> {
                nicknamePopup = NicknamePopup(this, clickListener, AppParamsUtils.getUserData().nickname)

                nicknamePopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0)
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            R.id.btn_login_out -> {
                val growingIO = AbstractGrowingIO.getInstance()
                val jsonObject = JSONObject()
                // The tracking call is wrapped in a try block, so logOut still runs if tracking
                // throws.
                try {
                    TrackingHelper.addCommonProperties(this, jsonObject)
                    growingIO.track("logout_clicks", jsonObject)
                    LogUtils.d("GrowIO", "退出登录")

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //注销
                mPresenter.logOut()
            }

            // Both branches pass the cached phone and user id. A payment password state of 0
            // starts the verification-code screen; any other value starts the modify screen.
            R.id.rl_pay_psw -> {
                if (AppParamsUtils.getUserData().paypwd == 0) {
                    val bundle = Bundle()
                    bundle.putString("phone", AppParamsUtils.getUserData().phone)
                    bundle.putInt("userId", AppParamsUtils.getUserData().userid)
                    activityRouter.startActivityWithArgs(VerifyPayPswCodeActivity::class.java, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("phone", AppParamsUtils.getUserData().phone)
                    bundle.putInt("userId", AppParamsUtils.getUserData().userid)
                    activityRouter.startActivityWithArgs(ModifyPayPswActivity::class.java, bundle)
                }
            }

            R.id.rl_acc_bind -> {
                if (userData == null) {
                    return
                }
                ArmsUtils.startActivity(Intent(this@UserInfoActivity, AccBindFanActivity::class.java))
                // Sends 1 when fanUserState is 1, and 0 for every other state.
                Analytics.trackAccountBindClick(this@UserInfoActivity, if (userData!!.fanUserState == 1) 1 else 0)
            }

            // Status 0 opens VerifiedActivity with type 0 and status 1 with type 1. Status 2, or
            // any other value, does nothing.
            R.id.rl_verified -> {
                if (AppParamsUtils.getUserData().realnameStatus == 0) {
                    val intent = Intent(this@UserInfoActivity, VerifiedActivity::class.java)
                    intent.putExtra("type", 0)
                    startActivity(intent)
                } else if (AppParamsUtils.getUserData().realnameStatus == 1) {
                    val intent = Intent(this@UserInfoActivity, VerifiedActivity::class.java)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
            }

            R.id.ll_sms -> {
                if (AppParamsUtils.getUserData() == null) return
                // When openSms is 0, closing asks for confirmation. Cancel restores the switch to
                // checked, and confirm sends 1. Any other value turns notices back on with 0 and
                // no prompt.
                if (AppParamsUtils.getUserData().openSms == 0) {
                    PopupUtils.showBasePopup(
                            this@UserInfoActivity,
                            "关闭短信通知",
                            titleLayout,
                            object : ActionCallback {
                                override fun onCancel() {
                                    sw_sms.isChecked = true
                                }

                                override fun onConfirm() {
                                    mPresenter.setSmsNotice(1)
                                }
                            }, "关闭后，您将不再收到除短信验证码外的其他短信通知，是否确认关闭", "取消", "确认"
                    )
                } else {
                    mPresenter.setSmsNotice(0)
                }
            }
            R.id.bind_publicaccount -> {
                // Authorized means userData is loaded and its wechatOAuthStatus is non-zero, the
                // same rule the WeChat row uses.
                val isAuth = userData != null && userData!!.wechatOAuthStatus != 0
                val growingIO = AbstractGrowingIO.getInstance()
                val jsonObject = JSONObject()
                TrackingHelper.addCommonProperties(this, jsonObject)
                growingIO.track("public_account_bind_count", jsonObject)
                LogUtils.d("GrowIO", "个人中心-个人资料-绑定公众号-点击数")
                val intent = Intent(this@UserInfoActivity, PublicAccountBindActActivity::class.java)
                intent.putExtra("isAuth", isAuth)
                startActivity(intent)
            }
        }
    }

    /**
     * Handles clicks from both popups by view id: the picture, photo and look-image ids for the
     * avatar popup, and the cancel and confirm ids for the nickname popup.
     */
    inner class AvatarDialogClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_picture -> {
                    // The picker is started only after the storage permission is granted; the
                    // popup is dismissed straight away either way.
                    Permission.requestStoragePermission(this@UserInfoActivity, fun() {
                        UserInfoActivityPermissionsDispatcher.showStorageWithPermissionCheck(this@UserInfoActivity)
                    })
                    avatarPopup.dismiss()
                }

                R.id.tv_photo -> {
                    //如果是直接从相机获取
                    Permission.requestPermissions(this@UserInfoActivity, arrayOf(BuffPermissionGroup.STORAGE, BuffPermissionGroup.CAMERA), {
                        UserInfoActivityPermissionsDispatcher.startCameraWithPermissionCheck(this@UserInfoActivity)
                    }, null)
                    avatarPopup.dismiss()
                }

                R.id.btn_cancel -> nicknamePopup.dismiss()
                // An empty nickname shows a toast and returns, leaving the popup open for input. A
                // non-empty one is sent unchanged and the popup closes.
                R.id.btn_confirm -> {
                    if (nicknamePopup.nicknameEdit.text.isNullOrEmpty()) {
                        ToastUtils.show(Toast.LENGTH_SHORT, "请输入昵称!", this@UserInfoActivity)
                        return
                    }
                    val newRequsetMap = HashMap<String, Any>()
                    newRequsetMap["nickname"] = nicknamePopup.nicknameEdit.text.toString() //昵称
                    mPresenter.updateInfo(newRequsetMap)
                    nicknamePopup.dismiss()
                }

                // The list always holds exactly one entry, the current icon, which may be null.
                // The upper bound given to clampInt is therefore 1 - 1 = 0.
                R.id.tv_look_img -> {
                    val imgs = ArrayList<String?>()
                    imgs.add(UserInfoManager.Holder.instance.getUserInfo()?.icon)
                    ARouter.getInstance().build("/game/image/reader")
                            .withStringArrayList("images", arrayListOf(*imgs.toTypedArray()))
                            .withInt("currentItem", clampInt(DEFAULT_INDEX, imgs.size - 1))
                            .navigation(this@UserInfoActivity)
                }
            }
        }
    }

}
