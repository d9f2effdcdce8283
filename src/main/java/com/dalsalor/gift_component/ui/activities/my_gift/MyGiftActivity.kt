/*
 * Displays gifts as a paged vertical list with pull-to-refresh, fed by the view model's paging
 * flow. One adapter instance is passed to bindPagingAdapter along with the list, the rechargeInfo
 * view and the refresh layout, then set on the list through its load-state footer wrapper.
 */
package com.dalsalor.gift_component.ui.activities.my_gift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.wrapWithPagingLoadStateFooter
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.gift_component.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import databinding.ActivityMyGiftBinding
import adapter.GiftPagingAdapter

@Route(path = "/gift/my_gift_list")
class MyGiftActivity : BaseActivity<MyGiftViewModel, ActivityMyGiftBinding>() {
    override fun getViewModelClass(): KClass<MyGiftViewModel>
        = MyGiftViewModel::class

    override fun getLayoutId(): Int {
        return R.layout.activity_my_gift
    }

    private val giftAdapter = GiftPagingAdapter()

    override fun initView() {
        title = "我的礼包"

        dataBinding.refreshLayout.applySwipeRefreshColors()

        giftAdapter.bindPagingAdapter(dataBinding.rvGift, dataBinding.rechargeInfo, dataBinding.refreshLayout)

        dataBinding.rvGift.run {
            layoutManager = createVerticalLayoutManager(this)
            // The RecyclerView holds the footer-wrapped adapter, but page data is still submitted
            // to giftAdapter itself below.
            adapter = giftAdapter.wrapWithPagingLoadStateFooter()
            addItemDecoration(SpacingItemDecoration(startSpacing = 16.intDpToPx, spacing = 12.intDpToPx))
        }

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns;
            // since the flow is cachedIn the view model, a restart resubmits cached pages instead
            // of reloading.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a still-running submitData when a newer PagingData
                // arrives.
                viewModel.giftPagingFlow.collectLatest(giftAdapter::submitData)
            }
        }
    }
}
