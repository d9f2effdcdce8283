/*
 * Copies the "activityId" string extra from the launching intent into LimitTimeDiscountActivity
 * during ARouter injection. The field keeps its current value when the intent has no extras at
 * all.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class LimitTimeDiscountActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);

        LimitTimeDiscountActivity substitute = (LimitTimeDiscountActivity) target;
        // The default argument of getString also keeps the existing value when extras exist but
        // lack the key.
        substitute.activityId = substitute.getIntent().getExtras() == null ? substitute.activityId : substitute.getIntent().getExtras().getString("activityId", substitute.activityId);
    }
}
