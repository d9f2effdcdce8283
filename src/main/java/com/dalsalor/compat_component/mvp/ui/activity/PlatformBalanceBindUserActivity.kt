/*
 * Collects front and back photos of an identity card for the platform balance account and submits
 * them with the holder's name for approval. The name arrives in the intent, both images are picked
 * through PictureSelector after a storage permission request, and their compressed paths are kept
 * until the upload button hands everything to the presenter. The presenter reports back through
 * the IdCardApproveView methods: hideIdCardApproveLoading switches the screen into its reviewing
 * state, and showIdCardApproveImage opens a success or failure screen and closes this one.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common_component.utils.permission.Permission
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.entity.ApproveIDCardImageResult
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindUserPresenter
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import com.dalsalor.compat_component.utils.permission.PictureSelectorPermissionHandler
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.dalsalor.compat_component.mvp.model.PlatformBalanceBindUserModel
import app.contract.IdCardApproveView
import com.jess.arms.di.component.AppComponent
import com.dalsalor.common_component.utils.ToastUtils

/**
 * 平台余额绑定身份信息
 */
class PlatformBalanceBindUserActivity : BuffBaseActivity<PlatformBalanceBindUserPresenter>(), IdCardApproveView {

    /**
     * Holder name from KEY_TRUE_NAME, empty when absent; shown in the upload title and sent with
     * the images.
     */
    private var trueName = ""
    /**
     * Compressed file paths of the chosen images; null until a picture is picked for that side.
     */
    var frontImagePath: String? = null
    var backImagePath: String? = null

    @BindView(R2.id.ivIdCardFront)
    lateinit var ivIdCardFront: ImageView
    @BindView(R2.id.ivIdCardBack)
    lateinit var ivIdCardBack: ImageView
    @BindView(R2.id.ivIdCardFrontContainer)
    lateinit var ivIdCardFrontContainer: ImageView
    @BindView(R2.id.ivIdCardBackContainer)
    lateinit var ivIdCardBackContainer: ImageView
    @BindView(R2.id.tvUpload)
    lateinit var tvUpload: TextView
    @BindView(R2.id.tvReviewingTips)
    lateinit var tvReviewingTips: TextView
    @BindView(R2.id.tvUploadTitle)
    lateinit var tvUploadTitle: TextView

    override fun setupActivityComponent(appComponent: AppComponent) {
        mPresenter = PlatformBalanceBindUserPresenter(PlatformBalanceBindUserModel(appComponent.repositoryManager()), this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_platform_balance_bind_user
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        Eyes.setStatusBarLightMode(this, Color.WHITE)
        trueName = intent.getStringExtra(KEY_TRUE_NAME) ?: ""
        tvUploadTitle.text = "请上传 $trueName 本人身份证照片"
        // Starts selected, the same state onActivityResult keeps while either image is missing.
        tvUpload.isSelected = true
        ivIdCardFrontContainer.setOnClickListener {
            selectImage(REQUEST_CODE_FRONT)
        }
        ivIdCardBackContainer.setOnClickListener {
            selectImage(REQUEST_CODE_BACK)
        }
        // The click is not gated on the selected state; both paths are passed as they stand,
        // possibly null.
        tvUpload.setOnClickListener {
            mPresenter?.uploadIdCardImage(
                trueName,
                frontImagePath,
                backImagePath
            )
        }
    }

    override fun showLoading() {
        GameLoadingDialog.showLoading(this, "Loading...")
    }

    override fun hideLoading() {
        GameLoadingDialog.dismissLoading()
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this)
    }

    /**
     * On success, the approved name and ID number from the result go to the success screen; on
     * failure, the result remark and the name this screen was opened with go to the failure
     * screen. Either way this activity finishes, so going back does not return to the upload form.
     */
    override fun showIdCardApproveImage(success: Boolean, result: ApproveIDCardImageResult) {
        if(success){
            val realName = result.trueName
            val idCard = result.idNo
            val intent = Intent(this, PlatformBalanceBindUserSuccessActivity::class.java)
            intent.putExtra(KEY_USER_NAME, realName)
            intent.putExtra(KEY_USER_ID_CARD, idCard)
            startActivity(intent)
        }else{
            val msg = result.remark
            val realName = trueName
            val intent = Intent(this, PlatformBalanceBindUserFailedActivity::class.java)
            intent.putExtra(KEY_BIND_MSG, msg)
            intent.putExtra(KEY_TRUE_NAME, realName)
            startActivity(intent)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the current image and path untouched.
        if (resultCode != RESULT_OK) return

        when(requestCode){
            REQUEST_CODE_FRONT -> {
                // Only one image can be chosen, so the first entry is the pick; compressPath is
                // used because selectImage turns compression on.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    frontImagePath = selectList.first().compressPath
                    ivIdCardFrontContainer.setImageResource(R.drawable.ic_id_card_mask)
                    ivIdCardFront.visibility = View.VISIBLE
                    Glide
                        .with(this)
                        .load(frontImagePath)
                        .into(ivIdCardFront)
                }
                // Selected stays true while either side is missing: with the front picked and the
                // back still null, isEmpty(null) is true, so the button stays selected; once both
                // paths are set it becomes false.
                tvUpload.isSelected = TextUtils.isEmpty(backImagePath) || TextUtils.isEmpty(frontImagePath)
            }
            REQUEST_CODE_BACK ->{
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    backImagePath = selectList.first().compressPath
                    ivIdCardBackContainer.setImageResource(R.drawable.ic_id_card_mask)
                    ivIdCardBack.visibility = View.VISIBLE
                    Glide
                        .with(this)
                        .load(backImagePath)
                        .into(ivIdCardBack)
                }
                // Same rule as the front branch, so the order of picking does not matter.
                tvUpload.isSelected = TextUtils.isEmpty(backImagePath) || TextUtils.isEmpty(frontImagePath)
            }
        }
    }

    /**
     * Enters the reviewing state: the button is selected, its text changes and the reviewing hint
     * appears.
     */
    override fun hideIdCardApproveLoading() {
        tvUpload.isSelected = true
        tvUpload.text = "审核中"
        tvReviewingTips.visibility = View.VISIBLE
    }

    /**
     * Opens the gallery only from the permission callback; the request code comes back in
     * onActivityResult to tell front from back. The picker allows a single image, offers the
     * camera, skips cropping and compresses the result.
     */
    fun selectImage(requestCode: Int) {
        Permission.requestStoragePermission(this) {
            PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .previewEggs(true)
                .setPermissionInterceptListener(PictureSelectorPermissionHandler())
                .forResult(requestCode)
        }
    }

    companion object{
        const val KEY_TRUE_NAME = "key_true_name"
        const val KEY_USER_NAME = "key_user_name"
        const val KEY_USER_ID_CARD = "key_user_id_card"
        const val KEY_BIND_MSG = "key_bind_msg"

        /**
         * Request codes that tell the front and back picks apart in onActivityResult.
         */
        const val REQUEST_CODE_FRONT = 100
        const val REQUEST_CODE_BACK = 101
    }
}
