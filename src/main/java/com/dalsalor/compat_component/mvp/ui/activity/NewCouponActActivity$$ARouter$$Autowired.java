/*
 * Fills NewCouponActActivity.gameId from the launching Intent's "gameId" int extra when ARouter
 * injects the activity. If the extra is absent, the field keeps its current value, which is
 * DEFAULT_ID unless it was changed earlier.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class NewCouponActActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCouponActActivity substitute = (NewCouponActActivity)target;
    substitute.gameId = substitute.getIntent().getIntExtra("gameId", substitute.gameId);
  }
}
