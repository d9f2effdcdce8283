/*
 * Shows the user's platform-coin balance above a tabbed pager and a rotating notice strip, and
 * turns button taps into presenter requests. Answers come back through the view callbacks, which
 * either redraw the balance, open a follow-up activity, or show or dismiss a security-code dialog.
 * The fields securityCodeResult and securityDialog carry that dialog's state between
 * showSecurityCode, its callbacks, showPlatformBalanceRefresh and onDestroy. The balance is
 * fetched again on every resume and whenever the "platform_balance_changed" event arrives.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import app.ui.adapter.BalancePagerAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.compat_component.R
import com.google.android.material.tabs.TabLayout
import com.dalsalor.compat_component.mvp.model.PlatformBalanceModel
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceSecurityCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceUserStatusResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.PlatformBalancePresenter
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import com.gyf.immersionbar.ImmersionBar
import app.contract.PlatformBalanceView
import android.util.TypedValue
import android.widget.Toast
import androidx.core.view.children
import com.dalsalor.common_component.extension.getColor
import com.jess.arms.di.component.AppComponent
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import com.dalsalor.common_component.utils.ToastUtils

@Route(path = "/user_compat/platform_balance")
class PlatformBalanceActivity : BuffBaseActivity<PlatformBalancePresenter>(), PlatformBalanceView {

    /**
     * Latest security-code response. It is set in showSecurityCode, and both dialog callbacks do
     * nothing while it is null.
     */
    var securityCodeResult: PlatformBalanceSecurityCodeResult? = null
    /**
     * Kept so that a second security-code response while the dialog is open restarts its countdown
     * instead of stacking another dialog.
     */
    var securityDialog: DialogPlatformBalanceCode? = null

    @BindView(7423)
    lateinit var tvBalance: TextView

    @BindView(6398)
    lateinit var layoutRecharge: FrameLayout

    @BindView(6405)
    lateinit var layoutWithdraw: FrameLayout

    @BindView(6173)
    lateinit var ivBack: ImageView

    @BindView(8069)
    lateinit var viewFlipper: ViewFlipper

    @BindView(7229)
    lateinit var placeholder: View

    @BindView(7695)
    lateinit var tvMyCard: TextView

    @BindView(7270)
    lateinit var tabLayout: TabLayout

    @BindView(8077)
    lateinit var viewPager: ViewPager

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
            // Selected tabs get the title colour and bold text, unselected ones get the grey
            // colour and normal text. A null tab, or a tab view with no TextView child, makes the
            // call a no-op.
            val textColor = getColor(
                if (selected) R.color.color_title_black else R.color.color_8a8a8f
            )
            (tab?.view?.children?.firstOrNull { it is TextView } as? TextView)?.apply {
                setTextColor(textColor)
                // Fake bold is set on the paint as well as the typeface, so bold shows even when
                // the font has no bold face.
                paint.isFakeBoldText = selected
                typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter is built here by hand, with a model over the app's repository manager and
        // this activity as its view.
        mPresenter = PlatformBalancePresenter(PlatformBalanceModel(appComponent.repositoryManager()), this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_platform_balance

    override fun initViews() {
        val immersionBar = ImmersionBar.with(this)
        // These ImmersionBar settings only take effect when init() is called at the end of the
        // chain.
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColorInt(getColor(R.color.bt_yellow2))
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColorInt(Color.WHITE)
        immersionBar.init()

        val statusBarHeight = ScreenTools.getStatusHeight(this)
        // A margin of 13.33sp converted to pixels; at a scale of 3.0 it is 39.99, which truncates
        // to 39.
        val marginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.33f, resources.displayMetrics).toInt()
        // Posted so tabLayout.height is measured before use. For example, 2400 screen px minus 80
        // status bar, 156 (52dp at density 3), 144 tab height and 39 margin gives a pager height
        // of 1981.
        tabLayout.post {
            val height =
                resources.displayMetrics.heightPixels - statusBarHeight - ScreenTools.dip2px(this, 52f) - tabLayout.height - marginTop
            val layoutParams = viewPager.layoutParams
            layoutParams.height = height
            viewPager.layoutParams = layoutParams
        }
        viewPager.adapter = BalancePagerAdapter(supportFragmentManager)
        // Keeps up to two pages on each side of the current one attached, so switching tabs does
        // not rebuild them.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)
        // The selection listener is only added at the end of initViews, after setupWithViewPager
        // has already selected tab 0. The first tab is therefore styled by hand once its view is
        // laid out.
        tabLayout.post {
            updateTabStyle(tabLayout.getTabAt(0), true)
        }
        // A left-to-right gradient with five colour stops behind the notice flipper.
        viewFlipper.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                getColor(R.color.color_00ffffff),
                getColor(R.color.color_85fff6dc),
                getColor(R.color.color_fff8e5),
                getColor(R.color.color_54fff5d3),
                getColor(R.color.color_00faf8ec)
            )
        )

        ivBack.setOnClickListener {
            finish()
        }
        tvMyCard.setOnClickListener {
            // My card and recharge both start with the same bind-user request; the presenter's
            // answer picks which view callback runs.
            mPresenter?.requestBindUser()
        }
        layoutRecharge.setOnClickListener {
            mPresenter?.requestBindUser()
        }
        layoutWithdraw.setOnClickListener {
            // Withdraw asks for the user's status instead of binding.
            mPresenter?.requestUserStatus()
        }
        tabLayout.addOnTabSelectedListener(PlatformBalanceTabListener(this))
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this)
    }

    override fun showLoading() {
        GameLoadingDialog.showLoading(this, "Loading...")
    }

    override fun hideLoading() {
        GameLoadingDialog.dismissLoading()
    }

    /**平台币显示*/
    override fun showPlatformBalance(result: PlatformBalanceResult) {
        tvBalance.text = result.balance
        // This runs on every resume and balance event, so old notices are cleared first to avoid
        // adding duplicates.
        viewFlipper.removeAllViews()
        val data = listOf(
            "充值游戏币的时候可直接抵扣现金",
            "剩余日额度${result.dailyLimit}元，剩余年额度${result.yearlyLimit}元",
        )
        // Each message is inflated into its own notice view with no parent; the text is set only
        // if tv_notice is found. The second message embeds the daily and yearly limits from the
        // result.
        data.map { message ->
            LayoutInflater.from(this)
                .inflate(R.layout.layout_platform_balance_notice, null, false)
                .apply { findViewById<TextView>(R.id.tv_notice)?.text = message }
        }.forEach {
            viewFlipper.addView(it)
        }
        viewFlipper.startFlipping()
    }

    override fun showBindCardType(type: PlatformBalanceBindCardType) {
        // A fixed result with status 3 and a fixed message is sent, not anything returned by the
        // server.
        val data = PlatformBalanceBindCardResult(3, "您已成功提交申请，请耐心等候")
        val intent = Intent(this, PlatformBalanceBindCardResultActivity::class.java).apply {
            // The cast selects the Parcelable overload of putExtra.
            putExtra("key_result", data as android.os.Parcelable)
            putExtra("key_type", type)
            putExtra("key_polling", false)
        }
        startActivity(intent)
    }

    /**平台币用户状态*/
    override fun showUserStatus(type: PlatformBalanceTurnoverType, result: PlatformBalanceUserStatusResult) {
        val intent = Intent(this, PlatformBalanceTurnoverActivity::class.java).apply {
            putExtra("key_type", type)
            putExtra("key_data", result)
        }
        startActivity(intent)
    }

    /**平台币绑定用户*/
    override fun showPlatformBalanceMessage(trueName: String) {
        val intent = Intent(this, PlatformBalanceBindUserActivity::class.java).apply {
            putExtra("key_true_name", trueName)
        }
        startActivity(intent)
    }

    override fun showPlatformBalanceEmpty() {
        val intent = Intent(this, VerifiedActivity::class.java).apply {
            // VerifiedActivity is opened with type 0 when there is no bound user data.
            putExtra("type", 0)
        }
        startActivity(intent)
    }

    /**平台币卡*/
    override fun hidePlatformBalanceLoading() {
        val intent = Intent(this, PlatformBalanceMyCardActivity::class.java)
        startActivity(intent)
    }

    override fun showSecurityCode(result: PlatformBalanceSecurityCodeResult) {
        // The result is stored before any dialog check, so resend and submit always use the newest
        // response.
        securityCodeResult = result
        securityDialog?.run {
            // An open dialog only restarts its countdown; the early return skips building a new
            // one.
            if (isShowing) {
                startCountDown()
                return
            }
        }
        val dialog = DialogPlatformBalanceCode(
            this,
            result.mobileNo,
            DialogPlatformBalanceCode.Type.SECURITY,
            onResend = {
                securityCodeResult?.also {
                    // The stored result only gates the resend; the request itself takes no
                    // arguments.
                    mPresenter?.requestSecurityCode()
                }
            },
            onSubmit = { code ->
                securityCodeResult?.also {
                    // Submit passes the entered code together with the stored security-code
                    // result.
                    mPresenter?.requestBalanceSubmit(code, it)
                }
            }).apply { show() }
        securityDialog = dialog
    }

    override fun showPlatformBalanceRefresh() {
        // The dialog reference is kept after dismissal; isShowing is then false, so the next
        // security code builds a new dialog.
        securityDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity is torn down, so its window is not left
        // attached.
        securityDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The balance is refetched on each resume, including on return from any activity launched
        // from this screen.
        mPresenter?.requestBalance()
    }

    /**
     * Delivered on the main thread; the event's payload is ignored and only triggers a new balance
     * request.
     */
    @Subscriber(tag = "platform_balance_changed", mode = ThreadMode.MAIN)
    private fun onPlatformBalanceChanged(event: Any?) {
        mPresenter?.requestBalance()
    }
}
