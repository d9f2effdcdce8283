/*
 * Shows a prize pool as a full-screen bottom sheet, with a horizontal row of probability filters
 * above a two-column prize grid. onCreate copies the constructor lists into local lists, puts a
 * "全部" filter with type -1 first, and sets up both RecyclerViews. Picking a filter updates the
 * selection flags in place, rebuilds the visible prizes from allPrizes, and passes the change to
 * the grid through DiffUtil. Tapping the backdrop dismisses the dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import app.ui.adapter.BoxPrizeLargeAdapter
import app.ui.adapter.ProbabilityAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.utils.DensityUtils
import com.dalsalor.compat_component.app.utils.GridSpacingItemDecoration
import com.dalsalor.compat_component.mvp.model.entity.PrizesVo
import com.dalsalor.compat_component.mvp.model.entity.ProbabilityVo
import app.decoration.LeftPaddingDecoration
import diff.PrizeDiffCallback

/**
 *<pre>
 *     @desc : 盒子-抽奖-查看奖品池
</pre> *
 */
class LotteryPrizeDialog(context: Context, val prizes: List<PrizesVo>, val probabilities: List<ProbabilityVo>) : Dialog(context, R.style.Bottom_Sheet_Dialog) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Looked up lazily on first use, which must come after setContentView; the !! throws if the
     * layout lacks the id.
     */
    private val containerLayout: FrameLayout by lazy {
        this@LotteryPrizeDialog.findViewById<FrameLayout>(R.id.container_layout)!!
    }

    private val contentLayout: ConstraintLayout by lazy {
        this@LotteryPrizeDialog.findViewById<ConstraintLayout>(R.id.content_layout)!!
    }

    /**
     * Both adapters are assigned in onCreate. The filter callback reads both, which works because
     * a click can only arrive after onCreate has set them.
     */
    private lateinit var mProbabilityAdapter: ProbabilityAdapter
    private lateinit var mPrizeAdapter: BoxPrizeLargeAdapter
    private val probabilityRv: RecyclerView by lazy { findViewById(R.id.probability_rv)!! }
    private val prizeRv: RecyclerView by lazy { findViewById(R.id.prize_rv)!! }
    /**
     * Kept so that a repeated onCreate removes the previous decoration instead of adding a second
     * one.
     */
    private var itemDecoration : LeftPaddingDecoration?=null
    private var prizeItemDecoration : GridSpacingItemDecoration?=null

    /**
     * Backs the grid adapter and is changed in place. allPrizes keeps the unfiltered set, and
     * probabilityList backs the filter row.
     */
    private val prizeList = arrayListOf<PrizesVo>()
    private val allPrizes = arrayListOf<PrizesVo>()
    private val probabilityList = arrayListOf<ProbabilityVo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_box_prize)

        window?.let {
            val lp = it.attributes
            it.setGravity(Gravity.BOTTOM)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }

        // These are the caller's objects, so their flags are reset here, which leaves the entry
        // added first as the only selected one.
        probabilities.forEach { probabilityVo ->
            probabilityVo.selected = false
        }
        prizeList.addAll(prizes)
        allPrizes.addAll(prizes)
        probabilityList.addAll(probabilities)
        // Type -1 is the value the filter below treats as "show everything".
        probabilityList.add(0, ProbabilityVo(type = -1, selected = true, name = "全部", probability = "100%"))
        mProbabilityAdapter = ProbabilityAdapter(probabilityList) { item ->
            probabilityList.forEachIndexed { index, probabilityVo ->
                val changed = probabilityVo.type == item.type
                // Selection is matched by type, and only rows whose flag changes are redrawn:
                // moving from 全部 to the entry at index 2 notifies indices 0 and 2.
                if (changed != probabilityList[index].selected) {
                    probabilityList[index].selected = changed
                    mProbabilityAdapter.notifyItemChanged(index)
                }
            }

            // Example: with prize types [1, 2, 1], choosing type 1 keeps the first and third
            // prizes, and choosing -1 keeps all three.
            val items = arrayListOf<PrizesVo>()
            allPrizes.forEach {
                //全部 || 具体类型
                if(item.type == -1 || it.type == item.type){
                    items.add(it)
                }
            }
            // The diff must be computed against the old contents before prizeList is replaced;
            // otherwise it would compare the new list with itself and send no updates.
            val newDiffResult = DiffUtil.calculateDiff(PrizeDiffCallback(prizeList, items))
            prizeList.clear()
            prizeList.addAll(items)
            newDiffResult.dispatchUpdatesTo(mPrizeAdapter)
        }

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        probabilityRv.apply {
            adapter = mProbabilityAdapter
            layoutManager = linearLayoutManager
            if (itemDecoration != null) {
                removeItemDecoration(itemDecoration!!)
            }
            val itemDecoration: LeftPaddingDecoration = LeftPaddingDecoration()
            addItemDecoration(itemDecoration)
            this@LotteryPrizeDialog.itemDecoration = itemDecoration
        }

        mPrizeAdapter = BoxPrizeLargeAdapter(prizeList)
        val layoutManager = GridLayoutManager(context, 2)
        prizeRv.apply {
            adapter = mPrizeAdapter
            setLayoutManager(layoutManager)
            // With no animator, diff updates swap cells without change animations.
            itemAnimator = null
            if (prizeItemDecoration != null) {
                removeItemDecoration(prizeItemDecoration!!)
            }
            // Puts 10 dp of spacing between grid cells, converted to pixels for the current
            // density.
            val itemDecoration: GridSpacingItemDecoration = GridSpacingItemDecoration(DensityUtils.dpToPx(this@LotteryPrizeDialog.context, 10))
            addItemDecoration(itemDecoration)
            this@LotteryPrizeDialog.prizeItemDecoration = itemDecoration
        }

        // containerLayout fills the window behind the content, so a tap outside the content
        // dismisses the dialog; the empty listener below keeps taps inside from reaching it.
        containerLayout.setOnClickListener {
            dismiss()
        }
        // 消费内容区域的点击
        contentLayout.setOnClickListener {}

    }

}
