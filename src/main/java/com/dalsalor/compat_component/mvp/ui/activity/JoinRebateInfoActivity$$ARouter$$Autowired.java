/*
 * Fills the target activity's applyId from the int extra "id" of its launching Intent, keeping the
 * field's current value when that extra is missing, and looks up the router's SerializationService
 * first.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JoinRebateInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JoinRebateInfoActivity substitute = (JoinRebateInfoActivity)target;
    substitute.applyId = substitute.getIntent().getIntExtra("id", substitute.applyId);
  }
}
