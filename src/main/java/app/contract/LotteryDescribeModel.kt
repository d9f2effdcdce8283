package app.contract

import com.dalsalor.compat_component.mvp.presenter.LotteryDescribeCallback
import com.jess.arms.mvp.a_2

/**
 * Parameters travel as an untyped HashMap, and the reply comes through the callback.
 */
interface LotteryDescribeModel : a_2 {
    fun requestLotteryDescribe(params: HashMap<*, *>, callback: LotteryDescribeCallback)
}
