/*
 * Shows a paged list of prize records for an activity id taken from the launching intent, and lets
 * the user claim a prize by tapping a view inside a list item. initViews sets up the adapter and
 * its load-more listener, then asks the presenter for the starting page. The presenter answers
 * through showLotteryRecordPage, which collects pages into prizeList, and through
 * showLotteryRecordResult, which reacts to a claim. The load-more callback reads actId and
 * pageNum, so actId must be set before any request is made.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.LotteryRecordAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import butterknife.BindView
import app.contract.LotteryRecordView
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import com.jess.arms.di.component.AppComponent
import com.dalsalor.common_component.utils.ToastUtils
import tracking.TrackingHelper

import com.dalsalor.common.utils.Eyes
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.view.CustomLoadMoreView
import com.dalsalor.compat_component.mvp.model.LotteryRecordModel
import com.dalsalor.compat_component.mvp.model.entity.GameFanAccountResult
import com.dalsalor.compat_component.mvp.model.entity.LotteryRecordResult
import com.dalsalor.compat_component.mvp.presenter.LotteryRecordPresenter
import com.dalsalor.compat_component.mvp.ui.dialog.DialogSelectAccount
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PrizeExchangeCodeDialog
import com.dalsalor.compat_component.mvp.ui.dialog.PrizePropsDialog

import org.json.JSONObject

/**
 * 盲盒-奖品记录
 */
class LotteryRecordActivity: BuffBaseActivity<LotteryRecordPresenter>(), LotteryRecordView {

    @BindView(5960)
    lateinit var emptyLayout: LinearLayout
    @BindView(6929)
    lateinit var prizeRv: RecyclerView

    private lateinit var mPrizeAdapter : LotteryRecordAdapter
    /**
     * Stays empty until initViews copies the intent's activity id here, and every later page
     * request uses it.
     */
    var actId = ""
    /**
     * Holds the last page number the presenter reported. Load-more asks for the next page, and a
     * value equal to PAGE_START_INDEX means the first page.
     */
    var pageNum: Int = PAGE_START_INDEX
    /**
     * Stores every page loaded so far. The elements are typed Any and are cast to a list of
     * LotteryRecordResult when passed to the adapter.
     */
    private val prizeList = arrayListOf<Any>()


    companion object {
        private const val PAGE_START_INDEX = 1
    }

    override fun showToast(message: String) {
        ToastUtils.show(Toast.LENGTH_SHORT,message,this)
    }

    /**
     * When reload is true, page 1 is fetched again with a null receive id. The flags are then
     * checked in order, and only the first true one acts: a voucher shows a toast, props open
     * PrizePropsDialog, and an exchange code opens a dialog with the code and prize type.
     */
    override fun showLotteryRecordResult(data: LotteryRecordResult, reload: Boolean) {
        if (reload) {
            mPresenter?.loadLotteryRecords(1, actId, null)
        }
        if (data.isVoucher) {
            ToastUtils.show(Toast.LENGTH_SHORT,"领取成功",this)
        } else if (data.isProps){
            PrizePropsDialog(this, data).show()
        }else if (data.isExchangeCode) {
            PrizeExchangeCodeDialog(this, data.realCode, data.prizeType).show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showLotteryRecordPage(pageNum: Int, totalPages: Int, dataList: List<Any>) {
        this.pageNum = pageNum
        // The first page replaces the list, and later pages are added to it. For example, page 1
        // with 10 items followed by page 2 with 5 items gives 15 rows.
        if (pageNum == PAGE_START_INDEX){
            prizeList.clear()
        }
        prizeList.addAll(dataList)
        // The empty view appears only when the first page comes back with no items.
        if (this@LotteryRecordActivity.pageNum == PAGE_START_INDEX && prizeList.isNullOrEmpty()) {
            emptyLayout.isVisible = true
        }else {
          emptyLayout.isVisible = false
        }
        mPrizeAdapter.setNewData(prizeList as List<LotteryRecordResult>)
        mPrizeAdapter.notifyDataSetChanged()
        // With pageNum 3 and totalPages 3, loadMoreEnd stops further loading. With pageNum 2,
        // loadMoreComplete lets the next scroll request page 3.
        if (pageNum >= totalPages) {
            mPrizeAdapter.loadMoreEnd()
        }else {
            mPrizeAdapter.loadMoreComplete()
        }
    }

    override fun initViews() {
        Eyes.setStatusBarLightMode(this, Color.WHITE)
        val prop = JSONObject()
        try {
            TrackingHelper.addCommonProperties(this, prop)
            AbstractGrowingIO.getInstance().track("bilndbox_myprize_views", prop)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mPrizeAdapter = LotteryRecordAdapter()
        mPrizeAdapter.setLoadMoreView(CustomLoadMoreView())
        mPrizeAdapter.setEnableLoadMore(true)
        prizeRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        prizeRv.adapter = mPrizeAdapter
        // Tapping a child view claims that item with an empty second argument. Items that are not
        // a LotteryRecordResult are ignored.
        mPrizeAdapter.setOnItemChildClickListener { adapter, _, position ->
            val prize = adapter.getItem(position) as? LotteryRecordResult ?: return@setOnItemChildClickListener
            mPresenter?.receivePrize(prize, "")
        }
        mPrizeAdapter.setOnLoadMoreListener({
            mPresenter?.loadLotteryRecords(pageNum + 1, actId, null)
        }, prizeRv)
        // If there is no activity id, the screen closes before any request is sent. The receive id
        // is optional and defaults to an empty string.
        val actId = intent.extras?.getString("key_act_id")
        if (actId.isNullOrEmpty()){
            showToast("数据异常")
            finish()
            return
        }
        this.actId = actId
        val receiveId = intent.extras?.getString("key_receive_id") ?: ""
        mPresenter?.loadLotteryRecords(pageNum, actId, receiveId)
    }

    override fun hideLotteryRecordLoading() {
        // On the first page, hiding the loading state shows the empty layout. The page callback
        // hides it again if items arrive.
        if (pageNum == PAGE_START_INDEX) {
            emptyLayout.isVisible = true
        }
    }

    override fun getLifecycle5(): Lifecycle {
        return lifecycle
    }

    override fun showLoading() {
        GameLoadingDialog.showLoading(this, "Loading...")
    }

    override fun hideLoading() {
        GameLoadingDialog.dismissLoading()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_lottery_record
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the model from the app's repository manager and gives it, together with this
        // view, straight to the presenter.
        val modelProvider = DoubleCheck.provider(InstanceFactory.create(LotteryRecordModel(appComponent.repositoryManager())))
        val viewProvider = InstanceFactory.create(this)
        mPresenter = LotteryRecordPresenter(modelProvider.get(), viewProvider.get())
    }

    /**
     * Whatever the user picks in the dialog is passed to receivePrize, which repeats the claim for
     * the same prize.
     */
    override fun showGameFanAccounts(list: List<GameFanAccountResult>, prize: LotteryRecordResult) {
        DialogSelectAccount(this,list) {
            mPresenter?.receivePrize(prize, it)
        }.show()
    }


}
