/*
 * Turns topic-screen actions into server requests and routes each reply to one view callback. Each
 * public method except uploadImages fills a HashMap with its parameters and hands it to the model
 * through an inherited builder: addGetParams for queries, buildJsonBody for the comment. Each then
 * subscribes two anonymous consumers: one sorts the reply by its code, the other handles a thrown
 * failure. The model and view fields come from BasePresenter and are shared by all requests, and
 * the calls need no particular order. Replies to overlapping calls reach the view in the order
 * they complete.
 */
package com.dalsalor.buff.mvp.presenter;

import com.dalsalor.buff.mvp.contract.TopicContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CommentListResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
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
 * Issues the topic screen's requests. Each builds its query map, runs on the io scheduler,
 * delivers on the main thread, and, except for the comment submit, is re-subscribed up to two more
 * times with no delay before the error consumer sees a failure. Code 1001 means a login is required.
 */
public class InfoTopicPresenter extends BasePresenter<TopicContract.InfoTopicModel, TopicContract.InfoTopicView> {



    /**
     * Both the model that performs the requests and the view that receives results go to
     * BasePresenter, which supplies the model and view fields used below.
     */
    public InfoTopicPresenter(TopicContract.InfoTopicModel model, TopicContract.InfoTopicView view) {
        super(model, view);
    }

    /**
     * Asks for the order-game data of one classified game, sending gameId under the key
     * classifygameId.
     */
    public void loadOrderGame(int gameId){
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId",gameId);
        // The retry sits after observeOn, yet each resubscription reruns the model call from the
        // top, so subscribeOn keeps the request on the io scheduler.
        model.getOrderGame(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }
                    // Codes 0 and 5 both count as success and are shown, and 1001 asks the view
                    // for a login. Any other code, for example 3, shows the server's message as an
                    // error.
                    public void handleResult(BaseResult result) throws Exception{
                        if (result.getCode() == 0 || result.getCode() == 5){
                            view.showOrderGame(result);
                        }else if (result.getCode() == 1001){
                            view.onLoginRequired();
                        }else{
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    // Failures left after the retries are only printed and logged, and the view is
                    // never told.
                    public void handleError(Throwable e) throws Exception{
                        e.printStackTrace();
                        // Only the log line depends on the view check; the stack trace prints even
                        // when view is null.
                        if (view != null)
                            LogUtils.e("orderGame", e.getMessage());
                    }
                });
    }

    /**
     * Loads the Xjhui list for a topic, adding appUserId only while logged in, so a logged-out
     * request carries no user id.
     */
    public void loadXjhuiList(String topicId){
        Map<String, Object> map = new HashMap<>();
        map.put("subjectid",topicId);
        if (AppParamsUtils.isLogin())
            map.put("appUserId", AppParamsUtils.getAppUserId());
        model.getXjhuiList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<XjhuiSubjectResult>() {
                    @Override
                    public void accept(XjhuiSubjectResult result) throws Exception {
                        handleResult(result);
                    }
                    // Unlike loadOrderGame, code 1001 has no branch of its own here and falls into
                    // showError with the server's message.
                    public void handleResult(XjhuiSubjectResult result) throws Exception{
                        if (result.getCode() == 0) {
                            view.showXjhuiList(result);
                        }else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    // Prints no stack trace and gives the view no message; the view check only
                    // gates the log.
                    public void handleError(Throwable e) throws Exception{
                        if (view != null)
                            LogUtils.e("getXjhuiList", e.getMessage());
                    }
                });
    }

