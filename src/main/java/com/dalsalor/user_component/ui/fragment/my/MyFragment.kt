/*
 * Renders the user's personal center: a scrolling header with avatar, nickname, member-level
 * artwork and growth text, a toolbar that fades in as the page scrolls, and a tabbed pager below.
 * initView sets flavor-dependent margins, insets handling, the pager and its tabs, click listeners
 * and the scroll listener, then starts coroutines that collect user info, the unread message
 * count, message refresh signals and navigation requests. Each user-info emission toggles
 * login-dependent views through updateLoginViews, sets level artwork through setMemberLevelIcons,
 * and asks the view model to recount messages, which in turn feeds the badge collector. onResume
 * refreshes user info and may show a one-time guide dialog.
 */
package com.dalsalor.user_component.ui.fragment.my

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.clamp01
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.parseIntOrZero
import com.dalsalor.common_component.extension.spToPx
import com.dalsalor.common_component.extension.withAlpha
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.common_component.utils.bridge.MessageNotifyBridge
import com.dalsalor.compat_component.app.utils.CallbackDispatcher
import com.dalsalor.compat_component.mvp.ui.helper.TrackingClickListener
import com.dalsalor.data_component.enums.MemberLevel
import com.dalsalor.data_component.enums.NavigationTab
import com.dalsalor.user_component.R
import com.bumptech.glide.Glide

import databinding.MyFragmentBinding
import app.dialog.GuideStepDialog
import app.callbacks.CallbackDispatcher as InsetsCallback
import app.user.pager.UserPagerAdapter
import app.storage.MmkvHolder as MmkvStore

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import androidx.constraintlayout.widget.ConstraintSet
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 用户个人中心Fragment
 */
