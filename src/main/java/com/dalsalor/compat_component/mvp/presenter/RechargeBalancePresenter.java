package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RechargeBalanceContract;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Loads the user's balance, places recharge orders, loads the recharge notice and sends real-name
 * checks. Each request is retried up to two times and answers on the main thread.
 */
public class RechargeBalancePresenter extends BasePresenter<RechargeBalanceContract.RechargeBalanceModelContract,
		RechargeBalanceContract.RechargeBalanceView> {
	RxErrorHandler errorHandler;
	Application application;
	com.jess.arms.http.imageloader.ImageLoader httpHandler;
	com.jess.arms.integration.AppManager appManager;

	public RechargeBalancePresenter(RechargeBalanceContract.RechargeBalanceModelContract model,
	                                RechargeBalanceContract.RechargeBalanceView view) {
		super(model, view);
	}

	/*
	加载用户信息
	 */
	public void loadUserBalance() {
		Map<String, Object> map = new HashMap<>();
		map.put("appUserId", AppParamsUtils.getAppUserId());
		mModel.getUserInfo(addGetParams(map))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.retryWhen(new RetryWithDelay(2, 0))
				.subscribe(new Consumer<UserInfoResult>() {
					@Override
					public void accept(UserInfoResult result) throws Exception {
						// A code 0 reply with null data ends here with no view call.
						if (result.getCode() == 0) {
							if (result.getData() != null) {
								mRootView.showUserInfo(result);
							}
						} else if (result.getCode() == 1001) {
							mRootView.onTokenInvalid();
						} else {
							mRootView.showError(result.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// Failures after the retries are only logged, and the view is not told.
						LogUtils.e("RechargeBalancePresenter", throwable.getMessage());
					}
				});
	}

	/*
	发起充值订单
	 */
	public void submitRecharge(int payType, int amont) {
		// The amont argument is sent under the key "amount". The package name is a fixed literal
		// and is not read from the running app.
		Map<String, Object> map = new HashMap<>();
		map.put("payType", payType);
		map.put("amount", amont);
		map.put("packageName", "com.dalsalor.buff.yingyongbao");
		mModel.submitOrder(addGetParams(map))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.retryWhen(new RetryWithDelay(2, 0))
				.subscribe(new Consumer<OrderPayResult>() {
					@Override
					public void accept(OrderPayResult result) throws Exception {
						// A code 0 reply with null data gets no view call.
						if (result.getCode() == 0) {
							if (result.getData() != null) {
								mRootView.showPayResult(result);
							}
						} else if (result.getCode() == 1001) {
							mRootView.onTokenInvalid();
						} else if (result.getCode() == 1030) {
							mRootView.showPayPasswordNeeded();
						} else {
							mRootView.showError(result.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// A failed order request is only logged, so the view gets no callback.
						LogUtils.e("RechargeBalancePresenter", throwable.getMessage());
					}
				});
	}

	/*
	加载充值提示信息
	 */
	public void loadRechargeMessage() {
		Map<String, Object> map = new HashMap<>();
		map.put("type", 2);
		mModel.getRechargeMessage(addGetParams(map))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.retryWhen(new RetryWithDelay(2, 0))
				.subscribe(new Consumer<BaseIntResult>() {
					@Override
					public void accept(BaseIntResult result) throws Exception {
						// The notice is passed on whatever its code, 1001 included.
						mRootView.showRechargeMessage(result);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						LogUtils.e("getRechargeMsg", throwable.getMessage());
					}
				});
	}

	/*
	实名认证
	 */
	public void verifyRealName(String name, String idCard) {
		Map<String, Object> map = new HashMap<>();
		map.put("name", name);
		// The id card number is sent under the lowercase key "idcard".
		map.put("idcard", idCard);
		mModel.verifyRealName(addGetParams(map))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.retryWhen(new RetryWithDelay(2, 0))
				.subscribe(new Consumer<BaseResult>() {
					@Override
					public void accept(BaseResult result) throws Exception {
						if (result.getCode() == 0) {
							mRootView.showRealNameResult(result);
						} else if (result.getCode() == 1001) {
							mRootView.onTokenInvalid();
						} else {
							mRootView.showError(result.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// After the retries, a failure shows a fixed network-error text when a
						// view is present.
						if (mRootView != null) {
							mRootView.showError("网络异常");
						}
					}
				});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
		this.appManager = null;
		this.httpHandler = null;
		this.application = null;
	}
}
