/*
 * Collects address, job and company details for a user whose name and ID number arrive through the
 * intent, then hands them to the presenter to bind. Tapping the address or job field asks the
 * presenter for data. The presenter answers through showAddressList or showJobTypes, which open
 * pickers whose choices are kept in addresses and selectedJob. Submit passes those stored choices
 * and the two text fields to bindUser. When the presenter calls hideJobTypeLoading, the
 * card-binding screen opens and this one closes.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common_component.dialog.address.AddressSelectDialog
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.PlatformBalanceBindUserSuccessModel
import com.dalsalor.compat_component.mvp.model.entity.JobTypeResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindUserSuccessPresenter
import com.dalsalor.compat_component.mvp.ui.dialog.DialogSelectJob
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import com.dalsalor.data_component.data.AddressResultBean
import com.growingio.android.sdk.autoburry.VdsAgent
import app.contract.JobTypeView
import com.jess.arms.di.component.AppComponent
import com.dalsalor.common_component.utils.ToastUtils

class PlatformBalanceBindUserSuccessActivity : BuffBaseActivity<PlatformBalanceBindUserSuccessPresenter>(),
    JobTypeView {

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.tv_id_card_num)
    lateinit var tvIdCardNum: TextView

    @BindView(R.id.tv_select_address)
    lateinit var tvSelectAddress: TextView

    @BindView(R.id.tv_select_job)
    lateinit var tvSelectJob: TextView

    @BindView(R.id.iv_protocol)
    lateinit var ivProtocol: ImageView

    @BindView(R.id.tv_submit)
    lateinit var tvSubmit: TextView

    @BindView(R.id.et_detail_address)
    lateinit var etDetailAddress: EditText

    @BindView(R.id.et_company_info)
    lateinit var etCompanyInfo: EditText

    private lateinit var mUserIdCard: String
    private lateinit var mUserName: String

    private var addressDialog: AddressSelectDialog? = null

    var addresses: List<AddressResultBean>? = null
    var selectedJob: JobTypeResult? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_platform_balance_bind_user_success
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter is built by hand, with a model wrapping the app's repository manager and
        // this activity as its view.
        mPresenter = PlatformBalanceBindUserSuccessPresenter(PlatformBalanceBindUserSuccessModel(appComponent.repositoryManager()), this)
    }

    override fun initViews() {
        val userName: String? = intent.getStringExtra("key_user_name")
        val userIdCard: String? = intent.getStringExtra("key_user_id_card")
        // Both extras are required. Returning here leaves the lateinit fields unset and attaches
        // no listeners, so nothing can read them before the screen finishes.
        if (userName == null || userIdCard == null) {
            showMessage("数据异常")
            finish()
            return
        }
        this.mUserName = userName
        this.mUserIdCard = userIdCard
        Eyes.setStatusBarLightMode(this, -1)
        tvName.text = this.mUserName
        tvIdCardNum.text = this.mUserIdCard

        // Submit's selected state is always the inverse of the protocol icon's state, and it is
        // toggled in step with it in onClick.
        tvSubmit.isSelected = !ivProtocol.isSelected


        tvSelectAddress.setOnClickListener {
            onClick(it)
        }

        tvSelectJob.setOnClickListener {
            onClick(it)
        }

        ivProtocol.setOnClickListener {
            onClick(it)
        }

        tvSubmit.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_select_address -> {
                mPresenter?.initAddress()
            }

            R.id.tv_select_job -> {
                mPresenter?.getJobTypes()
            }

            R.id.tv_submit -> {
                // The address list and job are passed as they are and can still be null if the
                // user never picked them.
                mPresenter?.bindUser(addresses, etDetailAddress.text.toString(), selectedJob, etCompanyInfo.text.toString())
            }

            R.id.iv_protocol -> {
                ivProtocol.isSelected = !ivProtocol.isSelected
                tvSubmit.isSelected = !ivProtocol.isSelected
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showAddressList(addressEntities: List<AddressResultBean>) {
        // An open picker is dismissed before a new one replaces it, so two address dialogs never
        // stack.
        if (addressDialog != null && addressDialog!!.isShowing) {
            addressDialog?.dismiss()
        }
        addressDialog = AddressSelectDialog(this, addressEntities).apply {
            onConfirmListener = confirm@{ addresses ->
                if (addresses.isEmpty()) {
                    ToastUtils.showToastOnApp("地址信息异常！")
                    return@confirm
                }

                this@PlatformBalanceBindUserSuccessActivity.addresses = addresses
                // The label joins the area names with leading spaces. For example, areas
                // "Province" and "City" build " Province City", and trim drops the leading space.
                val address = StringBuffer()
                addresses.forEach {
                    address.append(" ")
                    address.append(it.areaName)
                }
                tvSelectAddress.text = address.trim()
                // The colour change marks the field as filled.
                tvSelectAddress.setTextColor(getColor(R.color.color_141c20))
            }
        }
        addressDialog?.let {
            it.show()
            // The shown dialog is also reported to the GrowingIO VdsAgent.
            VdsAgent.showDialog(it)
        }
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun showLoading() {
        GameLoadingDialog.showLoading(this, "Loading...")
    }

    override fun hideLoading() {
        GameLoadingDialog.dismissLoading()
    }

    override fun showJobTypes(jobs: MutableList<JobTypeResult>) {
        // The callback stores the chosen job and updates the label. Each call creates a new dialog
        // without dismissing any earlier one.
        val dialogSelectJob = DialogSelectJob(this, jobs) {
            selectedJob = it
            tvSelectJob.setTextColor(getColor(R.color.color_141c20))
            tvSelectJob.text = it.occupationName
        }
        dialogSelectJob.show()
        VdsAgent.showDialog(dialogSelectJob)
    }

    override fun hideJobTypeLoading() {
        // Opens PlatformBalanceBindCardActivity with BIND_CARD under "key_bind_card_type". The
        // following finish removes this screen from the back stack.
        val intent: Intent = Intent(this, PlatformBalanceBindCardActivity::class.java).apply {
            putExtra("key_bind_card_type", PlatformBalanceBindCardType.BIND_CARD)
        }
        startActivity(intent)
        finish()
    }
}
