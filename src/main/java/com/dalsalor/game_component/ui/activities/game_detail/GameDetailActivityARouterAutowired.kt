package com.dalsalor.game_component.ui.activities.game_detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `GameDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = android.support.v4.media.a_2.e(SerializationService::class.java) as SerializationService?
        (target as GameDetailActivity).gameId = target.intent.getIntExtra("gameId", target.gameId)
        target.platformId = target.intent.getIntExtra("platformId", target.platformId)
        target.tabId = target.intent.getIntExtra("tabId", target.tabId)
        // Unlike the ints, a missing extra sets gameSource to null.
        target.gameSource =
            target.intent.getParcelableExtra("gameSource")
    }
}
