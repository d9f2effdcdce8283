/*
 * When inject is called with a RechargeActivity, it copies two extras from that activity's launch
 * Intent into its fields. "sourceType" goes to channel, and the current channel value is kept when
 * the extra is absent. "params" goes to rechargeParams, which is null when absent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeActivity substitute = (RechargeActivity)target;
    substitute.channel = substitute.getIntent().getIntExtra("sourceType", substitute.channel);
    substitute.rechargeParams = substitute.getIntent().getParcelableExtra("params");
  }
}
