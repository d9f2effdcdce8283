/*
 * Blind-box home screen driven by LotteryMainPresenter. initViews checks actId, wires the buttons
 * and starts the first loads, and the presenter answers through the show callbacks. State shared
 * between these calls lives in tab, boxes and userInfo: showUserProps reads both tab and userInfo,
 * so selectTab and showUserInfo each call it, and whichever runs last sets the prop count. Box
 * price and prize list follow the ViewPager's current page, and the draw screen is started from
 * showBoxOpenable after checkBox.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.contract.LotteryMainView
import app.ui.adapter.BoxPrizeAdapter
import app.ui.adapter.LotteryBoxPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.LotteryMainModel
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxUserInfo
import com.dalsalor.compat_component.mvp.model.entity.BoxBarrageResult
import com.dalsalor.compat_component.mvp.model.entity.LotteryBoxResult
import com.dalsalor.compat_component.mvp.presenter.LotteryMainPresenter
import com.jess.arms.di.component.AppComponent
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

/**
 * The blind-box home of an activity (extra "actId"): the popular and treasure tabs of boxes, the
 * prizes of the box in view, the user's props for the chosen tab, the barrage of recent draws, and
 * the ways on to my prizes, the rules, the tasks that give props (at once with "key_launch_task")
 * and the draw of the box in view.
 */
@Route(path = "/lottery_compat/main")
class LotteryMainActivity : BuffBaseActivity<LotteryMainPresenter>(), LotteryMainView {

