/*
 * Serves a topic screen: the subject, its comment pages, praise, posting comments with optional
 * uploaded images, orderGame, a rebate account lookup and getAttentionStatus. Each call builds a
 * map, mostly adds the shared GET parameters, requests on the IO scheduler and answers on the main
 * thread. Failures retry up to two more times, except in submitComment, which never retries. Codes
 * usually split three ways: 0 to a show method, 1001 to onCommentEnd or onCommentEmpty, the rest
 * to showCommentError. Failures are only logged, except in submitComment, which also shows the
 * message, and loadPage, which hands them to TopicPageErrorConsumer.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.InfoTopicContractModel;
import app.contract.InfoTopicView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Both requests go through InfoTopicContractModel: getXjhuiSubject loads the subject and
 * getTopicComment loads the pages.
 */
public class InfoTopicPresenter extends BasePresenter<InfoTopicContractModel, InfoTopicView> {
    public InfoTopicPresenter(InfoTopicContractModel model, InfoTopicView view) {
        super(model, view);
    }

    /**
     * gameId is sent as subjectid, and appUserId only for a logged-in user. Code 0 shows the
     * subject and any other code shows the server message through showCommentError.
     */
    public final void loadTopicSubject(String gameId) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("subjectid", gameId);
        boolean isLogin = AppParamsUtils.isLogin();
        if (isLogin) {
            paraMap.put("appUserId", AppParamsUtils.getAppUserId());
        }
        addGetParams(paraMap);
        ((io.reactivex.Observable<XjhuiSubjectResult>) mModel.getXjhuiSubject(paraMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe((XjhuiSubjectResult result) -> {
                    if (result.getCode() == 0) {
                        mRootView.showSubject(result);
                    } else {
                        mRootView.showCommentError(result.getMessage());
                    }
                }, (Throwable throwable) -> {
                    // The failure is logged only while a view is attached, and nothing is shown to
                    // the user.
                    if (mRootView != null) {
                        LogUtils.e("getXjhuiList", throwable.getMessage());
                    }
                });
    }

    /**
     * Sends typeId and pageNo with the GET parameters but no appUserId. Both consumer objects
     * receive this presenter, and the success one also receives the page number.
     */
    public final void loadPage(final int pageNo, String id) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("typeId", id);
        paraMap.put("pageNo", pageNo);
        addGetParams(paraMap);
        mModel.getTopicComment(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new TopicPageConsumer(this, pageNo), new TopicPageErrorConsumer(this));
    }

    public void loadOrderGame(int gameId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("classifygameId",gameId);
        addGetParams(map);
        mModel.orderGame(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Codes 0 and 5 both count as success here; 1001 ends in onCommentEnd
                        // instead of an error message.
                        if (result.getCode() == 0 || result.getCode() == 5){
                            mRootView.showCommentResult(result);
                        }else if (result.getCode() == 1001){
                            mRootView.onCommentEnd();
                        }else{
                            mRootView.showCommentError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The trace is always printed, while the log line is written only while a
                        // view is attached.
                        e.printStackTrace();
                        if (mRootView != null)
                            LogUtils.e("orderGame", e.getMessage());
                    }
                });
    }

    public void praiseTopic(String id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectid", id);
        // appUserId is added only for a logged-in user.
        if (AppParamsUtils.isLogin())
            map.put("appUserId",AppParamsUtils.getAppUserId());
        addGetParams(map);
        mModel.praise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<InfoTopicPraiseResult>() {
                    @Override
                    public void accept(InfoTopicPraiseResult result) throws Exception {
                        // Here 1001 calls onCommentEmpty, not onCommentEnd as in the other
                        // handlers.
                        if (result.getCode() == 0){
                            mRootView.showTopicPraise(result);
                        }else if (result.getCode() == 1001){
                            mRootView.onCommentEmpty();
                        }else {
                            mRootView.showCommentError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mRootView != null)
                            LogUtils.e("praise", e.getMessage());
                    }
                });
    }

    /**
     * A nonzero commentId makes this a second-level comment, sending id and commentGrade 2; zero
     * sends commentGrade 1 and no id. For example, submitComment(0, "7", "hi", 0) sends typeId
     * "7", commentGrade 1 and content "hi", with imageId left out because iconId is 0. The map
     * becomes a JSON body without addGetParams.
     */
    public void submitComment(int commentId, String topicId, String content, int iconId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeId", topicId);
        if (commentId != 0){
            map.put("id", commentId);
            map.put("commentGrade", 2);
        }else
            map.put("commentGrade", 1);
        map.put("content", content);
        if (iconId != 0)
            map.put("imageId", iconId);
        // RetryWithDelay(0, 0) allows no retries, so a failed post is never resent.
        mModel.publishComment(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0){
                            // Success resets the view's comments, and 1001 calls onCommentEnd.
                            mRootView.resetComments();
                        }else if (result.getCode() == 1001){
                            mRootView.onCommentEnd();
                        }else {
                            mRootView.showCommentError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mRootView != null){
                            LogUtils.e("comment",e.getMessage());
                            // Unlike the other handlers in this class, the exception's own message
                            // is shown to the user.
                            mRootView.showCommentError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * classifyId goes out as pfgameId and gameId as platformId, with type 1 and an appUserId sent
     * whether or not the user is logged in. Only code 0 reaches the view, with gameId passed back;
     * other codes and failures leave it untouched.
     */
    public void loadRebateAccount(int classifyId, int gameId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pfgameId", classifyId);
        map.put("platformId", gameId);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("type", 1);
        addGetParams(map);
        mModel.getRebateAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(GetRebateAccountResult result) throws Exception {
                        if (result.getCode() == 0){
                            mRootView.showCommentRebate(result, gameId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("getAccount",e.getMessage());
                    }
                });
    }

    /**
     * The paths go to buildMultipartBody with type 1, without GET parameters. Code 0 reaches
     * showCommentUpload and other codes show the server message; failures are only logged.
     */
    public void uploadImages(List<String> pic){
        mModel.uploadFileMulti((okhttp3.MultipartBody) buildMultipartBody(pic, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult result) throws Exception {
                        if (result.getCode() == 0){
                            mRootView.showCommentUpload(result);
                        }else {
                            mRootView.showCommentError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("updataImg",e.getMessage());
                    }
                });
    }

    /**
     * Only 1001 is singled out; every other answer, error codes included, goes to
     * showCommentCount.
     */
    public void loadClassifyGameInfo(int classifygameId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);
        addGetParams(map);
        mModel.getAttentionStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        if (result.getCode() == 1001){
                            mRootView.onCommentEnd();
                        }else {
                            mRootView.showCommentCount(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mRootView != null)
                            LogUtils.e("classifyGameInfo", e.getMessage());
                    }
                });
    }
}