@Route(path = "/user/fragment")
class MyFragment : BaseFragment<MyFragmentViewModel, MyFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun getViewModelClass(): KClass<MyFragmentViewModel> {
        return MyFragmentViewModel::class
    }

    /**
     * Per-instance flag: onResume runs on every return to the screen, but the persisted guide
     * check below runs at most once for each fragment instance.
     */
    private var guideShown = false

    /**
     * 滚动比例
     */
    private var scrollRatio = 0F

    /**
     * Every resume asks UserInfoManager to refresh user info. The stored flag is written before
     * the dialog is shown, so the guide appears once across launches for as long as the stored
     * value persists.
     */
    override fun onResume() {
        super.onResume()
        UserInfoManager.Holder.instance.refreshUserInfo(null)
        if (!guideShown) {
            guideShown = true
            val activity = getHostActivity()
            val mmkv = MmkvStore.mmkv
            // 引导弹窗只展示一次
            if (!mmkv.getBoolean("key_is_show_buff3_my_guide", false)) {
                mmkv.putBoolean("key_is_show_buff3_my_guide", true).apply()
                val dialog: Dialog = GuideStepDialog(activity)
                dialog.show()
            }
        }
    }

    companion object {
        /**
         * Pager position of the first tab. The navigation handler sends childTabId 4000 to this
         * page and INITIAL_INDEX + 4001 to the next one, so changing it moves the second code.
         */
        const val INITIAL_INDEX: Int = 0
    }

    /**
     * Created on first access, which is the adapter assignment in initView.
     */
    val pageAdapter: UserPagerAdapter by lazy { UserPagerAdapter(this) }

    /**
     * Maps the scroll offset to a 0..1 fraction of the maximum scroll: range is the content
     * child's height minus the viewport height. Example: child 2000, view 1500, range 500; scrollY
     * 125 gives scrollRatio 0.25, ratio 0.5 and smooth 0.75. The header background follows the
     * doubled ratio, while the status bar and toolbar follow the raw ratio.
     */
    fun onScrollChanged(view: NestedScrollView, scrollY: Int) {
        val first = view.children.firstOrNull()
        val range = (first?.height ?: 0) - view.height
        // When content height equals viewport height there is nothing to scroll, and returning
        // here also avoids a division by zero.
        if (range == 0) return
        val newRatio = scrollY / range.toFloat()
        // Repeated callbacks at the same fraction skip all the recoloring below.
        if (newRatio == scrollRatio) return
        scrollRatio = newRatio
        // Doubling before clamp01 makes the header background fully opaque at half the scroll
        // range.
        val ratio = (2 * scrollRatio).clamp01()
        // Quadratic ease-out, 1 - (1 - r)^2: r = 0.5 gives 0.75, and r = 1 gives 1.
        val smooth = 1f - (1f - ratio) * (1f - ratio)
        viewModel.dispatchScrollRatio(smooth)
        dataBinding.viewHeaderBackground.setBackgroundColor(ratio.withAlpha(Color.WHITE))
        dataBinding.viewStatusBar.setBackgroundColor(scrollRatio.withAlpha(Color.WHITE))
        dataBinding.layoutUserToolbar.viewToolbarBackground.setBackgroundColor(scrollRatio.withAlpha(Color.WHITE))
        // The toolbar avatar and nickname fade only while the logged-in toolbar group is visible.
        if (dataBinding.layoutUserToolbar.groupToolbarLogin.isVisible) {
            dataBinding.layoutUserToolbar.ivToolbarAvatar.alpha = scrollRatio
            dataBinding.layoutUserToolbar.tvToolbarNickname.alpha = scrollRatio
        }
    }

    override fun initView() {
        ImmersionBar.setStatusBarView(this, dataBinding.viewStatusBar)
        val shareVisible = BuffFlavorChecks.isBuffLike()
        dataBinding.layoutUserToolbar.ivShare.isVisible = shareVisible
        val growthVisible = BuffFlavorChecks.isBuffLike()
        dataBinding.layoutUserMemberLevel.layoutContent.isVisible = growthVisible
        // 更新用户信息预留的高度
        val profileMargin = (if (BuffFlavorChecks.isBuffLike()) 48 else 72).intDpToPx
        val anchorMargin = (if (BuffFlavorChecks.isBuffLike()) 52 else 20).intDpToPx
        // The clone must come first: it copies the root's current constraints so that applyTo
        // writes back only the two changed margins. Without it an empty set would be applied.
        ConstraintSet().run {
            clone(dataBinding.layoutRoot)
            setMargin(R.id.layout_user_info, ConstraintSet.TOP, profileMargin)
            setMargin(R.id.anchor_tab_background, ConstraintSet.TOP, anchorMargin)
            applyTo(dataBinding.layoutRoot)
        }

        // 监听 insets 变化
        ViewCompat.setOnApplyWindowInsetsListener(getHostActivity().window.decorView, InsetsCallback(18, this))

        // The adapter must be set before TabLayoutMediator.attach, which throws if the ViewPager2
        // has no adapter.
        dataBinding.viewPager.adapter = pageAdapter
        TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager, CallbackDispatcher(1, this)).attach()

        // Each listener class is shared by two views and told apart by its second argument, 0 or
        // 1.
        dataBinding.layoutUserToolbar.ivMessage.setOnClickListener(ActionClickListener(this, 0))
        dataBinding.layoutUserInfo.viewUserInfoArea.setOnClickListener(DataClickListener(this, 0))
        dataBinding.layoutUserInfo.ivBadgeMonthCard.setOnClickListener(ChannelClickListener(this, 0))
        dataBinding.layoutUserMemberLevel.ivMemberCard.setOnClickListener(TrackingClickListener(9, this))
        dataBinding.layoutUserToolbar.ivMenu.setOnClickListener(ActionClickListener(this, 1))
        dataBinding.layoutUserToolbar.viewToolbarProfile.setOnClickListener(DataClickListener(this, 1))
        dataBinding.layoutUserToolbar.ivShare.setOnClickListener(ChannelClickListener(this, 1))

        // Only scrollY is used; the fraction is recomputed from the view's current sizes on every
        // call.
        dataBinding.scrollView.setOnScrollChangeListener { view: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            onScrollChanged(view, scrollY)
        }

        // 收集用户信息（自动处理未登录或数据为空的情况）
        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops and restarted when it starts again.
            // collectLatest drops an unfinished block when a newer user-info value arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userInfo.collectLatest { userInfoBean ->
                    if (userInfoBean == null || !UserInfoManager.Holder.instance.isLogin()) {
                        // The logged-out path runs when the bean is null or the manager reports no
                        // login, even if a bean is present.
                        updateLoginViews(false)
                        // 未登录
                        dataBinding.layoutUserInfo.ivAvatar.setImageResource(R.drawable.ic_game_placeholder)
                        setMemberLevelIcons(MemberLevel.NORMAL.level)
                        // 设置月卡图标
                        val monthCardRes = if (UserInfoManager.Holder.instance.getUserInfo()?.fanBuyMonth == 1) {
                            R.drawable.ic_badge_month_card_light
                        } else {
                            R.drawable.ic_badge_month_card_gray
                        }
                        // The month-card state comes from the manager's cached user info, not from
                        // the collected bean. Only fanBuyMonth == 1 gives the light icon. In this
                        // branch updateLoginViews has just hidden the badge.
                        dataBinding.layoutUserInfo.ivBadgeMonthCard.setImageResource(monthCardRes)
                    } else {
                        updateLoginViews(true)
                        // 已登录，设置用户头像
                        Glide.with(this@MyFragment).load(userInfoBean.icon).into(dataBinding.layoutUserInfo.ivAvatar)
                        Glide.with(this@MyFragment).load(userInfoBean.icon).into(dataBinding.layoutUserToolbar.ivToolbarAvatar)
                        // 设定当前等级Icon
                        if (userInfoBean.levelIcon.isNotEmpty())
                            // An empty levelIcon leaves the frame view as it was.
                            Glide.with(this@MyFragment).load(userInfoBean.levelIcon).into(dataBinding.layoutUserInfo.ivAvatarFrame)
                        // 设置姓名
                        dataBinding.layoutUserInfo.tvNickname.text = userInfoBean.nickname
                        dataBinding.layoutUserToolbar.tvToolbarNickname.text = userInfoBean.nickname
                        // 设置图标
                        setMemberLevelIcons(userInfoBean.level)
                        // 判断是否为黑金会员
                        val unachieveTextColor = if (userInfoBean.level == MemberLevel.BLACK_GOLD.level) {
                            // Black-gold members get the light text color; all other levels get
                            // the dark one.
                            ContextCompat.getColor(getHostActivity(), R.color.color_f9e4d8)
                        } else {
                            ContextCompat.getColor(getHostActivity(), R.color.color_31353d)
                        }
                        // The span starts at index 2, after the two-character prefix, and covers
                        // the score. Example: score "1200" gives "当前1200成长值", with indices 2..6
                        // shown bold at 14sp. EXCLUSIVE_EXCLUSIVE keeps the appended suffix
                        // unstyled.
                        val first = "当前" + userInfoBean.score + "成长值"
                        val spannableStringBuilder = SpannableStringBuilder(first)
                        spannableStringBuilder.setSpan(
                            TextAppearanceSpan(null, Typeface.BOLD, 14.spToPx().toInt(), ColorStateList.valueOf(unachieveTextColor), null), 2,
                            2 + userInfoBean.score.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 检测下一等级成长值，如果为空则不展示"还需要..."的文案
                        if (userInfoBean.nextScore.isNotEmpty()) {
                            // The upgrade hint is appended only when nextScore is non-empty.
                            spannableStringBuilder.append("，还需" + userInfoBean.nextScore + "成长值升级")
                        }
                        // Unspanned text uses the level color at 0.7 alpha, while the score span
                        // keeps the full color.
                        dataBinding.layoutUserMemberLevel.tvGrowthValue.setTextColor(0.7f.withAlpha(unachieveTextColor))
                        dataBinding.layoutUserMemberLevel.tvGrowthValue.setText(spannableStringBuilder)

                        // 设置月卡图标
                        val monthCardRes = if (UserInfoManager.Holder.instance.getUserInfo()?.fanBuyMonth == 1) {
                            R.drawable.ic_badge_month_card_light
                        } else {
                            R.drawable.ic_badge_month_card_gray
                        }
                        dataBinding.layoutUserInfo.ivBadgeMonthCard.setImageResource(monthCardRes)
                    }

                    // Runs after every user-info emission in both branches, so login changes also
                    // recount messages.
                    viewModel.updateMessageNum()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageNum.collectLatest {
                    // Zero or negative counts hide the badge, and counts above 99 show as "99+".
                    if (it <= 0) {
                        dataBinding.layoutUserToolbar.badgeIvMessage.isGone = true
                    } else {
                        val msg = if (it > 99) "99+" else it.toString()
                        dataBinding.layoutUserToolbar.badgeIvMessage.isVisible = true
                        dataBinding.layoutUserToolbar.badgeIvMessage.text = msg
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each refresh signal triggers a new count, which reaches the badge through the
                // messageNum collector.
                MessageNotifyBridge.refreshFlow.collectLatest {
                    viewModel.updateMessageNum()
                }
            }
        }
        // This collector is not wrapped in repeatOnLifecycle, so it keeps running while the
        // fragment is stopped, for the life of lifecycleScope.
        lifecycleScope.launch {
            GlobalNotifyBridge.navigateFlow.collectLatest {
                // Empty strings are ignored. The last path segment picks the tab, and only the My
                // tab is handled here.
                if (it.isEmpty()) return@collectLatest
                val top = Uri.parse(it)
                val tabState = NavigationTab.formPath(top.getLastPathSegment())
                if (tabState != NavigationTab.My) return@collectLatest
                val target = top.getQueryParameter("childTabId").parseIntOrZero()
                val game = top.getQueryParameter("grandsonTabId").parseIntOrZero()

                // childTabId 4000 selects the first page and forwards grandsonTabId to
                // switchMyGameTab. 4001 selects the second page, and any other value does nothing.
                // Example: childTabId=4000&grandsonTabId=2 shows page 0 and passes 2.
                if (target == 4000) {
                    dataBinding.viewPager.setCurrentItem(INITIAL_INDEX)
                    viewModel.switchMyGameTab(game)
                } else if (target == INITIAL_INDEX + 4000 + 1) {
                    dataBinding.viewPager.setCurrentItem(INITIAL_INDEX + 1)
                }
            }
        }
    }

    /**
     * 更新登录态相关的布局显示
     */
    private fun updateLoginViews(isLogin: Boolean) {
        // 登录后显示
        dataBinding.layoutUserToolbar.groupToolbarLogin.isVisible = isLogin

        // The logged-in and logged-out groups are always set as exact complements.
        dataBinding.layoutUserInfo.groupUserInfoLogin.isVisible = isLogin

        // 未登录时显示
        dataBinding.layoutUserInfo.groupUserInfoNotLogin.isVisible = !isLogin
        // 登录后显示
        dataBinding.layoutUserMemberLevel.groupMemberInfoLogin.isVisible = isLogin

        dataBinding.layoutUserMemberLevel.groupMemberInfoNotLogin.isVisible = !isLogin
        // The level badge, avatar frame, month-card badge and anchor show only when logged in and
        // isBuffLike holds.
        val isBuffLike = isLogin && BuffFlavorChecks.isBuffLike()
        dataBinding.layoutUserInfo.ivBadgeMemberLevel.isVisible = isBuffLike
        dataBinding.layoutUserInfo.ivAvatarFrame.isVisible = isBuffLike
        dataBinding.layoutUserInfo.ivBadgeMonthCard.isVisible = isBuffLike
        dataBinding.layoutUserInfo.anchorBadge.isVisible = isLogin && BuffFlavorChecks.isBuffLike()
    }

    /**
     * 设置不同等级的图标
     */
    private fun setMemberLevelIcons(level: Int) {
        // Every when below falls back to the normal-member drawable for any value other than the
        // five listed levels. Four views are set: the header background, the info badge, the level
        // icon and the member card.
        val memberLevel = MemberLevel.formValue(level)

        // 设置背景图
        val backgroundRes = when (memberLevel) {
            MemberLevel.NORMAL -> R.drawable.ic_background_normal_member
            MemberLevel.GOLD -> R.drawable.ic_background_glod_member
            MemberLevel.PLATINUM -> R.drawable.ic_background_platinum_member
            MemberLevel.BLACK_GOLD -> R.drawable.ic_background_black_gold_member
            MemberLevel.DIAMOND -> R.drawable.ic_background_diamond_member
            else -> R.drawable.ic_background_normal_member
        }
        dataBinding.ivMemberBackground.setImageResource(backgroundRes)

        // 设置用户信息徽章
        val badgeRes = when (memberLevel) {
            MemberLevel.NORMAL -> R.drawable.ic_badge_normal_member
            MemberLevel.GOLD -> R.drawable.ic_badge_glod_member
            MemberLevel.PLATINUM -> R.drawable.ic_badge_platinum_member
            MemberLevel.BLACK_GOLD -> R.drawable.ic_badge_black_gold_member
            MemberLevel.DIAMOND -> R.drawable.ic_badge_diamond_member
            else -> R.drawable.ic_badge_normal_member
        }
        dataBinding.layoutUserInfo.ivBadgeMemberLevel.setImageResource(badgeRes)

        // 设置会员等级图标
        val memberIconRes = when (memberLevel) {
            MemberLevel.NORMAL -> R.drawable.ic_normal_member
            MemberLevel.GOLD -> R.drawable.ic_glod_member
            MemberLevel.PLATINUM -> R.drawable.ic_platinum_member
            MemberLevel.BLACK_GOLD -> R.drawable.ic_black_gold_member
            MemberLevel.DIAMOND -> R.drawable.ic_diamond_member
            else -> R.drawable.ic_normal_member
        }
        dataBinding.layoutUserMemberLevel.ivMemberLevel.setImageResource(memberIconRes)

        // 设置会员卡片图
        val descImageRes = when (memberLevel) {
            MemberLevel.NORMAL -> R.drawable.ic_card_normal_member
            MemberLevel.GOLD -> R.drawable.ic_card_glod_member
            MemberLevel.PLATINUM -> R.drawable.ic_card_platinum_member
            MemberLevel.BLACK_GOLD -> R.drawable.ic_card_black_gold_member
            MemberLevel.DIAMOND -> R.drawable.ic_card_diamond_member
            else -> R.drawable.ic_card_normal_member
        }
        // This card view is the one wired to TrackingClickListener in initView.
        dataBinding.layoutUserMemberLevel.ivMemberCard.setImageResource(descImageRes)
    }
}
