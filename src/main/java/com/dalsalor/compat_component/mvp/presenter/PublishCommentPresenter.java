/*
 * Drives a comment screen through three server calls: loading a page of comments, publishing a
 * comment or a reply, and uploading images as a multipart body. Each call builds its request,
 * subscribes on the io scheduler, delivers on the main thread and is resubscribed up to twice with
 * no delay before its error handler runs. Responses are routed by code: 0 goes to a success
 * callback, 1001 to resetPublish on the list and publish paths, and other codes to
 * showPublishError with the server's message. Transport failures that remain after the retries end
 * in a fixed network-error message, shown only while a view is attached.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.PublishCommentView;
import app.contract.PublishCommentContractModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.PublishCommentResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PublishCommentPresenter extends BasePresenter<PublishCommentContractModel, PublishCommentView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PublishCommentPresenter(PublishCommentContractModel model, PublishCommentView rootView) {
        super(model, rootView);
    }
// 加载评论列表
    public void loadList(final int pageNo, int pageSize) {
        // pageNo and pageSize are sent as given, and the map goes through addGetParams before
        // being copied into a new HashMap for the request.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        
        ((Observable<PublishCommentResult>) mModel.getPublishComment(new HashMap<>(addGetParams(params))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> handleCommentsResult(pageNo, result), this::handleCommentsError);
    }

    /**
     * Code 1001 is treated as an expired login. Any other non-zero code shows the server's
     * message.
     */
    private void handleCommentsResult(int pageNo, PublishCommentResult result) throws Exception {
        if (result.getCode() == 0) {
            // Pages after the first go to a different callback than the first page. For example,
            // pageNo 2 calls showPublishStatus, while pageNo 1 or 0 calls showPublishResult, so
            // the view has to handle both.
            if (pageNo > 1) {
                mRootView.showPublishStatus(result);
            } else {
                mRootView.showPublishResult(result);
            }
        } else if (result.getCode() == 1001) {
            mRootView.resetPublish();
        } else {
            mRootView.showPublishError(result.getMessage());
        }
    }

    /**
     * Runs only after two retries have failed. It shows a fixed network-error text, and only while
     * a view is present.
     */
    private void handleCommentsError(Throwable e) throws Exception {
        if(mRootView != null) {
            mRootView.showPublishError("网络异常");
        }
    }
// 发布评论
    public void publishComment(int commentId, String commentTypeId,
                             String content, int imageId) {
        // typeId is sent unchanged at either comment level.
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", commentTypeId);
        // A non-zero commentId makes this a reply, so the target id is sent together with grade 2.
        // With commentId 0 no id key is sent at all and the grade is 1.
        if (commentId != 0){  // 回复
            params.put("id", commentId);
            params.put("commentGrade", 2); // 评论的等级；1-一级评论；2-二级评论
        }else { //评论
            params.put("commentGrade", 1); // 评论的等级；1-一级评论；2-二级评论
        }

        params.put("content", content);
        // imageId 0 means no image, and the key is omitted.
        if(imageId != 0) {
            params.put("imageId", imageId);
        }
        
        // A failed request is resubscribed up to twice, so the publish request may be sent up to
        // three times.
        mModel.publishComment(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(this::handlePublishResult, this::handlePublishError);
    }

    private void handlePublishResult(BaseResult result) throws Exception {
        // Success has a single callback here, onPublishEnd, with no page split as in the list
        // handler. 1001 and other codes are routed the same way as for the list.
        if (result.getCode() == 0) {
            mRootView.onPublishEnd();
        } else if (result.getCode() == 1001) {
            mRootView.resetPublish();
        } else {
            mRootView.showPublishError(result.getMessage());
        }
    }

    private void handlePublishError(Throwable e) throws Exception {
        if(mRootView != null) {
            mRootView.showPublishError("网络异常");
        }
    }
// 上传图片
    public void uploadImages(List<String> imgPaths) {
         ((Observable<UploadResult>) mModel.uploadFileMulti((MultipartBody) buildMultipartBody(imgPaths, 1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(this::handleUploadResult, this::handleUploadError);
    }

    private void handleUploadResult(UploadResult result) throws Exception {
        // Unlike the other handlers, code 1001 is not singled out here; it shows the server
        // message like any other non-zero code.
        if (result.getCode() == 0) {
            mRootView.showPublishUpload(result);
        } else {
             mRootView.showPublishError(result.getMessage());
        }
    }

    /**
     * Unlike the list and publish error handlers, this one also logs the failure message under the
     * tag updataImg before telling the view.
     */
    private void handleUploadError(Throwable e) throws Exception {
        LogUtils.e("updataImg", e.getMessage());
        if(mRootView != null) {
            mRootView.showPublishError("网络异常");
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four held references are dropped.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
