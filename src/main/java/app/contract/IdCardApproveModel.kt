/*
 * Model contract for ID card approval that mixes two styles: the image request returns an RxJava
 * Observable, while approval and upload deliver their replies through callbacks. Upload takes an
 * already built OkHttp RequestBody.
 */
package app.contract

import com.dalsalor.compat_component.mvp.model.entity.ApproveIDCardImageResult
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.presenter.IdCardApproveCallback
import com.dalsalor.compat_component.mvp.presenter.IdCardUploadCallback
import com.jess.arms.mvp.IModel
import okhttp3.RequestBody
import io.reactivex.Observable

interface IdCardApproveModel : IModel {
    fun requestIdCardApproveImage(params: Map<String, Any>): Observable<BaseDataModel<ApproveIDCardImageResult>>
    fun requestIdCardApprove(bankName: String, bankType: String, callback: IdCardApproveCallback)
    fun requestIdCardUpload(body: RequestBody, callback: IdCardUploadCallback)
}
