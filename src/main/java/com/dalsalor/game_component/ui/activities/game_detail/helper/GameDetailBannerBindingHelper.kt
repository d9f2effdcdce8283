/*
 * Drives the top banner carousel and the follow button on the game detail page. init wires the
 * horizontal RecyclerView, snap helper, placeholder height and the scroll listener that recolours
 * the header. updateUI turns a GameDetailBean into an ordered banner list: video first, then
 * screenshots typed by imgListType. bindBanners toggles the placeholder and banner visibility from
 * that list. It sizes the carousel from the first banner's type and updates the adapter through a
 * DiffUtil diff. Image-based heights are applied asynchronously once Glide delivers the bitmap, so
 * they can land after the list update.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.GameDetailBannerBinding
import app.binding.GameDetailBinding
import decoration.BannerItemDecoration
import diff.BannerDiffCallback
import app.gamedetails.BitmapCallbackTarget
import app.gamedetails.GameDetailsConstants
import com.dalsalor.common_component.extension.getDrawableById
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.common_component.extension.statusBarHeight
import com.dalsalor.data_component.bean.GameBannerSource
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.enums.GameBannerType
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.adapter.BannerAdapter
import com.bumptech.glide.Glide

class GameDetailBannerBindingHelper(
    private val dataBinding: GameDetailBinding
) {

    /**
     * bindBanners mutates this list in place and then dispatches the diff to adapter. The list
     * instance itself is never replaced.
     */
    val banners = arrayListOf<GameBannerSource>()
    val adapter = BannerAdapter(banners)

    /**
     * 绑定头部轮播图数据
     */
    fun bindBanners(newBannerList: List<GameBannerSource>) {
        // An empty list shows the placeholder group and hides the banner group and the indicator.
        // It also swaps the header card from a rounded-top white shape to plain white.
        val noBanners = newBannerList.isEmpty()
        bannerBinding.groupBannerPlaceholder.visibility = if (noBanners) View.VISIBLE else View.GONE
        val hasBanner = !noBanners
        bannerBinding.groupBanner.visibility = if (hasBanner) View.VISIBLE else View.GONE
        dataBinding.layoutHeader.indicatorContainer.visibility =
            if (hasBanner) View.VISIBLE else View.GONE
        val bg = if (hasBanner) getDrawableById(R.drawable.shape_round_top_16_white)
        else getDrawableById(R.color.white)
        dataBinding.layoutHeader.headerCard.background = bg

        val rvBanner = bannerBinding.rvBanner
        // Only the first banner decides the carousel height. When the parent is not a
        // ConstraintLayout, the height is left unchanged.
        val banner = newBannerList.firstOrNull()
        val constraintLayout = rvBanner.parent as? ConstraintLayout
        if (banner != null && constraintLayout != null) {
            when (banner.type) {
                // 视频高度固定：screenWidth / 1.7821782f
                GameBannerType.VIDEO -> {
                    // The video height is screen width divided by a fixed ratio. For example, a
                    // 1080px screen gives 606px.
                    val height = (screenWidth / 1.7821782f).toInt()
                    ConstraintSet().apply {
                        clone(constraintLayout)
                        constrainHeight(rvBanner.id, height)
                        applyTo(constraintLayout)
                    }
                }

                // 横向图片：screenWidth * (height / width)
                GameBannerType.IMAGE_HORIZONTAL -> {
                    Glide.with(rvBanner.context)
                        .asBitmap()
                        .load(banner.url)
                        .into(BitmapCallbackTarget { bitmap ->
                            val height = screenWidth * (bitmap.height / bitmap.width.toFloat())
                            val set = ConstraintSet()
                            set.clone(constraintLayout)
                            set.constrainHeight(rvBanner.id, height.toInt())
                            set.applyTo(constraintLayout)
                        })
                }

                // 竖向图片：bannerImageHeight * (height / width) + contentPaddingStart
                GameBannerType.IMAGE_VERTICAL -> {
                    Glide.with(rvBanner.context)
                        .asBitmap()
                        .load(banner.url)
                        .into(BitmapCallbackTarget { bitmap ->
                            val height =
                                GameDetailsConstants.BannerDimens.bannerImageHeight * (bitmap.height / bitmap.width.toFloat())
                            val h = height.toInt() + GameDetailsConstants.BannerDimens.contentPaddingStart
                            val set = ConstraintSet()
                            set.clone(constraintLayout)
                            set.constrainHeight(rvBanner.id, h)
                            set.applyTo(constraintLayout)
                        })
                }

                else -> Unit
            }
        }

        // 更新数据
        val old = banners
        // old is the same list as banners, so the diff must be calculated before clear().
        // Otherwise it would compare an empty list and lose move and change information.
        val diff = DiffUtil.calculateDiff(BannerDiffCallback(old, newBannerList))
        banners.clear()
        banners.addAll(newBannerList)
        diff.dispatchUpdatesTo(adapter)
    }

    /**
     * This binds the already-inflated banner layout inside the header rather than inflating a new
     * view.
     */
    private val bannerBindingLazy: Lazy<GameDetailBannerBinding> = lazy {
        GameDetailBannerBinding.bind(dataBinding.layoutHeader.layoutBanner)
    }
    private val bannerBinding: GameDetailBannerBinding
        get() = bannerBindingLazy.value

    /**
     * Call this once before banners are bound, so the RecyclerView has its adapter, layout
     * manager, decoration and snap helper.
     */
    fun init() {
        bannerBinding.rvBanner.apply {
            adapter = this@GameDetailBannerBindingHelper.adapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With no item animator, diff updates apply without item change animations.
            itemAnimator = null
            addItemDecoration(BannerItemDecoration())
        }
        // 设置顶部轮播图的占位 view
        val height = 56.intDpToPx + statusBarHeight
        ConstraintSet().apply {
            clone(dataBinding.layoutHeader.headerLayout)
            constrainHeight(bannerBinding.layoutBannerPlaceholder.id, height)
            applyTo(dataBinding.layoutHeader.headerLayout)
        }
        BannerSnapHelper().attachToRecyclerView(bannerBinding.rvBanner)

        // The listener passes a colour on scroll. The same colour is applied to the banner
        // gradient, the indicator container and the header background so they stay in step.
        bannerBinding.rvBanner.addOnScrollListener(BannerScrollListener {
            bannerBinding.layoutBannerGradient.gradientColor = it
            dataBinding.layoutHeader.indicatorContainer.setBackgroundColor(it)
            dataBinding.layoutHeader.headerBackground.setBackgroundColor(it)
        })
    }

    /**
     * 由详情生成轮播：有视频时视频在前，截图按 imgListType 横向或竖向
     */
    fun updateUI(gameDetail: GameDetailBean, onLineStatus: Int) {
        // imgListType 1 means vertical screenshots. Any other value, including 0, is treated as
        // horizontal.
        val imageType = if (gameDetail.imgListType == 1) GameBannerType.IMAGE_VERTICAL else GameBannerType.IMAGE_HORIZONTAL
        val list = arrayListOf<GameBannerSource>()
        // A video banner is added only when the video string is non-empty. It carries videoPicture
        // as its extra field and is placed before all screenshots.
        if (gameDetail.video.isNotEmpty()) {
            list.add(GameBannerSource(GameBannerType.VIDEO, gameDetail.video, gameDetail.videoPicture))
        }
        gameDetail.imgList.mapTo(list) { GameBannerSource(imageType, it) }
        bindBanners(list)
    }

    /**
     * 关注成功后底部关注按钮显示已关注
     */
    fun updateCommentSubscribeUIByZhYXSubscribe(followed: Boolean) = updateCommentSubscribeUI(followed)

    /**
     * This sets both the follow icon and its label from one flag, so they cannot disagree.
     */
    fun updateCommentSubscribeUI(followed: Boolean) {
        dataBinding.footer.gameFollowIcon.setImageResource(if (followed) R.drawable.ic_game_followed else R.drawable.ic_game_follow)
        dataBinding.footer.gameFollowText.text = if (followed) "已关注" else "关注"
    }
}
