/*
 * Sets ActiveCenterActivity.selectIndex from the intent's "selectIndex" int extra and keeps the
 * field's current value when that extra is absent; the activity's ARouter inject(this) call runs
 * it.
 */
package com.dalsalor.user_component.ui.activities.active_center

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `ActiveCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object type throws ClassCastException here.
        val activity = `object` as ActiveCenterActivity
        activity.selectIndex = activity.intent.getIntExtra("selectIndex", activity.selectIndex)
    }
}
