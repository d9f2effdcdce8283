/*
 * Shows the game-information tab of a game detail screen: description, publisher, version notes,
 * welfare card and a three-column recommendation grid. The text sections are filled from the
 * activity-scoped GameDetailViewModel's gameDetailState. The recommendations come from the
 * fragment's own ViewModel, which initView asks for by gameId after launching both collectors.
 * Three lazily built helpers each wrap dataBinding for one section. initView wires their click
 * listeners and the grid, then rewrites every text section on each detail emission, hiding
 * sections whose text is empty and clamping long text behind an expand control.
 */
package com.dalsalor.game_component.ui.fragment.game_information

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import app.binding.EmptyBaseBinding
import app.popup.ClickDispatcher
import com.dalsalor.compat_component.mvp.ui.helper.TrackingClickListener
import com.dalsalor.common_component.R as CommonR
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailClickHandler
import com.dalsalor.game_component.ui.fragment.game_information.helper.GameInfoDescriptionBindingHelper
import com.dalsalor.game_component.ui.fragment.game_information.helper.GameInfoRecommendBindingHelper
import com.dalsalor.game_component.ui.fragment.game_information.helper.GameInfoWelfareCardBindingHelper
import app.textlayout.TextLayoutUtils
import com.dalsalor.common_component.widgets.SpacingItemDecoration

/*
 * 游戏详情用的游戏信息界面
 */
class GameInformationFragment : BaseFragment<GameInformationFragmentViewModel, EmptyBaseBinding>() {

    companion object {
        const val initialIndex = 0
    }

    /*
     * 游戏 ID
     */
    private val gameId: Int by lazy { arguments?.getInt("key_game_id") ?: 0 }

    /*
     * 与「游戏详情」Activity 共享的 ViewModel，提供游戏名称和详细内容
     */
    private val mActivityViewModel: GameDetailViewModel by lazy {
        // The provider is keyed on the host activity rather than this fragment, so it returns the
        // activity's own instance and the fragment sees the same gameDetailState the activity
        // holds.
        ViewModelProvider(getHostActivity())[GameDetailViewModel::class.java]
    }

    /*
     * 游戏描述和版本更新绑定辅助类
     */
    private val descriptionBindingHelper: GameInfoDescriptionBindingHelper by lazy {
        GameInfoDescriptionBindingHelper(dataBinding)
    }

    /*
     * 福利卡绑定辅助类
     */
    private val welfareCardBindingHelper: GameInfoWelfareCardBindingHelper by lazy {
        GameInfoWelfareCardBindingHelper(dataBinding)
    }

    /*
     * 为你推荐的绑定辅助类
     */
    private val recommendBindingHelper: GameInfoRecommendBindingHelper by lazy {
        GameInfoRecommendBindingHelper(dataBinding)
    }

    /*
     * 当前布局的资源 ID
     */
    override fun getLayoutId(): Int = R.layout.fragment_game_information

    /*
     * 当前 Fragment 使用的 ViewModel 类型
     */
    override fun getViewModelClass(): KClass<GameInformationFragmentViewModel> = GameInformationFragmentViewModel::class

