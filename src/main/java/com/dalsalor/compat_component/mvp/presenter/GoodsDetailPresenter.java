/*
 * Backs a goods detail screen with two requests: loading an item by its goods number and telling
 * the server the outcome of a share. Both pass their map through addGetParams inline and send its
 * return value as the request parameters. Both run on the IO scheduler and retry up to two more
 * times. On a final failure each logs and then shows 网络异常! if a view is attached.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GoodsDetailView;
import app.contract.GoodsDetailContractModel;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;
import com.dalsalor.compat_component.mvp.model.entity.GoodsDetailResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContractModel, GoodsDetailView> {
    public GoodsDetailPresenter(GoodsDetailContractModel model, GoodsDetailView view) {
        super(model, view);
    }

    /**
     * 商品详情: code 0 shows the detail, any other code the server's message.
     */
    public void loadGoodsDetail(String goodsNo) {
        Map<String,Object> map = new HashMap<>();
        map.put("goodsNo",goodsNo);
        // Only this call casts addGetParams's return value to a raw HashMap; notifyShareState
        // takes it uncast.
        mModel.getGoodsDetails((HashMap) addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GoodsDetailResult>() {
                    @Override
                    public void accept(GoodsDetailResult goodsDetailResult) throws Exception {
                        if(goodsDetailResult.getCode() == 0)
                            mRootView.showGoodsDetail(goodsDetailResult);
                        else
                            mRootView.showGoodsMessage(goodsDetailResult.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure's message is logged under the tag getDetail before the
                        // null-checked view message.
                        LogUtils.e("getDetail",throwable.getMessage());
                        if (mRootView != null) {
                            mRootView.showGoodsMessage("网络异常!");
                        }
                    }
                });
    }

    /**
     * 通知服务器: code 0 hands the share link to the view, 1001 hides loading, other codes are
     * dropped; failures are logged and the view shows a network message.
     */
    public void notifyServer(String success, String type, String classifyGameId, String goodsNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("success", success);
        map.put("type", type);
        // inviteCode is read from preferences under the key invite_code through the application
        // context. welfareId, subjectId and buyId go out as empty strings alongside goodsNo.
        map.put("inviteCode", PreferencesUtils.getString(AppParamsUtils.getApplication(), "invite_code"));
        map.put("classifygameId", classifyGameId);
        map.put("welfareId", "");
        map.put("subjectId", "");
        map.put("buyId", "");
        map.put("goodsNo", goodsNo);
        mModel.notifyShareState(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) throws Exception {
                        // Any code other than 0 or 1001 leaves the view untouched.
                        if (result.getCode() == 0) {
                            mRootView.shareGoods(result.getData());
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace and a fixed log line are written before the view, if
                        // still attached, shows the message.
                        throwable.printStackTrace();
                        LogUtils.e("notifyServer", "通知服务器失败");
                        if (mRootView != null) {
                            mRootView.showGoodsMessage("网络异常!");
                        }
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
