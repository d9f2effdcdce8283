/*
 * A paged list fragment that reads its entry type from its arguments and asks the presenter for
 * pages. initData sets up the RecyclerView and the adapter's load-more hook, then requests page 1.
 * The presenter answers through showBalanceListPage or hideBalanceListLoading. Page 1 replaces the
 * adapter's data and later pages are appended, and the page number the presenter reports becomes
 * the fragment's current page.
 */
package com.dalsalor.compat_component.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.contract.PlatformBalanceListView
import app.ui.adapter.PlatformBalanceAdapter
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.PlatformBalanceListModel
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceListResult
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceListPresenter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

/**
 * One tab of the platform-balance screen: the turnover entries of one [type] (0 all, 1 money in,
 * 2 money out), a page at a time.
 */
class PlatformBalanceListFragment : BaseFragment<PlatformBalanceListPresenter>(), PlatformBalanceListView {

    lateinit var rvBalance: RecyclerView
    lateinit var layoutEmpty: LinearLayout

    /**
     * page holds the last page shown; it starts at 1 and initData resets it to 1.
     */
    var type = 0
    var page = 1
    private val adapter = PlatformBalanceAdapter()

    companion object {
        // The type is stored in the arguments under key_type, so it survives the fragment being
        // recreated, and initData reads it back from there.
        @JvmStatic
        fun newInstance(type: Int): PlatformBalanceListFragment {
            val fragment = PlatformBalanceListFragment()
            fragment.arguments = Bundle().apply { putInt("key_type", type) }
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The presenter is built by hand from the repository manager, with this fragment as its
        // view.
        mPresenter = PlatformBalanceListPresenter(PlatformBalanceListModel(appComponent.repositoryManager()), this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_platform_balance_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getInt gives 0 when the key is missing, and the elvis operator covers null arguments, so
        // both cases give type 0.
        type = arguments?.getInt("key_type") ?: 0
        rvBalance.layoutManager = LinearLayoutManager(requireContext())
        rvBalance.adapter = adapter
        // Load-more events go through a CallbackDispatcher built with code 0 and this fragment.
        adapter.setOnLoadMoreListener(CallbackDispatcher(0, this), rvBalance)
        page = 1
        mPresenter?.loadBalances(type, page)
    }

    override fun showBalanceListPage(page: Int, total: Int, data: List<*>) {
        this.page = page
        @Suppress("UNCHECKED_CAST")
        val rows = data as List<PlatformBalanceListResult>
        if (page == 1) {
            adapter.setNewData(rows.toMutableList())
        } else {
            adapter.addData(rows)
        }
        // The empty view shows only when the first page has no rows; an empty later page keeps the
        // list already shown.
        layoutEmpty.isVisible = page == 1 && rows.isEmpty()
        // total is compared as a page count. Page 3 of 3 ends load-more, while page 2 of 3 only
        // finishes this load, so scrolling can request the next page.
        if (page >= total) adapter.loadMoreEnd() else adapter.loadMoreComplete()
    }

    override fun hideBalanceListLoading() {
        // This stops the load-more spinner without marking the list ended, so another load can
        // still be requested.
        adapter.loadMoreComplete()
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(0, message, requireContext())
    }
}
