package com.dalsalor.game_component.ui.activities.image_reader;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * Fills the image reader's route parameters: "images" (a serializable list of addresses) and
 * "currentItem"; an absent extra keeps the field's current value.
 */
public class ImageReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageReaderActivity substitute = (ImageReaderActivity)target;
    ArrayList<String> images = (ArrayList<String>) substitute.getIntent().getSerializableExtra("images");
    if (images != null) {
      substitute.images = images;
    }
    substitute.currentItem = substitute.getIntent().getIntExtra("currentItem", substitute.currentItem);
  }
}
