/*
 * Hosts a game search screen that switches one container between a preview fragment and a result
 * fragment, driven by a search toolbar. Toolbar listeners and the public helpers read the search
 * box and pass keywords to the view model. The view model's keyword flow then moves the container
 * to the result fragment. Fragments are tagged with their class name, and currentFragment records
 * which one is showing so that showFragment and showPreviewFragment can decide whether to hide,
 * remove or reuse it.
 */
package com.dalsalor.game_component.ui.activities.game_search

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.router.privider.DiscountAccountProvider
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.fragment.game_search_preview.GameSearchPreviewFragment
import com.dalsalor.game_component.ui.fragment.game_search_result.GameSearchResultFragment
import app.binding.BaseViewBinding
import app.binding.SearchToolbarBinding
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

@Route(path = "/game/search")
class GameSearchActivity: BaseActivity<GameSearchViewModel, BaseViewBinding>() {

    /**
     * Bound lazily from dataBinding.root, so the first access must come after the layout is
     * inflated; every toolbar access shares this one instance.
     */
    private val _toolbarBinding by lazy {
        SearchToolbarBinding.bind(dataBinding.root)
    }

    /**
     * 搜索预览
     * 游戏搜索结果
     */
    private var currentFragment: Fragment? = null

    override fun getLayoutId() = R.layout.activity_game_search

    override fun initView() {
        _toolbarBinding.apply {
            // 搜索框输入监听
            etSearch.addTextChangedListener(SearchTextWatcher(this@GameSearchActivity))
            // 清空按钮点击监听
            ivSearchClear.setOnClickListener {
                _toolbarBinding.etSearch.setText("")
                // Clearing returns to the preview; showPreviewFragment does nothing if the preview
                // is already current.
                showPreviewFragment()
                KeyboardUtils.showSoftInput(_toolbarBinding.etSearch)
            }
            // 监听软键盘的搜索按钮点击
            etSearch.setOnEditorActionListener(SearchEditorActionListener(this@GameSearchActivity))

            // 搜索按钮点击
            tvSearch.setOnClickListener {
                // The button only searches while the preview is showing; on the result page it is
                // ignored.
                if (currentFragment is GameSearchPreviewFragment) {
                    hideKeyboard()
                    search()
                }
            }

            // 返回按钮点击
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        viewModel.apply {
            // 监听搜索关键字改变, 切换到搜索结果页
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchKeywordFlow.collectLatest {
                        // Each keyword emission switches to the result page unless it is already
                        // current, in which case this collector does nothing.
                        if (currentFragment?.javaClass != GameSearchResultFragment::class.java) {
                            if (currentFragment?.javaClass == GameSearchPreviewFragment::class.java) {
                                // The preview is removed rather than hidden, so a later
                                // showFragment finds no tagged preview and builds a new instance.
                                supportFragmentManager.beginTransaction().remove(currentFragment!!).commit()
                            }
                            showFragment(GameSearchResultFragment::class.java)
                        }
                    }
                }
            }

            // 设置搜索框hint
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchHintFlow.collectLatest {
                        // An empty hint is skipped, so the box keeps its previous hint.
                        if (it.isNotEmpty()) {
                            _toolbarBinding.etSearch.hint = it
                        }
                    }
                }
            }
        }

        // 监听显示折扣号选择
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each discount record looks up DiscountAccountProvider through ARouter and shows
                // the account picker, passing the view model's scope.
                GlobalNotifyBridge.discountRecordFlow.collectLatest { discountRecordBean ->
                    (ARouter.getInstance().navigation(DiscountAccountProvider::class.java) as DiscountAccountProvider).showDiscountAccount(
                        this@GameSearchActivity, viewModel.viewModelScope, discountRecordBean
                    )
                }
            }
        }

        // The preview is shown before the recommendation and default-key requests start.
        showPreviewFragment()

        KeyboardUtils.showSoftInput(_toolbarBinding.etSearch)
        viewModel.getSearchRecommend()
        viewModel.getSearchDefaultKey()
    }

    override fun getViewModelClass(): KClass<GameSearchViewModel> {
        return GameSearchViewModel::class
    }

    fun search() {
        hideKeyboard()

        val searchStr = _toolbarBinding.etSearch.text.toString()
        if (searchStr.isNotEmpty()) {
            // Typed text is recorded with changeSearchTextByClick before searching.
            viewModel.changeSearchTextByClick(searchStr)
            viewModel.search(searchStr)
        } else {
            // 输入为空时, 使用搜索框hint进行搜索
            val reStartSearchStr = viewModel.searchHintFlow.value
            if (reStartSearchStr.isNotEmpty()) {
                _toolbarBinding.etSearch.setText(reStartSearchStr)
                viewModel.search(reStartSearchStr)
            }
        }
    }

    fun setHotWords(hotWord: List<String>) {
        viewModel.emitHotWord(hotWord)
    }

    fun getToolbarBinding(): SearchToolbarBinding {
        return _toolbarBinding
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        // 根布局拿焦点
        _toolbarBinding.layoutSearch.requestFocus()
        KeyboardUtils.hideSoftInput(_toolbarBinding.etSearch)
    }

    fun setSearchText(searchText: String) {
        hideKeyboard()
        // Unlike search(), this does not call changeSearchTextByClick; it only fills the box and
        // searches.
        _toolbarBinding.etSearch.setText(searchText)
        viewModel.search(searchText)
    }

    fun showFragment(fragmentClass: Class<out Fragment>) {
        // 使用 fragmentClass 的类名作为 Key, 获取同类名 Fragment 对象
        val targetFragment = supportFragmentManager.findFragmentByTag(fragmentClass.name)
        // A fragment already held under this tag is shown and made current without touching the
        // other fragment.
        if (targetFragment != null) {
            supportFragmentManager.beginTransaction().show(targetFragment).commit()
            currentFragment = targetFragment
            return
        }
        // 得不到则根据 fragmentClass 实例化fragment, 且添加到 fragment_container 中
        val newFragment: BaseFragment<*, *> = if (fragmentClass == GameSearchResultFragment::class.java) {
            GameSearchResultFragment()
        } else {
            GameSearchPreviewFragment()
        }

        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, newFragment, fragmentClass.name)
            .commit()
        // currentFragment is updated at once, even though commit() applies the transaction later.
        currentFragment = newFragment
    }

    fun showPreviewFragment() {
        if (currentFragment?.javaClass == GameSearchPreviewFragment::class.java) {
            return
        }
        if (currentFragment?.javaClass == GameSearchResultFragment::class.java) {
            // The result fragment is hidden, not removed, so returning to it later reuses the same
            // instance through its tag.
            supportFragmentManager.beginTransaction().hide(currentFragment!!).commit()
        }
        showFragment(GameSearchPreviewFragment::class.java)
    }

}
