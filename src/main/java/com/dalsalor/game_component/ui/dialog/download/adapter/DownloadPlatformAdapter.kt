/*
 * Shows one row for each download platform of a game in a RecyclerView ListAdapter, whose diff
 * lambda matches items on platformId together with pfgameId. Each item pairs a
 * GameDownloadPlatformBean, which feeds the logo, names, explanation and discounts, with a
 * DownloadTaskEntity, which drives the download button. A full bind fills all views, sets up the
 * blurred background and its clip shape, and attaches the button listener. A bind that carries any
 * payload only refreshes the button's status and listener from the entity. Clicks go to
 * DownloadTaskClickListener with DETAIL_TYPE, so they are tracked under the detail source.
 */
package com.dalsalor.game_component.ui.dialog.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.binding.GameDiscountBinding
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.buff.download.UIDownload
import com.dalsalor.common_component.extension.formatFloatWithDecimal
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.common_component.widgets.DownloadButtonStyle
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.GameDownloadPlatformBean
import com.dalsalor.game_component.R

/**
 * 下载平台列表Adapter
 */
class DownloadPlatformAdapter : ListAdapter<DownloadEntityOwner<GameDownloadPlatformBean>, DownloadPlatformViewHolder>(
    DiffItemCallback<DownloadEntityOwner<GameDownloadPlatformBean>> { oldOwner, newOwner ->
        oldOwner.bean.platformId == newOwner.bean.platformId && oldOwner.bean.pfgameId == newOwner.bean.pfgameId}) {

    // The binding is inflated with attachToParent false, because RecyclerView attaches the row
    // view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadPlatformViewHolder {
        return DownloadPlatformViewHolder(
            GameDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DownloadPlatformViewHolder, position: Int) {
        val ownerEntity = getItem(position) ?: return
        val platformBean = ownerEntity.bean
        // The entity is the only part of the item that the payload bind reads, so a change to the
        // download state alone can skip the full bind.
        val entity = ownerEntity.entity

        with(holder.binding) {

            //平台logo
            ivPlatformIcon.loadPlaceholderImage(platformBean.platformicon)

            //平台名称
            platformTagText.text = platformBean.platformname

            //平台游戏名称（带标签）
            gameNameText.setNames(
                realName = platformBean.realGamename,
                limitText = platformBean.suffixGamename
            )

            //平台说明，这里取集合的第一条
            layoutPlatformTag.isVisible = platformBean.explains.isNotEmpty()
            // Only the first explanation is shown. An empty list hides the tag layout and sets
            // empty text, so a recycled row does not keep the previous item's text.
            platformNameText.text = platformBean.explains.firstOrNull() ?: ""

            //折扣控件
            //vip折扣布局
            layoutVipDiscount.layoutVipDiscount.isVisible = platformBean.isVipDiscount
            // Both sides of the VIP switch are given a visibility on every bind, since reused
            // views would otherwise keep the state of the last item.
            holder.normalDiscountBinding.run {
                //非vip首充折扣布局
                groupFirstDiscount.isVisible = !platformBean.isVipDiscount
                //非vip续充折扣布局
                groupSecondDiscount.isVisible = !platformBean.isVipDiscount
                //设置vip折扣
                if (platformBean.isVipDiscount) {
                    //vip布局的逻辑展示逻辑
                    layoutVipDiscount.discountText.text =
                        "首充${(platformBean.fristDiscount * 10f).formatFloatWithDecimal()}折 " +
                                "续充${(platformBean.refillDiscont * 10f).formatFloatWithDecimal()}折"
                } else {
                    //首充与续充折扣
                    firstDiscount.setNumberText(platformBean.fristDiscount * 10)
                    // Both discounts are scaled by 10, as in the VIP text: a fristDiscount of 0.85
                    // is passed as 8.5 and a refillDiscont of 0.9 as 9.0.
                    secondDiscount.setNumberText(platformBean.refillDiscont * 10)
                }
            }

            //毛玻璃背景
            val vgBlurView = root as ViewGroup
            //prepare blurController
            val blurController = blurView.attach(vgBlurView)
            // The overlay takes whatever drawable ivPlatformIcon holds at this moment.
            blurController.setOverlayDrawable(ivPlatformIcon.drawable)
            val overlayColor = getColor(R.color.color_33030200)
            // The color is reassigned, and the blur target invalidated, only when the color
            // differs, so rebinding a row with the same color forces no extra redraw.
            if (blurController.overlayColor != overlayColor) {
                blurController.overlayColor = overlayColor
                blurController.setBlurTarget.invalidate()
            }
            blurController.setBlurRadius(4f)

            //设置背景的裁剪形状
            blurClipLayout.setOnClipPath { rectF, path ->
                val height = rectF.height()
                val width = rectF.width()
                val endSpace = 8.intDpToPx
                val radius = 12.intDpToPx
                // Reset discards the shape from the previous clip call, so segments do not pile up
                // across redraws.
                path!!.reset()
                // The top edge is a quadratic curve with its control point endSpace (8dp) below
                // the middle, so at mid-width the edge dips to half of that: 4dp.
                path.moveTo(0f, 0f)
                //中间向下的圆滑弧度
                path.quadTo(width / 2, endSpace.toFloat(), width.toFloat(), 0f)
                // Each bottom corner is a quadratic curve that uses the corner point itself as
                // control, so with radius 12dp the bottom corners are rounded while the top
                // corners stay sharp.
                path.lineTo(width.toFloat(), height - radius.toFloat())
                path.quadTo(width.toFloat(), height.toFloat(), width - radius.toFloat(), height.toFloat())
                path.lineTo(radius.toFloat(), height.toFloat())
                path.quadTo(0f, height.toFloat(), 0f, height - radius.toFloat())
                // Closing the path draws the left edge back up to the start point.
                path.close()
            }

            //下载控件

            //下载按钮显示
            val downloadButtonStyle = DownloadButtonStyle()
            downloadButton.setOnCustomStyle(downloadButtonStyle)

            // The payload bind makes this same call, so a full bind and a partial bind show the
            // same status for a given entity.
            UIDownload.setDownloadStatus(downloadButton, entity, DownloadAdapter.Position.DEFAULT, "")

            downloadButton.setOnClickListener(
                DownloadTaskClickListener(
                    entity = entity,
                    sourceType = DownloadTaskClickListener.DETAIL_TYPE
                )
            )

        }

    }

    // Any non-empty payload list, whatever it holds, refreshes only the download button and leaves
    // the images, texts and blur untouched. An empty list goes to super, which RecyclerView routes
    // to the two-argument full bind.
    override fun onBindViewHolder(
        holder: DownloadPlatformViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val ownerEntity = getItem(position) ?: return
        if (payloads.isNotEmpty()) {
            val entity = ownerEntity.entity
            UIDownload.setDownloadStatus(holder.binding.downloadButton, entity, DownloadAdapter.Position.DEFAULT, "")
            // The listener is rebuilt because it captures the entity when it is constructed; the
            // old one would act on the previous entity.
            holder.binding.downloadButton.setOnClickListener(
                    DownloadTaskClickListener(
                        entity = entity,
                        sourceType = DownloadTaskClickListener.DETAIL_TYPE
                    )
                )
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
