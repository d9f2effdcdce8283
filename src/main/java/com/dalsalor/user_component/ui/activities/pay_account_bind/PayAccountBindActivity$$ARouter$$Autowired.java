/*
 * ARouter calls inject with the activity so that its field is filled from the launching intent.
 */
package com.dalsalor.user_component.ui.activities.pay_account_bind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.data_component.enums.PayAccountType;

/**
 * Copies the "type" extra (a serialized PayAccountType) into payAccountType.
 */
public class PayAccountBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a PayAccountBindActivity throws ClassCastException here.
    PayAccountBindActivity substitute = (PayAccountBindActivity)target;
    // A missing extra sets payAccountType to null.
    substitute.payAccountType = (PayAccountType) substitute.getIntent().getSerializableExtra("type");
  }
}
