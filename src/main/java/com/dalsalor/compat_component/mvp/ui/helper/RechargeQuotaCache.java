/*
 * Holds one process-wide instance that keeps the recharge pay channel quota in a BehaviorSubject,
 * which hands its latest value to each new subscriber. requestRechargeChannelQuota starts a
 * network request on the IO scheduler only when requesting is false and the subject holds no
 * value; in every case it returns the same subject, so callers subscribe to it and get the quota
 * whenever it arrives.
 */
package com.dalsalor.compat_component.mvp.ui.helper;

import android.content.Context;

import com.dalsalor.common_component.utils.paging.CallbackDispatcher;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.RechargePayChannelQuotaResult;

import com.jess.arms.base.App;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

/**
 * Keeps the latest recharge pay channel quota and requests it only while none is cached
 * and no request is running.
 */
public final class RechargeQuotaCache {
  /**
   * volatile lets the double-checked locking in getInstance see a fully built instance without
   * taking the lock each time.
   */
  public static volatile RechargeQuotaCache instance;

  public final BehaviorSubject<RechargePayChannelQuotaResult> quotaSubject = BehaviorSubject.create();
  /**
   * Set to true before the request is sent, so later calls made while it is set return the subject
   * without a new request.
   */
  public boolean requesting = false;

  public static RechargeQuotaCache getInstance() {
    if (instance == null) {
      synchronized (RechargeQuotaCache.class) {
        if (instance == null) {
          instance = new RechargeQuotaCache();
        }
      }
    }
    return instance;
  }

  public BehaviorSubject<RechargePayChannelQuotaResult> requestRechargeChannelQuota(Context context) {
    RechargePayChannelQuotaResult value = null;
    if (!requesting) {
      value = quotaSubject.getValue();
      if (value == null) {
        requesting = true;

        CommonService service = ((App) context.getApplicationContext())
          .getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
        HashMap<String, Object> params = new HashMap<>();
        CustomerServiceUtils.fillRequestParams(params);
        // retry(3) subscribes again up to three more times on an error before the error is passed
        // on.
        service.getRechargePayChannelQuota(params)
          .subscribeOn(Schedulers.io())
          .retry(3)
          .subscribe(new CallbackDispatcher(20, this), new com.dalsalor.compat_component.app.utils.CallbackDispatcher(16, this));
      }
    }

    return quotaSubject;
  }
}
