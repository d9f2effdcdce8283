/*
 * Shows one home tab's paged card list in a RecyclerView with a footer, swipe refresh and loading
 * view bound to the paging adapter. The tab's template comes from the fragment arguments, and its
 * id is handed to the view model, whose cardPagingData is submitted to cardAdapter. After a
 * refresh finishes loading, the screen rect of the first ACTION card goes to the parent's
 * HomeFragmentViewModel, and then the load-state listener is unregistered. While the fragment is
 * started, download task updates are forwarded to the view model. While it is resumed, the banner
 * loops. onResume sends card and banner exposure events to GrowingIO through trackGio.
 */
package com.dalsalor.home_component.ui.fragment.home_game

import android.graphics.Rect
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.tracker.utils.HomeCardTypes
import com.dalsalor.common_component.tracker.utils.trackItemVisibility
import com.dalsalor.common_component.utils.bridge.DownloadTaskBridge
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.withFooter
import com.dalsalor.data_component.data.HomeCardBean
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.data_component.enums.HomeCardType
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.home.HomeFragment
import com.dalsalor.home_component.ui.fragment.home.HomeFragmentViewModel
import com.dalsalor.home_component.ui.fragment.home_game.adapter.FooterAdapter
import com.dalsalor.home_component.ui.fragment.home_game.adapter.HomeCardAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.zhpan.bannerview.BannerViewPager
import databinding.FragmentHomeGameBinding
import decoration.SpaceItemDecoration
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import track.TrackNodeBuilder
import kotlin.reflect.KClass

class HomeGameFragment : BaseFragment<HomeGameFragmentViewModel, FragmentHomeGameBinding>() {

