/*
 * Fills the detail activity's fields from its launch Intent extras, read by key. For each int, the
 * field's current value is the fallback, so a missing extra leaves that field unchanged.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.data_component.bean.GameSource

class `GameDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * target must be a GameDetailActivity. Any other type fails the cast with a
     * ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        (target as GameDetailActivity).gameId = target.intent.getIntExtra("gameId", target.gameId)
        target.platformId = target.intent.getIntExtra("platformId", target.platformId)
        target.tabId = target.intent.getIntExtra("tabId", target.tabId)
        // Unlike the ints, a missing extra sets gameSource to null.
        target.gameSource =
            target.intent.getSerializableExtra("gameSource") as GameSource?
    }
}
