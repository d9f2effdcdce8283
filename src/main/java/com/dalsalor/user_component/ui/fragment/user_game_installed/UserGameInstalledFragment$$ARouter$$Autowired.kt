/*
 * Fills the fragment's @Autowired field when ARouter injects it, which ARouter does through a
 * class named after the target with this suffix. It looks up a RouteCompatProvider through ARouter
 * and assigns it to compatProvider.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dalsalor.common_component.router.privider.RouteCompatProvider

class `UserGameInstalledFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as UserGameInstalledFragment
    // When navigation finds no provider, the let block is skipped and the lateinit field stays
    // unassigned.
    ARouter.getInstance().navigation(RouteCompatProvider::class.java)?.let {
      substitute.compatProvider = it
    }
  }
}
