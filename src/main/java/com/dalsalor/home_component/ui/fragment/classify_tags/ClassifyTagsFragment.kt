/*
 * Shows a vertical list of tags beside a pager of detail pages, with a two-option sort toggle, and
 * reports tag clicks and time spent to GrowingIO. Tag clicks and tag ids sent by the parent
 * fragment's view model both go to viewModel.selectTag. The fragment then mirrors the view model's
 * flows for load status, tag list, detail tags, sort visibility and pager index. A tag id that
 * arrives before the tag list has loaded is held in pendingTagId and applied when the first
 * non-empty list arrives.
 */
package com.dalsalor.home_component.ui.fragment.classify_tags

import a6.TagsDiffCallback
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.utils.StayDurationHolder
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.classify.ClassifyFragmentViewModel
import com.dalsalor.home_component.ui.fragment.classify_tags.adapter.ClassifyDetailsPagerAdapter
import com.dalsalor.home_component.ui.fragment.classify_tags.adapter.ClassifyTagsAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import v5.FragmentClassifyTagsBinding
import app.decoration3.TagCornerDecoration
import com.dalsalor.common_component.R as CommonR

class ClassifyTagsFragment : BaseFragment<ClassifyTagsFragmentViewModel, FragmentClassifyTagsBinding>() {
    companion object {
        /**
         * Zero marks "no tag", so a parent event carrying tag id 0 only clears any pending
         * request.
         */
        private const val NO_TAG_ID = 0
    }

    // Tag requested by the parent before the tag list was loaded; selected once the list arrives.
    private var pendingTagId = NO_TAG_ID

    private val tagAdapter by lazy {
        ClassifyTagsAdapter()
    }

    private val pagerAdapter by lazy {
        ClassifyDetailsPagerAdapter(this)
    }
    override fun getLayoutId() = R.layout.fragment_classify_tags
    override fun getViewModelClass() = ClassifyTagsFragmentViewModel::class

    override fun initView() {

        dataBinding.root.setTag(CommonR.id.track_node, linkedMapOf("tag_game_source_first" to "分类页"))

        val pager = dataBinding.viewPager
        // Swiping is off, so the page changes only when tabIndex emits.
        pager.isUserInputEnabled = false
        pager.adapter = pagerAdapter
        pager.setAnimation(null)

        // Starts with the first sort option selected and reports that choice to the view model
        // before any data is requested.
        setSortSelected(true)

        tagAdapter.onItemClickListener = { tag ->
            trackEvent(
                eventId = "classify_label_click",
                params = mapOf(
                    "label_name" to tag.tagName,
                    "label_ID" to tag.tagid,
                    "classify_navigation_type" to 1,
                )
            )
            viewModel.selectTag(tag.tagid)
        }
        dataBinding.recyclerView.apply {
            adapter = tagAdapter
            layoutManager = createVerticalLayoutManager()
            addItemDecoration(TagCornerDecoration())
        }
        dataBinding.sortFirst.setOnClickListener(SortFirstClickListener(dataBinding.sortFirst, this))
        dataBinding.sortSecond.setOnClickListener(SortSecondClickListener(dataBinding.sortSecond, this))

        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts when it
            // is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadStatus.collectLatest {
                    dataBinding.loadingView.setLoadStatusType(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tags.collectLatest {
                    tagAdapter.submitList(it)
                    // A pending id is applied once, on the first non-empty tag list after it was set, and
                    // then cleared. Later refreshes of the list keep the user's own selection.
                    if (pendingTagId != NO_TAG_ID && it.isNotEmpty()) {
                        viewModel.selectTag(pendingTagId)
                        pendingTagId = NO_TAG_ID
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.detailTags.collectLatest { tags ->
                    pagerAdapter.tags.let { oldTags ->
                        val diffResult = DiffUtil.calculateDiff(TagsDiffCallback(oldTags, tags))
                        oldTags.clear()
                        oldTags.addAll(tags)
                        // Updates are dispatched only after the list holds the new tags, so the
                        // adapter reads current data when it is notified.
                        diffResult.dispatchUpdatesTo(pagerAdapter)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sortVisible.collectLatest {
                    dataBinding.groupSort.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Passing false to setCurrentItem jumps straight to the page without a smooth
                // scroll.
                viewModel.tabIndex.collectLatest { index ->
                    dataBinding.viewPager.setCurrentItem(index, false)
                }
            }
        }
        lifecycleScope.launch {
            // This collector is not tied to STARTED, so parent events are handled for as long as
            // lifecycleScope lives, even while the fragment is stopped.
            parentViewModel.tabSwitchEvents.collectLatest { tagId ->
                pendingTagId = NO_TAG_ID
                if (tagId != NO_TAG_ID) {
                    if (viewModel.tags.value.isEmpty()) {
                        pendingTagId = tagId
                    } else {
                        viewModel.selectTag(tagId)
                    }
                }
            }
        }
        // Called after every collector has been launched.
        viewModel.getClassifyTabs()
    }

    private val parentViewModel by lazy {
        // Scoped to the parent fragment, so this view model instance is shared with it.
        // requireParentFragment throws if this fragment is not nested in another fragment.
        ViewModelProvider(requireParentFragment())[ClassifyFragmentViewModel::class.java]
    }

    override fun onPause() {
        super.onPause()
        // If no tag is marked selected, both the name and the id are null.
        val tagName = viewModel.tags.value.firstOrNull {
            it.localIsSelect
        }?.tagName

        val tagId = viewModel.tags.value.firstOrNull {
            it.localIsSelect
        }?.tagid

        // A null value makes JSONObject.put remove that key, so the event is sent without it.
        trackEvent("classify_label_duration", mapOf("label_name" to tagName, "label_ID" to tagId, "duration_of_stay" to StayDurationHolder.duration))

    }


    fun setSortSelected(isFirst: Boolean) {
        // Keeps the two sort buttons mutually exclusive.
        dataBinding.sortFirst.isSelected = isFirst
        dataBinding.sortSecond.isSelected = !isFirst
        viewModel.selectSortItemStatus(isFirst)
    }

    private fun trackEvent(eventId: String, params: Map<String, Any?>) {
        val growingIO = AbstractGrowingIO.getInstance()
        val json = JSONObject()
        for ((key, value) in params) {
            // Each key is put on its own, so one value that fails is logged and skipped while the
            // remaining keys are still tracked.
            try {
                json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track(eventId, json)
    }
}
