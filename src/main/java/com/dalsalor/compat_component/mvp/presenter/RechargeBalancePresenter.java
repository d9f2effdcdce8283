/*
 * Sends the recharge screen's requests through the model and turns each answer into calls on the
 * recharge view. Every method puts its inputs into a map, adds the common parameters with
 * addGetParams and subscribes with the network work on the io scheduler. submitRecharge and
 * createRechargeOrder both go to appCurrencyPay and share the same view calls for success and for
 * code 1030. requestBanks uses the model's callback form instead, handing it a
 * PlatformBalanceBanksObserver that registers its subscription with this presenter and converts
 * the untyped bank data into a typed list.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.RechargeBalanceModel;
import app.contract.RechargeView;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult;
import com.dalsalor.data_component.model.BaseDataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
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
 * checks. Reads are retried up to two times, orders are sent once, and answers come on the main thread.
 */
public class RechargeBalancePresenter extends BasePresenter<RechargeBalanceModel, RechargeView> {
	/** The bank recharge status poll and the QR-code check in flight. */
	public Disposable bankRechargeDisposable;
	public Disposable qrCodeRechargeDisposable;
	RxErrorHandler errorHandler;
	Application application;
	com.jess.arms.http.imageloader.ImageLoader httpHandler;
	com.jess.arms.integration.AppManager appManager;

	public RechargeBalancePresenter(RechargeBalanceModel model, RechargeView view) {
		super(model, view);
	}

