/*
 * Shows a game's banners in a RecyclerView, choosing one of three row layouts per banner from its
 * GameBannerType: vertical image, video, or horizontal image for every other type. getItemViewType
 * maps each type to a view-type number, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder sizes the row, stores its height as a view tag, loads the media and starts a
 * palette extraction through ColoredBitmapTarget. Both image row kinds share one lazily built list
 * of banner urls, which their click listeners pass to the image reader screen along with the
 * tapped banner.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerAnchorBaseBinding
import app.binding.IconLayoutBinding
import app.binding.VideoPlayerBaseBinding
import app.gamedetails.ColoredBitmapTarget
import app.gamedetails.GameDetailsConstants.BannerDimens
import app.gamedetails.GameDetailsConstants.bannerItemHeight
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.data_component.bean.GameBannerSource
import com.dalsalor.data_component.enums.GameBannerType
import com.dalsalor.game_component.R
import com.bumptech.glide.Glide
import com.google.android.material.color.MaterialColors

class BannerAdapter(private val banners: ArrayList<GameBannerSource>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first access and then kept, so it reflects banners as they were at that moment;
     * null urls become empty strings so the list has one entry per banner, in adapter order.
     */
    private val images by lazy {
        banners.map { it.url.orEmpty() }
    }

    override fun getItemCount(): Int = banners.size

    /**
     * IMAGE_VERTICAL and VIDEO get their own view types; any other banner type falls back to the
     * horizontal layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (banners[position].type) {
            GameBannerType.IMAGE_VERTICAL -> ITEM_TYPE_VERTICAL
            GameBannerType.VIDEO -> ITEM_TYPE_VIDEO
            else -> ITEM_TYPE_HORIZONTAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // isVideo comes from the banner being bound, so each click reports that banner's kind.
        // An empty list never binds, because getItemCount is then 0.
        val isVideo = banners[position].type == GameBannerType.VIDEO
        when {
            holder is BannerImageVerticalViewHolder -> {
                val images = images
                val data = banners[position]
                // Cloning first copies rootLayout's existing constraints, so only anchorLayout's
                // width changes when applyTo writes the set back.
                val anchorLayoutConstrainSet = ConstraintSet()
                anchorLayoutConstrainSet.clone(holder.binding.rootLayout)
                anchorLayoutConstrainSet.constrainWidth(holder.binding.anchorLayout.id, BannerDimens.contentPaddingStart)
                anchorLayoutConstrainSet.applyTo(holder.binding.rootLayout)
                // Scales the image height by 310/186; a bannerImageHeight of 186 gives 310, and
                // toInt drops any fraction.
                val height = (BannerDimens.bannerImageHeight * 310F / 186F).toInt()

                holder.binding.root.apply {
                    // The stored height adds contentPaddingStart, the same value used as the
                    // anchor width above, to the scaled image height.
                    setTag(bannerItemHeight, BannerDimens.contentPaddingStart + height)
                }
                val borderRadius = BannerDimens.cornerRadius
                holder.binding.bannerImage.apply {
                    clipToOutline = true
                    // clipToOutline makes the image clip to the outline that RoundOutlineProvider
                    // builds from cornerRadius.
                    outlineProvider = RoundOutlineProvider(radius = borderRadius)
                    holder.binding.bannerImage.loadImage(url = data.url)
                    // A separate Glide request loads the same url as a Bitmap and hands it to
                    // ColoredBitmapTarget with a callback bound to this holder.
                    Glide.with(this).asBitmap().load(data.url).into(
                        ColoredBitmapTarget(BannerImageVerticalPaletteCallback(holder))
                    )
                }
                // A fresh listener is set on every bind, so a recycled row reports the banner it
                // now shows rather than an earlier one.
                holder.binding.root.setOnClickListener(
                    BannerVerticalClickListener(
                        images = images,
                        holder = holder,
                        isVideo = isVideo,
                        source = data
                    )
                )
            }
            holder is BannerImageHorizontalViewHolder -> {
                val images = images
                val data = banners[position]
                // Height is screenWidth divided by 1.7821782, truncated; a 1000 px wide screen
                // gives 561.
                val height = (screenWidth / 1.7821782F).toInt()

                holder.binding.root.apply {
                    setTag(bannerItemHeight, height)
                }
                holder.binding.icon.loadImage(url = data.url)
                Glide.with(holder.binding.icon).asBitmap().load(data.url).into(
                    ColoredBitmapTarget(BannerImageHorizontalPaletteCallback(holder))
                )
                holder.binding.root.setOnClickListener(
                    BannerHorizontalClickListener(
                        images = images,
                        holder = holder,
                        isVideo = isVideo,
                        source = data
                    )
                )
            }
            holder is BannerVideoViewHolder -> {
                val source = banners[position]
                val height = (screenWidth / 1.7821782F).toInt()

                holder.binding.root.apply {
                    setTag(bannerItemHeight, height)
                }
                val videoUrl = source.url
                holder.binding.videoView.apply {
                    // Playback starts on bind with the volume muted, while the thumbnail comes
                    // from videoPicture rather than url.
                    playUrl(url = videoUrl, mutedVolume = true)
                    setThumbView(url = source.videoPicture)
                }
                // The palette is taken from the thumbnail, videoPicture, because url is the
                // address passed to playUrl.
                Glide.with(holder.binding.root.context)
                    .asBitmap()
                    .load(source.videoPicture)
                    .into(
                        ColoredBitmapTarget(BannerVideoPaletteCallback(holder))
                    )
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType only returns 0, 1 or 2, so the else branch is a fallback that inflates
        // the vertical layout.
        return when (viewType) {
            ITEM_TYPE_VERTICAL -> BannerImageVerticalViewHolder(
                BannerAnchorBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ITEM_TYPE_HORIZONTAL -> BannerImageHorizontalViewHolder(
                IconLayoutBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ITEM_TYPE_VIDEO -> BannerVideoViewHolder(
                VideoPlayerBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> BannerImageVerticalViewHolder(
                BannerAnchorBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * These numbers only need to be distinct within this adapter; they link getItemViewType to
     * onCreateViewHolder.
     */
    companion object {
        private const val ITEM_TYPE_HORIZONTAL = 1
        private const val ITEM_TYPE_VERTICAL = 0
        private const val ITEM_TYPE_VIDEO = 2
    }
}