    /**
     * Kept so the posted block in initView can unregister the same listener after it has reported
     * the action rect once.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Uses the class-typed getParcelable on API 33 and later, and the untyped one below that.
     * Falls back to a default HomeTemplateBean when there are no arguments or no parcelable under
     * "template".
     */
    private val template by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("template", HomeTemplateBean::class.java)
            } else {
                getParcelable("template")
            }
        } ?: HomeTemplateBean()
    }

    /**
     * Resolves the HomeFragmentViewModel scoped to the parent fragment. It is null when there is
     * no parent, and then the action rect update is skipped.
     */
    val parentViewModel: HomeFragmentViewModel? by lazy {
        parentFragment?.run {
            ViewModelProvider(this)[HomeFragmentViewModel::class.java]
        }
    }

    private val cardAdapter = HomeCardAdapter()

    /**
     * Lazy so that template, and with it the arguments, are read on first use rather than when the
     * fragment is constructed.
     */
    private val footerAdapter: FooterAdapter by lazy {
        FooterAdapter(template, cardAdapter)
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_game

    override fun getViewModelClass(): KClass<HomeGameFragmentViewModel> =
        HomeGameFragmentViewModel::class

    override fun onResume() {
        super.onResume()

        // Visibility tracking is attached only while the list's track_listener tag is not true,
        // which avoids stacking listeners across resumes.
        if (dataBinding.rvCard.getTag(com.dalsalor.common_component.R.id.track_listener) != true) {
            dataBinding.rvCard.trackItemVisibility { _, position, isVisible ->
                if (isVisible) {
                    // getOrNull gives null for positions past the loaded items, such as the
                    // footer. That null card maps to type -1.
                    val cardBean = cardAdapter.snapshot().items.getOrNull(position)
                    val homeCardType = HomeCardType.fromType(cardBean?.type ?: -1)

                    if (homeCardType in HomeCardTypes.cardTypes) {
                        // card_address is 1-based, so the card at position 0 is reported as 1.
                        trackGio("home_cards_exposure", mapOf(
                            "home_tab_name" to template.name,
                            "home_banner_navigation_type" to 1,
                            "card_address" to position + 1,
                            "card_name" to cardBean?.title,
                            "card_ID" to cardBean?.keyId,
                            "gameClassify_ID" to cardBean?.singleGameVo?.classifygameId,
                            "gameClassify_name" to cardBean?.singleGameVo?.realGamename,
                            "operation_time" to System.currentTimeMillis(),
                        ))
                    }
                }
            }
        }

        val cards = cardAdapter.snapshot().items
        // Checks only the items already loaded in the snapshot, and fires on every resume where
        // one of them is a banner.
        if (cards.any { it.type == HomeCardType.BANNER.type }) {
            trackGio("home_banner_exposure_first", emptyMap())
        }
    }

    override fun initView() {
        dataBinding.root.setTag(
            com.dalsalor.common_component.R.id.track_node,
            TrackNodeBuilder.build(template)
        )
        // Tells the view model which template's cards to page.
        viewModel.templateId = template.id
        dataBinding.refreshLayout.applySwipeRefreshColors()
        cardAdapter.bindPagingAdapter(
            dataBinding.rvCard,
            dataBinding.loadingView,
            dataBinding.refreshLayout
        )
        dataBinding.rvCard.layoutManager = dataBinding.rvCard.createVerticalLayoutManager()
        // The footer adapter is appended after the card items in the same list.
        dataBinding.rvCard.adapter = cardAdapter.withFooter(footerAdapter)

        // 间隔
        dataBinding.rvCard.addItemDecoration(SpaceItemDecoration())

        // 调整顶部占位布局高度
        val parent = parentFragment
        // The placeholder matches the toolbar height only under HomeFragment. Under any other
        // parent it keeps its layout height.
        if (parent is HomeFragment) {
            dataBinding.toolbarPlaceholder.layoutParams.height = parent.getToolbarHeight()
        }

        viewModel.cardPagingData.observe(this, Observer {
            // Submitting with the fragment lifecycle ties the paging collection to this fragment.
            cardAdapter.submitData(lifecycle, it)
        })

        val listener = { loadStates: CombinedLoadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                // 计算Action位置
                val count = cardAdapter.itemCount
                // Stays -1 when no ACTION card is loaded. getChildAt(-1) then returns null, and a
                // null rect is reported.
                var index = -1
                for (i in 0 until count) {
                    // Compares view types against the ACTION card type value, so this assumes the
                    // adapter's view type equals the card type.
                    val itemType = cardAdapter.getItemViewType(i)
                    if (itemType == HomeCardType.ACTION.type) {
                        index = i
                        break
                    }
                }
                // rv.post 延迟到布局加载完成
                dataBinding.rvCard.post {
                    val rv = dataBinding.rvCard
                    // getChildAt indexes the children currently attached to the RecyclerView, not
                    // adapter positions.
                    val child = rv.getChildAt(index)
                    if (child != null) {
                        val rect = Rect()
                        // Fills rect with the visible part of the child in screen coordinates.
                        child.getGlobalVisibleRect(rect)
                        parentViewModel?.updateActionRect(template.id, rect)
                    } else {
                        parentViewModel?.updateActionRect(template.id, null)
                    }
                    // Unregistering here means later refreshes do not update the action rect
                    // again.
                    loadStateListener?.let {
                        cardAdapter.removeLoadStateListener(it)
                    }
                }
            }
        }
        cardAdapter.addLoadStateListener(listener)
        loadStateListener = listener

        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on the next
            // start. collectLatest cancels an update still running when a newer task value
            // arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DownloadTaskBridge.downloadTaskFlow.collectLatest {
                    viewModel.updateDownload(it)
                }
            }
        }

        lifecycleScope.launch {
            // The block runs on each entry to RESUMED. awaitCancellation keeps it suspended until
            // the fragment leaves RESUMED, and the finally block then stops the banner loop.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.updateDownload(null)
                // findViewById returns null when no banner view is attached, so starting the loop
                // is then skipped.
                dataBinding.rvCard.findViewById<BannerViewPager<HomeCardBean>>(R.id.view_pager_banner)?.startLoop()
                try {
                    awaitCancellation()
                } finally {
                    dataBinding.rvCard.findViewById<BannerViewPager<HomeCardBean>>(R.id.view_pager_banner)?.stopLoop()
                }
            }
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateDownload(null)
                dataBinding.rvCard.findViewById<BannerViewPager<HomeCardBean>>(R.id.view_pager_banner)?.stopLoop()
            }
        }
    }

    // Sends an event with its parameters to GrowingIO.
    private fun trackGio(eventName: String, params: Map<String, Any?>) {
        val instance = AbstractGrowingIO.getInstance()
        val jsonObject = JSONObject()
        // Each pair is put on its own, so a value that JSONObject rejects is logged and dropped
        // without losing the rest. Putting a null value removes the key, so a card with no title
        // is sent without card_name.
        for ((key, value) in params) {
            try {
                jsonObject.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        instance.track(eventName, jsonObject)
    }
}
