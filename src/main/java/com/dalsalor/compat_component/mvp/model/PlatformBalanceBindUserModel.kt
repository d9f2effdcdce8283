/*
 * Uploads ID card images and queries their approval. The two-image flow uploads the front first
 * and attaches the batchId it returns to the back upload, so both images belong to one batch. That
 * combined stream runs on the io scheduler, reports on the main thread and retries up to twice
 * with no delay. The approval-status query and the single-body request are separate calls, and the
 * class keeps no state between them.
 */
package com.dalsalor.compat_component.mvp.model

import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.entity.ApproveIDCardImageResult
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.UploadIDCardResult
import com.dalsalor.compat_component.mvp.presenter.IdCardApproveCallback
import com.dalsalor.compat_component.mvp.presenter.IdCardUploadCallback
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import app.contract.IdCardApproveModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class PlatformBalanceBindUserModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        IdCardApproveModel {

    /**
     * Returns the bare stream with no scheduler and no retry, so the caller must pick the threads
     * and subscribe.
     */
    override fun requestIdCardApproveImage(map: Map<String, Any>): Observable<BaseDataModel<ApproveIDCardImageResult>> {
        val observable = mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkIDCardApproveStatus(map)
        return observable
    }

    fun uploadIDCard2(
        path: String,
        batchId: String?,
        isFront: Boolean
    ): Observable<BaseDataModel<UploadIDCardResult>> {
        // asRequestBody only wraps the file; the file is read when the request is written, so a
        // missing path fails during the upload rather than here.
        val imageBody = File(path).asRequestBody("image/*".toMediaType())
        val weFileType = if (isFront) {
            2
        } else {
            1
        }

        val bodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        batchId?.let {
            bodyBuilder.addFormDataPart("batchId", it)
        }

        // The batchId part is present only when batchId is non-null, and the file part uses the
        // full path as its filename. wefileType is 2 for the front image and 1 for the back.
        val requestBody =
            bodyBuilder.addFormDataPart("file", path, imageBody)
                    .addFormDataPart("wefileType", weFileType.toString())
                    .build()

        val observable = mRepositoryManager.obtainRetrofitService(CommonService::class.java).uploadIDCard(requestBody)

        return observable
    }

    override fun requestIdCardApprove(
        frontImage: String,
        backImage: String,
        callback: IdCardApproveCallback
    ) {
        val frontUpload = uploadIDCard2(frontImage, null, true)
        // 第一张上传成功后，带上返回的 batchId 再上传第二张
        frontUpload.flatMap {
            if(it.isSuccess() && it.data != null) {
                uploadIDCard2(backImage, it.data?.batchId, false)
            } else {
                Observable.just(it)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }

    override fun requestIdCardUpload(
        body: RequestBody,
        callback: IdCardUploadCallback
    ) {
        mRepositoryManager.obtainRetrofitService(CommonService::class.java).approveIDCardImage(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(2, 0))
            .subscribe(callback)
    }
}
