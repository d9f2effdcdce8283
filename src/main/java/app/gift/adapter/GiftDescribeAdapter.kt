/*
 * Lists gift descriptions: every view type inflates item_gift_describe through data binding, and
 * each row shows its title and content. The list holds Any, so binding casts each item to
 * GameGiftDescribeData and each holder to GiftDescribeViewHolder. Any other item type throws
 * ClassCastException. New lists are diffed by DiffItemCallback.
 */
package app.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.bean.GameGiftDescribeData
import com.dalsalor.gift_component.R
import binding.ItemGiftDescribeBinding

class GiftDescribeAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(DiffItemCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding: ItemGiftDescribeBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_gift_describe,
            parent,
            false
        )
        return GiftDescribeViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position) as GameGiftDescribeData

        (holder as GiftDescribeViewHolder).binding.run {
            title.text = data.title
            content.text = data.content
        }
    }


}
