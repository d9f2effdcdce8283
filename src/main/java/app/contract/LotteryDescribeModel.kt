/*
 * Model contract that fetches the lottery description from a parameter map and replies through a
 * callback.
 */
package app.contract

import com.dalsalor.compat_component.mvp.presenter.LotteryDescribeCallback
import com.jess.arms.mvp.IModel

interface LotteryDescribeModel : IModel {
    fun requestLotteryDescribe(params: HashMap<*, *>, callback: LotteryDescribeCallback)
}
