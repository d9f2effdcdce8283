/*
 * Shows the outcome of a platform balance recharge or withdrawal, using a type and a result passed
 * in the launching Intent. initViews reads both extras and stores them in mType and mData. It then
 * renders them through showTurnoverSummary and, while the result is still processing, asks the
 * presenter for a follow-up by order id. showTurnoverSummary also implements the
 * PlatformBalanceTurnoverSummaryView callback, and it reads mType, so initViews must assign mType
 * before any call to it.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import com.dalsalor.common.click.ClickDispatcher
import com.dalsalor.common.utils.Eyes
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.PlatformBalanceTurnoverResultModel
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceTurnoverResultPresenter
import app.contract.PlatformBalanceTurnoverSummaryView
import com.jess.arms.di.component.AppComponent
import org.simple.eventbus.EventBus
import com.dalsalor.common_component.utils.ToastUtils

class PlatformBalanceTurnoverResultActivity : BuffBaseActivity<PlatformBalanceTurnoverResultPresenter>(), PlatformBalanceTurnoverSummaryView {
    @BindView(R2.id.title_layout)
    lateinit var titleLayout: TitleLayout
    @BindView(R2.id.iv_fp_result)
    lateinit var ivResult: ImageView
    @BindView(R2.id.tv_fp_result)
    lateinit var tvResult: TextView
    @BindView(R2.id.tv_fp_tips)
    lateinit var tvTips: TextView

    @BindView(R2.id.tv_fp_money_tips)
    lateinit var tvMoneyTips: TextView
    @BindView(R2.id.tv_fp_money)
    lateinit var tvMoney: TextView
    @BindView(R2.id.tv_fp_action)
    lateinit var tvAction: TextView

    /**
     * Assigned once in initViews, after both extras pass their null checks; reading either
     * lateinit field before that throws.
     */
    lateinit var mType: PlatformBalanceTurnoverType
    lateinit var mData: PlatformBalanceTurnoverResult

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_platform_balance_turnover_result
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter is built with its model and receives this activity as its view.
        mPresenter = PlatformBalanceTurnoverResultPresenter(PlatformBalanceTurnoverResultModel(appComponent.repositoryManager()), this)
    }

    override fun initViews() {
        Eyes.setStatusBarLightMode(this, Color.WHITE)
        // as? turns a missing extra, or one of another type, into null. The run block then shows
        // an error toast and returns, because finish() alone does not stop the rest of initViews
        // from running.
        val type = intent.getSerializableExtra("key_type") as? PlatformBalanceTurnoverType? ?: run {
            ToastUtils.showToast(Toast.LENGTH_SHORT, "数据异常", this)
            finish()
            return
        }
        val data = intent.getParcelableExtra<PlatformBalanceTurnoverResult>("key_data") ?: run {
            ToastUtils.showToast(Toast.LENGTH_SHORT, "数据异常", this)
            finish()
            return
        }

        // Stored before showTurnoverSummary runs, because that method branches on mType rather
        // than on a parameter.
        this.mType = type
        this.mData = data

        tvAction.setOnClickListener(ClickDispatcher(15, this))
        showTurnoverSummary(data)

        // The presenter request is made only when data.isProcessing() is true; any other result
        // stays as rendered above.
        if (data.isProcessing()) {
            mPresenter?.requestSecurityCode(data.orderId, type)
        }
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this)
    }

    override fun showTurnoverSummary(result: PlatformBalanceTurnoverResult) {
        // Posted on every call with an empty Any payload, so subscribers on the
        // "platform_balance_changed" tag are notified even when the result is still processing.
        EventBus.getDefault().post(Any(), "platform_balance_changed")

        // Any type other than RECHARGE is rendered as a withdrawal. In each branch isSuccess is
        // tested before isFail, so a result with both flags set shows as success, and a result
        // with neither flag set falls through to the processing layout.
        if (mType == PlatformBalanceTurnoverType.RECHARGE) {
            titleLayout.setTitleText("充值结果")
            if (result.isSuccess) {
                ivResult.setImageResource(R.drawable.ic_platform_balance_turnover_success)
                tvResult.text = "充值成功"
                tvMoney.text = result.money
                tvTips.visibility = View.GONE
                tvMoneyTips.visibility = View.VISIBLE
                tvMoney.visibility = View.VISIBLE
            } else if (result.isFail) {
                ivResult.setImageResource(R.drawable.ic_platform_balance_turnover_failed)
                tvResult.text = "充值失败"
                // failMsg is shown as given, and the amount views are hidden.
                tvTips.text = result.failMsg
                tvTips.visibility = View.VISIBLE
                tvMoneyTips.visibility = View.GONE
                tvMoney.visibility = View.GONE
            } else {
                ivResult.setImageResource(R.drawable.ic_platform_balance_turnover_processing)
                tvResult.text = "处理中"
                tvTips.text = "您已经成功提交申请，请耐心等候"
                tvTips.visibility = View.VISIBLE
                tvMoneyTips.visibility = View.GONE
                tvMoney.visibility = View.GONE
            }
        } else {
            titleLayout.setTitleText("提现结果")
            // Unlike a recharge success, a withdrawal success keeps the tips line visible, with a
            // note that the bank card credit is what counts.
            if (result.isSuccess) {
                ivResult.setImageResource(R.drawable.ic_platform_balance_turnover_success)
                tvResult.text = "提现成功"
                tvMoney.text = result.money
                tvTips.text = "实际情况以银行卡到账为准"
                tvTips.visibility = View.VISIBLE
                tvMoneyTips.visibility = View.VISIBLE
                tvMoney.visibility = View.VISIBLE
            } else if (result.isFail) {
                ivResult.setImageResource(R.drawable.ic_platform_balance_turnover_failed)
                tvResult.text = "提现失败"
                // As in the recharge branch, the failure text comes from failMsg, and the amount
                // label and value are hidden.
                tvTips.text = result.failMsg
                tvTips.visibility = View.VISIBLE
                tvMoneyTips.visibility = View.GONE
                tvMoney.visibility = View.GONE
            } else {
                ivResult.setImageResource(R.drawable.ic_platform_balance_turnover_processing)
                tvResult.text = "处理中"
                tvTips.text = "您已经成功提交申请，请耐心等候"
                tvTips.visibility = View.VISIBLE
                tvMoneyTips.visibility = View.GONE
                tvMoney.visibility = View.GONE
            }
        }
    }

    companion object {
        const val STATE_NONE = 0
    }
}
