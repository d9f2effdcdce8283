/*
 * Routes many unrelated UI and Rx callbacks through one class: each interface method switches on
 * kind and casts target to the screen, presenter or helper that kind stands for, then calls into
 * it. The same kind number can mean different targets in different methods; for example, 0 is a
 * paging manager in onRefresh but a game detail screen in onConfigureTab. Methods with no when
 * branch cast target unconditionally. A dispatcher therefore works only for the callbacks whose
 * cast matches the target it was built with. A mismatched kind and target pair fails with
 * ClassCastException when the callback fires, not at construction.
 */
package com.dalsalor.common_component.utils.paging

import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.TimeUtils
import com.dalsalor.common_component.widgets.LabelsView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.AccountCancelResult
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean
import com.dalsalor.compat_component.mvp.model.entity.CheckRoleTradePopupResult
import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult
import com.dalsalor.compat_component.mvp.model.entity.LimitTimeDiscountResult
import com.dalsalor.compat_component.mvp.model.entity.RechargePayChannelQuotaResult
import com.dalsalor.compat_component.mvp.model.entity.WithdrawRecordResult
import com.dalsalor.compat_component.mvp.presenter.AccountCancelPresenter
import com.dalsalor.compat_component.mvp.presenter.AccountSellPresenter
import com.dalsalor.compat_component.mvp.presenter.BankListPresenter
import com.dalsalor.compat_component.mvp.presenter.IdentityAuthActivityPresenter
import com.dalsalor.compat_component.mvp.presenter.LimitTimeDiscountPresenter
import com.dalsalor.compat_component.mvp.presenter.MonthCardDetailsPresenter
import com.dalsalor.compat_component.mvp.presenter.MonthCardValidPeriodPresenter
import com.dalsalor.compat_component.mvp.presenter.RoleMarketPresenter
import com.dalsalor.compat_component.mvp.presenter.SplashPresenter
import com.dalsalor.compat_component.mvp.presenter.TranceBalancePresenter
import com.dalsalor.compat_component.mvp.presenter.WithdrawRecordPresenter
import com.dalsalor.compat_component.mvp.ui.activity.BindBankActActivity
import com.dalsalor.compat_component.mvp.ui.activity.BuyAccountActivity
import com.dalsalor.compat_component.mvp.ui.activity.LotteryRecordActivity
import com.dalsalor.compat_component.mvp.ui.activity.MonthCardValidPeriodActivity
import com.dalsalor.compat_component.mvp.ui.activity.RoleMarketActivity
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawActivity
import com.dalsalor.compat_component.mvp.ui.activity.WithdrawRecordActivity
import com.dalsalor.compat_component.mvp.ui.fragment.MyEarningsFragment
import com.dalsalor.compat_component.mvp.ui.helper.RechargeQuotaCache
import com.dalsalor.data_component.entity.SearchHistoryEntity
import com.dalsalor.data_component.enums.TestOpenTypeTimeType
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity
import com.dalsalor.game_component.ui.fragment.game_search_preview.GameSearchPreviewFragment
import com.dalsalor.game_component.ui.fragment.game_search_result.adapter.HotWordViewHolder
import com.dalsalor.home_component.ui.fragment.classify_test_open.ClassifyTestOpenFragment
import com.dalsalor.user_component.ui.fragment.my.MyFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import app.contract.IdentityAuthContractView
import app.contract.BindBankView
import app.contract.RoleMarketContractView
import app.contract.CountdownView
import app.contract.SplashContractView
import app.contract.LimitTimeDiscountView
import app.contract.MonthCardDetailView
import app.contract.MonthCardRenewView
import app.contract.RoleTradeView
import contract.TranceBalanceView
import app.contract.WithdrawRecordContractView
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import com.dalsalor.common_component.utils.ToastUtils
import tracking.TrackingHelper
import java.util.Calendar

