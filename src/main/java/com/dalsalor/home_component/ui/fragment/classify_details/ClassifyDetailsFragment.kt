/*
 * Shows the paged games of one classify tag inside the tags page. newInstance stores the tag id in
 * the arguments. initView wires the adapter to the list, loading view and refresh layout and
 * follows download changes. While the view is started, it collects the parent's sort and swaps in
 * the view model's list for this tag and that sort.
 */
package com.dalsalor.home_component.ui.fragment.classify_details

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.download.DownloadTaskMapper
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.utils.bridge.followDownloads
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.wrapWithPagingLoadStateFooter
import com.dalsalor.data_component.data.ClassifyTagsBean
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.classify_details.adapter.ClassifyDetailsAdapter
import com.dalsalor.home_component.ui.fragment.classify_tags.ClassifyTagsFragmentViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import v5.FragmentClassifyDetailsBinding

/**
 * The games of one classify tag; the list reloads when the tags page switches its sort.
 */
class ClassifyDetailsFragment : BaseFragment<ClassifyDetailsViewModel, FragmentClassifyDetailsBinding>() {

    companion object {
        private const val KEY_TAG_ID = "key_tag_id"

        fun newInstance(tag: ClassifyTagsBean): ClassifyDetailsFragment =
            ClassifyDetailsFragment().apply {
                arguments = Bundle().apply { putInt(KEY_TAG_ID, tag.tagid) }
            }
    }

    /**
     * Both a missing Bundle (through the elvis) and a Bundle without the key (getInt's default)
     * give tag 0.
     */
    private val tagId: Int by lazy { arguments?.getInt(KEY_TAG_ID) ?: 0 }

    private val gameAdapter = ClassifyDetailsAdapter()

    /**
     * The tags page's view model, which holds the chosen sort.
     */
    private val tagsViewModel by lazy {
        // Scoped to the parent fragment, so every details page under one tags page reads the same
        // sort; requireParentFragment throws if there is no parent.
        ViewModelProvider(requireParentFragment())[ClassifyTagsFragmentViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_classify_details

    override fun getViewModelClass(): KClass<ClassifyDetailsViewModel> = ClassifyDetailsViewModel::class

    override fun initView() {
        gameAdapter.bindPagingAdapter(dataBinding.rvList, dataBinding.loadingView, dataBinding.refreshLayout)
        dataBinding.rvList.run {
            layoutManager = createVerticalLayoutManager()
            // The list gets the footer-wrapped adapter, not gameAdapter itself.
            adapter = gameAdapter.wrapWithPagingLoadStateFooter()
        }
        gameAdapter.followDownloads(this, DownloadTaskMapper::fromClassifyGame)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When the sort changes, for example from hot to newest, collectLatest cancels the
                // inner collection so only the new sort's pages reach the adapter; each return to
                // STARTED restarts this, and the view model hands back the same cached list.
                tagsViewModel.sortFirst.collectLatest { hotSort ->
                    viewModel.gamePagingFlow(tagId, hotSort).collectLatest(gameAdapter::submitData)
                }
            }
        }
    }
}
