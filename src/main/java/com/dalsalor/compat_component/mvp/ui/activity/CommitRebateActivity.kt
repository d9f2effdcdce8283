/*
 * Drives a welfare application form. It loads the activity's rules, looks up the user's game
 * account, and lets the user pick an application date. When the activity requires it, the form
 * also takes a server opening date, a screenshot and a remark before submitting. The presenter is
 * built with this activity as its view, and its results come back through the overridden view
 * callbacks, which store the rules in fields such as activityType, rebateDate and openServerDate.
 * Later steps read those fields, so the activity info must arrive before the pickers or the submit
 * button are used. Submitting takes two requests: a duplicate-application check, and only then the
 * actual submit.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.dalsalor.buff.download.report.ReportInvoker
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common.utils.SoftKeyBoardListener
import com.dalsalor.common.utils.StringUtil
import com.dalsalor.common.utils.TimeUtils
import com.dalsalor.common_component.extension.clampInt
import com.dalsalor.common_component.utils.permission.Permission
import com.dalsalor.common_component.widgets.text_view.GameNameTextView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.utils.AppUtils
import com.dalsalor.compat_component.app.utils.ActionCallback
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.app.utils.PopupUtils
import com.dalsalor.compat_component.app.utils.TaskRunner
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.CheckApplyInfoResult
import com.dalsalor.compat_component.mvp.model.entity.CheckOpenServerTimeResult
import com.dalsalor.compat_component.mvp.model.entity.CheckPriceResult
import com.dalsalor.compat_component.mvp.model.entity.CommitRebateResult
import com.dalsalor.compat_component.mvp.model.entity.RebateInfoResult
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult
import com.dalsalor.compat_component.mvp.model.entity.UploadResult
import com.dalsalor.compat_component.mvp.model.entity.WelfareAccountResult
import com.dalsalor.compat_component.mvp.model.entity.WelfareRecordBean
import com.dalsalor.compat_component.mvp.presenter.CommitRebatePresenter
import com.dalsalor.compat_component.mvp.ui.dialog.ApplyCancelListener
import com.dalsalor.compat_component.mvp.ui.dialog.ApplyConfirmDialog
import com.dalsalor.compat_component.mvp.ui.dialog.ApplyEnsureListener
import com.dalsalor.compat_component.mvp.ui.dialog.RecordConfirmDialog
import com.dalsalor.compat_component.mvp.ui.float_popup.CallCenterFloatPopup
import com.dalsalor.compat_component.mvp.ui.helper.RebateHelper
import com.dalsalor.data_component.entity.CommitRebateEntity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.jess.arms.base.App
import com.jess.arms.di.component.AppComponent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig

import app.contract.WelfareView
import app.popup.RecordListPopup
import app.ui.adapter.AccountAdapter
import com.dalsalor.compat_component.mvp.model.CommitRebateModel
import database.DatabaseProvider
import com.jess.arms.utils.ArmsUtils
import com.alibaba.android.arouter.launcher.ARouter
import tracking.TrackingHelper
import com.dalsalor.common_component.utils.ToastUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executors

import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * Implements WelfareView so the presenter created in setupActivityComponent can push each server
 * result into these fields and views. Most handlers dereference rebateInfo with !!, so they assume
 * showRebateInfo has already run.
 */
class CommitRebateActivity  : BuffBaseActivity<CommitRebatePresenter>(), WelfareView {

    companion object {
        /**
         * Serves as the fallback for missing integer intent extras, as the success code that
         * showCommitRebate compares against, and as the first argument of every ToastUtils.show
         * call here.
         */
        const val DEFAULT_VALUE: Int = 0 //数字零值
    }

