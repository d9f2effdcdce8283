/*
 * Sends the requests behind a single topic page: the subject itself, a praise action, paged
 * comments, posting a comment and uploading comment images. Each method builds a parameter map or
 * path list, prepares it with the base helpers addGetParams, buildJsonBody or buildMultipartBody,
 * and passes it to mModel. The resulting stream runs on the io scheduler, delivers on the main
 * thread and is retried before a consumer routes the outcome to mRootView. The only state used is
 * the mModel and mRootView that the constructor hands to the base class.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.SingleInfoTopicContractModel;
import app.contract.CommentView;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CommentListResult;
import com.dalsalor.compat_component.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for a single info topic page. It covers the list, praise, comments and image
 * upload. It declares no extra fields and keeps the base onDestroy.
 */
public class SingleInfoTopicPresenter extends BasePresenter<SingleInfoTopicContractModel, CommentView> {
    /**
     * The model and view given here become the mModel and mRootView that every request method
     * reads, so both must be set before any request is made.
     */
    public SingleInfoTopicPresenter(SingleInfoTopicContractModel model, CommentView view) {
        super(model, view);
    }

    public void loadXjhuiList(String subjectId) {
        Map<String,Object> map=new HashMap<>();
        map.put("subjectid",subjectId);
        // appUserId is added only for a logged-in user, so an anonymous request carries just
        // subjectid.
        if(AppParamsUtils.isLogin()){
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        // RetryWithDelay(2,0) resubscribes up to twice with no pause, so a failing load is tried
        // three times before GetXjhuiListConsumer, which receives this presenter, gets the error.
        mModel.getXjhuiSubject((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<XjhuiSubjectResult>() {
                    @Override
                    public void accept(XjhuiSubjectResult xjhuiSubjectResult) throws Exception {
                        // The whole result goes to the view without a code check, so reading the
                        // code is left to showSubject.
                        mRootView.showSubject(xjhuiSubjectResult);
                    }
                }, new GetXjhuiListConsumer(this));
    }

    /**
     * The id is sent under the same subjectid key that loadXjhuiList uses, and both the result and
     * the error are handled by consumer classes built with this presenter rather than inline here.
     */
    public void praiseInfoTopic(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("subjectid",id);
        if(AppParamsUtils.isLogin()){
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        mModel.praise((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new PraiseResultConsumer(this), new PraiseErrorConsumer(this));
    }

    /**
     * pageNo is final because the consumer below captures it and hands it back with the result, so
     * a call with pageNo 3 ends in showComments(result, 3) and the view knows which page arrived.
     */
    public void loadComments(String typeId, final int pageNo) {
        Map<String,Object> map=new HashMap<>();
        map.put("typeId",typeId);
        map.put("pageNo",pageNo);
        mModel.getTopicComment((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<CommentListResult>() {
                    @Override
                    public void accept(CommentListResult commentListResult) throws Exception {
                        // This method has no 1001 branch. A login code is shown as a plain error
                        // message.
                        if(commentListResult.getCode()==0){
                            mRootView.showComments(commentListResult,pageNo);
                        }else{
                            mRootView.showMessage(commentListResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged under the tag getComment only while a view is
                        // attached, and the user sees no message for it.
                        if(mRootView!=null){
                            LogUtils.e("getComment",throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * For example, id 15, typeId "a", content "hi" and imageId 0 send typeId, id 15, commentGrade
     * 2 and content, with no imageId entry.
     */
    public void postComment(int id, String typeId, String content, int imageId) {
        Map<String,Object> map=new HashMap<>();
        map.put("typeId",typeId);
        // A non-zero id is sent along with commentGrade 2. An id of 0 leaves the id out and sends
        // grade 1. Likewise, an imageId of 0 omits the image field entirely.
        if(id!=0){
            map.put("id", id);
            map.put("commentGrade",2);
        }else{
            map.put("commentGrade",1);
        }
        map.put("content",content);
        if(imageId!=0){
            map.put("imageId",imageId);
        }
        // With the retry, a comment request that keeps failing is sent up to three times.
        mModel.publishComment(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode()==0){
                            // Success calls showCommentRetry without passing the result, so the
                            // view gets no data from the server response.
                            mRootView.showCommentRetry();
                        }else  if(baseResult.getCode()==1001){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the comment list, this failure shows the throwable's own message
                        // to the user in addition to logging it under the tag comment.
                        if(mRootView!=null){
                            LogUtils.e("comment",throwable.getMessage());
                            mRootView.showMessage(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * The paths are passed to buildMultipartBody with 1 as the second argument. Failures are only
     * logged, and the view is not told.
     */
    public void uploadImages(List<String> list) {
        mModel.uploadFileMulti((MultipartBody) buildMultipartBody(list,1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult uploadResult) throws Exception {
                        // There is no 1001 branch, so any non-zero code, a login code included,
                        // reaches the view as a plain message.
                        if(uploadResult.getCode()==0){
                            mRootView.showCommentUpload(uploadResult);
                        }else{
                            mRootView.showMessage(uploadResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is logged under the tag updataImg, and mRootView is not
                        // touched, so no view check is made here.
                        LogUtils.e("updataImg",throwable.getMessage());
                    }
                });
    }
}
