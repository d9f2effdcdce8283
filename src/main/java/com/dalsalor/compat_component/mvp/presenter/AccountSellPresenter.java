package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.AccountSellContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.FanInfoResult;
import com.dalsalor.buff.mvp.model.entity.GetConsumeNumResult;
import com.dalsalor.buff.mvp.model.entity.SellAccountResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountSellPresenter extends BasePresenter<AccountSellContract.AccountSellContractModel, AccountSellContract.AccountSellView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;



    public AccountSellPresenter(AccountSellContract.AccountSellContractModel model, AccountSellContract.AccountSellView rootView) {
        super(model, rootView);
    }

    /**
     * Checks a phone number. Transport errors only print a stack trace, and h gets no callback.
     */
    public void checkPhone(String phone){
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        g.checkPhone(addGetParams(param))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            h.onPhoneChecked(result);
                        } else if (result.getCode() == 1001) {
                            h.onLoginExpired();
                        } else {
                            h.showError(result.getMessage());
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
        param.put("classifygameid", classifygameid);
        g.getFanInfo(addGetParams(param))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FanInfoResult>() {
                    @Override
                    public void accept(FanInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            h.showFanInfo(result);
                        } else if (result.getCode() == 1001) {
                            h.onLoginExpired();
                        } else {
                            h.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        h.showError("");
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
        param.put("gameUserId", roleid);
        param.put("pfgameid", pfgameid);
        g.getConsumeNum(addGetParams(param))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetConsumeNumResult>() {
                    @Override
                    public void accept(GetConsumeNumResult result) throws Exception {
                        if (result.getCode() == 0) {
                            h.showConsumeNum(result);
                        } else if (result.getCode() == 1001) {
                            h.onLoginExpired();
                        } else {
                            h.showError(result.getMessage());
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
        final Map<String, Object> param = new HashMap<>();
        param.put("classifygameid", classifyGameId);
        param.put("saletradetitle", title);
        param.put("salephone", position);
        param.put("saleaccount", code);
        param.put("salesubaccount", limitpeople);
        param.put("salesubpassword", limitpwd);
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
        param.put("pfgameid", pfgameid);
        // An itemId of 0 leaves the id key out altogether.
        if(itemId!=0){
            param.put("id",itemId);
        }
        RequestBody body = buildJsonBody(param);
        g.submitSell(body)
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<SellAccountResult>() {
                    @Override
                    public void accept(SellAccountResult result) throws Exception {
                        // Code 0 calls only onSellSuccess. Any other code first calls
                        // onSellFinished with the same isRelease, then onLoginExpired for 1001 or
                        // showError otherwise.
                        if (result.getCode() == 0) {
                            h.onSellSuccess(result,isRelease);
                        } else {
                            h.onSellFinished(isRelease);
                            if (result.getCode() == 1001) {
                                h.onLoginExpired();
                            } else {
                                h.showError(result.getMessage());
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
        MultipartBody body = buildMultipartBody(urls, 2);
        g.uploadImage(body)
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult result) throws Exception {
                        if (result.getCode() == 0) {
                            h.onUploadSuccess(result);
                        } else {
                            h.showError(result.getMessage());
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
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
