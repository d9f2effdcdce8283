/*
 * Shows a game's welfare entries in a vertical list, with a horizontal strip of type tabs kept in
 * step with it. initViews reads the game id, sets up both lists and then asks the presenter for
 * data, which arrives in showWelfareList and fills contentList and typeList. Tapping a tab jumps
 * the list to that type's header row and turns off scroll following. WelfareScrollListener
 * highlights the tab of the first visible row for as long as selectTypeOnScroll stays true.
 * selectType moves the selected flag from one type entry to another.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import app.ui.adapter.WelfareAdapter
import app.ui.adapter.WelfareTypeAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common.utils.Eyes
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.app.utils.DensityUtils
import com.dalsalor.compat_component.app.view.LoadingView
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult
import com.dalsalor.compat_component.mvp.model.WelfareListModel
import com.dalsalor.compat_component.mvp.presenter.WelfareListPresenter
import com.dalsalor.compat_component.mvp.ui.helper.WelfareLayoutManager
import app.contract.WelfareListView
import app.decoration.DividerDecoration
import app.decoration.HorizontalSpacingDecoration
import com.jess.arms.di.component.AppComponent
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.utils.ToastUtils

@Route(path = "/welfare_compat/game_welfare")
class WelfareListActivity : BuffBaseActivity<WelfareListPresenter>(), WelfareListView {

    /**
     * Filled by ARouter injection, then overwritten in initViews with the intent extra.
     */
    @Autowired(name = "key_game_id")
    @JvmField
    var gameId: Int = 0

    @BindView(R2.id.loading_view)
    lateinit var loadingView: LoadingView

    @BindView(R2.id.welfare_rv)
    lateinit var welfareRv: RecyclerView

    @BindView(R2.id.welfare_type_rv)
    lateinit var welfareTypeRv: RecyclerView

    @BindView(R2.id.empty_layout)
    lateinit var emptyLayout: LinearLayout

    private lateinit var mWelfareTypeAdapter: WelfareTypeAdapter
    private lateinit var mWelfareListAdapter: WelfareAdapter
    private lateinit var mWelfareLayoutManager: WelfareLayoutManager

    /**
     * Holds WelfareListTypeResult header rows mixed with other row objects. WelfareAdapter holds
     * this same instance, so the list is cleared and refilled in place, never replaced.
     */
    val contentList = ArrayList<Any>()

    // 标记是否正在滑动
    var isScrolling = false

    /**
     * Tab entries whose selected flags selectType moves. WelfareTypeAdapter and
     * WelfareScrollListener read this same instance.
     */
    val typeList = ArrayList<WelfareListTypeResult>()

    // 标记类型列表是否需要跟随内容区选中
    var selectTypeOnScroll = true

    /**
     * Matches by activityType, so an entry from either list works. For example, with B selected
     * and A requested, A is set and redrawn and then B is cleared and redrawn. If the type is
     * absent, the old selection is simply cleared.
     */
    fun selectType(toPosition: WelfareListTypeResult) {
        val toIndex = typeList.indexOfFirst { it.activityType == toPosition.activityType }
        val fromIndex = typeList.indexOfFirst { it.selected }
        val from = typeList.getOrNull(fromIndex)
        val to = typeList.getOrNull(toIndex)
        // Returns early when the requested type is already the selected one, or when neither entry
        // exists (both null).
        if (from === to) {
            return
        }
        if (to != null) {
            to.selected = true
            mWelfareTypeAdapter.notifyItemChanged(toIndex)
        }
        if (from != null) {
            from.selected = false
            mWelfareTypeAdapter.notifyItemChanged(fromIndex)
        }
    }

    override fun showError(message: String) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this)
    }

    override fun getViewLifecycle(): Lifecycle {
        return lifecycle
    }


    override fun initViews() {
        ARouter.getInstance()
        ARouter.getInstance().inject(this)
        Eyes.setStatusBarLightMode(this, Color.WHITE)
        // Bundle.getInt returns 0 for a missing key, so null here only means the intent has no
        // extras at all.
        val gameId = intent.extras?.getInt("key_game_id")
        if (gameId == null) {
            showError("数据异常")
            finish()
            return
        }
        this.gameId = gameId
        // Whatever Boolean the layout manager passes to this listener goes straight into
        // selectTypeOnScroll, deciding whether scrolling drives the tab selection.
        mWelfareLayoutManager = WelfareLayoutManager(this).apply {
            onSmoothCompleteListener = {
                selectTypeOnScroll = it
            }
        }
        mWelfareListAdapter = WelfareAdapter(gameId, contentList)
        welfareRv.layoutManager = mWelfareLayoutManager
        welfareRv.adapter = mWelfareListAdapter
        welfareRv.addItemDecoration(DividerDecoration())
        // Tab taps are ignored while the content list is still moving, so a tap never competes
        // with an ongoing scroll.
        mWelfareTypeAdapter = WelfareTypeAdapter(typeList) {
            if (isScrolling) {
                return@WelfareTypeAdapter
            }
            selectType(it)
            // Finds the header row of the tapped type. A type with no header only changes the tab
            // highlight.
            val index = contentList.indexOfFirst { content ->
                content is WelfareListTypeResult && content.activityType == it.activityType
            }
            if (index < 0) {
                return@WelfareTypeAdapter
            }
            // 直接定位到该类型，并停止跟随内容区选中
            mWelfareLayoutManager.scrollToPositionWithOffset(index, 0)
            // Drops any runnable the layout manager still has queued on its handler before scroll
            // following is switched off.
            mWelfareLayoutManager.pendingRunnable?.let { runnable ->
                mWelfareLayoutManager.handler.removeCallbacks(runnable)
            }
            // Passing false sets selectTypeOnScroll to false, which stops WelfareScrollListener
            // from choosing tabs by scroll position.
            mWelfareLayoutManager.onSmoothCompleteListener?.invoke(false)
        }
        welfareTypeRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        welfareTypeRv.adapter = mWelfareTypeAdapter
        // Without an item animator, the notifyItemChanged calls in selectType redraw tabs without
        // a change animation.
        welfareTypeRv.itemAnimator = null
        welfareTypeRv.addItemDecoration(
            HorizontalSpacingDecoration(
                DensityUtils.dp2px(this, 8),
                DensityUtils.dp2px(this, 16),
            )
        )
        welfareRv.addOnScrollListener(WelfareScrollListener(this))
        // Loading starts only after every adapter and listener is assigned, so showWelfareList
        // finds the lateinit fields initialised.
        mPresenter?.getWelfareList(gameId)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_welfare_list
    }

    /**
     * An empty dataList shows the empty layout and hides both lists, leaving contentList and
     * typeList as they were.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showWelfareList(dataList: List<Any>, typeList: List<WelfareListTypeResult>) {
        loadingView.visibility = View.GONE
        if (dataList.isEmpty()) {
            emptyLayout.visibility = View.VISIBLE
            welfareRv.visibility = View.GONE
            welfareTypeRv.visibility = View.GONE
            return
        }
        emptyLayout.visibility = View.GONE
        welfareRv.visibility = View.VISIBLE
        welfareTypeRv.visibility = View.VISIBLE
        // Both lists are refilled in place because the adapters hold these instances.
        // this.typeList is needed because the parameter shares its name.
        contentList.clear()
        contentList.addAll(dataList)
        mWelfareListAdapter.notifyDataSetChanged()
        this.typeList.clear()
        this.typeList.addAll(typeList)
        mWelfareTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the presenter by hand from a model over the app's repository manager, with this
     * activity as its view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        mPresenter = WelfareListPresenter(WelfareListModel(appComponent.repositoryManager()), this)
    }
}
