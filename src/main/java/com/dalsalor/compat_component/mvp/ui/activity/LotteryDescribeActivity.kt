/*
 * Shows the explanation for one lottery activity. On start it sends a view event with the shared
 * tracking properties, reads the activity id from the intent extras and asks the presenter for the
 * description. When the presenter calls back, the HTML explanation fills the text view and the two
 * coupon messages are stored. Tapping either reduction row then shows its message as a toast. If
 * there is no id, the screen closes before any request is made.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.jess.arms.di.component.AppComponent
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import tracking.TrackingHelper
import com.dalsalor.common.utils.Eyes
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.LotteryDescribeModel
import com.dalsalor.compat_component.mvp.model.entity.LotteryDescribeResult
import com.dalsalor.compat_component.mvp.presenter.LotteryDescribePresenter
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import app.contract.LotteryDescribeView
import com.dalsalor.common_component.utils.ToastUtils
import org.json.JSONObject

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
     * Set only by showLotteryDescribe. While it is null, before the result arrives or when the
     * result has none, a tap on the full-reduction row does nothing.
     */
    var fullCoupon: String? = null
    var thresholdCoupon: String? = null


    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_lottery_describe

    override fun initViews() {
        Eyes.setStatusBarLightMode(this, Color.WHITE)
        // Tracking errors are caught and printed, so a failed event cannot stop the rest of the
        // setup.
        try {
            val jo = JSONObject()
            TrackingHelper.addCommonProperties(this@LotteryDescribeActivity, jo)
            AbstractGrowingIO.getInstance().track("bilndbox_act_description_views", jo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both listeners read the fields when tapped, not when attached, so they see values stored
        // after the request returns.
        fullReductionLl.setOnClickListener {
            fullCoupon?.let { showToast(it) }
        }
        allReductionLl.setOnClickListener {
            thresholdCoupon?.let { showToast(it) }
        }



        val bundle = intent.extras
        val id = bundle?.getString("key_act_id")

        // isNullOrEmpty covers both a missing extra and an empty string. finish() followed by
        // return keeps the request from being sent.
        if (id.isNullOrEmpty()) {
            showToast("数据异常")
            finish()
            return
        }

        mPresenter?.requestLotteryDescribe(id)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The model goes into a double-checked provider and the view into an instance factory.
        // Each is read once to build the presenter by hand, instead of through a generated
        // component.
        val modelProvider = DoubleCheck.provider(InstanceFactory.create(LotteryDescribeModel(appComponent.repositoryManager())))
        val viewProvider = InstanceFactory.create(this)
        mPresenter = LotteryDescribePresenter(modelProvider.get(), viewProvider.get())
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
        // Html.fromHtml turns the markup in explain into styled text instead of showing the raw
        // tags.
        contentTv.text = Html.fromHtml(result.explain)

        fullCoupon = result.fullCoupon
        thresholdCoupon = result.thresholdCoupon
    }

    override fun showToast(message: String) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this)
    }

}
