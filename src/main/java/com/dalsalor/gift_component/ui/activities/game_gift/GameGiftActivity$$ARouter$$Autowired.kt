package com.dalsalor.gift_component.ui.activities.game_gift

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills GameGiftActivity's @Autowired fields from its intent, in the form of ARouter's generated
 * injectors: a missing extra keeps the field's current value.
 */
class `GameGiftActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val activity = `object` as GameGiftActivity
        activity.gameId = activity.intent.getIntExtra("gameId", activity.gameId)
        activity.gameName = activity.intent.getStringExtra("gameName") ?: activity.gameName
    }
}
