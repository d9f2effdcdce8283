/*
 * Fills ActiveListActivity.activityId from the launching intent's int extra "id" when ARouter
 * injects the activity; with no such extra the field keeps its current value.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveListActivity substitute = (ActiveListActivity)target;
    substitute.activityId = substitute.getIntent().getIntExtra("id", substitute.activityId);
  }
}