    /**
     * Each view is lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placeholder: View
    lateinit var backIv: ImageView
    lateinit var popularTabLayout: FrameLayout
    lateinit var popularTabIv: ImageView
    lateinit var popularSelectTipsIv: ImageView
    lateinit var treasureTabLayout: FrameLayout
    lateinit var treasureTabIv: ImageView
    lateinit var treasureSelectTipsIv: ImageView
    lateinit var boxViewPager: ViewPager
    lateinit var myPrizeIv: ImageView
    lateinit var getToolsIv: ImageView
    lateinit var activityDescribeIv: ImageView
    lateinit var openBoxIv: ImageView
    lateinit var prizeListHeaderIv: ImageView
    lateinit var prizeBgLayout: FrameLayout
    lateinit var prizeListRv: RecyclerView
    lateinit var bottomLayout: FrameLayout
    lateinit var boxPriceIv: ImageView
    lateinit var boxPriceTv: TextView
    lateinit var userPriceIv: ImageView
    lateinit var userPriceTv: TextView
    lateinit var barrageView: ViewFlipper
    lateinit var prizeLayout: FrameLayout

    companion object {
        /**
         * Tab ids passed to loadBoxes; in showUserProps TAB_POPULAR shows lowerPropNum and any
         * other value shows highPropNum.
         */
        const val TAB_POPULAR = 1
        const val TAB_TREASURE = 2
    }

    /**
     * Empty until initViews copies in a non-empty "actId" extra; every request and launched screen
     * carries it.
     */
    var actId = ""
    var tab = TAB_POPULAR
    /**
     * Last list from showBoxes, indexed by pager position; getOrNull covers positions past its
     * end, such as an empty list before the first load.
     */
    var boxes: List<LotteryBoxResult> = emptyList()
    var userInfo: BlindBoxUserInfo? = null

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_lottery_main

    override fun initViews() {
        // The screen draws under a translucent status bar, so the placeholder is sized to the
        // status bar height to push content below it.
        Eyes.translucentStatusBar(this, true)
        val lp = placeholder.layoutParams
        lp.height = ScreenTools.getStatusHeight(this)
        placeholder.layoutParams = lp

        val id = intent.extras?.getString("actId")
        // A missing or empty id ends the screen before any listener or load is set up.
        if (id.isNullOrEmpty()) {
            showToast("数据异常")
            finish()
            return
        }
        actId = id

        backIv.setOnClickListener { finish() }
        popularTabLayout.setOnClickListener { selectTab(TAB_POPULAR) }
        treasureTabLayout.setOnClickListener { selectTab(TAB_TREASURE) }
        myPrizeIv.setOnClickListener {
            startActivity(Intent(this, LotteryRecordActivity::class.java).putExtra("key_act_id", actId))
        }
        getToolsIv.setOnClickListener { openTasks() }
        activityDescribeIv.setOnClickListener {
            startActivity(Intent(this, LotteryDescribeActivity::class.java).putExtra("key_act_id", actId))
        }
        openBoxIv.setOnClickListener {
            // A tap does nothing while the current page has no box, for example before boxes have
            // loaded.
            boxes.getOrNull(boxViewPager.currentItem)?.let { mPresenter?.checkBox(actId, it) }
        }
        boxViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showBoxPrice(position)
            }
        })

        prizeListRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Marks the popular tab and issues the first loadBoxes in one step.
        selectTab(TAB_POPULAR)
        mPresenter?.loadUserInfo(actId)
        mPresenter?.loadBarrages(actId)
        if (intent.getBooleanExtra("key_launch_task", false)) {
            openTasks()
        }
    }

    fun openTasks() {
        startActivity(Intent(this, BlindBoxTaskDetailsActivity::class.java).putExtra("key_actid", actId))
    }

    fun selectTab(tab: Int) {
        this.tab = tab
        // INVISIBLE hides the other tab's tip while keeping its space.
        popularSelectTipsIv.visibility = if (tab == TAB_POPULAR) View.VISIBLE else View.INVISIBLE
        treasureSelectTipsIv.visibility = if (tab == TAB_TREASURE) View.VISIBLE else View.INVISIBLE
        // Props switch at once from cached userInfo, while boxes are fetched again on every call,
        // even when the same tab is tapped twice.
        showUserProps()
        mPresenter?.loadBoxes(actId, tab)
    }

    fun showBoxPrice(position: Int) {
        // An out-of-range position gives an empty price and an empty prize list.
        boxPriceTv.text = boxes.getOrNull(position)?.price ?: ""
        prizeListRv.adapter = BoxPrizeAdapter(ArrayList(boxes.getOrNull(position)?.prizes.orEmpty()))
    }

    fun showUserProps() {
        val info = userInfo ?: return
        // With no userInfo yet nothing changes; showUserInfo calls this again once it arrives.
        userPriceTv.text = if (tab == TAB_POPULAR) info.lowerPropNum else info.highPropNum
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The model sits behind a DoubleCheck provider and get() is called once, so the presenter
        // gets that single model instance.
        val modelProvider = DoubleCheck.provider(InstanceFactory.create(LotteryMainModel(appComponent.repositoryManager())))
        val viewProvider = InstanceFactory.create(this)
        mPresenter = LotteryMainPresenter(modelProvider.get(), viewProvider.get())
    }

    override fun getViewLifecycle(): Lifecycle = lifecycle

    override fun showToast(message: String) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this)
    }

    override fun showBoxes(boxes: List<LotteryBoxResult>) {
        this.boxes = boxes
        // Each load installs a new adapter; tapping a page in it also goes through checkBox.
        boxViewPager.adapter = LotteryBoxPagerAdapter(ArrayList(boxes)) { mPresenter?.checkBox(actId, it) }
        // Refreshes price and prizes for the current page after the adapter swap, without waiting
        // for onPageSelected.
        showBoxPrice(boxViewPager.currentItem)
    }

    override fun showUserInfo(info: BlindBoxUserInfo) {
        userInfo = info
        showUserProps()
    }

    override fun showBarrages(barrages: List<BoxBarrageResult>) {
        // Old items are cleared so each load replaces the barrage instead of adding to it.
        barrageView.removeAllViews()
        for (barrage in barrages) {
            val tv = TextView(this)
            tv.text = barrage.content
            barrageView.addView(tv)
        }
        // With zero or one item the view stays still; flipping starts only with two or more.
        if (barrages.size > 1) {
            barrageView.startFlipping()
        }
    }

    override fun showBoxOpenable(box: LotteryBoxResult) {
        // Opens the draw for the box the presenter approved, passing both the activity id and that
        // box's id.
        startActivity(Intent(this, LotteryDrawActivity::class.java)
            .putExtra("key_act_id", actId).putExtra("key_box_id", box.id))
    }
}
