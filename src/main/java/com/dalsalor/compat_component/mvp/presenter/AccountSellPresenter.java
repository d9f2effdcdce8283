/*
 * Sends a game-account sale flow to the server and hands each reply to the RoleTradeView: phone
 * check, account details, fee lookup, the sale form itself and image upload. Each request runs on
 * the io scheduler, delivers on the Android main thread and is retried up to twice with no delay,
 * so it gets at most three attempts before its error consumer runs. Most replies follow one rule:
 * code 0 passes the result to a view method, 1001 calls hideLoading, and any other code shows the
 * server message. uploadImages has no 1001 branch, so 1001 there shows the message. Three requests
 * send a map through addGetParams, submitSellAccount sends a JSON body and uploadImages a
 * multipart body.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.SellAccountModel;
import app.contract.RoleTradeView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.GetConsumeNumResult;
import com.dalsalor.compat_component.mvp.model.entity.SellAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountSellPresenter extends BasePresenter<SellAccountModel, RoleTradeView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;



    /**
     * Passes model and view to BasePresenter, and every request below reads them back as mModel
     * and mRootView.
     */
    public AccountSellPresenter(SellAccountModel model, RoleTradeView rootView) {
        super(model, rootView);
    }

    /**
     * Checks a phone number. Transport errors only print a stack trace, and h gets no callback.
     */
    public void checkPhone(String phone){
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        // The map returned by addGetParams is cast to HashMap because requestSellAccount takes
        // one, so a result of any other Map type would throw ClassCastException here before any
        // request is made.
        mModel.requestSellAccount((HashMap) addGetParams(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // getCode() is called with no null check on result. A code of 1001 only
                        // hides the loading state and shows no text.
                        if (result.getCode() == 0) {
                            mRootView.showBaseResult(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * position is sent under the "phone" key and code under "code". classifygameid goes as an int.
     */
    public void loadFanInfo(String position, String code, int classifygameid){
        Map<String, Object> param = new HashMap<>();
        param.put("phone", position);
        param.put("code", code);
        // classifygameid is put as a boxed Integer, while the other two values stay Strings
        // exactly as passed.
        param.put("classifygameid", classifygameid);
        mModel.requestSellDetail((HashMap) addGetParams(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FanInfoResult>() {
                    @Override
                    public void accept(FanInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showFanInfo(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        // Unlike checkPhone and loadConsumeNum, this error path also calls
                        // showMessage. The null check skips it once the view reference is gone.
                        if (mRootView != null) {
                            mRootView.showMessage("");
                        }
                    }
                });
    }

    /**
     * userId goes out as memberId and roleid as gameUserId. Transport errors only print, and h
     * gets no callback.
     */
    public void loadConsumeNum(int userId, String roleid, int pfgameid){
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", userId);
        // roleid is sent as a String, while memberId and pfgameid are boxed Integers.
        param.put("gameUserId", roleid);
        param.put("pfgameid", pfgameid);
        mModel.requestSellFee((HashMap) addGetParams(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetConsumeNumResult>() {
                    @Override
                    public void accept(GetConsumeNumResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Only a code-0 result reaches showConsumeNum. 1001 hides loading, and
                            // any other code shows the server message.
                            mRootView.showConsumeNum(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Sends a JSON body rather than the addGetParams form used by the other requests here.
     * isRelease is final because the callback reads it.
     */
    public void submitSellAccount(int classifyGameId, String title, String position,
                                  String code, String limitpeople, String limitpwd,
                                  double consumemoney, String server, String roleid,
                                  double account, String other, int pfgameid, int itemId,
                                  final boolean isRelease,String twoPpassword, String remark,
                                  boolean isCommonImgUpload,List<Integer> imgIds){
        // Argument names differ from the server keys, so map them with care. For example, position
        // goes out as salephone, code as saleaccount, limitpeople and limitpwd as salesubaccount
        // and salesubpassword, consumemoney as accountamount and account as salemoney.
        final Map<String, Object> param = new HashMap<>();
        param.put("classifygameid", classifyGameId);
        param.put("saletradetitle", title);
        param.put("salephone", position);
        param.put("saleaccount", code);
        param.put("salesubaccount", limitpeople);
        param.put("salesubpassword", limitpwd);
        // Both money values are boxed as Double, so 12.5 goes into the body as 12.5 and not as a
        // string.
        param.put("accountamount", consumemoney);
        param.put("accountzone", server);
        param.put("accountrole", roleid);
        param.put("salemoney", account);
        param.put("recommendedreasons", other);
        param.put("twoPpassword", twoPpassword);
        param.put("remark",remark);
        // imgType is 1 for a common upload and 2 otherwise. imgIdList is added only with type 1,
        // so imgIds is not read and may be null when isCommonImgUpload is false.
        param.put("imgType",isCommonImgUpload?1:2);
        if (isCommonImgUpload){
            param.put("imgIdList",imgIds);
        }
        // pfgameid is always sent, unlike id and imgIdList, which are added only under the
        // conditions below.
        param.put("pfgameid", pfgameid);
        // An itemId of 0 leaves the id key out altogether.
        if(itemId!=0){
            param.put("id",itemId);
        }
        // The body is built once, so every retry of sellAccount resends these same fields.
        // Changing param after this line does not change what is sent.
        RequestBody body = buildJsonBody(param);
        mModel.sellAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<SellAccountResult>() {
                    @Override
                    public void accept(SellAccountResult result) throws Exception {
                        // Code 0 calls only onSellSuccess. Any other code first calls
                        // onSellFinished with the same isRelease, then onLoginExpired for 1001 or
                        // showError otherwise.
                        if (result.getCode() == 0) {
                            mRootView.showSellAccount(result,isRelease);
                        } else {
                            mRootView.showRoleTradeEmpty(isRelease);
                            if (result.getCode() == 1001) {
                                mRootView.hideLoading();
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error reaches neither onSellSuccess nor onSellFinished. It is
                        // only printed.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Uploads the given urls as one multipart body. Nonzero codes show the server message, and
     * transport errors are only logged under "updataImg".
     */
    public void uploadImages(List<String> urls) {
        // The body is built once before subscribing, so each of the up to three attempts sends
        // this same multipart body, and the 2 is passed to buildMultipartBody unchanged.
        RequestBody body = buildMultipartBody(urls, 2);
        mModel.uploadSellImages(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult result) throws Exception {
                        // Only code 0 reaches showUpload. There is no 1001 case here, so an
                        // expired login shows the server message instead of calling hideLoading.
                        if (result.getCode() == 0) {
                            mRootView.showUpload(result);
                        } else {
                            mRootView.showMessage(result.getMessage());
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
     * Clears the fields after super.b(), so no reference to the Application is kept.
     */
    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the four fields are nulled. Callbacks that arrive
        // later read mRootView, and only loadFanInfo's error consumer checks it for null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
