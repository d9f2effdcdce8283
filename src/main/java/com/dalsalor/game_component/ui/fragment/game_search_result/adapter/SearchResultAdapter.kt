/*
 * Renders paged search results as two kinds of row: game rows with tags, discount, transaction
 * info and a download button, and a hot-word row for the no-result or recommendation state.
 * getItemViewType picks the kind from each bean's classifygameId, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it. The constructor callbacks reach only hot-word
 * rows, while game rows get click listeners built on each bind. Payload binds refresh only the
 * download entity of game rows.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchHotBaseBinding
import app.binding.TransactionBaseBinding
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.isValidRate
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.extension.setLabelData
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.widgets.DownloadButtonStyle
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.SearchGameResultBean

class SearchResultAdapter(
    private val onApplyClick: () -> Unit,
    private val onHotWordClick: (String) -> Unit
) : BasePagingAdapter<DownloadEntityOwner<SearchGameResultBean>, RecyclerView.ViewHolder>(
    itemCallback = DiffItemCallback { old, new ->
        old.bean.classifygameId == new.bean.classifygameId && old.bean.isRecommend == new.bean.isRecommend
    }
) {

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a paging placeholder, falls back to the superclass view type.
        val owner = getItem(position) ?: return super.getItemViewType(position)
        // Entries with classifygameId -102 are shown as the separator / hot-word row
        return if (owner.bean.classifygameId == -102) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 is a game row; every other type, in practice 1, becomes the hot-word row.
        return when (viewType) {
            0 -> {
                DownloadViewHolder(
                    TransactionBaseBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                HotWordViewHolder(
                    SearchHotBaseBinding.inflate(inflater, parent, false),
                    onHotWordClick,
                    onApplyClick
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder with whatever it last showed.
        val owner = getItem(position) ?: return
        when (holder) {
            is DownloadViewHolder -> {
                val gameInfo = owner.bean
                holder.binding.apply {
                    val game = includedLayout
                    game.flRightExtend.isVisible = true
                    game.ivGameLogo.loadPlaceholderImage(gameInfo.gameicon)
                    game.tvGameName.setGameName(gameInfo.realGamename, gameInfo.suffixGamename)
                    game.tvGameCentreFirst.run {
                        // With an empty tagList the view is hidden, and firstOrNull sets its text
                        // to null.
                        isVisible = (gameInfo.tagList.isNotEmpty())
                        text = gameInfo.tagList.firstOrNull()
                    }
                    game.tvGameCentreSecond.text = gameInfo.openServerTimeStr
                    game.lvGameTabs.setLabelData(
                        gameInfo.activityTagList.filterIndexed { index, tag -> GameTagVisibilityRule(tag, index) },
                        labelName = GameTagNameSelector
                    )
                    holder.buttonBinding.tvDiscount.run {
                        isVisible = gameInfo.discount.isValidRate()
                        // The discount is scaled by ten before display, even when the view is
                        // hidden because the rate is not valid.
                        setNumberText(gameInfo.discount * 10)
                    }
                    // Each listener is built on every bind and captures this row's gameInfo, so a
                    // recycled view opens the game it now shows.
                    game.root.setOnClickListener(SearchResultItemClickListener(game.root, game, gameInfo))
                    // Zero or negative tradeNum hides the transaction group, but the count text
                    // below is still written.
                    transactionGroup.isVisible = gameInfo.tradeNum > 0
                    transactionText.text = "有${gameInfo.tradeNum}个角色在售卖"
                    transactionLayout.setOnClickListener(SearchResultTransactionClickListener(
                        transactionLayout,
                        holder,
                        gameInfo
                    ))
                    holder.buttonBinding.downloadButton.setOnCustomStyle(DownloadButtonStyle())
                    // Binding the entity last lets the download button take its state after its
                    // custom style is set.
                    holder.bind(owner.entity)
                }
            }
            is HotWordViewHolder -> {
                val hotWordBean = owner.bean
                ConstraintSet().apply {
                    // The content area is 110 dp when results exist and 124 dp when they do not.
                    val dp = if (hotWordBean.hasSearchResult) 110.intDpToPx else 124.intDpToPx
                    // Cloning first copies the current constraints, so applyTo changes only the
                    // content height.
                    clone(holder.binding.rootLayout)
                    // The hot-word layout must include the not-found section; a null
                    // notFoundBinding throws here.
                    constrainHeight(holder.binding.notFoundBinding!!.contentLayout.id, dp)
                    applyTo(holder.binding.rootLayout)
                }
                holder.binding.run {
                    // With no results, the group shows if there is a recommendation or at least
                    // one hot word; any search result hides it. For example, no results and an
                    // empty hot-word list with no recommendation gives false.
                    val isShow = !hotWordBean.hasSearchResult && (hotWordBean.hasSearchRecommend || hotWordBean.searchHotWord.isNotEmpty())
                    groupRecommend.isVisible = isShow
                    // The title needs a recommendation as well, so hot words alone show the group
                    // without this title.
                    tvSearchRecommendTitle.isVisible = isShow && hotWordBean.hasSearchRecommend
                    labelSearchHot.setLabels(hotWordBean.searchHotWord)
                    labelSearchHot.setOnLabelClickListener { onHotWordClick(it.toString()) }
                    notFoundBinding!!.titleText.setOnClickListener(
                        HotWordClickListener(notFoundBinding!!.titleText, holder)
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val owner = getItem(position) ?: return
        // A non-empty payload on a game row rebinds only the download entity; any other case goes
        // to the superclass overload.
        if(holder is DownloadViewHolder && payloads.isNotEmpty()){
            holder.bind(owner.entity)
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
