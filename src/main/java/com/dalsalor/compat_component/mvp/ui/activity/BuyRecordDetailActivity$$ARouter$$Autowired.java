/*
 * Copies the launching Intent's int extra "id" into the target activity's recordId, keeping the
 * field's current value when the extra is absent, after first fetching a SerializationService
 * through ARouter.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BuyRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		BuyRecordDetailActivity substitute = (BuyRecordDetailActivity)target;
		substitute.recordId = substitute.getIntent().getIntExtra("id", substitute.recordId);
	}
}