	/*
	加载用户信息
	 */
	public void loadUserBalance() {
		Map<String, Object> map = new HashMap<>();
		// new HashMap<>(...) below copies whatever addGetParams returns into a fresh map, so the
		// model gets a HashMap whatever map type comes back.
		map.put("appUserId", AppParamsUtils.getAppUserId());
		((Observable<UserInfoResult>) mModel.syncUserInfo(new HashMap<>(addGetParams(map))))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.retryWhen(new RetryWithDelay(2, 0))
				.subscribe(new Consumer<UserInfoResult>() {
					@Override
					public void accept(UserInfoResult result) throws Exception {
						// Code 0 reaches showRechargeUserInfo only with non-null data; code 0 with
						// null data makes no view call at all.
						if (result.getCode() == 0) {
							if (result.getData() != null) {
								mRootView.showRechargeUserInfo(result);
							}
						} else if (result.getCode() == 1001) {
							// Code 1001 and every other failure code show the server's message the
							// same way.
							mRootView.showErrorMessage(result.getMessage());
						} else {
							mRootView.showErrorMessage(result.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// After the retries fail the error is only logged and the view is not
						// told.
						LogUtils.e("RechargeBalancePresenter", throwable.getMessage());
					}
				});
	}

	/*
	发起充值订单
	 */
	public void submitRecharge(int payType, int amont) {
		Map<String, Object> map = new HashMap<>();
		map.put("payType", payType);
		map.put("amount", amont);
		// Each order made here carries this fixed package name; createRechargeOrder sends none.
		map.put("packageName", "com.dalsalor.buff.yingyongbao");
		((Observable<OrderPayResult>) mModel.appCurrencyPay(new HashMap<>(addGetParams(map))))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.retryWhen(new RetryWithDelay(0, 0))
				.subscribe(new Consumer<OrderPayResult>() {
					@Override
					public void accept(OrderPayResult result) throws Exception {
						if (result.getCode() == 0) {
							if (result.getData() != null) {
								// As with the balance load, code 0 with null data makes no view
								// call.
								mRootView.showRechargeOrderPay(result);
							}
						} else if (result.getCode() == 1001) {
							mRootView.showErrorMessage(result.getMessage());
						} else if (result.getCode() == 1030) {
							// Code 1030 asks the view to offer a retry instead of showing a
							// message.
							mRootView.showRechargeRetry();
						} else {
							mRootView.showErrorMessage(result.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// A failed order request is logged and the view shows a network-error text.
						LogUtils.e("RechargeBalancePresenter", throwable.getMessage());
						if (mRootView != null) {
							mRootView.showErrorMessage("网络异常");
						}
					}
				});
	}

	/*
	加载充值提示信息
	 */
	public void loadRechargeMessage() {
		Map<String, Object> map = new HashMap<>();
		// The type value is fixed for this request.
		map.put("type", 2);
		((Observable<BaseIntResult>) mModel.selectPayChannel(new HashMap<>(addGetParams(map))))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.retryWhen(new RetryWithDelay(2, 0))
				.subscribe(new Consumer<BaseIntResult>() {
					@Override
					public void accept(BaseIntResult result) throws Exception {
						// The whole result goes to the view whatever its code, so the view must
						// check it.
						mRootView.showRechargeIntResult(result);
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
		// The id number is sent under the key idcard.
		map.put("idcard", idCard);
		((Observable<BaseResult>) mModel.verifiedName(new HashMap<>(addGetParams(map))))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.retryWhen(new RetryWithDelay(2, 0))
				.subscribe(new Consumer<BaseResult>() {
					@Override
					public void accept(BaseResult result) throws Exception {
						// Only code 0 reaches showVerifiedResult; any other code shows the
						// server's message.
						if (result.getCode() == 0) {
							mRootView.showVerifiedResult(result);
						} else if (result.getCode() == 1001) {
							mRootView.showErrorMessage(result.getMessage());
						} else {
							mRootView.showErrorMessage(result.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						if (mRootView != null) {
							mRootView.showErrorMessage("网络异常");
						}
					}
				});

	}

	@Override
	public void onDestroy() {
		// Base teardown first, then the held references are released.
		super.onDestroy();
		this.errorHandler = null;
		this.appManager = null;
		this.httpHandler = null;
		this.application = null;
	}

	/**
	 * Places a recharge order of amount through the pay channel; a bank order names its bank. The
	 * answer goes where submitRecharge's does.
	 */
	public void createRechargeOrder(int payChannel, String bankCode, int amount, int payType) {
		Map<String, Object> map = new HashMap<>();
		map.put("payChannel", payChannel);
		map.put("payType", payType);
		map.put("amount", amount);
		if (bankCode != null) {
			// A null bankCode leaves the key out of the request entirely instead of sending it
			// empty.
			map.put("bankCode", bankCode);
		}
		((Observable<OrderPayResult>) mModel.appCurrencyPay(new HashMap<>(addGetParams(map))))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					// There is no retryWhen here, so one failed attempt goes straight to the
					// throwable handler; a detached view drops the answer.
					if (mRootView == null) {
						return;
					}
					// Unlike submitRecharge, code 0 with null data falls through to the last
					// branch and shows the result's message.
					if (result.getCode() == 0 && result.getData() != null) {
						mRootView.showRechargeOrderPay(result);
					} else if (result.getCode() == 1030) {
						mRootView.showRechargeRetry();
					} else {
						mRootView.showErrorMessage(result.getMessage());
					}
				}, throwable -> {
					if (mRootView != null) {
						mRootView.showErrorMessage("网络异常");
					}
				});
	}

	/** The banks (and QR-code options) to recharge with; the first load only fills the list. */
	public void requestBanks(boolean isFirstLoad) {
		HashMap<String, Object> map = new HashMap<>();
		addGetParams(map);
		// The return of addGetParams is not used, so the map is sent as the call leaves it.
		mModel.requestRechargeWithCallback(map, new PlatformBalanceBanksObserver(this, isFirstLoad));
	}

	/**
	 * Observer given to the model for the bank request; it carries the presenter and the
	 * first-load flag and forwards isFirstLoad with the list.
	 */
	public static final class PlatformBalanceBanksObserver implements Observer<BaseDataModel<Object>> {
		private final RechargeBalancePresenter presenter;
		private final boolean isFirstLoad;

		public PlatformBalanceBanksObserver(RechargeBalancePresenter presenter, boolean isFirstLoad) {
			this.presenter = presenter;
			this.isFirstLoad = isFirstLoad;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// The subscription is registered with the presenter through addDisposable.
			presenter.addDisposable(d);
		}

		@Override
		public void onNext(BaseDataModel<Object> result) {
			// An answer that arrives after the view has detached is dropped.
			if (presenter.mRootView == null) {
				return;
			}
			// A failed result shows its message and skips the conversion below.
			if (result.isFail()) {
				presenter.mRootView.showErrorMessage(result.getMessage());
				return;
			}
			Gson gson = new Gson();
			// The data arrives as an untyped Object, so it is written to JSON and read back with a
			// TypeToken to get a typed bank list; null data becomes JSON null and reads back as a
			// null list.
			List<PlatformBalanceBankResult> banks = gson.fromJson(gson.toJson(result.getData()),
					new TypeToken<List<PlatformBalanceBankResult>>() {}.getType());
			presenter.mRootView.showRechargeBanks(banks, isFirstLoad);
		}

		@Override
		public void onError(Throwable e) {
			// Any stream error shows the network-error text if the view is still attached.
			if (presenter.mRootView != null) {
				presenter.mRootView.showErrorMessage("网络异常");
			}
		}

		@Override
		public void onComplete() {
		}
	}
}
