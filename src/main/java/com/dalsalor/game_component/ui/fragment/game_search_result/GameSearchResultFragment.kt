package com.dalsalor.game_component.ui.fragment.game_search_result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameIconBaseBinding
import app.binding.SearchResultBinding
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.collectAtStarted
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.SearchGameResultBean
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_search.GameSearchViewModel
import navigator.GameNavigator
import kotlin.reflect.KClass

/**
 * 游戏搜索结果：跟随搜索页的关键字搜索，点击一项进入游戏详情
 */
class GameSearchResultFragment : BaseFragment<GameSearchResultFragmentViewModel, SearchResultBinding>() {

    private val adapter = ResultAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_game_search_result

    override fun getViewModelClass(): KClass<GameSearchResultFragmentViewModel> = GameSearchResultFragmentViewModel::class

    override fun initView() {
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.recyclerView.adapter = adapter
        dataBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        dataBinding.loadingView.retryAction = { viewModel.refresh() }
        viewModel.results.collectAtStarted(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.status.collectAtStarted(viewLifecycleOwner) {
            dataBinding.refreshLayout.isRefreshing = false
            dataBinding.loadingView.setLoadStatusType(it)
        }
        // 跟随搜索页的关键字
        val searchViewModel = ViewModelProvider(requireActivity())[GameSearchViewModel::class.java]
        searchViewModel.searchKeywordFlow.collectAtStarted(viewLifecycleOwner) { viewModel.search(it) }
    }

    private class ResultHolder(val binding: GameIconBaseBinding) : RecyclerView.ViewHolder(binding.root)

    private class ResultAdapter : ListAdapter<SearchGameResultBean, ResultHolder>(
        DiffItemCallback({ old, new -> old.classifygameId == new.classifygameId })
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultHolder =
            ResultHolder(GameIconBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ResultHolder, position: Int) {
            val item = getItem(position)
            holder.binding.gameIcon.loadPlaceholderImage(item.gameicon)
            holder.binding.gameNameText.text = item.realGamename
            holder.binding.root.setOnClickListener {
                GameNavigator.openGameDetail(it.context, item.classifygameId, 0, GameSource.Page.Search.build())
            }
        }
    }
}
