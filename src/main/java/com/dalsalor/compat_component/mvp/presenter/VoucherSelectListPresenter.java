package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.VoucherSelectListContract.VoucherSelectListModelContract;
import com.dalsalor.buff.mvp.contract.VoucherSelectListContract.VoucherSelectListView;
import com.dalsalor.buff.mvp.model.entity.BaseStringResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 选择代金券Presenter
 */
public class VoucherSelectListPresenter extends BasePresenter<VoucherSelectListModelContract, VoucherSelectListView> {
    /**
     * Presenter for choosing a voucher when paying for a game.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c repositoryManager;
    com.jess.arms.b.d cacheManager;

    public VoucherSelectListPresenter(VoucherSelectListModelContract model, VoucherSelectListView view) {
        super(model, view);
    }

    /**
     * 加载可选的代金券列表
     *
     * @param platformId 选择的平台ID
     * @param gameId     游戏ID
     * @param price      游戏价格
     * @param account    充值游戏账号
     */
    public void loadSelectableCoupons(int platformId, int gameId, int price, String account) {
        Map<String, Object> map = new HashMap<>();
        // The keys are sent as written and differ from the parameter names (price goes as money).
        // Renaming them changes the request.
        map.put("platfromid", platformId);
        map.put("gameid", gameId);
        map.put("money", price);
        // account is put in as given, so a null account goes into the map as a null value.
        map.put("account", account);

        mModel.getSelectableCoupons(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .retryWhen(new RetryWithDelay(2, 0)) //请求失败重试
                .subscribe(new Consumer<SelectCouponResult>() {
                    @Override
                    public void accept(SelectCouponResult result) throws Exception {
                        // Code 0 goes to onSelectableCouponsLoaded and 1001 goes to
                        // onLoginExpired. Other codes show the server message.
                        if (result.getCode() == 0) {
                            mView.onSelectableCouponsLoaded(result);
                        } else if (result.getCode() == 1001) {
                            mView.onLoginExpired();
                        } else {
                            mView.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * 选择代金券
     *
     * @param couponId 代金券ID
     */
    public void selectCoupon(int couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);

        // The selection is its own request, retried on stream errors like the list load.
        mModel.selectCoupon(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .retryWhen(new RetryWithDelay(2, 0)) //请求失败重试
                .subscribe(new Consumer<BaseStringResult>() {
                    @Override
                    public void accept(BaseStringResult result) throws Exception {
                        // The result is passed on without checking its code, so onCouponSelected
                        // must handle failure and 1001 itself.
                        mView.onCouponSelected(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
