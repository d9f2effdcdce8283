package com.dalsalor.buff.mvp.presenter;

import com.dalsalor.buff.mvp.contract.SingleInfoTopicContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CommentListResult;
import com.dalsalor.buff.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for a single info topic page. It covers the server notification, list, praise,
 * comments and image upload. It declares no extra fields and keeps the base onDestroy.
 */
public class SingleInfoTopicPresenter extends BasePresenter<SingleInfoTopicContract.SingleInfoTopicModelContract, SingleInfoTopicContract.SingleInfoTopicView> {
    public SingleInfoTopicPresenter(SingleInfoTopicContract.SingleInfoTopicModelContract model, SingleInfoTopicContract.SingleInfoTopicView view) {
        super(model, view);
    }

    /**
     * classifygameId and welfareId are always sent as 0 from here, so subjectId is the only
     * numeric target id. success, type and inviteCode are forwarded exactly as given.
     */
    public void sendNotification(String success, String type, int subjectId, String inviteCode) {
        Map<String,Object> map=new HashMap();
        map.put("success",success);
        map.put("type",type);
        map.put("inviteCode",inviteCode);
        map.put("classifygameId",0);
        map.put("welfareId",0);
        map.put("subjectId",subjectId);
        model.sendNotification(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult baseDataResult) throws Exception {
                        // Non-zero codes are dropped without any view callback. Only a successful
                        // notify reaches showNotifySuccess.
                        if(baseDataResult.getCode()==0){
                            LogUtils.e(className,"通知服务器成功");
                            rootView.showNotifySuccess(baseDataResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtils.e(className,"通知服务器失败");
                    }
                });
    }

    /**
     * appUserId is added only for a logged-in user. An anonymous request carries just subjectid.
     */
    public void loadXjhuiList(String subjectId) {
        Map<String,Object> map=new HashMap<>();
        map.put("subjectid",subjectId);
        if(AppParamsUtils.isLogin()){
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        model.getXjhuiList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<XjhuiSubjectResult>() {
                    @Override
                    public void accept(XjhuiSubjectResult xjhuiSubjectResult) throws Exception {
                        // The whole result goes to the view without a code check, so reading the
                        // code is left to showXjhuiList.
                        rootView.showXjhuiList(xjhuiSubjectResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(rootView!=null){
                            LogUtils.e("getXjhuiList",throwable.getMessage());
                        }
                    }
                });
    }

    public void praiseInfoTopic(String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("subjectid",id);
        if(AppParamsUtils.isLogin()){
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        model.praiseInfoTopic(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<InfoTopicPraiseResult>() {
                    @Override
                    public void accept(InfoTopicPraiseResult infoTopicPraiseResult) throws Exception {
                        if(infoTopicPraiseResult.getCode()==0){
                            rootView.showPraiseResult(infoTopicPraiseResult);
                        }else  if(infoTopicPraiseResult.getCode()==1001){
                            rootView.showPraiseLoginRequired();
                        }else{
                            rootView.showError(infoTopicPraiseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(rootView!=null){
                            LogUtils.e("praise",throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * pageNo is final so the callback can hand it back with the result. This tells the view which
     * page the comments belong to.
     */
    public void loadComments(String typeId, final int pageNo) {
        Map<String,Object> map=new HashMap<>();
        map.put("typeId",typeId);
        map.put("pageNo",pageNo);
        model.getComments(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<CommentListResult>() {
                    @Override
                    public void accept(CommentListResult commentListResult) throws Exception {
                        // This method has no 1001 branch. A login code is shown as a plain error
                        // message.
                        if(commentListResult.getCode()==0){
                            rootView.showComments(commentListResult,pageNo);
                        }else{
                            rootView.showError(commentListResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(rootView!=null){
                            LogUtils.e("getComment",throwable.getMessage());
                        }
                    }
                });
    }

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
        model.postComment(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode()==0){
                            rootView.showCommentResult(baseResult);
                        }else  if(baseResult.getCode()==1001){
                            rootView.showLoginRequired();
                        }else{
                            rootView.showError(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(rootView!=null){
                            LogUtils.e("comment",throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * The paths are passed to buildMultipartBody with 1 as the second argument. Failures are only
     * logged, and the view is not told.
     */
    public void uploadImages(List<String> list) {
        model.uploadImages(buildMultipartBody(list,1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult uploadResult) throws Exception {
                        if(uploadResult.getCode()==0){
                            rootView.showUploadResult(uploadResult);
                        }else{
                            rootView.showError(uploadResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("updataImg",throwable.getMessage());
                    }
                });
    }
}
