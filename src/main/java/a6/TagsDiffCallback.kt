package a6

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.data_component.data.ClassifyTagsBean

/**
 * Compares the classify page's tag pages before and after a reload: a page is the same when its
 * tag id is, and unchanged when its tag is equal.
 */
class TagsDiffCallback(
    private val oldTags: List<ClassifyTagsBean>,
    private val newTags: List<ClassifyTagsBean>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldTags.size

    override fun getNewListSize(): Int = newTags.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldTags[oldItemPosition].tagid == newTags[newItemPosition].tagid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldTags[oldItemPosition] == newTags[newItemPosition]
}
