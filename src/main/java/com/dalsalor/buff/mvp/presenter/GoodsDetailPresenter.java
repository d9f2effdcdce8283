/*
 * Sends two kinds of request for a goods page: loadGoodsDetail fetches one record by goods number,
 * and notifyServer reports an outcome together with the stored invite code. Each builds a
 * parameter map, passes it through addGetParams to the model, subscribes on the io scheduler and
 * observes on the Android main thread. A failing source is retried up to twice with no delay
 * before the error consumer runs. Responses are routed to the view by their code field, and
 * onDestroy runs the base teardown before clearing the four collaborator fields.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.mvp.contract.GoodsDetailContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 商品详情页
 * ================================================
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.GoodsDetailModel, GoodsDetailContract.GoodsDetailView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public GoodsDetailPresenter(GoodsDetailContract.GoodsDetailModel model, GoodsDetailContract.GoodsDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 请求商品详情
     *
     * @param goodsNo     商品编号
     */
    public void loadGoodsDetail(String goodsNo) {

        // Only goodsNo goes into the map; a null goodsNo is stored as is, since HashMap accepts
        // null values.
        Map<String,Object> map = new HashMap<>();
        map.put("goodsNo",goodsNo);

        //请求数据，做错误处理重连操作
        model.getGoodsDetail(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GoodsDetailResult>() {
                    @Override
                    public void accept(GoodsDetailResult goodsDetailResult) throws Exception {
                        // Code 0 passes the whole result to showGoodsDetail; any other code shows
                        // the server's own message instead.
                        if(goodsDetailResult.getCode() == 0)
                            view.showGoodsDetail(goodsDetailResult);
                        else
                            view.showErrorMessage(goodsDetailResult.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached once both retries are spent; the raw cause is only logged under
                        // tag getDetail, and the page gets a fixed network-error text if its view
                        // is still attached.
                        LogUtils.e("getDetail",throwable.getMessage());
                        if (view != null) {
                            view.showErrorMessage("网络异常!");
                        }
                    }
                });
    }

    /**
     * 通知服务器
     *
     * @param success
     * @param type
     * @param classifyGameId
     * @param goodsNo
     */
    public void notifyServer(String success, String type, int classifyGameId, String goodsNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("success", success);
        map.put("type", type);
        // The invite code is read from preferences under key invite_code with the application
        // context, so it is whatever was last stored there.
        map.put("inviteCode", PreferencesUtils.getString(BuffApplication.getAppContext(), "invite_code"));
        map.put("classifygameId", classifyGameId);
        // welfareId, subjectId and buyId are always sent as empty strings, and classifyGameId goes
        // under the key classifygameId.
        map.put("welfareId", "");
        map.put("subjectId", "");
        map.put("buyId", "");
        map.put("goodsNo", goodsNo);

        model.notifyServer(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult<String>>() {
                    @Override
                    public void accept(BaseDataResult<String> result) throws Exception {
                        // Code 0 logs and hands the data string to onNotifySuccess, code 1001
                        // calls onNotifyRefused, and every other code is dropped without any view
                        // call.
                        if (result.getCode() == 0) {
                            LogUtils.e(className, "通知服务器成功");
                            view.onNotifySuccess(result.getData());
                        } else if (result.getCode() == 1001) {
                            // 返回码 1001 单独回调给页面
                            view.onNotifyRefused();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures after the retries are only printed and logged, so the page
                        // receives neither notify callback.
                        throwable.printStackTrace();
                        LogUtils.e(className, "通知服务器失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base teardown runs first, then the four fields are nulled so the presenter stops holding
        // them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