    /**
     * Loading spinner for the account lookup. messageHandler starts it; showWelfareEmpty and
     * showWelfareAccounts stop and hide it. It is nullable, so every access uses ?.
     */
    @JvmField
    @BindView(6276)
    var iv_loading: ImageView? = null
    @BindView(6454)
    lateinit var ll_content: LinearLayout
    /**
     * Shown only when the activity's autoSend flag equals 1.
     */
    @BindView(7557)
    lateinit var tv_fast: TextView
    @BindView(7335)
    lateinit var mTitleLayout: TitleLayout
    /**
     * Submit button. initViews disables it; only showCheckPrice and showOpenServerTime enable it
     * again once the form is complete. It is also the anchor view for the account and tip popups.
     */
    @BindView(R.id.btn_rebate_commit)
    lateinit var mRebateCommitTv: TextView
    @BindView(6245)
    lateinit var mGameIconImg: ImageView
    @BindView(7575)
    lateinit var mGameNameTv: TextView
    /**
     * Hint that becomes visible when the account lookup finds nothing and is hidden again when
     * exactly one account matches.
     */
    @JvmField
    @BindView(7568)
    var mAccountTips2Tv: TextView? = null
    /**
     * Label whose text, together with mAccountEt's hint, switches on the activity's platformid.
     */
    @BindView(7567)
    lateinit var mAccountTipsTv: TextView
    /**
     * Shows either the chosen application date (types 1 and 5, written through setRebateTime) or a
     * read-only start or range text for the other types.
     */
    @BindView(7815)
    lateinit var mRebateTimeTv: TextView
    /**
     * Visible only for activity types 1 and 5, the types where the user may pick the application
     * date.
     */
    @BindView(R.id.iv_edit_time)
    lateinit var mEditTimeImg: ImageView
    /**
     * Account input. Its text changes go to CommitRebateInputWatcher, and messageHandler reads it
     * to start an account lookup.
     */
    @BindView(5987)
    lateinit var mAccountEt: EditText
    /**
     * Open-server row, hidden when the activity's openserverType is 0.
     */
    @BindView(6530)
    lateinit var ll_open_server: LinearLayout
    /**
     * Its visibility also acts as state: while it is visible (set when the open-server check
     * returns code 1031), iv_edit_time refuses to open the date picker.
     */
    @BindView(6445)
    lateinit var ll_check_error: TextView
    @BindView(7722)
    lateinit var tv_open_server: TextView
    @BindView(7724)
    lateinit var tv_open_server_tip: TextView
    @BindView(7699)
    lateinit var tv_name: GameNameTextView
    /**
     * Together with mServiceEt, must be non-empty before either enabling path turns the submit
     * button on.
     */
    @BindView(5988)
    lateinit var mRoleNameEt: EditText
    @BindView(5989)
    lateinit var mServiceEt: EditText
    /**
     * Remark input, shown and required only when playerRemark is 1.
     */
    @BindView(6008)
    lateinit var etRemark: EditText
    /**
     * Scrolled to the bottom shortly after initViews so the submit area is in view.
     */
    @JvmField
    @BindView(7139)
    var scrollview: ScrollView? = null
    @JvmField
    @BindView(7016)
    var rl_img: RelativeLayout? = null
    @JvmField
    @BindView(7061)
    var rl_remark: RelativeLayout? = null
    /**
     * Root height used with rlyAccount's screen position to size the record popup below the
     * account row.
     */
    @JvmField
    @BindView(6596)
    var llyRoot: View? = null
    @JvmField
    @BindView(7085)
    var rlyAccount: View? = null
    /**
     * Visible only while records is non-empty; its selected state mirrors whether the record popup
     * is showing.
     */
    @JvmField
    @BindView(R.id.iv_record)
    var ivRecord: ImageView? = null
    /**
     * Screenshot slot. When uploadImageId is 0 a click opens the picker; otherwise it opens a
     * full-screen preview.
     */
    @JvmField
    @BindView(R.id.iv_upload)
    var iv_upload: ImageView? = null
    /**
     * Visible only after a successful upload; a click clears the uploaded screenshot.
     */
    @JvmField
    @BindView(R.id.iv_delete)
    var iv_delete: ImageView? = null
    /**
     * Application date sent with price queries and submission. For types 1 and 5 it is the picked
     * day (or the clamped end date); for other types it is the activity or server-checked start
     * time.
     */
    @JvmField var rebateDate: String? = null
    /**
     * Created in initViews before any presenter request. The activity date picker writes into it,
     * so it holds the last picked day, or today. Its time is compared against the allowed date
     * ranges.
     */
    private lateinit var calendar: Calendar
    private lateinit var loadingAnimation: Animation
    /**
     * Rebuilt by initDatePicker from calendar. Min and max dates are only applied afterwards by
     * showRebateInfo and showOpenServerTime, so each rebuild starts without limits until one of
     * those runs again.
     */
    private var activityDatePicker: DatePickerDialog? = null
    /**
     * Stays null when openserverType is 0, so a click on iv_open_server_time then does nothing.
     */
    private var openServerDatePicker: DatePickerDialog? = null
    /**
     * Account used for price queries, duplicate checks and submission. It is set only from a
     * lookup result and cleared by messageHandler whenever a new lookup starts; the confirm
     * dialog's ensure listener returns early while it is null.
     */
    @JvmField var selectedAccount: WelfareAccountResult.DataBean? = null
    var recordPopup: RecordListPopup? = null
    private var resultDialog: RecordConfirmDialog? = null
    /**
     * Account text of the last picked entry that has a phone. The submit branch declares a local
     * of the same name, which shadows it there.
     */
    @JvmField
    var account = ""
    /**
     * False after an empty lookup or an unreached amount. showOpenServerTime enables the submit
     * button only while it is true.
     */
    @JvmField
    var canApply: Boolean = false
    /**
     * Keys both the saved account records in the database query and the record cached after a
     * successful submit.
     */
    @JvmField
    var classifyGameId: Int = 0
    @JvmField var welfareId: Int = 0
    @JvmField
    var gameId: Int = 0
    private var serverName: String? = null
    private var roleName: String? = null
    /**
     * Read from the isApplyAgain extra and passed through to submitRebate unchanged.
     */
    private var applyAgain: Int = 0 //是否重新申请
    /**
     * Kept so showTipPopup can read isHaveApplied, applyMsg and applyResultId for its type 2
     * popup.
     */
    private var checkApplyInfo: CheckApplyInfoResult? = null
    @JvmField
    var rebateInfo: RebateInfoResult? = null
    /**
     * Copied from rebateInfo. Values 1 and 5 let the user pick a single day; 2, 3 and 4 only
     * display a start or range; other values leave the date label untouched.
     */
    @JvmField var activityType: Int = 0
    private var activityTime: String? = null
    private var activityEndTime: String? = null
    /**
     * Set when the end date equals the formatted epoch day. The submit branch then shows a toast
     * and carries on with its remaining checks.
     */
    private var activityTimeInvalid: Boolean = false //是否当前有效期不正确
    private var playerRemark: Int = 0 // 是否填写备注
    /**
     * 0 means the activity only has a start time; 1 means it also has an end date that bounds the
     * picker.
     */
    private var activityTimeType: Int = 0 //是否是区间时间
    private var title: String? = null
    private var gameIcon: String? = null
    /**
     * From the scheme extra. It triggers an immediate account lookup in initViews and is passed
     * along to submitRebate.
     */
    private var fromScheme: Boolean = false
    /**
     * Account chooser, created in showWelfareAccounts only when the lookup returns more than one
     * account.
     */
    @JvmField var accountPopup: PopupWindow? = null
    private var accountPopupView: View? = null
    /**
     * Created once on first use and reused by later showTipPopup calls, along with the inflated
     * tipPopupView.
     */
    private var tipPopup: PopupWindow? = null
    private var tipPopupView: View? = null
    /**
     * Original path of the picked image, kept for the preview; the compressed path is what gets
     * uploaded.
     */
    private var uploadImagePath: String? = null // 选择的图片路径
    /**
     * Zero means no uploaded screenshot; this state is what the upload slot and the screenshot
     * requirement check.
     */
    private var uploadImageId: Int = 0// 上传后返回活动截图ID
    /**
     * Set only by the open-server date picker. For activities with openserverType 1, an empty
     * value keeps the submit button disabled and blocks the application date picker.
     */
    @JvmField
    var openServerDate: String? = null //选择的开服时间

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_commit_rebate

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Every mPresenter!! below depends on this assignment having run before initViews issues
        // its requests.
        mPresenter = CommitRebatePresenter(CommitRebateModel(appComponent.repositoryManager()), this)
    }

    // 输入框内容为空
    private fun EditText.isEmpty(): Boolean = TextUtils.isEmpty(text.toString())

    /**
     * Stops the spinner, shows the no-account hint and blocks applying. selectedAccount is left as
     * it was.
     */
    override fun showWelfareEmpty() {
        iv_loading?.clearAnimation()
        iv_loading?.visibility = View.INVISIBLE
        canApply = false
        mAccountTips2Tv?.visibility = View.VISIBLE
    }

    /**
     * Two routes allow applying: an activity-date application, or an amount that has been reached.
     * In either case the button is only switched on when server and role are filled and, for
     * openserverType 1, an opening date has been chosen; otherwise its enabled state is left as it
     * was. Example: with isActivityDateApply false and isReach false, the button shows amountMsg
     * and is disabled.
     */
    override fun showCheckPrice(checkPriceResult: CheckPriceResult) {
        if (checkPriceResult.data.isActivityDateApply) {
            canApply = true
            mRebateCommitTv.text = "点击申请"
            if (!mServiceEt.isEmpty() && !mRoleNameEt.isEmpty() && (rebateInfo!!.data.openserverType != 1 || rebateInfo!!.data.openserverType == 1 && !StringUtil.isEmpty(openServerDate))) {
                mRebateCommitTv.isEnabled = true
            }
        } else {
            if (!checkPriceResult.data.isReach) {
                canApply = false
                mRebateCommitTv.text = checkPriceResult.data.amountMsg
                mRebateCommitTv.isEnabled = false
            } else {
                canApply = true
                mRebateCommitTv.text = "点击申请"
                if (!mServiceEt.isEmpty() && !mRoleNameEt.isEmpty() && (rebateInfo!!.data.openserverType != 1 || rebateInfo!!.data.openserverType == 1 && !StringUtil.isEmpty(openServerDate))) {
                    mRebateCommitTv.isEnabled = true
                }
            }
        }
    }

    override fun resetWelfareState() {
        // Treats the session as expired: it broadcasts login_out on EventBus, clears the login
        // data, shows a toast and opens MainActivity. showOpenServerTime also reaches it on code
        // 1001.
        EventBus.getDefault().post("login_out", "login_out")
        AppParamsUtils.loginOut(this)
        ToastUtils.show(DEFAULT_VALUE, "您的登录信息已失效，请重新登录!", this)
        ArmsUtils.startActivity(Intent(this,MainActivity::class.java))
    }


    /**
     * Second stage of submitting, reached after the confirm dialog. An existing application is
     * checked first. Today's application only matters for types 1 and 5. Otherwise the form is
     * submitted at once with the same arguments the type 1 tip popup uses.
     */
    override fun showCheckApplyInfo(checkApplyInfoResult: CheckApplyInfoResult) {
        checkApplyInfo = checkApplyInfoResult
        // Type 2 popup either shows the server's message or offers to open the earlier application
        // record.
        if (checkApplyInfoResult.data.isHaveApplied) {
            showTipPopup(2)
        } else {
            if ((activityType == 1 || activityType == 5) && checkApplyInfoResult.data.isTodayApplied) {
                showTipPopup(1)
            } else {
                // 直接申请
                mPresenter!!.submitRebate(welfareId.toString(), classifyGameId.toString(), activityType,
                    selectedAccount!!.phone, selectedAccount!!.account, mRoleNameEt.text.toString(),
                    mServiceEt.text.toString(), rebateDate, applyAgain, etRemark.text.toString(), fromScheme,
                    uploadImageId,openServerDate)
            }
        }
    }

    override fun showRebateInfo(rebateInfo: RebateInfoResult) {
        // Must be stored before anything else, because showCheckPrice, the submit branch and
        // iv_edit_time all dereference it with !!.
        this.rebateInfo = rebateInfo

        // GrowingIo上传
        val growingIO = AbstractGrowingIO.getInstance()
        // Sends a page-view event with the welfare, game and platform ids. A JSONException is only
        // printed, and the rest of the setup still runs.
        val getProps = JSONObject()
        TrackingHelper.addCommonProperties(this, getProps)
        try {
            getProps.put("Buff_welfareId", welfareId)
            getProps.put("Buff_game_id", gameId)
            getProps.put("Buff_platfromId", rebateInfo.data.platformid)
            getProps.put("Buff_game_name", rebateInfo.data.gameName)

            growingIO.track("welfare_apply_page_views", getProps)
            LogUtils.d("GrowIO", "福利申请页-浏览量"+rebateInfo.data.gameName + "   " +gameId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Copies the rules into fields so the date pickers, submit checks and showOpenServerTime
        // can use them without going through rebateInfo.
        activityType = rebateInfo.data.activityType
        activityTime = rebateInfo.data.activityTime
        activityEndTime = rebateInfo.data.activityEndTime
        title = rebateInfo.data.title
        gameIcon = rebateInfo.data.gameIcon
        playerRemark = rebateInfo.data.playerRemark
        activityTimeType = rebateInfo.data.activityTimeType
        val gameName = rebateInfo.data.realGamename
        val serverName = rebateInfo.data.suffixGamename

        tv_name.setGameName(gameName, serverName)

        if (rebateInfo.data.autoSend == 1) {
            tv_fast.visibility = View.VISIBLE
        } else {
            tv_fast.visibility = View.GONE
        }

        // platformid 6 switches the account label and hint to the Fan wording; every other
        // platform uses the other wording.
        if (rebateInfo.data.platformid == 6) {
            mAccountTipsTv.text = "游戏Fan账号"
            mAccountEt.hint = "请输入游戏Fan账号"
        } else {
            mAccountTipsTv.text = "游戏鲸账号"
            mAccountEt.hint = "请输入游戏鲸账号"
        }
        // 是否上传截图
        if (rebateInfo.data.screenshot == 1) {
            rl_img!!.visibility = View.VISIBLE
        } else {
            rl_img!!.visibility = View.GONE
        }

        // 是否备注信息
        if (playerRemark == 1) {
            rl_remark!!.visibility = View.VISIBLE
        } else {
            rl_remark!!.visibility = View.GONE
        }

        // 加载图片
        Glide.with(this).load(gameIcon).into(mGameIconImg)
        mGameNameTv.text = title

        // Must precede the when block below, which sets min and max dates on the picker this call
        // creates.
        initDatePicker()

        // 根据活动时间类型设置对应的申请时间
        when (activityType) {
            // For activityTimeType 0 the application date is today. For activityTimeType 1 it is
            // today while the end date has not passed, else the end date itself. For example, with
            // an end date of yesterday, rebateDate becomes that end date.
            1, 5 -> {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                if (activityTimeType == 0) {
                    setRebateTime(DateFormat.format("yyy-MM-dd", calendar).toString())
                } else if (activityTimeType == 1) {
                    val endTimeDate = TimeUtils.string2Date(activityEndTime, simpleDateFormat)
                    val currentTime = calendar.time
                    if (endTimeDate >= currentTime) {
                        setRebateTime(DateFormat.format("yyy-MM-dd", calendar).toString())
                    } else {
                        setRebateTime(activityEndTime)
                    }
                    // 判断当前活动是否有效期是否有效
                    try {
                        // An end date equal to the epoch day, formatted the same way, marks the
                        // activity period as invalid; any other end date becomes the picker's
                        // upper limit.
                        if (activityEndTime == simpleDateFormat.format(Date(0))) {
                            activityTimeInvalid = true
                            showMessage(getString(R.string.string_activity_time_fail))
                        } else {
                            activityDatePicker!!.datePicker.maxDate = simpleDateFormat.parse(activityEndTime).time
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                mEditTimeImg.visibility = View.VISIBLE
                try {
                    // The lower limit is the activity start for both time types; a parse failure
                    // leaves the picker without a minimum.
                    activityDatePicker!!.datePicker.minDate = simpleDateFormat.parse(activityTime).time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            2 -> {
                // Types 2 to 4 only display the period; the edit icon is hidden, so the date
                // cannot be changed.
                mRebateTimeTv.text = "$activityTime - $activityEndTime"
                mEditTimeImg.visibility = View.GONE
            }
            3 -> {
                mRebateTimeTv.text = "$activityTime  开始"
                mEditTimeImg.visibility = View.GONE
            }
            4 -> {
                mEditTimeImg.visibility = View.GONE
                if (activityTimeType == 0) {
                    mRebateTimeTv.text = "$activityTime  开始"
                } else if (activityTimeType == 1) {
                    mRebateTimeTv.text = "$activityTime - $activityEndTime"
                }
            }
            else -> {
            }
        }
        // 如果不是时间区间
        if (activityType != 1&& activityType != 5) {
            rebateDate = activityTime
        }

        // 根据是否开服时间限制选择开服时间
        if (rebateInfo.data.openserverType == 0) {
            ll_open_server.visibility = View.GONE
        } else {
            ll_open_server.visibility = View.VISIBLE
            tv_open_server_tip.text = "该活动在${rebateInfo.data.openserverMsg}，请注意选择时间"
            // Picking an opening day formats it, shows it, and rebuilds the activity picker, which
            // drops its limits. It then asks the server to validate the day; showOpenServerTime
            // restores the limits from the server's range.
            openServerDatePicker = DatePickerDialog(this, R.style.MyDatePickerDialogTheme, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val openServerCalendar = Calendar.getInstance()
                openServerCalendar.set(year, month, dayOfMonth)
                openServerDate= DateFormat.format("yyy-MM-dd", openServerCalendar).toString()
                tv_open_server.text = openServerDate

                initDatePicker()

                mPresenter!!.checkOpenServerTime(welfareId,openServerDate!!)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }

    }

    override fun initViews() {

        // Adjusts the screen density before the other view setup in this method.
        ScreenTools.setCustomDensity(this, application)
        // 修改沉浸式状态栏:字体、状态栏背景
        Eyes.setStatusBarLightMode(this, Color.WHITE)


        // Shows the floating customer-service entry on this page.
        CallCenterFloatPopup(this).show()

        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading)

        // Kept disabled until a price check or open-server check finds the form complete.
        mRebateCommitTv.isEnabled = false

        //自动获取焦点
        mAccountEt.isFocusable = true

        // Delayed by 500 ms so the scroll runs after the layout has been measured.
        scrollview!!.postDelayed(
            Runnable { scrollview!!.fullScroll(View.FOCUS_DOWN) }, 500
        )

        //监听软键盘隐藏和显示
        SoftKeyBoardListener.initListener(this, SoftKeyboardScrollListener(this))
        // Assigned before any presenter request, because showRebateInfo and the date pickers read
        // calendar.
        calendar = Calendar.getInstance()
        fromScheme = intent.getBooleanExtra("scheme", false)
        classifyGameId = intent.getIntExtra("classifygameId", DEFAULT_VALUE)
        welfareId = intent.getIntExtra("welfareId", DEFAULT_VALUE)
        gameId = intent.getIntExtra("gameId", DEFAULT_VALUE)
        applyAgain = intent.getIntExtra("isApplyAgain", DEFAULT_VALUE)
        serverName = intent.getStringExtra("server")
        roleName = intent.getStringExtra("role")
        // A scheme launch already carries an account, so the lookup starts immediately instead of
        // waiting for typing.
        if (fromScheme) {
            mPresenter!!.getWelfareGameAccount(welfareId, intent.getStringExtra("account"))
        }
        //根据福利id获取福利数据
        mPresenter!!.getWelfareInfo(welfareId)

        mTitleLayout.setTitleText("福利申请")
        mTitleLayout.setRight1Style(0, "申请记录")
        mTitleLayout.setOnTitleListener(CommitRebateTitleListener(this))

        mAccountEt.addTextChangedListener(CommitRebateInputWatcher(this))

        mRoleNameEt.addTextChangedListener(CommitRebateTextWatcher(this))

        mServiceEt.addTextChangedListener(CommitRebateFormWatcher(this))

        // Prefills role and server from the extras; setText also triggers the watchers added just
        // above.
        if (!StringUtil.isEmpty(roleName)) {
            mRoleNameEt.setText(roleName)
        }

        if (!StringUtil.isEmpty(serverName)) {
            mServiceEt.setText(serverName)
        }


        // Without an account extra, observes the saved records for classifyGameId with this
        // activity as owner; with one, the extra fills the account field instead.
        if(StringUtil.isEmpty(intent.getStringExtra("account"))) {
            DatabaseProvider.instance.welfareRecordDao().query(classifyGameId).observe(this, CommitRebateObserver(this))
        } else {
            mAccountEt.setText(intent.getStringExtra("account"))
        }

        // Earlier applications are requested only for a logged-in user.
        if (AppParamsUtils.isLogin()) {
            mPresenter!!.getMyRebate(gameId)
        }
    }

    /**
     * A single account is selected automatically. Several accounts open a chooser. An empty list
     * blocks applying. In both selection paths the field text is filled only when the account has
     * a phone, while the price query is sent regardless.
     */
    override fun showWelfareAccounts(accounts: List<WelfareAccountResult.DataBean>) {
        iv_loading?.clearAnimation()
        iv_loading?.visibility = View.INVISIBLE
        if (accounts.isNotEmpty()) {
            if (accounts.size == 1) {
                mAccountTips2Tv?.visibility = View.GONE
                selectedAccount = accounts[0]
                if (!StringUtil.isEmpty(selectedAccount!!.phone)) {
                    account = selectedAccount!!.account
                    mAccountEt.setText(selectedAccount!!.account)
                }
                mPresenter?.queryRebateInfo(activityType, welfareId, selectedAccount!!.account, rebateDate,openServerDate)
            } else {
                // A new chooser view and popup are built on every call with several accounts.
                accountPopupView = LayoutInflater.from(this).inflate(R.layout.pop_charge_account, null)
                val recyclerView = accountPopupView!!.findViewById<RecyclerView>(R.id.rcv_account_popup)!!
                val accountAdapter = AccountAdapter(this, accounts, R.layout.rcv_account_item)
                recyclerView.adapter = accountAdapter
                recyclerView.layoutManager = LinearLayoutManager(this)
                // Picking an entry selects it, re-queries the price with the current dates, marks
                // the row through update and closes the chooser.
                accountAdapter.setOnItemClickListener { _, _, position ->
                    selectedAccount = accounts[position]
                    if (!StringUtil.isEmpty(accounts[position].phone)) {
                        account = accounts[position].account
                        mAccountEt.setText(accounts[position].account)
                    }
                    mPresenter?.queryRebateInfo(activityType, welfareId, accounts[position].account, rebateDate,openServerDate)
                    accountAdapter.update(position)
                    accountPopup!!.dismiss()
                }
                // Dims the window to half opacity; the dismiss listener below restores full
                // opacity.
                AppUtils.setWindowAlpha(this, 0.5f)
                accountPopup = PopupWindow(accountPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                accountPopup!!.animationStyle = R.style.Animation
                accountPopup!!.isTouchable = true
                accountPopup!!.isOutsideTouchable = false
                // A bitmap-less background is set, and outside touches do not dismiss the popup.
                accountPopup!!.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
                accountPopup!!.showAtLocation(mRebateCommitTv, Gravity.BOTTOM, 0, 0)
                accountPopup!!.setOnDismissListener { AppUtils.setWindowAlpha(this, 1f) }
            }
        } else {
            canApply = false
            mAccountTips2Tv?.visibility = View.VISIBLE
        }
    }

    override fun showCommitRebate(commitRebateResult: CommitRebateResult) {

        // The server message is always shown as a toast, whether or not the submit succeeded.
        ToastUtils.show(DEFAULT_VALUE, commitRebateResult.message, this)

        // Only code 0 caches the account, role and server for classifyGameId so future forms can
        // be prefilled.
        if (commitRebateResult.code == DEFAULT_VALUE) {
            // 缓存本次申请的账号信息
            val tempNewWelfareRecord = CommitRebateEntity()
            tempNewWelfareRecord.id = classifyGameId
            tempNewWelfareRecord.account = selectedAccount!!.account
            tempNewWelfareRecord.roleName = mRoleNameEt.text.toString()
            tempNewWelfareRecord.server = mServiceEt.text.toString()

            mPresenter?.saveWelfareInfo(tempNewWelfareRecord)

            // Converted with toInt for the dismiss listener of the result dialog.
            val resultData = commitRebateResult.data

            //已有相同的申请记录时只更新记录时间
            for (record in records) {
                if(record.fanAccount == tempNewWelfareRecord.account
                    && record.roleName == tempNewWelfareRecord.roleName
                    && record.server == tempNewWelfareRecord.server
                ) {
                    RebateHelper.instance.postRecordTime(record.id)
                    return
                }
            }

            // The result dialog is only shown for a new account, role and server combination.
            resultDialog = RecordConfirmDialog(this, ReportInvoker(this, 2, tempNewWelfareRecord))
            resultDialog!!.setOnDismissListener(CommitRebateDismissListener(this, resultData.toInt()))
            resultDialog!!.show()
        }
    }
    private fun initDatePicker() {

        // A picked day is written into calendar and rebateDate, and the price is re-queried when
        // an account is already selected. The dialog opens on calendar's current day.
        activityDatePicker = DatePickerDialog(this, R.style.MyDatePickerDialogTheme, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            setRebateTime(DateFormat.format("yyy-MM-dd", calendar).toString())
            if (selectedAccount != null) {
                mPresenter?.queryRebateInfo(activityType, welfareId, selectedAccount!!.account, rebateDate,openServerDate)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Local copy of the saved records. showWelfareRecordList fills it, showWelfareRecord shrinks
     * it, and showCommitRebate checks it for duplicates; the record popup is given this list.
     */
    private val records = ArrayList<WelfareRecordBean>()

    fun fillFromRecord(bean: WelfareRecordBean) {
        // Overwrites all three fields, which triggers their text watchers.
        mAccountEt.setText(bean.fanAccount)
        mRoleNameEt.setText(bean.roleName)
        mServiceEt.setText(bean.server)
    }

    private fun setRebateTime(time: String?) {
        // Keeps the visible label and the submitted rebateDate equal.
        mRebateTimeTv.text = time
        rebateDate = time
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first selected image is used. Its compressed path is uploaded with type 4, and
        // the original path is kept for the preview.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (null != selectList && selectList.size > 0) {
                        val imageList: ArrayList<String> = ArrayList()
                        imageList.add(selectList[0].compressPath)
                        uploadImagePath = selectList[0].path
                        mPresenter!!.uploadWelfareImages(4, imageList)
                    }
                }
            }
        }
    }
    override fun showUploadResult(uploadResult: UploadResult) {
        // The preview and delete button appear only when the server returns at least one id; the
        // first id is cast to Int and kept as uploadImageId.
        if (uploadResult.dataList != null && uploadResult.dataList.size > 0) {
            Glide.with(this).load(uploadImagePath).into(iv_upload!!)
            uploadImageId = uploadResult.dataList[0] as Int
            iv_delete!!.visibility = View.VISIBLE
        }

    }

    @OnClick(R.id.iv_open_server_tip, R.id.iv_open_server_time,
        R.id.iv_edit_time, R.id.btn_rebate_commit,
        R.id.iv_upload, R.id.iv_delete, R.id.iv_record)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_open_server_tip -> {
                // Explains the opening date and offers customer service. A logged-in user with a
                // cached service list gets a TaskRunner on a one-thread executor; a logged-in user
                // without that cache gets nothing; a logged-out user is sent to login.
                PopupUtils.showBasePopup(this, "开服时间为您填写的游戏区服的开服时间，而且需要在活动有效期内才能申请\n \n如果您不记得开服时间，请咨询客服后再申请", mTitleLayout, object : ActionCallback {
                    override fun onConfirm() {
                        if (AppParamsUtils.isLogin()) {
                            if (!StringUtil.isEmpty(PreferencesUtils.getString(this@CommitRebateActivity, "service_list_cache"))) {
                                val serviceList = Gson().fromJson(PreferencesUtils.getString(this@CommitRebateActivity, "service_list_cache"), ServiceListResult::class.java)
                                val appComponent = (applicationContext as App).appComponent
                                // Set before the task is queued.
                                CustomerServiceUtils.mgr = appComponent
                                val executor = Executors.newSingleThreadExecutor()
                                executor.execute(TaskRunner("福利申请页", 0, this@CommitRebateActivity, serviceList))
                                // shutdown only stops new tasks; the queued task still runs, after
                                // which the executor ends.
                                executor.shutdown()
                            }
                        } else {
                            startActivity(Intent(this@CommitRebateActivity, LoginActivity::class.java))
                        }
                    }

                    override fun onCancel() {

                    }
                }, "", "", "咨询客服")
            }
            // Resets the screenshot state so the next click on iv_upload opens the picker again.
            R.id.iv_delete -> {
                iv_delete!!.visibility = View.GONE
                uploadImagePath = null
                uploadImageId = 0
                iv_upload!!.setImageResource(R.drawable.bg_upload_img)
            }
            R.id.iv_upload -> {
                if (uploadImageId==0) {
                    // The picker is launched through BuffBaseActionInvoker once storage permission
                    // is granted.
                    Permission.requestStoragePermission(this) { BuffBaseActionInvoker(this, 2).invoke() }
                } else {
                    val imageList = ArrayList<String?>()
                    imageList.add(uploadImagePath)
                    ARouter.getInstance()
                    val images = imageList.toTypedArray()
                    // Opens the image reader on the single selected path.
                    ARouter.getInstance().build("/game/image/reader").withStringArrayList("images", arrayListOf(*images)).withInt("currentItem", clampInt(0, imageList.size - 1)).navigation(this)
                }
            }
            R.id.iv_edit_time -> {
                // With openserverType 1, the application date can only be picked after a valid
                // opening date is chosen; an error label left over from code 1031 also blocks it.
                if(rebateInfo != null && rebateInfo!!.data.openserverType == 1) {
                    if(StringUtil.isEmpty(openServerDate)) {
                        ToastUtils.show(DEFAULT_VALUE, "请先选择开服时间！", this)
                    } else {
                        if (ll_check_error.visibility == View.VISIBLE) {
                            ToastUtils.show(DEFAULT_VALUE, "请选择正确的开服时间！", this)
                        } else {
                            activityDatePicker!!.show()
                        }
                    }
                } else {
                    activityDatePicker!!.show()
                }
            }
            R.id.iv_open_server_time -> {
                    openServerDatePicker?.show()
            }
            R.id.btn_rebate_commit -> {
                // 提交必要的数据

                // GrowingIo上传
                val growingIO = AbstractGrowingIO.getInstance()
                val getProps = JSONObject()
                TrackingHelper.addCommonProperties(this, getProps)
                try {
                    getProps.put("Buff_welfareId", welfareId)

                    if (selectedAccount!=null) {
                        getProps.put("Buff_game_id", selectedAccount!!.gameid)
                    }
                    getProps.put("Buff_platfromId", rebateInfo!!.data.platformid)
                    getProps.put("Buff_game_name", rebateInfo!!.data.gameName)

                    growingIO.track("welfare_apply_page_apply_btn_clicks", getProps)
                    LogUtils.d("GrowIO", "福利申请页-申请按钮-点击数")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // The invalid-period toast does not return, so the remark and screenshot checks
                // still run and the dialog can still open.
                if (activityTimeInvalid) {
                    ToastUtils.show(DEFAULT_VALUE, resources.getString(R.string.string_activity_time_fail), this)
                }
                // 是否需要备注弹框
                if (playerRemark == 1 && etRemark.isEmpty()) {
                    ToastUtils.show(DEFAULT_VALUE, "请输入备注信息!", this)
                    return
                }
                //是否需要上传截图
                if(rebateInfo!!.data.screenshot == 1) {
                    if (uploadImageId == 0) {
                        ToastUtils.show(DEFAULT_VALUE, "请上传图片!", this)
                        return
                    }
                }

                val builder = ApplyConfirmDialog.Builder(this)
                var account = mAccountEt.text.toString()
                // Text containing an opening parenthesis is cut down to what lies between it and
                // the last character. For example, "name(12345)" becomes "12345", which the
                // confirm dialog displays.
                if(!(TextUtils.isEmpty(account) || !account.contains("(") || account.indexOf("(")==-1)) {
                    account = account.substring(account.indexOf("(")+1,account.length-1)
                }
                builder.tvApplyFanAcc.text = account //游戏账号
                builder.tvApplyServiceId.text = mServiceEt.text.toString() // 区-服
                builder.tvApplyRoleName.text = mRoleNameEt.text.toString() // 游戏角色名
                builder.cancelListener = TrackingClickListener()
                // Requires a login and a selected account. Types 1 and 5 send rebateDate to the
                // duplicate check; other types send an empty date. The answer arrives in
                // showCheckApplyInfo.
                builder.ensureListener = View.OnClickListener {
                    if (AppParamsUtils.isLogin()) {
                        val selectedAccountEl = selectedAccount ?: return@OnClickListener
                        //重复申请接口
                        if (activityType == 1 || activityType == 5) {
                            mPresenter!!.checkApplyInfo(welfareId, selectedAccountEl.account, rebateDate,openServerDate)
                        } else {
                            mPresenter!!.checkApplyInfo(welfareId, selectedAccountEl.account, "",openServerDate)
                        }
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                }
                builder.btnApplyCancel.setOnClickListener(ApplyCancelListener(builder))
                builder.btnApplyEnsure.setOnClickListener(ApplyEnsureListener(builder))
                val dialog = builder.dialog
                dialog.setContentView(builder.rootView)
                dialog.setCancelable(true)
                // The back key can cancel the dialog, but touches outside it cannot.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            R.id.iv_record -> {
                // Popup height is the root height minus the account row's top on screen and its
                // height. For example, a root of 2000, a top of 600 and a row of 120 give 1280.
                val endl = IntArray(2)
                rlyAccount!!.getLocationOnScreen(endl)
                val windowH = llyRoot!!.height
                val height = windowH - endl[1] - rlyAccount!!.height
                recordPopup = RecordListPopup(this, records, object : RecordListPopup.RecordCallback {
                    override fun onPick(bean: WelfareRecordBean) {
                        fillFromRecord(bean)
                    }

                    override fun onDelete(bean: WelfareRecordBean) {
                        ToastUtils.show(DEFAULT_VALUE, "点击申请后删除！", this@CommitRebateActivity)
                    }

                }, height)
                        .apply {
                            ivRecord?.isSelected = true
                            setOnDismissListener { ivRecord?.isSelected = false }
                            showAsDropDown(rlyAccount)
                        }
            }
            else -> {
            }
        }
    }

    //删除申请记录
    override fun showWelfareRecord(data: WelfareRecordBean) {
        // First removes the deleted record from the showing popup's own list, dismissing the popup
        // when that list becomes empty and refreshing its adapter otherwise.
        recordPopup?.takeIf { it.isShowing }?.let { popup ->
            popup.records.let {
                //没有更多记录的话关闭弹窗
                for(index in 0 until it.size) {
                    if(it[index].id == data.id) {
                        it.removeAt(index)
                        if(it.isEmpty()) {
                            popup.dismiss()
                            break
                        }
                        popup.adapter.notifyDataSetChanged()
                        break
                    }
                }
            }
        }

        // The return inside this inline lambda leaves the whole method right after the first
        // removal, so iteration never continues over the shortened list; ivRecord is hidden once
        // records is empty.
        records.forEachIndexed{ index, record ->
            if(record.id == data.id) {
                records.removeAt(index)
                if(records.isEmpty()) {
                    ivRecord?.visibility = View.GONE
                }
                return
            }
        }
    }

    override fun showWelfareRecordList(listResult: BaseDataModel<List<WelfareRecordBean>>) {
        // Replaces records with the server list. The first record fills the form only when both
        // role and server are still empty.
        if (!listResult.data.isNullOrEmpty()) {
            records.clear()
            records.addAll(listResult.data!!)
            ivRecord?.visibility = View.VISIBLE
            //角色名和区服都未填写时，填充第一条
            if (!(mRoleNameEt.text != null && StringUtil.isNotEmpty(mRoleNameEt.text.toString()))
                && !(mServiceEt.text != null && StringUtil.isNotEmpty(mServiceEt.text.toString()))){
                fillFromRecord(records[0])
            }
        } else {
            ivRecord?.visibility = View.GONE
        }
    }

    override fun onRefreshComplete() {
        // Closes the post-submit result dialog if it is still showing.
        if(resultDialog?.isShowing == true) {
            resultDialog?.dismiss()
        }
    }

    override fun showOpenServerTime(checkOpenServerTimeResult: CheckOpenServerTimeResult) {
        // Code 0 re-derives the date display from the server's allowed begin and end, converted by
        // TimeUtils.second4String, following the same type rules as showRebateInfo but without the
        // epoch check. Code 1001 resets the session, and code 1031 only shows the error label.
        if (checkOpenServerTimeResult.code == 0) {
            when (activityType) {
                1, 5 -> {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val endTimeDate = TimeUtils.string2Date(TimeUtils.second4String(checkOpenServerTimeResult.canChoiceEndTime), simpleDateFormat)
                    val startTimeDate = TimeUtils.string2Date(TimeUtils.second4String(checkOpenServerTimeResult.canChoiceBeginTime), simpleDateFormat)
                    val currentTime = calendar.time
                    // Today is kept when it lies within the allowed range; otherwise the allowed
                    // end day becomes the application date.
                    if (endTimeDate >= currentTime && currentTime>=startTimeDate) {
                        setRebateTime(DateFormat.format("yyy-MM-dd", calendar).toString())
                    } else {
                        setRebateTime(TimeUtils.second4String(checkOpenServerTimeResult.canChoiceEndTime))
                    }
                    // 判断当前活动是否有效期是否有效
                    try {
                        // Replaces the limits dropped when the opening-date listener rebuilt the
                        // picker.
                        activityDatePicker!!.datePicker.maxDate = simpleDateFormat.parse(TimeUtils.second4String(checkOpenServerTimeResult.canChoiceEndTime)).time
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    mEditTimeImg.visibility = View.VISIBLE
                    try {
                        activityDatePicker!!.datePicker.minDate = simpleDateFormat.parse(TimeUtils.second4String(checkOpenServerTimeResult.canChoiceBeginTime)).time
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                2 -> {
                    mRebateTimeTv.text = "${TimeUtils.second4String(checkOpenServerTimeResult.canChoiceBeginTime)} - ${TimeUtils.second4String(checkOpenServerTimeResult.canChoiceEndTime)}"
                    mEditTimeImg.visibility = View.GONE
                }
                3 -> {
                    mRebateTimeTv.text = "${TimeUtils.second4String(checkOpenServerTimeResult.canChoiceBeginTime)}  开始"
                    mEditTimeImg.visibility = View.GONE
                }
                4 -> {
                    mEditTimeImg.visibility = View.GONE
                    if (activityTimeType == 0) {
                        mRebateTimeTv.text = "${TimeUtils.second4String(checkOpenServerTimeResult.canChoiceBeginTime)}  开始"
                    } else if (activityTimeType == 1) {
                        mRebateTimeTv.text = "${TimeUtils.second4String(checkOpenServerTimeResult.canChoiceBeginTime)} - ${TimeUtils.second4String(checkOpenServerTimeResult.canChoiceEndTime)}"
                    }
                }
            }
            // 如果不是时间区间
            if (activityType != 1&& activityType != 5) {
                rebateDate = TimeUtils.second4String(checkOpenServerTimeResult.canChoiceBeginTime)
            }

            if (mRoleNameEt != null && mServiceEt != null && mAccountEt != null) {
                // Trimming with it <= ' ' means text made only of spaces or control characters
                // counts as empty.
                if (!TextUtils.isEmpty(mRoleNameEt.text.toString().trim { it <= ' ' }) && !TextUtils.isEmpty(mServiceEt.text.toString().trim { it <= ' ' })
                        && !TextUtils.isEmpty(mAccountEt.text.toString().trim { it <= ' ' })) {
                    // Unlike showCheckPrice, this path can also disable the button, and it
                    // additionally needs canApply and a non-empty account.
                    if(canApply && (rebateInfo!!.data.openserverType!= 1 || rebateInfo!!.data.openserverType == 1 && !StringUtil.isEmpty(openServerDate))) {
                        mRebateCommitTv.isEnabled = true
                    } else {
                        mRebateCommitTv.isEnabled = false
                    }
                } else {
                    mRebateCommitTv.isEnabled = false
                }
            }

            // A successful check clears any earlier 1031 error, which unblocks the application
            // date picker.
            ll_check_error.visibility = View.GONE

            // 获取价格
            if (selectedAccount != null) {
                // Re-queries the price, because rebateDate may have changed above.
                mPresenter?.queryRebateInfo(activityType, welfareId, selectedAccount!!.account, rebateDate,openServerDate)
            }
        } else if (checkOpenServerTimeResult.code == 1001) {
            resetWelfareState()
        } else if (checkOpenServerTimeResult.code == 1031) {
            ll_check_error.visibility = View.VISIBLE
        }
    }


    private fun showTipPopup(type: Int) {
        // The popup view is inflated once. Every call rebinds its click listeners, so each
        // listener acts on the current form.
        if (tipPopupView== null) {
            tipPopupView = LayoutInflater.from(this).inflate(R.layout.pop_commit_rebate_tip, null)
        }

        val tv_title = tipPopupView!!.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = tipPopupView!!.findViewById<TextView>(R.id.tv_content)!!
        val tv_cancel = tipPopupView!!.findViewById<TextView>(R.id.tv_cancel)!!
        val tv_confirm = tipPopupView!!.findViewById<TextView>(R.id.tv_confirm)!!

        tv_cancel.setOnClickListener {
            tipPopup!!.dismiss()
        }

        // Type 1 warns that today's later top-ups will not count; confirming submits with the
        // current form anyway.
        if (type == 1) {
            tv_title.text = "继续申请吗？"
            tv_title.visibility = View.VISIBLE
            tv_cancel.visibility = View.VISIBLE

            tv_confirm.text = "继续申请"

            tv_content.text = "现在申请，今天后续的充值将不被计入，建议明天申请，是否继续？"

            tv_confirm.setOnClickListener {
                mPresenter!!.submitRebate(welfareId.toString(), classifyGameId.toString(), activityType,
                    selectedAccount!!.phone, selectedAccount!!.account, mRoleNameEt.text.toString(),
                    mServiceEt.text.toString(), rebateDate, applyAgain, etRemark.text.toString(), fromScheme,
                    uploadImageId,openServerDate)
                tipPopup!!.dismiss()
            }


        } else if ((type==2)&&checkApplyInfo!!.data.isHaveApplied) {

            tv_title.text = ""
            tv_title.visibility = View.GONE

            if (!StringUtil.isEmpty(checkApplyInfo!!.data.applyMsg)) {
                tv_content.text = checkApplyInfo!!.data.applyMsg
                tv_cancel.visibility = View.GONE
                tv_confirm.text = "确定"
                tv_confirm.setOnClickListener {
                    tipPopup!!.dismiss()
                    // Clearing the account text goes through CommitRebateInputWatcher.
                    mAccountEt.setText("")
                }
            } else {
                tv_content.text = "您已申请过此活动，可选择查看记录"
                tv_cancel.visibility = View.VISIBLE
                tv_confirm.text = "查看记录"
                tv_confirm.setOnClickListener {
                    val intent = Intent(this@CommitRebateActivity, JoinRebateInfoActivity::class.java)
                    intent.putExtra("id", checkApplyInfo!!.data.applyResultId)
                    intent.putExtra("classifygameId", classifyGameId)
                    ArmsUtils.startActivity(intent)
                    tipPopup!!.dismiss()
                }
            }

        }
        // Dims the window; the dismiss listener set below restores it.
        AppUtils.setWindowAlpha(this, 0.5f)
        if (tipPopup != null) {
            tipPopup!!.showAtLocation(mRebateCommitTv, Gravity.CENTER, 0, 0)
        } else {
            // Created on first use at 80% of the window width and reused afterwards.
            tipPopup = PopupWindow(tipPopupView, (ScreenTools.getWindowsWidth(this) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            tipPopup!!.animationStyle = R.style.Animation
            tipPopup!!.isTouchable = true
            tipPopup!!.isOutsideTouchable = false
            tipPopup!!.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
            tipPopup!!.showAtLocation(mRebateCommitTv, Gravity.CENTER, 0, 0)
        }
        tipPopup!!.setOnDismissListener { AppUtils.setWindowAlpha(this, 1f) }
    }

    override fun showWelfareError(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        // Empty messages are dropped silently.
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(DEFAULT_VALUE, message, applicationContext)
        }
    }


    /**
     * A record picked from the record popup fills the form and closes the popup. Records are not
     * deleted from here; the user only gets a hint.
     */
    class RecordSelectListener(val activity: CommitRebateActivity) : RecordListPopup.RecordCallback {
        override fun onPick(bean: WelfareRecordBean) {
            activity.fillFromRecord(bean)
            // Dismisses through the activity's recordPopup field, which holds the popup most
            // recently opened by iv_record.
            activity.recordPopup?.dismiss()
        }

        override fun onDelete(bean: WelfareRecordBean) {
            ToastUtils.show(DEFAULT_VALUE, "点击申请后删除！", activity)
        }
    }

    class TrackingClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // 空实现
        }
    }
    @JvmField
    val messageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            selectedAccount = null
            if (mAccountEt.isEmpty()) {
                return
            }
            iv_loading?.let {
                it.visibility = View.VISIBLE
                it.startAnimation(loadingAnimation)
            }
            mPresenter?.getWelfareAccounts(mAccountEt.text.toString())
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pending messages with what 1 are dropped so handleMessage does not touch views or the
        // presenter after destruction.
        if (messageHandler.hasMessages(1)) {
            messageHandler.removeMessages(1)
        }
    }
}