    /*
     * 初始化 UI
     */
    override fun initView() {
        with(descriptionBindingHelper) {
            descriptionBinding.btnExpandDescription.setOnClickListener(GameDetailClickHandler(2, this))
            descriptionBinding.btnExpandVersion.setOnClickListener(TrackingClickListener(6, this))
        }
        with(welfareCardBindingHelper) {
            welfareCardBinding.layoutWelfareContentExpand.setOnClickListener(ClickDispatcher(5, this))
        }
        with(recommendBindingHelper) {
            with(recommendBinding.rvGameRecommend) {
                adapter = recommendAdapter
                // Three columns, so recommended games are laid out three per row.
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(SpacingItemDecoration())
            }
        }

        // 当详情有变化时，重新绘制游戏信息
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mActivityViewModel.gameDetailState.collect {
                    // 为埋点记录游戏来源
                    dataBinding.root.setTag(CommonR.id.track_node, mutableMapOf("tag_game_source_first" to "详情页（${it.realGamename}）"))
                    with(descriptionBindingHelper.descriptionBinding) {
                        // 游戏描述板块
                        groupGameDescription.isVisible = it.desc.isNotEmpty()
                        tvGameDescription.text = it.desc
                        if (it.desc.isNotEmpty()) {
                            with(tvGameDescription) {
                                // The description is measured at DESCRIPTION_WIDTH. At 7 lines it
                                // exceeds 5, so it is clamped to 5 and the expand group shows; at
                                // exactly 5 lines it is shown in full and the expand group is
                                // hidden. With an empty description this block is skipped, and
                                // only the outer group is hidden.
                                if (TextLayoutUtils.getTextLineCount(
                                        GameInfoDescriptionBindingHelper.DESCRIPTION_WIDTH,
                                        tvGameDescription,
                                        it.desc
                                    ) > 5
                                ) {
                                    tvGameDescription.maxLines = 5
                                    groupGameDescriptionExpand.isVisible = true
                                } else {
                                    tvGameDescription.maxLines = Int.MAX_VALUE
                                    groupGameDescriptionExpand.isVisible = false
                                }
                            }
                        }

                        // 游戏发行商板块
                        groupGameCopyright.isVisible =
                            it.publishVendorTitle.isNotEmpty() && it.publishVendor.isNotEmpty()
                        tvGameCopyrightTitle.text = it.publishVendorTitle
                        tvGameCopyright.text = it.publishVendor

                        // 游戏版本更新板块
                        groupGameVersion.isVisible = it.versionDesc.isNotEmpty()
                        // Visibility depends on versionDesc alone. A non-empty version only adds
                        // the "版本号" prefix line. An empty versionDesc hides the section even when
                        // a version exists.
                        tvGameVersion.text = if (it.version.isNotEmpty()) {
                            "版本号：${it.version}\n版本内容：${it.versionDesc}"
                        } else {
                            it.versionDesc
                        }
                        if (it.versionDesc.isNotEmpty()) {
                            with(tvGameVersion) {
                                // The threshold is 3 lines here rather than 5, using the same
                                // width constant as the description. Above 3, the text is clamped
                                // and the expand group is shown.
                                if (TextLayoutUtils.getTextLineCount(
                                        GameInfoDescriptionBindingHelper.DESCRIPTION_WIDTH,
                                        tvGameVersion,
                                        it.versionDesc
                                    ) > 3
                                ) {
                                    tvGameVersion.maxLines = 3
                                    groupGameVersionExpand.isVisible = true
                                } else {
                                    tvGameVersion.maxLines = Int.MAX_VALUE
                                    groupGameVersionExpand.isVisible = false
                                }
                            }
                        }
                    }
                    // 福利卡板块
                    with(welfareCardBindingHelper.welfareCardBinding) {
                        layoutGameWelfareCard.isVisible = it.btDesc.isNotEmpty()
                        tvWelfareCardContent.text = it.btDesc
                        if (it.btDesc.isNotEmpty()) {
                            with(tvWelfareCardContent) {
                                // The welfare text is measured at WELFARE_CARD_WIDTH with a 5-line
                                // threshold. The card is hidden entirely when btDesc is empty.
                                if (TextLayoutUtils.getTextLineCount(
                                        GameInfoWelfareCardBindingHelper.WELFARE_CARD_WIDTH,
                                        tvWelfareCardContent,
                                        it.btDesc
                                    ) > 5
                                ) {
                                    tvWelfareCardContent.maxLines = 5
                                    groupWelfareContentExpand.isVisible = true
                                } else {
                                    tvWelfareCardContent.maxLines = Int.MAX_VALUE
                                    groupWelfareContentExpand.isVisible = false
                                }
                            }
                        }
                    }
                }
            }
        }

        // 当为你推荐状态改变时重新绘制为你推荐板块
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector runs separately from the detail collector, so recommendation updates
            // never wait on detail emissions.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recommendGamesState.collect {
                    with(recommendBindingHelper) {
                        // The list is submitted even when it is empty, so the adapter clears its
                        // rows while the group is hidden.
                        recommendBinding.groupGameRecommend.isVisible = it.isNotEmpty()
                        recommendAdapter.submitList(it)
                    }
                }
            }
        }
        // The collectors are launched before this call, so the list it produces is rendered
        // through recommendGamesState rather than returned here.
        viewModel.getRecommendGame(gameId)
    }
}