/**
 * kind picks the branch inside every callback and target is cast per branch. The dispatcher holds
 * target strongly, so target stays reachable for as long as this object is registered as a
 * listener.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) : SwipeRefreshLayout.OnRefreshListener, Consumer<Any?>,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener, LabelsView.OnLabelDataClickListener, NestedScrollView.OnScrollChangeListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Kind 0 lets the paging adapter reload from scratch. Kind 15 resets the page counter to 1
     * before requesting page 1, so later load-more requests count on from there. Every other kind
     * is treated as a withdraw record screen.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> (target as PagingStateManger).adapter.refresh()
            15 -> {
                val self = target as MonthCardValidPeriodActivity
                self.currentPage = 1
                (self.mPresenter as MonthCardValidPeriodPresenter?)?.getValidPeriodList(1)
            }
            else -> {
                val self = target as WithdrawRecordActivity
                // Clears the rows and redraws the list before the presenter resets its page and
                // requests again, so the screen is empty while the first page is fetched.
                self.records.clear()
                self.recordAdapter.notifyDataSetChanged()
                self.mPresenter.let {
                    it.resetPage()
                    it.requestRecords()
                }
            }
        }
    }

    /**
     * Kind 14 asks for the page after pageNum without changing pageNum here, so pageNum 3 requests
     * page 4. Every other kind treats target as the earnings fragment.
     */
    override fun onLoadMoreRequested() {
        when (kind) {
            14 -> {
                val self = target as LotteryRecordActivity
                self.mPresenter?.loadLotteryRecords(self.pageNum + 1, self.actId, null)
            }
            else -> {
                val self = target as MyEarningsFragment
                // Incremented before the call, so pageIndex 1 becomes 2 and page 2 is requested;
                // the counter has already moved whatever the request returns.
                self.pageIndex++
                self.mPresenter.getEarningsList(self.pageIndex, false)
            }
        }
    }

    /**
     * Target is always cast to RoleMarketActivity regardless of kind, and only clicks on the
     * rl_father child react. Position i indexes roleAdapter.data directly, so it must be a valid
     * data index.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        val self = target as RoleMarketActivity
        if (view.id == R.id.rl_father) {
            val mGrowIO = AbstractGrowingIO.getInstance()
            val jsonObject = JSONObject()
            TrackingHelper.addCommonProperties(self, jsonObject)
            // All puts and the track call share one try, so a JSONException skips tracking and
            // logging, while the navigation below still runs.
            try {
                jsonObject.put(
                    "Buff_trade_goods_number",
                    self.roleAdapter.data[i].saletradeno
                )
                jsonObject.put(
                    "Buff_classified_id",
                    self.roleAdapter.data[i].classifygameid
                )
                jsonObject.put(
                    "Buff_classifed_name",
                    self.roleAdapter.data[i].gamename
                )
                mGrowIO.track(
                    "account_mall_page_account_list_area_clicks",
                    jsonObject
                )
                LogUtils.d("GrowIO", "账号商城首页-账号列表区-点击数")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Opens the purchase screen with the row's id and sale trade number as extras.
            val intent = Intent(self, BuyAccountActivity::class.java)
            intent.putExtra("id", self.roleAdapter.data[i].id)
            intent.putExtra("tradeno", self.roleAdapter.data[i].saletradeno)
            self.startActivity(intent)
        }
    }


    /**
     * Always treats target as WithdrawActivity: it stores the tapped bank as the selection, then
     * shows that bank's icon and name. Position i indexes bankList.dataList.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        val self = target as WithdrawActivity
        self.selectedBank = self.bankList.dataList[i]

        val b = self.bankList.dataList[i]
        self.setBankInfo(b.icon, b.bankName)
    }

    /**
     * Serves as an Rx consumer for both results and errors, depending on kind. Kinds 1, 5, 7, 8,
     * 10, 11 and 13 expect a Throwable; the rest expect a result whose code field decides which
     * view method runs. Each branch casts t first, so a value of any other type throws before the
     * view is touched.
     */
    override fun accept(t: Any?) {
        when (kind) {
            1 -> {
                val ctx = target as android.content.Context
                t as Throwable
                // The Throwable is only cast and not used; the user sees a fixed toast on the
                // target context.
                ToastUtils.show(0, "获取信息失败，打开7鱼客服失败", ctx)
            }
            2 -> {
                val self = target as AccountCancelPresenter
                t as AccountCancelResult
                // Code 0 starts the countdown toward data.logoffTime, code 2 calls
                // onCountdownFinish directly, and any other code shows the server message.
                if (t.code == 0) {
                    (self.mRootView as CountdownView)
                        .setCountdownEnd(t.data.logoffTime)
                } else if (t.code == 2) {
                    (self.mRootView as CountdownView).onCountdownFinish()
                } else {
                    (self.mRootView as CountdownView).showMessage(t.message)
                }
            }
            3 -> {
                val self = target as AccountSellPresenter
                t as CheckRoleTradePopupResult
                // Any non-zero code shows the message; only code 0 passes the whole result on to
                // the popup.
                if (t.code != 0) {
                    (self.mRootView as RoleTradeView).showMessage(t.message)
                } else {
                    (self.mRootView as RoleTradeView).showRoleTradePopup(t)
                }
            }
            4 -> {
                val self = target as BankListPresenter
                t as BindBankListBean
                if (t.code == 0) {
                    (self.mRootView as BindBankView).showBankList(t.dataList)
                } else {
                    (self.mRootView as BindBankView).showMessage(t.message)
                }
            }
            5 -> {
                val self = target as IdentityAuthActivityPresenter
                // mRootView is cast nullably here, so when it is null the error is dropped with no
                // effect.
                t as Throwable
                (self.mRootView as IdentityAuthContractView?)?.showBankError("网络异常")
            }
            6 -> {
                val self = target as LimitTimeDiscountPresenter
                t as LimitTimeDiscountResult
                if (t.code == 0) {
                    (self.mRootView as LimitTimeDiscountView).showLimitTimeDiscount(t)
                } else {
                    (self.mRootView as LimitTimeDiscountView).showMessage(t.message)
                }
            }
            7 -> {
                val self = target as MonthCardDetailsPresenter
                t as Throwable
                (self.mRootView as MonthCardDetailView?)?.showMonthCardError("网络异常")
            }
            8 -> {
                val self = target as MonthCardValidPeriodPresenter
                t as Throwable
                // Prints the stack trace before the view shows its generic renew error.
                t.printStackTrace()
                (self.mRootView as MonthCardRenewView?)?.showRenewError("网络异常")
            }
            9 -> {
                val self = target as RoleMarketPresenter
                t as ClassifyCategoryResult
                // Non-zero codes are ignored without any message, unlike the other result kinds.
                if (t.code == 0) {
                    val categoryList = t.dataList
                    (self.mRootView as RoleMarketContractView).showCategories(categoryList)
                }
            }
            10 -> {
                val self = target as SplashPresenter
                // An error ends home loading through onHomeLoadEnd instead of showing a message.
                t as Throwable
                (self.mRootView as SplashContractView?)?.onHomeLoadEnd()
            }
            11 -> {
                val self = target as TranceBalancePresenter
                t as Throwable
                (self.mRootView as TranceBalanceView?)?.showToast("连接超时，请检查网络情况")
            }
            12 -> {
                val self = target as WithdrawRecordPresenter
                t as WithdrawRecordResult?
                if (t != null) {
                    if (t.code == 0) {
                        (self.mRootView as WithdrawRecordContractView).showWithdrawRecord(t)
                    } else {
                        (self.mRootView as WithdrawRecordContractView).showMessage(t.message)
                    }
                }
            }
            13 -> {
                val self = target as BindBankActActivity
                t as Throwable
                // An error resets checking to false and does nothing else.
                self.checking = false
            }
            else -> {
                // Kind 14 and any kind without its own branch land here as the recharge quota
                // cache. Only code 0 results are pushed to quotaSubject, but requesting is cleared
                // for every result, so a further request can be started.
                val self = target as RechargeQuotaCache
                t as RechargePayChannelQuotaResult
                if (t.code == 0) {
                    self.quotaSubject.onNext(t)
                }
                self.requesting = false
            }
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        // requireViewById throws if the layout has no end icon view, so this listener needs a
        // TextInputLayout that has one.
        val wrappedTarget = target as TextInputLayout

        // Nothing changes when the dropdown text view is missing or its inputType is non-zero.
        (wrappedTarget.editText as? AutoCompleteTextView)?.apply {
            if (inputType == 0) {
                // While touch exploration is on, the end icon is marked not important for
                // accessibility; when it turns off it is marked important again.
                ViewCompat.setImportantForAccessibility(
                    wrappedTarget.requireViewById<View>(com.google.android.material.R.id.text_input_end_icon),
                    if (enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else
                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                )
            }
        }
    }

    /**
     * Kind 21 is a search history label. It fills the search box only when the host activity is a
     * GameSearchActivity, then tracks the history click. Every other kind treats t as a hot word
     * string, hands it to the view holder and tracks that click.
     */
    override fun onLabelClick(t: Any?) {
        when (kind) {
            21 -> {
                val self = target as GameSearchPreviewFragment
                t as SearchHistoryEntity
                val activity = self.activity
                if (activity is GameSearchActivity) {
                    activity.setSearchText(t.searchText)
                }
                val params = mapOf("text_content" to t.searchText)
                val growingIO = AbstractGrowingIO.getInstance()
                val jsonObject = JSONObject()
                // Each put has its own try, so one failing key does not stop the rest, and the
                // event is tracked even if a put failed.
                for ((key, value) in params) {
                    try {
                        jsonObject.put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                growingIO.track("search_searchHistory_click", jsonObject)
            }
            else -> {
                val self = target as HotWordViewHolder
                self.onClickHotWord(t as String)
                val params = mapOf("text_content" to t)
                val growingIO = AbstractGrowingIO.getInstance()
                val jsonObject = JSONObject()
                for ((key, value) in params) {
                    try {
                        jsonObject.put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                growingIO.track("searth_finale_everyoneSearch_click", jsonObject)
            }
        }
    }

    /**
     * Only the vertical offset is forwarded; the horizontal and old positions are dropped.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        (target as MyFragment).onScrollChanged(v, scrollY)
    }

    /**
     * Kind 0 takes titles from the game detail page adapter. Other kinds build the label from the
     * tag at position i plus a time formatted by TimeUtils.second10String.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        when (kind) {
            0 -> {
                val self = target as GameDetailActivity
                tab.setText(self.pageAdapter.getTabTitle(i))
            }
            else -> {
                val self = target as ClassifyTestOpenFragment
                // The when is used as an expression over the three tags, so adding a
                // TestOpenTypeTimeType value needs a new branch here.
                val s = when (self.adapter.tags[i]) {
                    TestOpenTypeTimeType.YESTERDAY -> {
                        "昨日" + Calendar.getInstance().run {
                            // Subtracts 86,400,000 ms from now, then converts to seconds; for
                            // example, a current time of 1,700,086,400,000 ms gives 1,700,000,000
                            // s.
                            TimeUtils.second10String((timeInMillis - 86400_000) / 1000)
                        }
                    }
                    TestOpenTypeTimeType.TOMORROW -> {
                        "明日" + Calendar.getInstance().run {
                            TimeUtils.second10String((timeInMillis + 86400_000) / 1000)
                        }
                    }
                    TestOpenTypeTimeType.TODAY -> {
                        "今日" + Calendar.getInstance().run {
                            TimeUtils.second10String(timeInMillis / 1000)
                        }
                    }
                }
                tab.setText(s)
            }
        }
    }

}
