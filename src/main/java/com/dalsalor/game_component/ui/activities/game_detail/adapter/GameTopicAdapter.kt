/*
 * Shows game topic banners as rounded images sized from screenWidth according to each item's
 * singleItem flag. Each bind sets the image size, loads the url with a 12 dp corner radius and
 * routes taps through ClickDispatcher. Every row uses the same layout, so no view types are
 * declared.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppImageBinding
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.data_component.data.GameTopicBean

class GameTopicAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DiffItemCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GameTopicViewHolder).apply {
            val item = getItem(position) as GameTopicBean
            val singleItem = item.singleItem
            if (singleItem) {
                // Integer math: width is 328/360 of the screen and height keeps a 328 to 144
                // proportion, so a 1080 px screen gives 984 by 432.
                val screenW = screenWidth * 328 / 360
                val screenH = screenW * 144 / 328
                val params = binding.image.layoutParams
                params.width = screenW
                params.height = screenH
                // Reassigning layoutParams makes the view request a new layout with the changed
                // size.
                binding.image.layoutParams = params
            } else {
                // The other size is narrower: 296/360 of the screen at 296 to 130, so 1080 px
                // gives 888 by 390.
                val screenW = screenWidth * 296 / 360
                val screenH = screenW * 130 / 296
                val params = binding.image.layoutParams
                params.width = screenW
                params.height = screenH
                binding.image.layoutParams = params
            }
            binding.image.loadImage(url = item.url, radius = 12.intDpToPx)
            // The listener is reset on each bind so a recycled row dispatches its current item.
            binding.image.setOnClickListener(ClickDispatcher(item, 5, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GameTopicViewHolder(AppImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
