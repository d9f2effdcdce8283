package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ReplyCommentContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for loading replies, submitting a reply and uploading reply images. Result code 1001
 * means the user must log in and is routed to onNeedLogin instead of onError.
 */
public class ReplyCommentPresenter extends BasePresenter<ReplyCommentContract.ReplyCommentModelContract, ReplyCommentContract.ReplyCommentView> {

    RxErrorHandler rxErrorHandler;
    Application application;
    com.jess.arms.b.d appCache;
    com.jess.arms.http.a.c httpCache;

    public ReplyCommentPresenter(ReplyCommentContract.ReplyCommentModelContract model, ReplyCommentContract.ReplyCommentView rootView) {
        super(model, rootView);
    }

    /**
     * pageNo above 1 appends through onMoreRepliesLoaded. Page 1 or lower replaces through
     * onRepliesLoaded.
     */
    public void loadReplies(final int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        mModel.getReplyList(buildParams(map))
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
                                if (pageNo > 1) {
                                    view.onMoreRepliesLoaded(result);
                                } else {
                                    view.onRepliesLoaded(result);
                                }
                            } else {
                                if (result.getCode() == 1001) {
                                    view.onNeedLogin();
                                } else {
                                    view.onError(result.getMessage());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.onError("网络异常");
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

        mModel.submitReply(buildRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            view.onReplySubmitted(result);
                        } else {
                            if (result.getCode() == 1001) {
                                view.onNeedLogin();
                            } else {
                                view.onError(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.onError("网络异常");
                        }
                    }
                });
    }

    /**
     * Errors are only logged and the view gets no callback. A caller waiting on onImagesUploaded
     * is never told about a network failure.
     */
    public void uploadImages(List<String> imagePath) {
        mModel.uploadImages(buildUploadBody(imagePath, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult result) throws Exception {
                        if (result.getCode() == 0) {
                            view.onImagesUploaded(result);
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("updataImg", throwable.getMessage());
                    }
                });
    }

    /**
     * Drops this presenter's field references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appCache = null;
        this.httpCache = null;
        this.application = null;
    }
}
