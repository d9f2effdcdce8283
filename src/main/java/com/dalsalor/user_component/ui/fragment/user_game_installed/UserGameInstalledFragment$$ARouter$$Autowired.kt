package com.dalsalor.user_component.ui.fragment.user_game_installed

import android.support.v4.media.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dalsalor.common_component.router.privider.RouteCompatProvider

class `UserGameInstalledFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = a_2.e(SerializationService::class.java) as SerializationService?
    val substitute = target as UserGameInstalledFragment
    (a_2.e(RouteCompatProvider::class.java) as RouteCompatProvider?)?.let {
      substitute.compatProvider = it
    }
  }
}
