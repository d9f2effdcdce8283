/*
 * Sends a welfare record id back to the server through the common Retrofit service. The companion
 * creates a single instance lazily. postRecordTime builds a one-entry body, subscribes on the io
 * scheduler and ignores the response.
 */
package com.dalsalor.compat_component.mvp.ui.helper

import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.utils.PostParamsUtils
import com.jess.arms.utils.ArmsUtils
import io.reactivex.schedulers.Schedulers

/**
 * 福利申请记录的辅助操作。
 */
class RebateHelper private constructor() {

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first accesses all get the same
         * instance.
         */
        val instance: RebateHelper by lazy { RebateHelper() }
    }

    /**
     * 已有相同账号、角色、区服的申请记录时，只重新提交该记录，让服务端刷新它的时间。
     * Fire and forget: a failure is only logged.
     */
    fun postRecordTime(id: String?) {
        val map = HashMap<String, Any?>()
        // A null id is still put in the map under id; how it is encoded is left to buildPostBody.
        map["id"] = id
        ArmsUtils.obtainAppComponentFromContext(AppParamsUtils.getApplication()).repositoryManager()
            .obtainRetrofitService(CommonService::class.java)
            .postAddWelfareRecord(PostParamsUtils.buildPostBody(map))
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
    }
}
