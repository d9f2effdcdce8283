/*
 * Shows the paged games of one day on the open-test or open-server page, chosen by the two values
 * newInstance stores in the arguments. initView binds the adapter to the list, loading view and
 * refresh layout. It maps rows to download tasks through DownloadTaskMapper.fromClassifyGame.
 * While the view is started, it collects the view model's list for this page's isTest and
 * timeType.
 */
package com.dalsalor.home_component.ui.fragment.classify_test_open

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.download.DownloadTaskMapper
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.utils.bridge.followDownloads
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.wrapWithPagingLoadStateFooter
import com.dalsalor.data_component.enums.TestOpenTypeTimeType
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.classify_details.adapter.ClassifyDetailsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import v5.FragmentClassifyDetailsBinding

/**
 * One day of the open-test or open-server page: that day's games.
 */
class ClassifyTestOpenListFragment : BaseFragment<ClassifyTestOpenListViewModel, FragmentClassifyDetailsBinding>() {

    companion object {
        private const val KEY_TIME_TYPE = "key_time_type"

        fun newInstance(isTest: Boolean, timeType: TestOpenTypeTimeType): ClassifyTestOpenListFragment =
            ClassifyTestOpenListFragment().apply {
                arguments = Bundle().apply {
                    // The key is ClassifyTestOpenFragment's constant, so both fragments read the
                    // same argument.
                    putBoolean(ClassifyTestOpenFragment.KEY_IS_TEST, isTest)
                    // The enum is stored as its int value and is read back as a plain Int.
                    putInt(KEY_TIME_TYPE, timeType.value)
                }
            }
    }

    /**
     * Both a missing Bundle and a missing key give false.
     */
    private val isTest: Boolean by lazy { arguments?.getBoolean(ClassifyTestOpenFragment.KEY_IS_TEST) ?: false }

    /**
     * With no Bundle the value is TODAY's value; a Bundle without the key gives 0, getInt's
     * default, instead.
     */
    private val timeType: Int by lazy { arguments?.getInt(KEY_TIME_TYPE) ?: TestOpenTypeTimeType.TODAY.value }

    private val gameAdapter = ClassifyDetailsAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_classify_details

    override fun getViewModelClass(): KClass<ClassifyTestOpenListViewModel> = ClassifyTestOpenListViewModel::class

    override fun initView() {
        gameAdapter.bindPagingAdapter(dataBinding.rvList, dataBinding.loadingView, dataBinding.refreshLayout)
        dataBinding.rvList.run {
            layoutManager = createVerticalLayoutManager()
            adapter = gameAdapter.wrapWithPagingLoadStateFooter()
        }
        gameAdapter.followDownloads(this, DownloadTaskMapper::fromClassifyGame)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The view model builds its list on the first call only, so later calls, such as
                // after returning to STARTED, get that same cached list whatever arguments they
                // pass.
                viewModel.gamePagingFlow(isTest, timeType).collectLatest(gameAdapter::submitData)
            }
        }
    }
}
