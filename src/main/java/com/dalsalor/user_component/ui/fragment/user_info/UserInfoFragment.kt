/*
 * Drives a user-info screen that must live inside a parent fragment: two four-column grids of
 * actions, an activity banner, and income, voucher and platform tiles, each wired to a click
 * listener. initView binds adapters and listeners, launches collectors that run only while the
 * fragment is at least STARTED, and then asks the view model for the action lists, voucher count
 * and activity cover. Results come back only through the view model's flows, which refill the
 * lists the adapters were built with. The voucher count is requested again on every resume and on
 * every user-info emission, and onPause reports the stay duration to GrowingIO.
 */
package com.dalsalor.user_component.ui.fragment.user_info

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.common_component.utils.StayDurationHolder
import com.dalsalor.compat_component.mvp.ui.helper.TrackingClickListener
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailClickHandler
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.my.MyFragmentViewModel
import com.growingio.android.sdk.collection.AbstractGrowingIO
import app.binding2.ActivityHeaderBinding
import app.binding2.IncomeBinding
import app.binding2.RecyclerTextBinding
import app.useraction.UserActionAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

class UserInfoFragment : BaseFragment<UserInfoFragmentViewModel, RecyclerTextBinding>() {

    private companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Lazy, so requireParentFragment runs only after the fragment is attached, since it throws
     * without a parent. The view model is scoped to the parent fragment, so it is shared with
     * anything else that requests it from that parent.
     */
    private val parentViewModel: MyFragmentViewModel by lazy {
        ViewModelProvider(requireParentFragment())[MyFragmentViewModel::class.java]
    }

    /**
     * Refilled in place by the actionListFlow collector; being a val, the instance handed to
     * adapter below never changes.
     */
    val items = ArrayList<Any>()
    private val adapter = UserActionAdapter(items)

    val interestList = ArrayList<Any>()
    private val interestAdapter = UserActionAdapter(interestList)

    override fun getLayoutId() = R.layout.fragment_user_info

    /**
     * Lazy because dataBinding.root exists only after the view is created. Both this and
     * activityBinding bind to that same root.
     */
    private val interestBinding by lazy {
        IncomeBinding.bind(dataBinding.root)
    }

    override fun getViewModelClass() = UserInfoFragmentViewModel::class

    private val activityBinding by lazy {
        ActivityHeaderBinding.bind(dataBinding.root)
    }

    override fun onPause() {
        super.onPause()
        // One entry for now; the loop copies every entry of map into the JSON. A failing put is
        // only printed, so the track call still runs with whatever was added.
        val map = mapOf("duration_of_stay" to StayDurationHolder.duration)
        val growingIO = AbstractGrowingIO.getInstance()
        val jsonObject = JSONObject()
        for ((key, value) in map) {
            try {
                jsonObject.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track("myInfo_duration", jsonObject)
    }

    override fun onResume() {
        super.onResume()
        // Re-requests the voucher count each time the fragment comes back to the foreground; the
        // value arrives through voucherNumFlow.
        viewModel.getVoucherNum()
    }

    override fun initView() {
        dataBinding.firstList.adapter = adapter
        // Four spans per row; how wide each cell is comes from the lookup, which receives this
        // fragment.
        dataBinding.firstList.layoutManager =
            GridLayoutManager(dataBinding.firstList.context, 4).apply {
                spanSizeLookup = ActionSpanSizeLookup(this@UserInfoFragment)
            }
        dataBinding.secondList.adapter = interestAdapter
        dataBinding.secondList.layoutManager =
            GridLayoutManager(dataBinding.secondList.context, 4).apply {
                spanSizeLookup = SecondarySpanSizeLookup(this@UserInfoFragment)
            }
        // Index 0 for the banner; the same two listener classes are reused below with 1 for the
        // income and voucher tiles.
        activityBinding.activityLayout.setOnClickListener(
            UserInfoActionClickListener(
                this,
                DEFAULT_INDEX
            )
        )
        activityBinding.activityIcon.setOnClickListener(
            UserInfoCouponClickListener(
                this,
                DEFAULT_INDEX
            )
        )
        interestBinding.layoutPlatformCron.setOnClickListener(
            GameDetailClickHandler(
                11,
                this
            )
        )
        interestBinding.layoutPlatformBalance.setOnClickListener(
            TrackingClickListener(
                10,
                this
            )
        )
        interestBinding.layoutIncome.setOnClickListener(
            UserInfoActionClickListener(
                this,
                1
            )
        )

        interestBinding.layoutVoucher.setOnClickListener(
            UserInfoCouponClickListener(
                this,
                1
            )
        )

        lifecycleScope.launch {
            // Every collector sits in repeatOnLifecycle(STARTED), so it is cancelled on stop and
            // restarted on start. collectLatest drops unfinished work when a new value arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; each emission only halts any ongoing scroll or
                // fling in both grids.
                parentViewModel.rechargeParams.collectLatest {
                    dataBinding.firstList.stopScroll()
                    dataBinding.secondList.stopScroll()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UserInfoManager.Holder.instance.userInfoFlow.collectLatest {
                    // A new user-info emission triggers a fresh voucher request rather than
                    // reading a value from it.
                    viewModel.getVoucherNum()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.voucherNumFlow.collectLatest { voucherNum ->
                    interestBinding.tvVoucherValue.text = voucherNum.toString()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionListFlow.collectLatest { actionList ->
                    items.clear()
                    items.addAll(actionList)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.otherActionListFlow.collectLatest { actionList ->
                    interestList.clear()
                    interestList.addAll(actionList)
                    interestAdapter.notifyDataSetChanged()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.activityCoverFlow.collectLatest { value ->
                    activityBinding.activityIcon.loadImage(value.homeImageUrl, radius = 16.intDpToPx)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                GlobalNotifyBridge.newVersionTipsVisible.collectLatest {
                    // The title's visibility follows the global new-version tip flag.
                    dataBinding.titleText.isVisible = it
                }
            }
        }

        // Initial loads start after all collectors are launched; their results reach the views
        // only through the flows above.
        viewModel.getActionList()

        viewModel.getVoucherNum()

        viewModel.getActivityCover()
    }
}
