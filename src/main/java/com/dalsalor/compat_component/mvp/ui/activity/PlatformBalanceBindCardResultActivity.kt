/*
 * Shows the outcome of opening or rebinding a bank card for the platform balance, using a result,
 * a card-operation type and a polling flag passed in the launching intent. initViews reads and
 * stores these, sets the title from the type and renders the result once through
 * showBindCardStatus. While the result is still processing, it hands the type, result and flag to
 * the presenter, which can render later results through the same showBindCardStatus method of the
 * view contract. The type must be stored before any rendering, because the title and status texts
 * are chosen from it.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import com.dalsalor.common.utils.Eyes
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindCardResultPresenter
import com.bumptech.glide.Glide
import com.dalsalor.compat_component.mvp.model.PlatformBalanceBindCardResultModel
import app.contract.PlatformBalanceBindCardStatusView
import com.jess.arms.di.component.AppComponent
import com.dalsalor.common_component.utils.ToastUtils

/**
 * 平台余额开通/换绑银行卡结果
 */
class PlatformBalanceBindCardResultActivity : BuffBaseActivity<PlatformBalanceBindCardResultPresenter>(),
    PlatformBalanceBindCardStatusView{

    /**
     * Latest result rendered; it is replaced on every showBindCardStatus call.
     */
    private lateinit var mBindCardResult: PlatformBalanceBindCardResult
    /**
     * Whether the presenter should poll; copied from KEY_POLLING, false when the extra is absent.
     */
    private var polling = false
    /**
     * Open-card or rebind; picks the title, the status wording and whether card details are shown.
     */
    private lateinit var mType: PlatformBalanceBindCardType

    @BindView(R2.id.titleLayout)
    lateinit var titleLayout: TitleLayout
    @BindView(R2.id.ivStatus)
    lateinit var ivStatus: ImageView
    @BindView(R2.id.tvStatus)
    lateinit var tvStatus: TextView
    @BindView(R2.id.tvRemark)
    lateinit var tvRemark: TextView
    @BindView(R2.id.layoutCardInfo)
    lateinit var layoutCardInfo: ViewGroup
    @BindView(R2.id.ivBankLogo)
    lateinit var ivBankLogo: ImageView
    @BindView(R2.id.tvBankName)
    lateinit var tvBankName: TextView
    @BindView(R2.id.tvOpeningBank)
    lateinit var tvOpeningBank: TextView
    @BindView(R2.id.tvCardNumber)
    lateinit var tvCardNumber: TextView
    @BindView(R2.id.tvTips1)
    lateinit var tvTips1: TextView
    @BindView(R2.id.tvTips2)
    lateinit var tvTips2: TextView
    @BindView(R2.id.tvAction)
    lateinit var tvAction: TextView

    /**
     * Builds the presenter directly from a model over the app's repository manager, with this
     * activity as its view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        mPresenter = PlatformBalanceBindCardResultPresenter(PlatformBalanceBindCardResultModel(appComponent.repositoryManager()), this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_platform_balance_bind_card_result
    }

    override fun initViews() {
        val result = intent.getParcelableExtra<PlatformBalanceBindCardResult>(KEY_RESULT)
        val type = intent.getSerializableExtra(KEY_TYPE) as PlatformBalanceBindCardType
        val polling = intent.getBooleanExtra(KEY_POLLING, false)

        // Without a result nothing can be rendered, so the screen shows a message and closes
        // before any view is touched.
        if (result == null) {
            showMessage("数据异常")
            finish()
            return
        } else {
            // Fields are assigned before rendering because showBindCardStatus reads mType, and an
            // unset lateinit would throw.
            this.polling = polling
            this.mBindCardResult = result
            this.mType = type
        }
        Eyes.setStatusBarLightMode(this, Color.WHITE)
        // BIND_CARD titles the page as opening a card; any other type is treated as a rebind.
        if(mType == PlatformBalanceBindCardType.BIND_CARD){
            titleLayout.setTitleText("开通银行卡")
        }else{
            titleLayout.setTitleText("换绑银行卡")
        }
        showBindCardStatus(result)
        tvAction.setOnClickListener {
            finish()
        }

        // Only an in-progress result starts a status query; a settled result is shown as passed
        // in.
        if(result.isProcessing){
            mPresenter?.queryBindCardStatus(mType, result, polling)
        }
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this)
    }

    /**
     * Maps the numeric status to an icon and wording: 1 is success, 2 is failure, and any other
     * value is processing. For example, status 2 with BIND_CARD shows the failed icon, joins the
     * open-card prefix to the failure suffix and hides the card details.
     */
    @SuppressLint("SetTextI18n")
    override fun showBindCardStatus(result: PlatformBalanceBindCardResult) {
        this.mBindCardResult = result
        tvRemark.text = result.remark
        when(result.status){
            1 -> {
                ivStatus.setImageResource(R.drawable.ic_bind_card_success)
                tvStatus.text = (if(mType == PlatformBalanceBindCardType.BIND_CARD) "开卡" else "换绑") + "成功"
                val account = result.account
                // Card details appear only on success, for BIND_CARD, with a non-null account; a
                // successful rebind or a null account leaves the visibility of layoutCardInfo
                // unchanged.
                if(account != null){
                    if(mType == PlatformBalanceBindCardType.BIND_CARD){
                        layoutCardInfo.visibility = View.VISIBLE
                        Glide
                            .with(this)
                            .load(account.accountIcon)
                            .into(ivBankLogo)
                        tvBankName.text = account.accountName
                        tvOpeningBank.text = account.accountBranchName
                        tvCardNumber.text = account.accountNo
                        // The tips are hidden once real card data fills the panel.
                        tvTips1.visibility = View.GONE
                        tvTips2.visibility = View.GONE
                        layoutCardInfo.setBackgroundResource(R.drawable.bg_platform_balance_card)
                    }
                }
            }
            2 -> {
                ivStatus.setImageResource(R.drawable.ic_bind_card_failed)
                tvStatus.text = (if(mType == PlatformBalanceBindCardType.BIND_CARD) "开卡" else "换绑") + "失败"
                layoutCardInfo.visibility = View.GONE
            }
            else -> {
                ivStatus.setImageResource(R.drawable.ic_bind_card_processing)
                tvStatus.text = "处理中"
                layoutCardInfo.visibility = View.GONE
            }
        }
    }

    /**
     * Intent extra keys the launcher must use; KEY_RESULT is required, and KEY_POLLING defaults to
     * false.
     */
    companion object{
        const val KEY_TYPE = "key_type"
        const val KEY_POLLING = "key_polling"
        const val KEY_RESULT = "key_result"
    }
}