    /**
     * Reports a share outcome: result is sent as success, s as type, code as inviteCode and
     * topicId as subjectId, while classifygameId and welfareId are fixed at 0.
     */
    public void notifyShareState(String result, String s, int topicId, String code){
        Map<String, Object> map = new HashMap<>();
        map.put("success",result);
        map.put("type",s);
        map.put("inviteCode",code);
        map.put("classifygameId",0);
        map.put("welfareId",0);
        map.put("subjectId",topicId);
        model.notifyShare(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) throws Exception {
                        handleResult(result);
                    }

                    // Only code 0 reaches the view, with the reply's data; any other code is
                    // dropped with no view call and no log.
                    public void handleResult(BaseDataResult result) throws Exception{
                        if (result.getCode() == 0){
                            LogUtils.e(className, "通知服务器成功");
                            view.showShareState(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{
                        e.printStackTrace();
                        if (view != null)
                            LogUtils.e("notifyShareState", e.getMessage());
                    }
                });
    }

    /**
     * Sends a praise for topic id. The user id is attached only when logged in, so a logged-out
     * call carries none and the outcome rests on the server's reply code.
     */
    public void praiseTopic(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("subjectid", id);
        if (AppParamsUtils.isLogin())
            map.put("appUserId",AppParamsUtils.getAppUserId());
        model.praise(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<InfoTopicPraiseResult>() {
                    @Override
                    public void accept(InfoTopicPraiseResult result) throws Exception {
                        handleResult(result);
                    }
                    // A 1001 reply goes to onPraiseLoginRequired rather than the shared
                    // onLoginRequired, giving the view a separate callback for a praise that needs
                    // a login.
                    public void handleResult(InfoTopicPraiseResult result) throws Exception{
                        if (result.getCode() == 0){
                            view.showPraiseResult(result);
                        }else if (result.getCode() == 1001){
                            view.onPraiseLoginRequired();
                        }else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{
                        if (view != null)
                            LogUtils.e("praise", e.getMessage());
                    }
                });
    }

    /**
     * Fetches one page of comments for typeId; the consumer captures pageNum so the reply is
     * delivered with the page it was requested for.
     */
    public void loadComments(String typeId, int pageNum){
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("pageNo", pageNum);
        model.getComments(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CommentListResult>() {
                    @Override
                    public void accept(CommentListResult result) throws Exception {
                        handleResult(result);
                    }
                    // Every reply goes to the view whatever its code, errors included, together
                    // with this request's page number; the code is not checked here.
                    public void handleResult(CommentListResult result) throws Exception{
                        view.showComments(result, pageNum);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{
                        if (view != null)
                            LogUtils.e("getComment", e.getMessage());
                    }
                });
    }

    /**
     * Posts a comment as a JSON body. A nonzero commentId is sent as id with commentGrade 2, while
     * zero omits id and sends commentGrade 1. For example, commentId 57 yields id=57 and
     * commentGrade=2, and commentId 0 yields only commentGrade=1. An iconId of 0 likewise leaves
     * out the imageId key.
     */
    public void submitComment(int commentId, String topicId, String content, int iconId){
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", topicId);
        if (commentId != 0){
            map.put("id", commentId);
            map.put("commentGrade", 2);
        }else
            map.put("commentGrade", 1);
        map.put("content", content);
        if (iconId != 0)
            map.put("imageId", iconId);
        // A failed submit is not sent again, since the server may already have stored the comment.
        model.submitComment(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }
                    public void handleResult(BaseResult result) throws Exception{
                        if (result.getCode() == 0){
                            view.showCommentResult(result);
                        }else if (result.getCode() == 1001){
                            view.onLoginRequired();
                        }else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    // This is the only request in this class whose transport failure is shown to
                    // the user, using the exception's message.
                    public void handleError(Throwable e) throws Exception{
                        if (view != null){
                            LogUtils.e("comment",e.getMessage());
                            view.showError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests the rebate account: classifyId is sent as pfgameId and gameId as platformId,
     * appUserId is added whether or not the user is logged in, and type is fixed at 1.
     */
    public void loadRebateAccount(int classifyId, int gameId){
        Map<String, Object> map = new HashMap<>();
        map.put("pfgameId", classifyId);
        map.put("platformId", gameId);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("type", 1);

        model.getRebateAccount(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(GetRebateAccountResult result) throws Exception {
                        handleResult(result);
                    }
                    // Only code 0 updates the view, passing back this call's gameId; other codes
                    // are dropped without a view call.
                    public void handleResult(GetRebateAccountResult result) throws Exception{
                        if (result.getCode() == 0){
                            view.showRebateAccount(result, gameId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    // Logs with no view check, since this handler touches no view.
                    public void handleError(Throwable e) throws Exception{
                        LogUtils.e("getAccount",e.getMessage());
                    }
                });
    }

    /**
     * Sends pic through buildMultipartBody with the argument 1; unlike the other requests, no
     * parameter map or addGetParams step is involved.
     */
    public void uploadImages(List<String> pic){
        model.uploadImages(buildMultipartBody(pic, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult result) throws Exception {
                        handleResult(result);
                    }
                    // Code 0 shows the upload result, and any other code shows the server's
                    // message.
                    public void handleResult(UploadResult result) throws Exception{
                        if (result.getCode() == 0){
                            view.showUploadResult(result);
                        }else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{
                        LogUtils.e("updataImg",e.getMessage());
                    }
                });
    }

    /**
     * Fetches info for one classified game, keyed by classifygameId.
     */
    public void loadClassifyGameInfo(int classifygameId){
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);

        model.getClassifyGameInfo(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        handleResult(result);
                    }

                    // Only 1001 is singled out; every other code, errors included, is passed to
                    // showClassifyGameInfo unchecked.
                    public void handleResult(BaseIntResult result) throws Exception{
                        if (result.getCode() == 1001){
                            view.onLoginRequired();
                        }else {
                            view.showClassifyGameInfo(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    // Once the retries are used up, a failure leaves no log and no view change.
                    public void handleError(Throwable e) throws Exception{

                    }
                });
    }
}
