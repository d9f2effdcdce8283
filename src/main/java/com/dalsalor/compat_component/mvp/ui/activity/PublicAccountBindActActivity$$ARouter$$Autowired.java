/*
 * Fills PublicAccountBindActActivity.authorized from the "isAuth" boolean extra of the launching
 * intent when ARouter injects into it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicAccountBindActActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicAccountBindActActivity substitute = (PublicAccountBindActActivity)target;
    // A missing extra keeps the field's current value, which starts as false.
    substitute.authorized = substitute.getIntent().getBooleanExtra("isAuth", substitute.authorized);
  }
}
