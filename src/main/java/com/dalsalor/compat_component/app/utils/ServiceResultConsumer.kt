/*
 * Handles one RxJava emission and chooses what to do by an integer type code, using three untyped
 * slots whose meaning depends on that code. Code 0 treats the item as a consultation detail and
 * opens the web chat with the cached service list's URL and token. Code 1 ignores the item and
 * asks the bind-card presenter for the status again. Any other code, including the 2 set by the
 * secondary constructor, passes the item to the WeChat bind view. Callers must fill the slots with
 * the types the chosen branch casts to, or accept fails at the cast.
 */
package com.dalsalor.compat_component.app.utils

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.BaseResult
import com.dalsalor.compat_component.mvp.model.entity.ConsultationDetailResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindCardResultPresenter
import com.dalsalor.compat_component.mvp.presenter.PublicAccountBindActPresenter
import io.reactivex.functions.Consumer
import app.contract.PlatformBalanceBindCardStatusModel
import app.contract.PlatformBalanceBindCardStatusView
import app.contract.WechatBindView
import app.model.item.TitledItem
import com.dalsalor.common_component.utils.ToastUtils
import java.util.HashMap

class ServiceResultConsumer(
    @JvmField val arg1: Any?,
    @JvmField val type: Int,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : Consumer<Any?> {

    /**
     * The code goes into arg1 and the presenter into arg2, the reverse of the parameter order
     * here. The else branch reads them back in that same swapped order.
     */
    constructor(mPresenter: PublicAccountBindActPresenter, code: String?, nickName: String?) : this(
        code,
        2,
        mPresenter,
        nickName
    )

    override fun accept(o: Any?) {
        when (type) {
            0 -> {
                val funcName = arg1 as String?
                val context = arg2 as Context?
                val serviceListResult = arg3 as ServiceListResult
                // A null item shows a failure toast. A non-null item with null data does nothing
                // at all.
                val consultationResult = o as ConsultationDetailResult?
                //新的客服
                if (consultationResult != null) {
                    val dataBean: ConsultationDetailResult.DataBean? = consultationResult.getData()
                    if (dataBean != null) {
                        val userInfo =
                            CustomerServiceUtils.buildConsultationInfo(consultationResult)

                        // The source page and the game being browsed are added only for the "悬浮球"
                        // entry, and the game row is added only when the context is a TitledItem.
                        if ("悬浮球" == funcName) {
                            userInfo.put(
                                CustomerServiceUtils.labelValueJson(
                                    "来源",
                                    CustomerServiceUtils.getPageName(context)
                                )
                            )
                            if (context is TitledItem) {
                                userInfo.put(
                                    CustomerServiceUtils.labelValueJson(
                                        "当前浏览游戏",
                                        (context as TitledItem).title
                                    )
                                )
                            }
                        }

                        // context!! throws if arg2 was null. The VIP flag from the detail becomes
                        // the level parameter of the chat URL.
                        CustomerServiceUtils.openFishService(
                            context!!,
                            serviceListResult.getWorkOrderUrl(),
                            serviceListResult.getWorkOrderToken(),
                            dataBean.getIsVip(),
                            userInfo
                        )
                    }
                } else {
                    ToastUtils.show(0, "获取信息为空，打开7鱼客服失败", context!!)
                }
            }
            // The emitted item is not read in this branch. Only the three slots decide the
            // request.
            1 -> {
                val presenter = arg1 as PlatformBalanceBindCardResultPresenter
                val bindCardType = arg2 as PlatformBalanceBindCardType
                val bindCardResult = arg3 as PlatformBalanceBindCardResult
                // Another status query of the pending binding; the presenter adds changeId and
                // hands the reply to the view.
                presenter.queryBindCardStatus(bindCardType, bindCardResult, true)
            }
            else -> {
                // The item is cast to a nullable BaseResult and forwarded as is. The presenter's
                // root view must be a WechatBindView for this cast to pass.
                val presenter = arg2 as PublicAccountBindActPresenter
                val code = arg1 as String?
                val nickName = arg3 as String?
                val baseResult = o as BaseResult?
                (presenter.mRootView as WechatBindView).showWechatCancel(
                    baseResult,
                    code,
                    nickName
                )
            }
        }
    }
}
