/*
 * Fills BuyAccountActivity's accountId from the launching Intent's "id" int extra, keeping the
 * field's current value when the extra is missing; ARouter runs inject when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BuyAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyAccountActivity substitute = (BuyAccountActivity)target;
    substitute.accountId = substitute.getIntent().getIntExtra("id", substitute.accountId);
  }
}
