/*
 * Loads the user's reply list page by page, publishes a reply, and uploads reply images as a
 * multipart body. Each request runs on the io scheduler, reports on the main thread, and is
 * resubscribed up to two more times with no delay, so one call can reach the server up to three
 * times. A result code of 0 is success. In loadReplies and submitReply, code 1001 goes to
 * onLoginInvalid, and any other code passes the server message to showMessage. A throwable left
 * after the retries shows a fixed network message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.ReplyCommentContractModel;
import app.contract.ReplyCommentContractView;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.MultipartBody;

/**
 * Presenter for loading replies, submitting a reply and uploading reply images. Result code 1001
 * means the user must log in and is routed to onNeedLogin instead of onError.
 */
public class ReplyCommentPresenter extends BasePresenter<ReplyCommentContractModel, ReplyCommentContractView> {

    /**
     * These four fields are never assigned anywhere in this class; onDestroy only clears them.
     */
    RxErrorHandler rxErrorHandler;
    Application application;
    com.jess.arms.integration.AppManager appCache;
    com.jess.arms.http.imageloader.ImageLoader httpCache;

    public ReplyCommentPresenter(ReplyCommentContractModel model, ReplyCommentContractView rootView) {
        super(model, rootView);
    }

    /**
     * pageNo above 1 appends through showReplyComment. Page 1 or lower replaces through
     * showMoreReplyComment; an expired login goes to onLoginInvalid.
     */
    public void loadReplies(final int pageNo, int pageSize) {
        // The query parameters pass through addGetParams, and the result is copied into a new
        // HashMap before the model receives it.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        ((io.reactivex.Observable<ReplyCommentResult>) mModel.replyMyComment(new HashMap<>(addGetParams(map))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ReplyCommentResult>() {
                    @Override
                    public void accept(ReplyCommentResult result) throws Exception {
                        // A null result produces no callback at all, so the view gets neither data
                        // nor error.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                // pageNo is final so this callback can read it. Page 2 or higher
                                // calls showReplyComment; page 1, 0 or a negative page calls
                                // showMoreReplyComment.
                                if (pageNo > 1) {
                                    mRootView.showReplyComment(result);
                                } else {
                                    mRootView.showMoreReplyComment(result);
                                }
                            } else {
                                // Code 1001 is checked only after code 0 has failed, so any other
                                // non-zero code falls through to the server message.
                                if (result.getCode() == 1001) {
                                    mRootView.onLoginInvalid();
                                } else {
                                    mRootView.showMessage(result.getMessage());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Only the error callbacks check mRootView for null; the success callbacks
                    // call it directly, so the view must still be attached when a result arrives.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * replyId 0 makes a top-level comment with commentGrade 1. A non-zero replyId answers that
     * comment with commentGrade 2. id 0 means no image, so imageId is left out.
     */
    public void submitReply(int replyId, String typeId, String content, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        // Example: replyId 7 and id 0 send typeId, id 7, commentGrade 2 and content, with no
        // imageId. replyId 0 and id 5 send commentGrade 1 and imageId 5, with no id key.
        if (replyId != 0) {
            map.put("id", replyId);  // 回复动态评论
            map.put("commentGrade", 2);
        } else {
            map.put("commentGrade", 1);
        }
        if (id != 0) {
            map.put("imageId", id);
        }
        map.put("content", content);

        // The reply is sent as a JSON body. Because of the retry, a reply whose earlier attempts
        // failed is sent again, up to three times in all.
        mModel.publishComment(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // There is no null check on result here, unlike loadReplies, so the code
                        // is read straight away.
                        if (result.getCode() == 0) {
                            mRootView.onReplyPublished();
                        } else {
                            if (result.getCode() == 1001) {
                                mRootView.onLoginInvalid();
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Errors are logged and reported to the view through showMessage, so a caller waiting on
     * showUploadResult is told about a network failure.
     */
    public void uploadImages(List<String> imagePath) {
        ((io.reactivex.Observable<UploadResult>) mModel.uploadFileMulti((MultipartBody) buildMultipartBody(imagePath, 1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult result) throws Exception {
                        // Upload has no 1001 branch, so an expired login shows the server message
                        // instead of calling onLoginInvalid.
                        if (result.getCode() == 0) {
                            mRootView.showUploadResult(result);
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged under the "updataImg" tag before the view is told.
                        LogUtils.e("updataImg", throwable.getMessage());
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Drops this presenter's field references after the base teardown.
     */
    @Override
    public void onDestroy() {
        // The base teardown runs first, and then this class drops its own references.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appCache = null;
        this.httpCache = null;
        this.application = null;
    }
}
