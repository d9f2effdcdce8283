package com.dalsalor.compat_component.mvp.ui.helper;

import android.content.Context;

import com.dalsalor.common_component.utils.paging.CallbackDispatcher;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ErrorCallbackDispatcher;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.RechargePayChannelQuotaResult;

import application.AppComponentProvider;

import io.reactivex.internal.util.NotificationLite;

import java.util.HashMap;

import schedulers.IoSchedulers;

/**
 * Keeps the latest recharge pay channel quota and requests it only while none is cached
 * and no request is running.
 */
public final class RechargeQuotaCache {
  /**
   * volatile so the double-checked creation in getInstance hands out a fully built instance.
   */
  public static volatile RechargeQuotaCache instance;

  public final io.reactivex.subjects.a_2<RechargePayChannelQuotaResult> quotaSubject = new io.reactivex.subjects.a_2<>();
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

  public io.reactivex.subjects.a_2 requestRechargeChannelQuota(Context context) {
    RechargePayChannelQuotaResult value = null;
    // While a request is running no second one starts, and the subject is returned unchanged.
    if (!requesting) {
      Object o = quotaSubject.a.get();
      // A completion or error marker counts as no cached value, so a fresh request is made.
      if (!NotificationLite.isComplete(o) && !NotificationLite.isError(o)) {
        value = NotificationLite.getValue(o);
      }
      if (value == null) {
        // Set before subscribing, so a call made before the result arrives does not fire a
        // duplicate request.
        requesting = true;

        CommonService service = (CommonService) ((AppComponentProvider) context.getApplicationContext())
          .getAppComponent().commonService().get();
        HashMap<String, Object> params = new HashMap<>();
        CustomerServiceUtils.fillRequestParams(params);
        // retry(3) resubscribes up to three times, so there are at most four attempts before the
        // error dispatcher runs.
        service.getRechargePayChannelQuota(params)
          .subscribeOn(IoSchedulers.IO)
          .retry(3)
          .subscribe(new CallbackDispatcher(20, this), new ErrorCallbackDispatcher(16, this));
      }
    }

    // The same subject is returned on every path, whether or not a request was started.
    return quotaSubject;
  }
}
