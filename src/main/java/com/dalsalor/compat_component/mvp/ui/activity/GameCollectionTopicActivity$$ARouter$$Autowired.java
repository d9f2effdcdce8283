/*
 * Copies the "id" intent extra into the activity's subjectId when inject receives the activity,
 * and looks up the serialization service first.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameCollectionTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameCollectionTopicActivity substitute = (GameCollectionTopicActivity)target;
    // With no extras bundle, or no "id" key in it, subjectId keeps its current value.
    substitute.subjectId = substitute.getIntent().getExtras() == null ? substitute.subjectId : substitute.getIntent().getExtras().getString("id", substitute.subjectId);
  }
}
