/*
 * Copies route extras into a GameOpenServerActivity; the target is cast without a check, so any
 * other object throws ClassCastException.
 */
package com.dalsalor.game_component.ui.activities.game_open_server

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * /game/open_server 的参数注入：gameId 与 gameName 取自 intent，缺少时保留字段原值
 */
class `GameOpenServerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as GameOpenServerActivity
        activity.gameId = activity.intent.getIntExtra("gameId", activity.gameId)
        // getStringExtra yields null both for a missing extra and for a non-string one, and in
        // either case gameName is kept.
        activity.gameName = activity.intent.getStringExtra("gameName") ?: activity.gameName
    }
}
