/*
 * Fills the couponId field of a BuyVoucherConfirmActivity from the int extra of the same name in
 * its launch Intent, keeping the field's current value when that extra is missing; any other
 * target type fails the cast.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BuyVoucherConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyVoucherConfirmActivity substitute = (BuyVoucherConfirmActivity)target;
    substitute.couponId = substitute.getIntent().getIntExtra("couponId", substitute.couponId);
  }
}
