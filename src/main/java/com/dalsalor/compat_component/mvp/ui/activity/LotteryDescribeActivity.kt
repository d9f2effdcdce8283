package com.dalsalor.compat_component.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import app.component.providers.AppComponentProvider
import app.util2.Analytics
import tracking.TrackingHelper
import com.dalsalor.common.utils.Eyes
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.PayPwdModifyModule_ProvideModelFactory
import com.dalsalor.compat_component.mvp.model.entity.LotteryDescribeResult
import com.dalsalor.compat_component.mvp.presenter.BlindBoxTaskDetailsPresenterFactory
import com.dalsalor.compat_component.mvp.presenter.LotteryDescribePresenter
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import app.contract.LotteryDescribeView
import com.dalsalor.common_component.utils.ToastUtils
import module.AccountRecordModelProvider
import module.AccountRecordViewProvider
import module.DescribeViewProvider
import org.json.JSONObject

/**
 * Shows the description of one lottery activity, identified by the "key_act_id" extra. Without
 * that id the screen closes at once.
 */
class LotteryDescribeActivity : BuffBaseActivity<LotteryDescribePresenter>(), LotteryDescribeView {

    @BindView(R2.id.content_tv)
    lateinit var contentTv: TextView
    @BindView(R2.id.full_reduction_ll)
    lateinit var fullReductionLl: LinearLayout
    @BindView(R2.id.all_reduction_ll)
    lateinit var allReductionLl: LinearLayout

    companion object {
        @JvmField
        val defaultValue = 0
    }

    /**
     * Both coupon texts stay null until showLotteryDescribe runs, so taps before the response
     * arrives do nothing.
     */
    var fullCoupon: String? = null
    var thresholdCoupon: String? = null


    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_lottery_describe

    override fun initData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE)
        // Tracking errors are caught so that an analytics or JSON failure cannot stop the rest of
        // the screen setup.
        try {
            val jo = JSONObject()
            TrackingHelper.addCommonProperties(this@LotteryDescribeActivity, jo)
            Analytics.track("bilndbox_act_description_views", "盲盒-活动说明浏览次数", jo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listeners read the fields when tapped, not when set, so they pick up values
        // delivered later by the presenter.
        fullReductionLl.setOnClickListener {
            fullCoupon?.let { showToast(it) }
        }
        allReductionLl.setOnClickListener {
            thresholdCoupon?.let { showToast(it) }
        }



        val bundle = intent.extras
        val id = bundle?.getString("key_act_id")

        // A missing or empty id toasts and finishes. The return keeps the request below from being
        // sent.
        if (id.isNullOrEmpty()) {
            showToast("数据异常")
            finish()
            return
        }

        // If no presenter has been assembled, nothing is requested and the content stays empty.
        presenter?.requestLotteryDescribe(id)
    }

    override fun setupActivityComponent(appComponent: e9.a_2) {
        // 手动组装 Dagger 依赖
        val module = DescribeViewProvider(this)
        val repositoryProvider = AppComponentProvider(appComponent)
        val modelFactory = dagger.internal.a_2.b(PayPwdModifyModule_ProvideModelFactory(repositoryProvider, 2))
        val modelProvider = dagger.internal.a_2.b(AccountRecordModelProvider(module, modelFactory, 10))
        val viewProvider = dagger.internal.a_2.b(AccountRecordViewProvider(10, module))
        presenter = dagger.internal.a_2.b(BlindBoxTaskDetailsPresenterFactory(modelProvider, viewProvider, 1))
            .get() as LotteryDescribePresenter
    }

    override fun getViewLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun showLoading() {
        GameLoadingDialog.showLoading(this, "Loading...")
    }

    override fun hideLoading() {
        GameLoadingDialog.dismissLoading()
    }

    override fun showLotteryDescribe(result: LotteryDescribeResult) {
        // The explanation text arrives as HTML markup and is rendered rather than shown raw.
        contentTv.text = Html.fromHtml(result.explain)

        fullCoupon = result.fullCoupon
        thresholdCoupon = result.thresholdCoupon
    }

    override fun showToast(message: String) {
        ToastUtils.show(0, message, this)
    }

}
